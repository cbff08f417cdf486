/*
 * Gson reads the "next_max_id" JSON field into this string value.
 */
package com.dravador.listing.summary.models

import com.google.gson.annotations.SerializedName

data class NextMaxIdContainer(
    @SerializedName("next_max_id")
    val nextMaxId: String,
)
