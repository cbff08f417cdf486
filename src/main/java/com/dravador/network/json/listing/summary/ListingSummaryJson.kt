/*
 * Declares the read-only shape of a parsed listing summary, one property per field. Nested objects
 * use their own Json types, timestamps are ZonedDateTime and prices are MoneyJson.
 */
package com.dravador.network.json.listing.summary

import com.dravador.network.json.discount.seller.SellerShippingDiscountJson
import com.dravador.network.json.listing.brand.ListingBrandJson
import com.dravador.network.json.listing.catalog.ICatalogJson
import com.dravador.network.json.listing.color.ListingColorJson
import com.dravador.network.json.listing.image.ListingImageJson
import com.dravador.network.json.listing.inventory.InventoryJson
import com.dravador.network.json.listing.seller.SellerPrivateInfoJson
import com.dravador.network.json.listing.size.SizeItemJson
import com.dravador.network.json.listing.social.aggregate.AggregatesJson
import com.dravador.network.json.listing.video.ListingVideoJson
import com.dravador.network.json.money.MoneyJson
import java.time.ZonedDateTime

/**
 * Has only val members, so consumers can read a summary but never change it. Every property except
 * two is non-null, so an implementation must supply a value for each one.
 */
interface ListingSummaryJson {
    val aggregates: AggregatesJson
    val brand: ListingBrandJson?
    val callerHasLiked: Boolean
    /**
     * Typed through the ICatalogJson interface, so any catalog implementation can stand here.
     */
    val catalog: ICatalogJson
    val colors: List<ListingColorJson>
    val condition: String?
    val countryOfOrigin: String?
    val covershot: ListingImageJson
    val createdAt: ZonedDateTime
    val creatorDisplayHandle: String
    val creatorFbId: String?
    val creatorFullName: String
    val creatorId: String
    val creatorPictureUrl: String
    val creatorUserName: String
    val description: String
    /**
     * A listing has one originDomain but may list several destinationDomains, and this list may be
     * empty.
     */
    val destinationDomains: List<String>
    val displaySize: SizeItemJson
    val firstPublishedAt: ZonedDateTime?
    val hasOffer: Boolean
    val id: String
    val inventory: InventoryJson
    val lowestPrice: MoneyJson?
    val makeAvailableAt: ZonedDateTime?
    val originDomain: String
    val originalPrice: MoneyJson
    val pictureUrl: String
    val price: MoneyJson
    /**
     * Nullable, so an implementation can report this value as unknown (null), which is kept apart
     * from false.
     */
    val isPoshPassEligible: Boolean?
    val publishCount: Int
    val sellerPrivateInfo: SellerPrivateInfoJson?
    val sellerShippingDiscount: SellerShippingDiscountJson?
    val shippingDiscountType: String?
    val shortUrl: String?
    val statusChangedAt: ZonedDateTime
    val title: String
    val videos: List<ListingVideoJson>?
    /**
     * Nullable like isPoshPassEligible, so null and false stay distinct for callers.
     */
    val inBundle: Boolean?
}
