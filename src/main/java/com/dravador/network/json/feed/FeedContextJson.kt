/*
 * Wire shape of a feed item's sharing context, with each property mapped to a snake_case JSON key.
 * Only shared is non-null, so a payload without it fails to parse, while every other field may be
 * absent or null.
 */
package com.dravador.network.json.feed

import com.dravador.network.json.user.StoryCollectionStatusJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * With generateAdapter set, Moshi uses FeedContextJsonJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
public class FeedContextJson(
    @Json(name = "shared")
    public val shared: Boolean,
    @Json(name = "shared_by_username")
    public val sharedByUserName: String?,
    @Json(name = "shared_at")
    public val sharedAt: ZonedDateTime?,
    @Json(name = "target_url")
    public val targetUrl: String?,
    @Json(name = "caller_just_in_visit_at")
    public val callerJustInVisitAt: ZonedDateTime?,
    @Json(name = "last_post_created_at")
    public val lastPostCreatedAt: ZonedDateTime?,
    @Json(name = "story_content")
    public val storyContent: String?,
    @Json(name = "caller_story_status")
    public val storyCollectionStatus: StoryCollectionStatusJson?,
)
