/*
 * GTIN capture settings; enabled only when android's enabled flag is true.
 */
package com.dravador.data.models

import com.dravador.data_model.models.inner_models.Android

data class GTINcaptureFlow(
    val android: Android?
){
    val isEnabled: Boolean
        get() = android?.enabled == true

}
