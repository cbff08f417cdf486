/*
 * Converts the wire-level HeaderBannerJson to the domain HeaderBanner and back; the icon goes
 * through ImageIconAdapter only when present.
 */
package com.dravador.network.json.presentation.banner

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.presentation.banner.HeaderBanner
import com.dravador.network.di.NetworkScope
import com.dravador.network.json.presentation.image.ImageIconAdapter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * Scoped with NetworkScope rather than contributed to the AppComponent multibinding as the search
 * adapters are, though it still implements JsonAdapterMarker.
 */
@NetworkScope
class HeaderBannerAdapter @Inject constructor(
    private val imageIconAdapter: ImageIconAdapter
) : JsonAdapterMarker {

    /**
     * Text and colours are copied unchanged. The icon is converted only when present, so a banner
     * without icon_image gets a null icon.
     */
    @FromJson
    fun fromJson(json: HeaderBannerJson) = HeaderBanner(
        text = json.text,
        textColor = json.textColor,
        bgColor = json.bgColor,
        imageIcon = json.imageIcon?.let { imageIconAdapter.fromJson(it) }
    )

    /**
     * Mirrors fromJson field for field: a null icon is written as null, and a present one goes
     * back through ImageIconAdapter.
     */
    @ToJson
    fun toJson(value: HeaderBanner) = HeaderBannerJson(
        text = value.text,
        textColor = value.textColor,
        bgColor = value.bgColor,
        imageIcon = value.imageIcon?.let { imageIconAdapter.toJson(it) }
    )
}
