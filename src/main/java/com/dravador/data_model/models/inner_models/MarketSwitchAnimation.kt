/*
 * Keeps android private, so isEnabled is the only read, and it defaults to false.
 */
package com.dravador.data_model.models.inner_models

data class MarketSwitchAnimation(private val android: Android?) {

    fun isEnabled(): Boolean {
        return android?.enabled ?: false
    }
}
