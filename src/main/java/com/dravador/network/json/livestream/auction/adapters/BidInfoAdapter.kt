/*
 * Converts the wire-level BidInfoJson to the domain BidInfo and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.auction.adapters

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.auction.BidInfo
import com.dravador.network.json.livestream.auction.BidInfoJson
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class BidInfoAdapter @Inject constructor(
    private val bidderAdapter: BidderAdapter,
    private val moneyAdapter: MoneyAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: BidInfoJson) = BidInfo(
        createdAt = json.createdAt,
        bidder = bidderAdapter.fromJson(json.bidder),
        bidAmount = moneyAdapter.fromJson(json.bidAmount)
    )

    @ToJson
    fun toJson(value: BidInfo) = BidInfoJson(
        createdAt = value.createdAt,
        bidder = bidderAdapter.toJson(value.bidder),
        bidAmount = moneyAdapter.toJson(value.bidAmount)
    )
}
