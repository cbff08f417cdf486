/*
 * A listing as the older editor sends it to the server: its title, description, condition,
 * brand, catalog, colours, inventory, prices, country of origin, media and video ids. It can be
 * filled from a listing's details (to resend a listing with one change, such as a new price) and
 * gives the "post" map of a listing update, with the cover shot and pictures from the editor's
 * images, and the tracking payload of a created listing.
 */
package com.dravador.data_model.models

import android.os.Bundle
import androidx.core.os.bundleOf
import com.dravador.data_model.models.inner_models.Inventory
import com.dravador.models.listing.creation.CountryOfOrigin

class NewListing {
    var title: String? = null
    var description: String? = null
    var condition: String? = null
    /** The brand's canonical name. */
    var brand: String? = null
    var catalog: CatalogInfo? = null
    var colors: List<PoshColor>? = null
    var inventory: Inventory? = null
    var priceAmount: Money? = null
    var originalPriceAmount: Money? = null
    var countryOfOrigin: CountryOfOrigin? = null

    /** Ids of the listing's videos, in order, each once. */
    private val videoIds = LinkedHashSet<String>()

    val category: MetaItem?
        get() = catalog?.getCategory()

    val department: String?
        get() = catalog?.department

    val subCategoryList: List<MetaItem>?
        get() = catalog?.categoryFeatures

    /**
     * Takes every field the listing has now; the country of origin is the one of countryOfOrigins
     * with the listing's id (none when the list is missing or lacks it).
     */
    fun updateFromListingDetails(details: ListingDetails, countryOfOrigins: List<CountryOfOrigin>?) {
        title = details.title
        description = details.description
        condition = details.condition
        brand = details.brand
        catalog = details.catalog
        colors = details.colors
        inventory = details.inventory
        priceAmount = details.priceMoney
        originalPriceAmount = details.originalPriceMoney
        countryOfOrigin = countryOfOrigins?.firstOrNull { it.id == details.countryOfOrigin }
        videoIds.clear()
        details.videos?.forEach { videoIds.add(it.id) }
    }

    fun addVideoId(videoId: String) {
        videoIds.add(videoId)
    }

    fun clearVideoIds() {
        videoIds.clear()
    }

    /**
     * The listing's fields under the keys the listing endpoints read. Of the images, the cover
     * shot becomes "cover_shot" and the other uploaded pictures "pictures", in order; video
     * entries are sent through the video ids.
     */
    fun getListingInfoHashWith(images: List<ListingEditorImageInfo>): Map<String, Any?> {
        val pictures = images.filter { it.videoDatum == null && !it.isCovershot && it.imageId != null }
            .map { mapOf("id" to it.imageId) }
        return mapOf(
            "title" to title,
            "description" to description,
            "condition" to condition,
            "brand" to brand,
            "catalog" to catalog,
            "colors" to colors,
            "inventory" to inventory,
            "price_amount" to priceAmount,
            "original_price_amount" to originalPriceAmount,
            "country_of_origin" to countryOfOrigin?.id,
            "cover_shot" to images.firstOrNull { it.isCovershot && it.imageId != null }?.let { mapOf("id" to it.imageId) },
            "pictures" to pictures,
            "videos" to videoIds.map { mapOf("id" to it) },
        )
    }

    /** Brand and category always, the subcategory, price and currency when known. */
    fun toTrackPayload(): Bundle = bundleOf(
        "item_brand" to brand,
        "item_category" to category?.display,
    ).apply {
        subCategoryList?.firstOrNull()?.let { putString("item_category2", it.display) }
        priceAmount?.let {
            putFloat("price", it.value.toFloat())
            putString("currency", it.currency.currencyCode)
        }
    }
}
