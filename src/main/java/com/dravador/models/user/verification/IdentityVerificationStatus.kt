/*
 * Where the user's ID verification stands on the server ("enqueued", "submitted", "completed",
 * "failed", ...), as the redemption progress screen polls it. The state may be absent while nothing
 * was submitted.
 */
package com.dravador.models.user.verification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdentityVerificationStatus(
    @Json(name = "state")
    val state: String?
)
