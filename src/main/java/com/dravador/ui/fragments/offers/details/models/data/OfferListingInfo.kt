/*
 * Holds one listing shown in an offer's details, filled by Gson from JSON keys, and records a
 * buyer-chosen size that is looked up in the listing's inventory.
 */
package com.dravador.ui.fragments.offers.details.models.data

import com.google.gson.annotations.SerializedName
import com.dravador.data_model.models.Money
import com.dravador.data_model.models.PMSizeItem
import com.dravador.data_model.models.SizeQuantity
import com.dravador.data_model.models.inner_models.Inventory

data class OfferListingInfo(
    @SerializedName("listing_id")
    val id: String,
    val title: String,
    @SerializedName("picture_url")
    val pictureUrl: String,
    @SerializedName("size_obj")
    var size: PMSizeItem?,
    @SerializedName("inventory")
    val inventory: Inventory?,
    @SerializedName("price_amount")
    val priceAmount: Money,
) {
    /**
     * Null until updateInventorySize runs; the private setter means only that method changes it.
     */
    var optedSize: String? = null
        private set

    fun updateInventorySize(sizeId: String) {
        optedSize = sizeId
        // If inventory is null or no entry's size item id equals sizeId, size stays unchanged
        // while optedSize still updates, so the two can disagree.
        inventory?.size_quantities?.firstOrNull { it.sizeItem.id == sizeId }?.let {
            this.size = it.sizeItem
        }
    }
}
