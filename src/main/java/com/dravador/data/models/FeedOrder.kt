/*
 * Feed order entry: an id and an optional image URL read from "image".
 */
package com.dravador.data.models

import com.google.gson.annotations.SerializedName

data class FeedOrder(
    val id: String,
    @SerializedName("image") val imageUrl: String?
)
