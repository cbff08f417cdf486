/*
 * Converts the wire-level FiltersPayloadJson to the domain FiltersPayload and back; the sort order is not part of the filters JSON (SearchPayload carries it) and reads back as null.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.payloads.search

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payload.search.FiltersPayload
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class FiltersPayloadAdapter @Inject constructor(
    private val priceSuggestionRangePayloadAdapter: PriceSuggestionRangePayloadAdapter,
    private val sizeFilterPayloadAdapter: SizeFilterPayloadAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: FiltersPayloadJson) = FiltersPayload(
        brand = json.brand,
        subCategory = json.subCategory,
        category = json.category,
        color = json.color,
        condition = json.condition,
        department = json.department,
        priceAmountRangePayload = json.priceAmountRangePayload?.map { priceSuggestionRangePayloadAdapter.fromJson(it) },
        shippingDiscountType = json.shippingDiscountType,
        inventoryStatus = json.inventoryStatus,
        sizePayload = sizeFilterPayloadAdapter.fromJson(json.sizePayload)
    )

    @ToJson
    fun toJson(value: FiltersPayload) = FiltersPayloadJson(
        brand = value.brand,
        subCategory = value.subCategory,
        category = value.category,
        color = value.color,
        condition = value.condition,
        department = value.department,
        priceAmountRangePayload = value.priceAmountRangePayload?.map { priceSuggestionRangePayloadAdapter.toJson(it) },
        shippingDiscountType = value.shippingDiscountType,
        inventoryStatus = value.inventoryStatus,
        sizePayload = sizeFilterPayloadAdapter.toJson(value.sizePayload)
    )
}
