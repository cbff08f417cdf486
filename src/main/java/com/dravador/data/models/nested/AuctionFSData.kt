/*
 * Per-domain auction settings read by Gson from server JSON: whether auctions are on, bid
 * increment rules, durations in seconds, and texts and flags for the auction screens. Nullable
 * fields may be missing from the payload, and callers fall back to other values, as
 * getQuickBidIncrementAmount falls back to minBidIncrementPrice.
 */
package com.dravador.data.models.nested

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName maps a snake_case key to its field; fields without one, such as enabled, use
 * the Kotlin property name as the JSON key.
 */
data class AuctionFSData(
    val enabled: Boolean,
    @SerializedName("minimum_bid_increment_amount")
    val minBidIncrementPrice: Int?,
    @SerializedName("auction_duration_seconds")
    val auctionDurations: List<Int>?,
    @SerializedName("interval_to_extend_auction_seconds")
    val intervalToExtendAuction: Int?,
    @SerializedName("default_auction_duration_seconds")
    val defaultAuctionDuration: Int?,
    @SerializedName("quick_bid_increment_buckets")
    val quickBidIncrementBuckets: List<IncrementBucket>?,
    @SerializedName("custom_bid_increment_buckets_enabled")
    val isCustomBidIncrementBucketsEnabled: Boolean?,
    @SerializedName("shipping_message")
    val shippingMessage: String,
    @SerializedName("enable_request_to_auction")
    val isRequestToAuctionEnabled: Boolean,
    @SerializedName("prevent_outbids")
    val preventOutBidEnabled: Boolean,
    @SerializedName("allow_auction_details_prefill")
    val allowAuctionDetailsPrefill: Boolean,
    @SerializedName("additional_charges_text")
    val additionalChargesText: String?,
    @SerializedName("additional_charges_text_for_free_shipping")
    val additionalChargesTextForFreeShipping: String?,
    @SerializedName("show_tax_message")
    val showTaxMessage: Boolean?
)
