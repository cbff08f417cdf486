/*
 * The user's sharing settings for linked networks, as the session store keeps them: search
 * visibility, implicit shares to Twitter and Tumblr, the stories auto-share opt-in and the
 * Pinterest boards.
 */
package com.dravador.local.data.store.json

import com.dravador.models.OpenForTest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@OpenForTest
@JsonClass(generateAdapter = true)
data class ExternalConnectionSettingsJson(
    @Json(name = "search_visibility") override val searchVisibility: Boolean,
    @Json(name = "twitter_implicit_share_enabled") override val twitterImplicitShareEnabled: Boolean,
    @Json(name = "tumblr_implicit_share_enabled") override val tumblrImplicitShareEnabled: Boolean,
    @Json(name = "stories_auto_share_opted_in") val storiesAutoShareOptedIn: Boolean,
    @Json(name = "pins") override val pinterestSettings: PinterestSettingsJson?
) : IExternalConnectionSettingsJson
