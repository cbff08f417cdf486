/*
 * Flag wrapper whose isEnabled() falls back to false for a null android.
 */
package com.dravador.data_model.models.inner_models

data class AppHighlightListingShippingDiscountDetails(
    val android: Android?
) {

    fun isEnabled() = android?.enabled ?: false
}
