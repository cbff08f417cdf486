/*
 * Holds one user record read from JSON by Gson, where each SerializedName maps a snake_case key
 * onto its camelCase property and unannotated properties use their own names as keys.
 */
package com.dravador.ui.fragments.offers.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only fbUserId is declared nullable; as a data class it compares, hashes and copies by the values
 * of all its properties.
 */
data class OfferUserReference(
    val id: String,
    val username: String,
    @SerializedName("display_handle")
    val displayHandle: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("fb_user_id")
    val fbUserId: String?,
    val status: String,
    @SerializedName("created_at")
    val createdAt: Date,
    @SerializedName("commenting_summary_state")
    val commentingSummaryState: String,
    @SerializedName("external_user_id")
    val externalUserId: String,
    @SerializedName("picture_url")
    val pictureUrl: String,
    @SerializedName("home_domain")
    val homeDomain: String,
)
