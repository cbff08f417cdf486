/*
 * Converts the wire-level BidderJson to the domain Bidder and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.auction.adapters

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.auction.Bidder
import com.dravador.network.json.livestream.auction.BidderJson
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class BidderAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: BidderJson) = Bidder(
        id = json.id,
        userName = json.userName,
        pictureUrl = json.pictureUrl
    )

    @ToJson
    fun toJson(value: Bidder) = BidderJson(
        id = value.id,
        userName = value.userName,
        pictureUrl = value.pictureUrl
    )
}
