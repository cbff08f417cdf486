/*
 * Shape of the entry token data object: entry_token and expiry_at must be present and non-null,
 * while user_id may be missing or null.
 */
package com.dravador.network.json.user.otp.submit

import com.dravador.models.OpenForTest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@OpenForTest
data class EntryTokenDataJson(
    @Json(name = "entry_token") val entryToken: String,
    @Json(name = "expiry_at") val expiryAt: String,
    @Json(name = "user_id") val userId: String?,
)
