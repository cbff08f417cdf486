/*
 * One quick-bid increment rule of the auction settings: prices above minBidAmount and up to
 * maxBidAmount raise the bid by bidIncrementAmount.
 */
package com.dravador.data.models.nested

import com.google.gson.annotations.SerializedName

data class IncrementBucket(
    @SerializedName("min_bid_amount")
    val minBidAmount: Int,
    @SerializedName("max_bid_amount")
    val maxBidAmount: Int,
    @SerializedName("bid_increment_amount")
    val bidIncrementAmount: Int
)
