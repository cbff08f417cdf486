/*
 * Offers count as enabled only when android is present and enabled.
 */
package com.dravador.data_model.models.inner_models

data class AppOffers(
        val android: Android?) {
    fun isEnabled(): Boolean {
        return android?.enabled ?: false
    }
}
