/*
 * Converts between the wire form OverlayJson and the model Overlay. The type string is mapped with
 * toOverlayType and toServerString, contentId and angle pass through unchanged, and size and
 * center are handed to the two injected adapters. The @FromJson and @ToJson annotations let a
 * Moshi instance use these methods wherever it needs an Overlay.
 */
package com.dravador.network.json.media.overlay

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.media.overlay.Overlay
import com.dravador.models.media.overlay.toOverlayType
import com.dravador.models.media.overlay.toServerString
import com.dravador.network.di.NetworkScope
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

@NetworkScope
class OverlayAdapter @Inject constructor(
    private val overlaySizeAdapter: OverlaySizeAdapter,
    private val overlayCenterAdapter: OverlayCenterAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: OverlayJson): Overlay = with(json) {
        // Arguments are positional, so they must stay in the order of the Overlay constructor.
        Overlay(
            type.toOverlayType(),
            contentId,
            overlaySizeAdapter.fromJson(size),
            overlayCenterAdapter.fromJson(center),
            angle
        )
    }

    @ToJson
    fun toJson(overlay: Overlay): OverlayJson = with(overlay) {
        // The model's contentType becomes the JSON type string, the reverse of the toOverlayType
        // mapping in fromJson.
        OverlayJson(
            contentType.toServerString(),
            contentId,
            overlaySizeAdapter.toJson(size),
            overlayCenterAdapter.toJson(center),
            angle
        )
    }
}
