/*
 * Wire model of PublishListingResponse, one field for each field of the domain model, under its
 * snake_case key.
 */
package com.dravador.network.json.listing.publish

import com.dravador.network.json.listing.publish.PublishListingPresentationJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublishListingResponseJson(
    @Json(name = "presentation")
    val presentation: PublishListingPresentationJson?
)
