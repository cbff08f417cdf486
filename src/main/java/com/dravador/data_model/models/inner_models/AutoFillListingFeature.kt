/*
 * Exposes enabled(), true only when the private android's enabled is true.
 */
package com.dravador.data_model.models.inner_models

data class AutoFillListingFeature (private val android: Android?){
    fun enabled() : Boolean{
        return android?.enabled?: false
    }
}
