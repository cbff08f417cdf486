/*
 * Converts the wire-level ImageSearchResponseJson to the domain ImageSearchResponse and back: each
 * listing through ListingSummaryAdapter, in order, and the meta through ImageSearchMetaAdapter.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.search.image

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.search.image.ImageSearchResponse
import com.dravador.network.json.listing.summary.ListingSummaryAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ImageSearchResponseAdapter @Inject constructor(
    private val listingSummaryAdapter: ListingSummaryAdapter,
    private val imageSearchMetaAdapter: ImageSearchMetaAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ImageSearchResponseJson) = ImageSearchResponse(
        data = json.data.map { listingSummaryAdapter.fromJson(it) },
        meta = imageSearchMetaAdapter.fromJson(json.meta)
    )

    @ToJson
    fun toJson(value: ImageSearchResponse) = ImageSearchResponseJson(
        data = value.data.map { listingSummaryAdapter.toJson(it) },
        meta = imageSearchMetaAdapter.toJson(value.meta)
    )
}
