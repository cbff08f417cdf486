/*
 * Converts the wire-level SizeQuantityJson to the domain SizeQuantity and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.size

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.size.SizeQuantity
import com.dravador.network.json.listing.seller.SellerPrivateInfoAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class SizeQuantityAdapter @Inject constructor(
    private val sellerPrivateInfoAdapter: SellerPrivateInfoAdapter,
    private val sizeItemAdapter: SizeItemAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: SizeQuantityJson) = SizeQuantity(
        quantityAvailable = json.quantityAvailable,
        quantityReserved = json.quantityReserved,
        quantitySold = json.quantitySold,
        sizeRef = json.sizeRef,
        sizeSetTags = json.sizeSetTags,
        sellerPrivateInfo = json.sellerPrivateInfo?.let { sellerPrivateInfoAdapter.fromJson(it) },
        sizeItem = sizeItemAdapter.fromJson(json.sizeItem)
    )

    @ToJson
    fun toJson(value: SizeQuantity) = SizeQuantityJson(
        quantityAvailable = value.quantityAvailable,
        quantityReserved = value.quantityReserved,
        quantitySold = value.quantitySold,
        sizeRef = value.sizeRef,
        sizeSetTags = value.sizeSetTags,
        sellerPrivateInfo = value.sellerPrivateInfo?.let { sellerPrivateInfoAdapter.toJson(it) },
        sizeItem = sizeItemAdapter.toJson(value.sizeItem)
    )
}
