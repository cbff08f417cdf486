/*
 * Gson model holding one image URL read from the JSON "image" key.
 */
package com.dravador.data_model.models

import com.google.gson.annotations.SerializedName

data class FeedService(
    @SerializedName("image") val imageUrl: String
)
