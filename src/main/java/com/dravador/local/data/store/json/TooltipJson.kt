/*
 * One tooltip's stored counts as kept in the user settings JSON: dismissed, today's and lifetime
 * impressions, and when it was last seen (unset before the first showing).
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class TooltipJson(
    @Json(name = "is_dismissed") val isDismissed: Boolean,
    @Json(name = "daily_impressions_count") val dailyImpressionsCount: Int,
    @Json(name = "lifetime_impressions_count") val lifetimeImpressionsCount: Int,
    @Json(name = "last_seen_timestamp") val lastSeenTimestamp: ZonedDateTime?
)
