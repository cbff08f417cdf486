/*
 * Converts the wire-level ImagePayloadJson to the domain ImagePayload and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.payloads.search

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payload.search.ImagePayload
import com.dravador.network.json.search.image.BoundingBoxWrapperAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ImagePayloadAdapter @Inject constructor(
    private val boundingBoxWrapperAdapter: BoundingBoxWrapperAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ImagePayloadJson) = ImagePayload(
        listingId = json.listingId,
        file = json.file,
        box_data = json.box_data?.let { boundingBoxWrapperAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: ImagePayload) = ImagePayloadJson(
        listingId = value.listingId,
        file = value.file,
        box_data = value.box_data?.let { boundingBoxWrapperAdapter.toJson(it) }
    )
}
