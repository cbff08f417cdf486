/*
 * Maps OverlaySizeJson to and from the model OverlaySize by copying width and height unchanged, so
 * that OverlayAdapter can convert an overlay's size in both directions.
 */
package com.dravador.network.json.media.overlay

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.media.overlay.OverlaySize
import com.dravador.network.di.NetworkScope
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

@NetworkScope
class OverlaySizeAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: OverlaySizeJson): OverlaySize = with(json) {
        OverlaySize(width, height)
    }

    @ToJson
    fun toJson(size: OverlaySize): OverlaySizeJson = with(size) {
        OverlaySizeJson(width, height)
    }
}
