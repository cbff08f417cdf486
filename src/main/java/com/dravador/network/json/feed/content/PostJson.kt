/*
 * Moshi model for a post feed section, holding a count, listing social entries, optional paging
 * data in more, and a type, as FeedContentJson requires.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.listing.social.ListingSocialJsonImpl
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PostJson(
    @Json(name = "count")
    override val count: Int,
    @Json(name = "data")
    override val data: List<ListingSocialJsonImpl>,
    @Json(name = "more")
    override val more: FeedMoreJson?,
    @Json(name = "type")
    override val type: String,
) : FeedContentJson
