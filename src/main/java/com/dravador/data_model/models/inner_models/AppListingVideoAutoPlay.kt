/*
 * isEnabled is a property, recomputed on each read, false for null android.
 */
package com.dravador.data_model.models.inner_models

data class AppListingVideoAutoPlay(
    val android: Android?
) {

    val isEnabled get() = android?.enabled ?: false
}
