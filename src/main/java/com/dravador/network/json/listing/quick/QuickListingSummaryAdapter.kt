/*
 * Converts the wire-level QuickListingSummaryJson to the domain QuickListingSummary and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.quick

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.quick.QuickListingSummary
import com.dravador.network.json.listing.image.ListingImageAdapter
import com.dravador.network.json.listing.inventory.InventoryAdapter
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class QuickListingSummaryAdapter @Inject constructor(
    private val listingImageAdapter: ListingImageAdapter,
    private val inventoryAdapter: InventoryAdapter,
    private val moneyAdapter: MoneyAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: QuickListingSummaryJson) = QuickListingSummary(
        id = json.id,
        covershot = listingImageAdapter.fromJson(json.covershot),
        price = moneyAdapter.fromJson(json.price),
        inventory = inventoryAdapter.fromJson(json.inventory)
    )

    @ToJson
    fun toJson(value: QuickListingSummary) = QuickListingSummaryJson(
        id = value.id,
        covershot = listingImageAdapter.toJson(value.covershot),
        price = moneyAdapter.toJson(value.price),
        inventory = inventoryAdapter.toJson(value.inventory)
    )
}
