/*
 * Converts the wire-level SimilarListingJson to the domain SimilarListing and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.presentation.similar

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.presentation.similar.SimilarListing
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class SimilarListingAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: SimilarListingJson) = SimilarListing(
        enabled = json.enabled,
        count = json.count
    )

    @ToJson
    fun toJson(value: SimilarListing) = SimilarListingJson(
        enabled = value.enabled,
        count = value.count
    )
}
