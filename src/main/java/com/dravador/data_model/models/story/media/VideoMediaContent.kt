/*
 * Holds two video URLs that Gson maps to the JSON keys 360p and 720p.
 */
package com.dravador.data_model.models.story.media

import com.google.gson.annotations.SerializedName

data class VideoMediaContent(
    @SerializedName("360p")
    val videoUrl360p: String,
    @SerializedName("720p")
    val videoUrl720p: String
)
