/*
 * Converts the wire-level HostSuggestedShowJson to the domain HostSuggestedShow and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.HostSuggestedShow
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class HostSuggestedShowAdapter @Inject constructor(
    private val smallImageAdapter: SmallImageAdapter,
    private val showStatusAdapter: ShowStatusAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: HostSuggestedShowJson) = HostSuggestedShow(
        id = json.id,
        title = json.title,
        liveViewerCount = json.liveViewerCount,
        promoImage = smallImageAdapter.fromJson(json.promoImage),
        status = showStatusAdapter.fromJson(json.status)
    )

    @ToJson
    fun toJson(value: HostSuggestedShow) = HostSuggestedShowJson(
        id = value.id,
        title = value.title,
        liveViewerCount = value.liveViewerCount,
        promoImage = smallImageAdapter.toJson(value.promoImage),
        status = showStatusAdapter.toJson(value.status)
    )
}
