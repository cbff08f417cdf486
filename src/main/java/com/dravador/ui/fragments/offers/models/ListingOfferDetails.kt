/*
 * Holds one offer on a listing as parsed by Gson. @SerializedName maps snake_case JSON keys onto
 * camelCase properties. The fields type, title, picture_url, origin_domain and destination_domain
 * match their JSON keys by name.
 */
package com.dravador.ui.fragments.offers.models

import com.google.gson.annotations.SerializedName
import com.dravador.ui.fragments.offers.details.models.data.OfferListingInfo
import java.util.Date

/**
 * Every property is a non-null Kotlin type. Gson fills fields by reflection, so a missing JSON key
 * can still leave one null at runtime.
 */
class ListingOfferDetails(
    @SerializedName("id")
    val offerId: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("listings_info")
    val listingsInfo: List<OfferListingInfo>,
    @SerializedName("listing_ids")
    val listingIds: List<String>,
    @SerializedName("created_at")
    val createdAt: Date,
    val type: String,
    val title: String,
    val picture_url: String,
    val origin_domain: String,
    val destination_domain: String,
    @SerializedName("latest_offer_message")
    val latestOfferMessage: OfferMessage,
    @SerializedName("status_changed_at")
    val statusChangedAt: Date,
    @SerializedName("buyer_info")
    val buyerInfo: OfferUserReference,
    @SerializedName("status_message")
    val statusMessage: String,
)
