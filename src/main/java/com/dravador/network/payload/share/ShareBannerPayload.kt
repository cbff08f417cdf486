/*
 * What the app tells the server when it asks for the share banner after listing: the device's
 * screen size, the sharing apps installed and the sharing settings of the connected networks.
 */
package com.dravador.network.payload.share

import com.dravador.network.payload.share.ConnectionSettingsPayload
import com.dravador.network.payload.size.SizePayload
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareBannerPayload(
    @Json(name = "device_info")
    val deviceInfo: SizePayload,
    @Json(name = "external_apps")
    val externalApps: List<String>,
    @Json(name = "connection_settings")
    val connectionSettings: ConnectionSettingsPayload
)
