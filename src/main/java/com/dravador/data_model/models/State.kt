/*
 * Pairs a code with a display name, and Country holds a list of these.
 */
package com.dravador.data_model.models

import com.google.gson.annotations.SerializedName

data class State(
    @SerializedName("code") val code: String,
    @SerializedName("display_name") val displayName: String
)
