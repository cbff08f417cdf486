/*
 * Flag wrapper: isEnabled() returns false whenever android is absent (null).
 */
package com.dravador.data_model.models.inner_models

data class AppHighlightListingShippingDiscountGrid(
    val android: Android?
) {

    fun isEnabled() = android?.enabled ?: false
}
