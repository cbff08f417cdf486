/*
 * Wire model of the banner shown at the head of a closet: its text and colours and an optional icon. Only bg_color must be present.
 */
package com.dravador.network.json.presentation.banner

import com.dravador.network.json.presentation.image.ImageIconJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeaderBannerJson(
    @Json(name = "text")
    val text: String?,
    @Json(name = "text_color")
    val textColor: String?,
    @Json(name = "bg_color")
    val bgColor: String,
    @Json(name = "icon_image")
    val imageIcon: ImageIconJson?
)
