/*
 * Wraps the nullable list of feature names read from the features key.
 */
package com.dravador.data_model.models.inner_models

import com.google.gson.annotations.SerializedName

data class Options(
    @SerializedName("features")
    val options: List<String>? = null
)
