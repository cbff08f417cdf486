/*
 * Holds a reminder read by Gson and builds a local date-time string from its date and time fields.
 */
package com.dravador.data_model.models

import com.google.gson.annotations.SerializedName

data class LocalReminder(
    val id: String,
    @SerializedName("event_reminder") val message: String,
    @SerializedName("action_string") val actionString: String,
    @SerializedName("date") val date: String,
    @SerializedName("target_url") val targetUrl: String,
    @SerializedName("local_time") val localTime: String,
) {
    /**
     * Reads localTime as four digits, hours then minutes. For example, "0930" gives "T09:30:00"
     * after the date. A value shorter than four characters throws StringIndexOutOfBoundsException.
     */
    @Suppress("MagicNumber")
    fun concatenatedTime(): String {
        val firstPart = localTime.subSequence(0, 2)
        val secondPart = localTime.subSequence(2, 4)
        return "${date}T$firstPart:$secondPart:00"
    }
}
