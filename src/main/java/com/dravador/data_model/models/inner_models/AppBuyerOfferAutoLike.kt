/*
 * enabled() returns true only when android is present and its flag is true.
 */
package com.dravador.data_model.models.inner_models

data class AppBuyerOfferAutoLike(private val android: Android?) {
    fun enabled(): Boolean = android?.enabled ?: false
}
