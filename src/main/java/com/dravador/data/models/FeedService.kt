/*
 * Feed service entry holding an image URL read from the JSON "image" key.
 */
package com.dravador.data.models

import com.google.gson.annotations.SerializedName

data class FeedService(
    @SerializedName("image") val imageUrl: String
)
