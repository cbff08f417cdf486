/*
 * Converts the wire-level AuctionChannelAttributeJson to the domain AuctionChannelAttribute and back. The
 * state travels as its server string; one that names no AuctionState reads as COMPLETED.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.auction.adapters

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.auction.AuctionChannelAttribute
import com.dravador.models.livestream.auction.AuctionState
import com.dravador.network.json.livestream.auction.AuctionChannelAttributeJson
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class AuctionChannelAttributeAdapter @Inject constructor(
    private val moneyAdapter: MoneyAdapter,
    private val bidInfoAdapter: BidInfoAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: AuctionChannelAttributeJson) = AuctionChannelAttribute(
        id = json.id,
        state = AuctionState.fromString(json.state),
        startAt = json.startAt,
        endAt = json.endAt,
        basePriceAmount = moneyAdapter.fromJson(json.basePriceAmount),
        highestBidInfo = json.highestBidInfo?.let { bidInfoAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: AuctionChannelAttribute) = AuctionChannelAttributeJson(
        id = value.id,
        state = value.state.serverValue,
        startAt = value.startAt,
        endAt = value.endAt,
        basePriceAmount = moneyAdapter.toJson(value.basePriceAmount),
        highestBidInfo = value.highestBidInfo?.let { bidInfoAdapter.toJson(it) }
    )
}
