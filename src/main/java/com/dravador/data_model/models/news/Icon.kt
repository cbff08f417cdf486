/*
 * Icon image URL with an optional integer overlay read from "overlay_text".
 */
package com.dravador.data_model.models.news

import com.google.gson.annotations.SerializedName

data class Icon(
    val url: String?,
    @SerializedName("overlay_text")
    val overlayText: Int? = null
)
