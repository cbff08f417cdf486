/*
 * Holds one story creator's profile as parsed by Gson, with @SerializedName mapping snake_case
 * JSON keys onto camel-case properties.
 */
package com.dravador.data_model.models.story

import com.google.gson.annotations.SerializedName

/**
 * Status and creation time stay raw strings; nothing here parses or checks them.
 */
data class Creator(
    val id: String,
    @SerializedName("username")
    val userName: String,
    @SerializedName("full_name")
    val fullName: String,
    val status:String,
    @SerializedName("created_at")
    val createAt: String,
    @SerializedName("commenting_status")
    val commentingStatus: String,
    @SerializedName("picture_url")
    val pictureUrl: String,
    @SerializedName("home_domain")
    val homeDomain: String
)
