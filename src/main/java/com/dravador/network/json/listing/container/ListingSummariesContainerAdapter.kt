/*
 * Converts the wire-level ListingSummariesContainerJson to the domain ListingSummariesContainer
 * and back: each listing through ListingSummaryAdapter and, when present, the meta through
 * MetaContainerAdapter.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.container

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.containter.ListingSummariesContainer
import com.dravador.network.json.listing.summary.ListingSummaryAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ListingSummariesContainerAdapter @Inject constructor(
    private val listingSummaryAdapter: ListingSummaryAdapter,
    private val metaContainerAdapter: MetaContainerAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ListingSummariesContainerJson) = ListingSummariesContainer(
        data = json.data.map { listingSummaryAdapter.fromJson(it) },
        meta = json.meta?.let { metaContainerAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: ListingSummariesContainer) = ListingSummariesContainerJson(
        data = value.data.map { listingSummaryAdapter.toJson(it) },
        meta = value.meta?.let { metaContainerAdapter.toJson(it) }
    )
}
