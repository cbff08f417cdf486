/*
 * Converts the wire-level MetaJson to the domain Meta and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.facets

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.closetmetrics.inventory.Meta
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class MetaAdapter @Inject constructor(
    private val facetsAdapter: FacetsAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: MetaJson) = Meta(
        facets = facetsAdapter.fromJson(json.facets)
    )

    @ToJson
    fun toJson(value: Meta) = MetaJson(
        facets = facetsAdapter.toJson(value.facets)
    )
}
