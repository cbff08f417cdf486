package com.dravador.network.json.user

import com.dravador.network.json.feed.FeedContextJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is required except last_name and picture_url, which may be null or absent,
 * caller_is_following, which is false when absent, and feed_context.
 */
@JsonClass(generateAdapter = true)
class UserReferenceJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "username")
    val username: String,
    @Json(name = "display_handle")
    val displayHandle: String,
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "last_name")
    val lastName: String?,
    @Json(name = "full_name")
    val fullName: String,
    @Json(name = "picture_url")
    val pictureUrl: String?,
    @Json(name = "caller_is_following")
    val callerIsFollowing: Boolean = false,
    @Json(name = "feed_context")
    val feedContext: FeedContextJson? = null,
)
