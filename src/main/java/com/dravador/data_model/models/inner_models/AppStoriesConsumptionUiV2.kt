/*
 * Keeps android private and reports true only when android's enabled is true.
 */
package com.dravador.data_model.models.inner_models

class AppStoriesConsumptionUiV2(private val android: Android?) {
    fun isEnabled(): Boolean {
        return android?.enabled ?: false
    }
}
