package com.dravador.network.json.closetstats

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * On read, every field except percentage_progress is required and non-null. percentage_progress
 * may be absent or null, and PercentageProgressAdapter reads it.
 */
@JsonClass(generateAdapter = true)
class ClosetStatsJson(
    @Json(name = "available_listings")
    val availableListings: Int,
    @Json(name = "rolling_self_shares")
    val rollingSelfShares: Int,
    @Json(name = "shares")
    val shares: Int,
    @Json(name = "direct_shares")
    val directShares: Int,
    @Json(name = "new_closets_shared")
    val newClosetsShared: Int,
    @Json(name = "posh_recruited")
    val poshRecruited: Int,
    @Json(name = "percentage_progress")
    @PercentageProgress
    val percentageProgress: Float?,
    @Json(name = "eligibility")
    val eligibility: String
)
