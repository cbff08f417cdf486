/*
 * Converts the wire-level ShowContainerJson to the domain ShowContainer and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.ShowContainer
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ShowContainerAdapter @Inject constructor(
    private val showDetailsAdapter: ShowDetailsAdapter,
    private val showMetaAdapter: ShowMetaAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ShowContainerJson) = ShowContainer(
        show = showDetailsAdapter.fromJson(json.show),
        meta = json.meta?.let { showMetaAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: ShowContainer) = ShowContainerJson(
        show = showDetailsAdapter.toJson(value.show),
        meta = value.meta?.let { showMetaAdapter.toJson(it) }
    )
}
