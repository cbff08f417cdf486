/*
 * Holds one reminder as read from JSON; time stays a raw string until parsed.
 */
package com.dravador.data_model.models

import com.google.gson.annotations.SerializedName

data class Reminder(
    val id: String,
    val message: String,
    @SerializedName("action_string") val actionString: String,
    @SerializedName("target_url") val targetUrl: String,
    val time: String
)
