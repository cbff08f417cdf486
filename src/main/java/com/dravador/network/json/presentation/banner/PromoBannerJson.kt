/*
 * Wire form of a promo banner. bg_color is the only field that must be non-null; the others may be
 * null or missing, and the keys "icon_image" and "right_image" feed imageIcon and rightIcon.
 */
package com.dravador.network.json.presentation.banner

import com.dravador.models.target.Target
import com.dravador.network.json.presentation.image.ImageIconJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PromoBannerJson(
    @Json(name = "name")
    val name: String?,
    @Json(name = "text")
    val text: String?,
    @Json(name = "text_color")
    val textColor: String?,
    @Json(name = "bg_color")
    val bgColor: String,
    @Json(name = "icon_image")
    val imageIcon: ImageIconJson?,
    @Json(name = "right_image")
    val rightIcon: ImageIconJson?,
    @Json(name = "target")
    val target: Target?,
    @Json(name = "destination_url")
    val destinationUrl: String?
)
