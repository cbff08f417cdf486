/*
 * Maps OverlayCenterJson to and from the model OverlayCenter by copying x and y unchanged, so that
 * OverlayAdapter can convert an overlay's center in both directions.
 */
package com.dravador.network.json.media.overlay

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.media.overlay.OverlayCenter
import com.dravador.network.di.NetworkScope
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

@NetworkScope
class OverlayCenterAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: OverlayCenterJson): OverlayCenter = with(json) {
        OverlayCenter(x, y)
    }

    @ToJson
    fun toJson(center: OverlayCenter): OverlayCenterJson = with(center) {
        OverlayCenterJson(x, y)
    }
}
