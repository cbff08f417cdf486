/*
 * Converts the wire-level EditListingInfoJson to the domain EditListingInfo and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.presentation.edit

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.presentation.edit.EditListingInfo
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class EditListingInfoAdapter @Inject constructor(
    private val editPriceDropAdapter: EditPriceDropAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: EditListingInfoJson) = EditListingInfo(
        priceDrop = json.priceDrop?.let { editPriceDropAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: EditListingInfo) = EditListingInfoJson(
        priceDrop = value.priceDrop?.let { editPriceDropAdapter.toJson(it) }
    )
}
