/*
 * Wire model of OfferSummaryData, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.models.target.Target
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferSummaryDataJson(
    @Json(name = "title")
    val title: String,
    @Json(name = "sub_title")
    val subTitle: String,
    @Json(name = "supplement_info")
    val supplementalInfo: SupplementalInfoJson,
    @Json(name = "image")
    val image: FeedImageJson,
    @Json(name = "target")
    val target: Target,
    @Json(name = "badge")
    val badge: BadgeJson?
)
