/*
 * Wire model of ShowSettingsData, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.livestream.chat.showsettings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowSettingsDataJson(
    @Json(name = "post_submissions_enabled")
    val isPostSubmissionsEnabled: Boolean,
    @Json(name = "guest_listing_slide_show_enabled")
    val isGuestListingSlideShowEnabled: Boolean
)
