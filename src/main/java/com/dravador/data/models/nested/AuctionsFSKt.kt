/*
 * Picks the quick-bid increment for the current auction price from the configured buckets.
 */
@file:JvmName("AuctionsFSKt")

package com.dravador.data.models.nested

fun AuctionFSData.getQuickBidIncrementAmount(currentAuctionPrice: Int): Int? {
    quickBidIncrementBuckets?.forEach {
        // A bucket matches when minBidAmount < price <= maxBidAmount, so a 10–50 bucket matches 11
        // to 50; the first match wins.
        val isMinBidIncrementEnabled = currentAuctionPrice <= it.maxBidAmount && (it.minBidAmount + 1) <= currentAuctionPrice
        if (isMinBidIncrementEnabled) {
            return it.bidIncrementAmount
        }
    }
    return minBidIncrementPrice
}
