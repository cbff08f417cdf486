/*
 * Converts the wire-level ImageSearchSizePayloadJson to the domain ImageSearchSizePayload and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.payloads.search

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payload.search.ImageSearchSizePayload
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ImageSearchSizePayloadAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ImageSearchSizePayloadJson) = ImageSearchSizePayload(
        mySize = json.mySize
    )

    @ToJson
    fun toJson(value: ImageSearchSizePayload) = ImageSearchSizePayloadJson(
        mySize = value.mySize
    )
}
