/*
 * Reports enabled only when android is present and its enabled is true.
 */
package com.dravador.data_model.models.inner_models

data class AppReposhListingConfirm(val android: Android?){
    fun isEnabled() :Boolean{
        return android?.enabled ?: false
    }
}
