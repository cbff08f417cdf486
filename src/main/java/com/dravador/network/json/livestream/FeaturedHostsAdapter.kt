/*
 * Converts the wire-level FeaturedHostJson to the domain FeaturedHost and back. The camera state travels
 * as its server string; anything but "on" reads as OFF.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.CameraState
import com.dravador.models.livestream.FeaturedHost
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class FeaturedHostsAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: FeaturedHostJson) = FeaturedHost(
        userId = json.userId,
        cameraState = if (json.cameraState == CameraState.ON.server) CameraState.ON else CameraState.OFF
    )

    @ToJson
    fun toJson(value: FeaturedHost) = FeaturedHostJson(
        userId = value.userId,
        cameraState = value.cameraState.server
    )
}
