/*
 * Treats the feature as on only when android exists and its enabled is true.
 */
package com.dravador.data_model.models.inner_models

data class AppReposhListing(val android: Android?){
    fun isEnabled() :Boolean{
        return android?.enabled ?: false
    }
}
