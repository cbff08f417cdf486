/*
 * Compact story record whose startTime Gson maps from the JSON key start_time.
 */
package com.dravador.data_model.models.story

import com.google.gson.annotations.SerializedName

data class StorySummary(
    val id: String,
    val image: String,
    val content: String,
    @SerializedName("start_time")
    val startTime: String
)
