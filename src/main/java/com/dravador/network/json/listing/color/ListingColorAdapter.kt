/*
 * Converts the wire-level ListingColorJson to the domain ListingColor and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.color

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.color.ListingColor
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ListingColorAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ListingColorJson) = ListingColor(
        name = json.name,
        rgb = json.rgb
    )

    @ToJson
    fun toJson(value: ListingColor) = ListingColorJson(
        name = value.name,
        rgb = value.rgb
    )
}
