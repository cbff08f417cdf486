package com.dravador.network.json.user.otp.submit

import com.dravador.models.OpenForTest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Envelope whose required "data" object carries the entry token payload.
 */
@JsonClass(generateAdapter = true)
@OpenForTest
data class EntryTokenJson(
    @Json(name = "data") val data: EntryTokenDataJson,
)
