/*
 * Converts the wire-level AggregatesJson to the domain Aggregates and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.social.aggregate

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.social.aggregate.Aggregates
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class AggregatesAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: AggregatesJson) = Aggregates(
        shares = json.shares,
        likes = json.likes,
        comments = json.comments,
        activeOffers = json.activeOffers
    )

    @ToJson
    fun toJson(value: Aggregates) = AggregatesJson(
        shares = value.shares,
        likes = value.likes,
        comments = value.comments,
        activeOffers = value.activeOffers
    )
}
