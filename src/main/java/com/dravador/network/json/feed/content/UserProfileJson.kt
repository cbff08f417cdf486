/*
 * Wire form of a user profile feed section, mapped by Moshi to the keys count, data, more and
 * type; only more may be null.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.user.profile.UserInfoDetailsJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UserProfileJson(
    @Json(name = "count")
    public override val count: Int,
    @Json(name = "data")
    public override val data: List<UserInfoDetailsJson>,
    @Json(name = "more")
    public override val more: FeedMoreJson?,
    @Json(name = "type")
    public override val type: String,
) : FeedContentJson
