/*
 * Wire form of a native promo banner: one non-null string under "content_type".
 */
package com.dravador.network.json.presentation.banner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NativePromoBannerJson(
    @Json(name = "content_type")
    val contentType: String
)
