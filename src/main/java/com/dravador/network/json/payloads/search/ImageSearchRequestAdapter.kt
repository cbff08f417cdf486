/*
 * Converts the wire-level ImageSearchRequestJson to the domain ImageSearchRequest and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.payloads.search

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payload.search.ImageSearchRequest
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ImageSearchRequestAdapter @Inject constructor(
    private val imagePayloadAdapter: ImagePayloadAdapter,
    private val imageSearchFilterPayloadAdapter: ImageSearchFilterPayloadAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ImageSearchRequestJson) = ImageSearchRequest(
        image = imagePayloadAdapter.fromJson(json.image),
        filters = imageSearchFilterPayloadAdapter.fromJson(json.filters),
        maxId = json.maxId
    )

    @ToJson
    fun toJson(value: ImageSearchRequest) = ImageSearchRequestJson(
        image = imagePayloadAdapter.toJson(value.image),
        filters = imageSearchFilterPayloadAdapter.toJson(value.filters),
        maxId = value.maxId
    )
}
