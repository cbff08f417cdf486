/*
 * A listing as the editor can hold it while it may still be incomplete: a draft or a published
 * listing being edited. Every part but its id and origin domain may be missing.
 */
package com.dravador.models.listing.draft.details

import android.os.Parcelable
import com.dravador.models.discount.seller.SellerShippingDiscount
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.models.listing.brand.ListingBrand
import com.dravador.models.listing.color.ListingColor
import com.dravador.models.listing.condition.ListingCondition
import com.dravador.models.listing.creation.CountryOfOrigin
import com.dravador.models.listing.image.ListingImage
import com.dravador.models.listing.inventory.Inventory
import com.dravador.models.listing.seller.SellerPrivateInfo
import com.dravador.models.listing.video.ListingVideo
import java.time.ZonedDateTime
import com.dravador.models.listing.draft.catalog.IDraftCatalog

interface IDraftDetails : Parcelable {
    val generatedStoryIds: List<String>?
    val images: List<ListingImage>?
    val styleTags: List<String>?
    val brand: ListingBrand?
    val catalog: IDraftCatalog?
    val colors: List<ListingColor>?
    val covershot: ListingImage?
    val condition: ListingCondition?
    val description: String?
    val id: String
    val inventory: Inventory?
    val makeAvailableAt: ZonedDateTime?
    val originalPrice: Money?
    val price: Money?
    val sellerPrivateInfo: SellerPrivateInfo?
    val sellerShippingDiscount: SellerShippingDiscount?
    val title: String?
    val videos: List<ListingVideo>?
    val originDomain: Domain
    val countryOfOrigin: CountryOfOrigin?
}
