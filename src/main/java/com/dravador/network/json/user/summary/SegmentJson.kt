/*
 * Wire model of the A/B segment a user falls in, named by the sign-up experiment.
 */
package com.dravador.network.json.user.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SegmentJson(
    @Json(name = "sign_up")
    val signUp: String
)
