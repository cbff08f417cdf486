/*
 * Converts the wire-level ShowMetaJson to the domain ShowMeta and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.ShowMeta
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ShowMetaAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ShowMetaJson) = ShowMeta(
        liveViewerCount = json.liveViewerCount
    )

    @ToJson
    fun toJson(value: ShowMeta) = ShowMetaJson(
        liveViewerCount = value.liveViewerCount
    )
}
