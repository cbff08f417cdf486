/*
 * Reports whether price suggestion is on, with missing android settings counting as off.
 */
package com.dravador.data_model.models.inner_models

class PriceSuggesterFeature(private val android: Android?) {
    fun enabled(): Boolean {
        return android?.enabled ?: false
    }
}
