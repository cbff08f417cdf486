/*
 * Declares the write-only contract through which a listing form receives each field separately:
 * media, catalog data, prices, text, condition, seller details, tags, inventory and colors. No
 * getters are declared, so the implementer keeps all the state. Inventory can be replaced as a
 * whole, or only its status can be changed.
 */
package com.dravador.listing.editor.v2.ui.form

import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.models.discount.seller.SellerShippingDiscount
import com.dravador.models.domains.Money
import com.dravador.models.listing.Id
import com.dravador.models.listing.brand.ListingBrand
import com.dravador.models.listing.catalog.Catalog
import com.dravador.models.listing.color.ListingColor
import com.dravador.models.listing.condition.ListingCondition
import com.dravador.models.listing.creation.CountryOfOrigin
import com.dravador.models.listing.inventory.InventoryStatus
import com.dravador.models.listing.seller.SellerPrivateInfo
import java.time.ZonedDateTime

interface UpdateInfo {
    fun setListingId(listingId: Id)

    fun setImages(images: List<MediaState.Image>)

    fun setVideos(videos: List<MediaState.Video>)

    fun setCatalog(catalog: Catalog?)

    fun setBrand(brand: ListingBrand?)

    fun setListingPrice(listingPrice: Money?)

    fun setOriginalPrice(originalPrice: Money?)

    fun setShippingDiscount(discount: SellerShippingDiscount?)

    fun setTitle(title: String?)

    fun setDescription(description: String?)

    fun setCondition(condition: ListingCondition?)

    fun setCountryOfOrigin(countryOfOrigin: CountryOfOrigin?)

    fun setSellerPrivateInfo(privateInfo: SellerPrivateInfo?)

    fun setStyleTags(styleTags: List<String>?)

    /**
     * Replaces the whole inventory model, including its revision and size quantities.
     */
    fun setInventory(inventory: InventoryFormModel)

    /**
     * makeAvailableAt defaults to null, so a caller may pass only a status. These two values match
     * the status and makeAvailableAt fields of InventoryFormModel.
     */
    fun setInventoryStatus(status: InventoryStatus, makeAvailableAt: ZonedDateTime? = null)

    fun setColors(colors: List<ListingColor>?)
}
