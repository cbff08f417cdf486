/*
 * Flag wrapper: isEnabled() yields false if android is null.
 */
package com.dravador.data_model.models.inner_models

data class AppHighlightListingVideoGrid(
    val android: Android?
) {

    fun isEnabled() = android?.enabled ?: false
}
