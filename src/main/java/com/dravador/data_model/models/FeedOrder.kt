/*
 * Gson model pairing an order id with a nullable image URL from "image".
 */
package com.dravador.data_model.models

import com.google.gson.annotations.SerializedName

data class FeedOrder(
    val id: String,
    @SerializedName("image") val imageUrl: String?
)
