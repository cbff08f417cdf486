/*
 * Wire model of a page of closet listings tagged to a show, under data, with their extra facts under meta.
 */
package com.dravador.network.json.livestream

import com.dravador.network.json.listing.closet.ClosetListingSummaryJson
import com.dravador.network.json.listing.container.MetaContainerJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowTaggedPostsContainerJson(
    @Json(name = "data")
    val data: List<ClosetListingSummaryJson>,
    @Json(name = "meta")
    val meta: MetaContainerJson?
)
