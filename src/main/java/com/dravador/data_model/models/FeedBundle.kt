/*
 * Gson model of a feed bundle whose image URL is read from the "image" key.
 */
package com.dravador.data_model.models

import com.google.gson.annotations.SerializedName

data class FeedBundle (
        val id: String,

        @SerializedName("image")
        val imageUrl: String?
                        )
