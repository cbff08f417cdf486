/*
 * Converts the wire-level InventoryBrandsContainerJson to the domain InventoryBrands and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.closetmetrics.inventory.brands

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.closetmetrics.inventory.InventoryBrands
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class InventoryBrandsContainerAdapter @Inject constructor(
    private val inventoryBrandAdapter: InventoryBrandAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: InventoryBrandsContainerJson) = InventoryBrands(
        data = json.data.map { inventoryBrandAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: InventoryBrands) = InventoryBrandsContainerJson(
        data = value.data.map { inventoryBrandAdapter.toJson(it) }
    )
}
