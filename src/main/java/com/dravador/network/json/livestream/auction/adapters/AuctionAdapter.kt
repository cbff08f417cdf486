/*
 * Converts the wire-level AuctionJson to the domain Auction and back, field by field; the base
 * price goes through the injected MoneyAdapter.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.auction.adapters

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.auction.Auction
import com.dravador.network.json.livestream.auction.AuctionJson
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class AuctionAdapter @Inject constructor(
    private val moneyAdapter: MoneyAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: AuctionJson) = Auction(
        id = json.id,
        objectId = json.objectId,
        type = json.type,
        showId = json.showId,
        creatorId = json.creatorId,
        sellerId = json.sellerId,
        basePriceAmount = moneyAdapter.fromJson(json.basePriceAmount),
        startAt = json.startAt,
        endAt = json.endAt,
        durationSeconds = json.durationSeconds,
        createdAt = json.createdAt,
        updatedAt = json.updatedAt
    )

    @ToJson
    fun toJson(value: Auction) = AuctionJson(
        id = value.id,
        objectId = value.objectId,
        type = value.type,
        showId = value.showId,
        creatorId = value.creatorId,
        sellerId = value.sellerId,
        basePriceAmount = moneyAdapter.toJson(value.basePriceAmount),
        startAt = value.startAt,
        endAt = value.endAt,
        durationSeconds = value.durationSeconds,
        createdAt = value.createdAt,
        updatedAt = value.updatedAt
    )
}
