/*
 * Reads the nested Feature's nullable enabled flag; a null value yields false, not the supertype
 * Feature.
 */
package com.dravador.data_model.models.inner_models

class AppPriceDropTextChange(val android: Feature): com.dravador.data_model.models.inner_models.Feature() {
    class Feature(val enabled: Boolean?)

    fun isEnabled(): Boolean {
        return android.enabled ?: false
    }
}
