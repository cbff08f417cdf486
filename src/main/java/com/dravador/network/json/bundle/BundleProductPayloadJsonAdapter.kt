/*
 * Converts the BundleProductPayload a bundle request carries to its wire form,
 * BundleProductPayloadJson, and back; a listing without a chosen size sends no size.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.bundle

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.network.payload.bundle.BundleProductPayload
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class BundleProductPayloadJsonAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: BundleProductPayloadJson) = BundleProductPayload(
        listingId = json.listingId,
        sizeId = json.sizeId
    )

    @ToJson
    fun toJson(value: BundleProductPayload) = BundleProductPayloadJson(
        listingId = value.listingId,
        sizeId = value.sizeId
    )
}
