/*
 * Wire model of the brands section of the user state summary: when the followed brands last changed.
 */
package com.dravador.network.json.user.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandsJson(
    @Json(name = "following")
    val following: UpdatedAtWrapperJson
)
