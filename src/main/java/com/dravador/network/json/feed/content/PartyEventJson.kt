/*
 * Moshi model for a party-event feed section, holding a count, party event data entries, optional
 * paging data in more, and a type, as FeedContentJson requires.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.PartyEventDataJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PartyEventJson(
    @Json(name = "count")
    override val count: Int,
    @Json(name = "data")
    override val data: List<PartyEventDataJson>,
    @Json(name = "more")
    override val more: FeedMoreJson?,
    @Json(name = "type")
    override val type: String,
) : FeedContentJson
