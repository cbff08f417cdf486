/*
 * Converts the wire-level ImageSearchFilterPayloadJson to the domain ImageSearchFilterPayload and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.payloads.search

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payload.search.ImageSearchFilterPayload
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ImageSearchFilterPayloadAdapter @Inject constructor(
    private val imageSearchSizePayloadAdapter: ImageSearchSizePayloadAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ImageSearchFilterPayloadJson) = ImageSearchFilterPayload(
        departments = json.departments,
        size = json.size?.let { imageSearchSizePayloadAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: ImageSearchFilterPayload) = ImageSearchFilterPayloadJson(
        departments = value.departments,
        size = value.size?.let { imageSearchSizePayloadAdapter.toJson(it) }
    )
}
