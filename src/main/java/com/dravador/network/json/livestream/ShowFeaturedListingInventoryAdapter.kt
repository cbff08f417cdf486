/*
 * Converts the wire-level ShowFeaturedListingInventoryJson to the domain ShowFeaturedListingInventory and back, field by field;
 * the status string becomes an InventoryStatus as a closet listing's does (multi_item tells SOLD_OUT from SOLD).
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.inventory.InventoryStatus
import com.dravador.models.listing.inventory.toInventoryStatus
import com.dravador.models.listing.inventory.toServerString
import com.dravador.models.livestream.ShowFeaturedListingInventory
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ShowFeaturedListingInventoryAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ShowFeaturedListingInventoryJson) = ShowFeaturedListingInventory(
        status = json.status.toInventoryStatus(json.multiItem == true),
        availableQuantity = json.availableQuantity
    )

    @ToJson
    fun toJson(value: ShowFeaturedListingInventory) = ShowFeaturedListingInventoryJson(
        status = value.status.toServerString(),
        availableQuantity = value.availableQuantity,
        multiItem = value.status == InventoryStatus.SOLD_OUT
    )
}
