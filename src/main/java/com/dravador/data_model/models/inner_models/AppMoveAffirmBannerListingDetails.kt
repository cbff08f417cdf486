/*
 * Flag wrapper: isEnabled() returns false when android is null.
 */
package com.dravador.data_model.models.inner_models

data class AppMoveAffirmBannerListingDetails(
    val android: Android?
) {
    fun isEnabled() = android?.enabled ?: false
}
