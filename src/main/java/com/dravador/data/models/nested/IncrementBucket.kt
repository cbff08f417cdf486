/*
 * One quick-bid increment bucket of the auctions settings (Gson): auction prices above
 * min_bid_amount up to max_bid_amount bid up by bid_increment_amount.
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
