/*
 * Models the listing-details presentation payload. Short wire keys such as "sm", "pb", "el" and
 * "bna" map onto readable property names. Every property is nullable, so any key may be absent,
 * null or unknown to older data without failing a parse.
 */
package com.dravador.network.json.listing.presentation

import com.dravador.network.json.listing.presentation.buynow.BuyNowActionJson
import com.dravador.network.json.listing.presentation.edit.EditListingInfoJson
import com.dravador.network.json.listing.presentation.similar.SimilarListingJson
import com.dravador.network.json.presentation.banner.NativePromoBannerJson
import com.dravador.network.json.presentation.banner.PromoBannerJson
import com.dravador.network.json.presentation.message.SystemMessageJson
import com.dravador.network.json.presentation.shipping.ShippingDiscountDisplayInfoJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ListingDetailsPresentationJson(
    @Json(name = "sm")
    val systemMessages: List<SystemMessageJson>?,
    @Json(name = "pb")
    val banner: PromoBannerJson?,
    @Json(name = "sl")
    val similarListing: SimilarListingJson?,
    @Json(name = "el")
    val editListingInfo: EditListingInfoJson?,
    @Json(name = "npb")
    val nativeBanners: List<NativePromoBannerJson>?,
    @Json(name = "shipping_discount_display_info")
    val discountDisplayInfo: ShippingDiscountDisplayInfoJson?,
    @Json(name = "bna")
    val buyNowAction: BuyNowActionJson?
)
