/*
 * Sharing settings of the connected networks sent with a share banner request, one for each of
 * Pinterest, Tumblr and Twitter.
 */
package com.dravador.network.payload.share

import com.dravador.network.payload.share.SocialSettingPayload
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectionSettingsPayload(
    @Json(name = "pinterest")
    val pinterest: SocialSettingPayload,
    @Json(name = "tumblr")
    val tumblr: SocialSettingPayload,
    @Json(name = "twitter")
    val twitter: SocialSettingPayload
)
