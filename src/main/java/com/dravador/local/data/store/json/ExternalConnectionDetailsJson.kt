/*
 * The user's linked external accounts, one optional object per network, under the same keys as the
 * user's profile JSON.
 */
package com.dravador.local.data.store.json

import com.dravador.models.OpenForTest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@OpenForTest
@JsonClass(generateAdapter = true)
data class ExternalConnectionDetailsJson(
    @Json(name = "fb_info") val faceBookInfoJson: FaceBookInfoJson?,
    @Json(name = "tw_info") val twitterInfoJson: TwitterInfoJson?,
    @Json(name = "tm_info") val tumblrInfoJson: TumblrInfoJson?,
    @Json(name = "pn_v2_info") val pinterestInfoJson: PinterestInfoJson?,
    @Json(name = "ig_info") val instagramInfoJson: InstagramInfoJson?
)
