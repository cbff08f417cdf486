/*
 * Converts the wire-level ListingSummaryContainerJson to the domain ListingSummaryContainer and
 * back: the listing through ListingSummaryAdapter and, when present, its meta through
 * MetaContainerAdapter.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.container

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.containter.ListingSummaryContainer
import com.dravador.network.json.listing.summary.ListingSummaryAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ListingSummaryContainerAdapter @Inject constructor(
    private val listingSummaryAdapter: ListingSummaryAdapter,
    private val metaContainerAdapter: MetaContainerAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ListingSummaryContainerJson) = ListingSummaryContainer(
        data = listingSummaryAdapter.fromJson(json.data),
        meta = json.meta?.let { metaContainerAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: ListingSummaryContainer) = ListingSummaryContainerJson(
        data = listingSummaryAdapter.toJson(value.data),
        meta = value.meta?.let { metaContainerAdapter.toJson(it) }
    )
}
