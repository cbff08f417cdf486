/*
 * Converts the wire-level SizeItemJson to the domain SizeItem and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.size

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.size.SizeItem
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class SizeItemAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: SizeItemJson) = SizeItem(
        id = json.id,
        display = json.display,
        displayWithSizeSet = json.displayWithSizeSet,
        sizeSystem = json.sizeSystem,
        displayWithSizeSystem = json.displayWithSizeSystem,
        displayWithSizeSystemAndSet = json.displayWithSizeSystemAndSet
    )

    @ToJson
    fun toJson(value: SizeItem) = SizeItemJson(
        id = value.id,
        display = value.display,
        displayWithSizeSet = value.displayWithSizeSet,
        sizeSystem = value.sizeSystem,
        displayWithSizeSystem = value.displayWithSizeSystem,
        displayWithSizeSystemAndSet = value.displayWithSizeSystemAndSet
    )
}
