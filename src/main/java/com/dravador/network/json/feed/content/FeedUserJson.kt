/*
 * The JSON form of a user feed block: a count, a list of user references, an optional more block
 * and a type string.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.user.UserReferenceJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedUserJson(
    @Json(name = "count") override val count: Int,
    @Json(name = "data") override val data: List<UserReferenceJson>,
    @Json(name = "more") override val more: FeedMoreJson?,
    @Json(name = "type") override val type: String
) : FeedContentJson
