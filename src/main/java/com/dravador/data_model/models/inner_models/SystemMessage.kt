/*
 * A system message shown on a listing, bundle or offer page, in the older model Gson reads: an
 * optional name, its text (may hold HTML), where a tap leads (empty for nowhere) and its left and
 * right images. The JSON keys are those of the newer SystemMessageJson.
 */
package com.dravador.data_model.models.inner_models

import com.google.gson.annotations.SerializedName

data class SystemMessage(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("message")
    val messageText: String? = null,
    @SerializedName("destination_url")
    val destinationUrl: String = "",
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("right_image_url")
    val rightImageUrl: String? = null
)
