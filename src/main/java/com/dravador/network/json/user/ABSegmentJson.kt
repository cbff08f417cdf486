/*
 * Wire model of a user's A/B test segment: the segment the user was put in at sign-up.
 */
package com.dravador.network.json.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ABSegmentJson(
    @Json(name = "sign_up")
    val signUp: String?
)
