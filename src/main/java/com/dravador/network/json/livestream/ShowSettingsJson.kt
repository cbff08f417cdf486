/*
 * Wire model of ShowSettings, one field for each field of the domain model, under its snake_case
 * key.
 */
package com.dravador.network.json.livestream

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowSettingsJson(
    @Json(name = "is_post_submissions_enabled")
    val isPostSubmissionsEnabled: Boolean,
    @Json(name = "is_guest_listing_slide_show_enabled")
    val isGuestListingSlideShowEnabled: Boolean
)
