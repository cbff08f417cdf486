/*
 * Android guided-search settings; displayFilterTop is read from the JSON key position_top.
 */
package com.dravador.data_model.models.inner_models

import com.google.gson.annotations.SerializedName

data class AppGuidedSearchAndroid(
    val enabled: Boolean,
    @SerializedName("position_top") val displayFilterTop:Boolean? = true
)
