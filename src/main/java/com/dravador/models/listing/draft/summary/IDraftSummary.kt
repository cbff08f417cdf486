/*
 * Defines the read-only, parcelable summary of a draft listing: identity, cover image, text,
 * brand, catalog, inventory, pricing, condition, origin, availability date, media and seller-only
 * data. Being Parcelable, any implementation can be written to and read from an Android Parcel.
 */
package com.dravador.models.listing.draft.summary

import android.os.Parcelable
import com.dravador.models.discount.seller.SellerShippingDiscount
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.models.listing.brand.ListingBrand
import com.dravador.models.listing.color.ListingColor
import com.dravador.models.listing.condition.ListingCondition
import com.dravador.models.listing.creation.CountryOfOrigin
import com.dravador.models.listing.draft.catalog.IDraftCatalog
import com.dravador.models.listing.image.ListingImage
import com.dravador.models.listing.inventory.Inventory
import com.dravador.models.listing.seller.SellerPrivateInfo
import com.dravador.models.listing.video.ListingVideo
import java.time.ZonedDateTime

interface IDraftSummary : Parcelable {
    val id: String
    val covershot: ListingImage?
    val title: String
    val description: String
    val brand: ListingBrand?
    val catalog: IDraftCatalog?
    val inventory: Inventory?
    val originDomain: Domain
    /**
     * originalPrice may be absent, while price is always present.
     */
    val originalPrice: Money?
    val price: Money
    val condition: ListingCondition?
    val countryOfOrigin: CountryOfOrigin?
    val makeAvailableAt: ZonedDateTime?
    val colors: List<ListingColor>
    val videos: List<ListingVideo>?
    val sellerPrivateInfo: SellerPrivateInfo?
    val sellerShippingDiscount: SellerShippingDiscount?
}
