/*
 * Converts the wire-level ShowContextJson to the domain ShowContext and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.auction.adapters

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.auction.ShowContext
import com.dravador.network.json.livestream.auction.ShowContextJson
import com.dravador.network.json.money.MoneyAdapter
import com.dravador.network.json.user.UserReferenceAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * Holds no state of its own beyond the two injected adapters, so the one instance kept for the
 * AppComponent scope can serve every conversion.
 */
@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ShowContextAdapter @Inject constructor(
    private val moneyAdapter: MoneyAdapter,
    private val userReferenceAdapter: UserReferenceAdapter
) : JsonAdapterMarker {

    /**
     * Moshi first reads the JSON into a ShowContextJson and then calls this. showId and
     * auctionDurationSeconds pass through unchanged, and each nullable nested value is converted
     * only when present. For example, basePriceAmount null with highestBidAmount set gives a
     * ShowContext whose basePriceAmount is null and whose highestBidAmount comes from
     * MoneyAdapter.
     */
    @FromJson
    fun fromJson(json: ShowContextJson) = ShowContext(
        showId = json.showId,
        basePriceAmount = json.basePriceAmount?.let { moneyAdapter.fromJson(it) },
        highestBidAmount = json.highestBidAmount?.let { moneyAdapter.fromJson(it) },
        highestBidder = json.highestBidder?.let { userReferenceAdapter.fromJson(it) },
        auctionDurationSeconds = json.auctionDurationSeconds,
        auctionPaymentFailedBuyer = json.auctionPaymentFailedBuyer?.let { userReferenceAdapter.fromJson(it) }
    )

    /**
     * Works the same way in the other direction: absent domain values stay null without reaching
     * the nested adapters, and Moshi then writes the returned ShowContextJson.
     */
    @ToJson
    fun toJson(value: ShowContext) = ShowContextJson(
        showId = value.showId,
        basePriceAmount = value.basePriceAmount?.let { moneyAdapter.toJson(it) },
        highestBidAmount = value.highestBidAmount?.let { moneyAdapter.toJson(it) },
        highestBidder = value.highestBidder?.let { userReferenceAdapter.toJson(it) },
        auctionDurationSeconds = value.auctionDurationSeconds,
        auctionPaymentFailedBuyer = value.auctionPaymentFailedBuyer?.let { userReferenceAdapter.toJson(it) }
    )
}
