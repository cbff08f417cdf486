/*
 * A listing's stock as the older screens keep it (Gson): its status as the server words it, when
 * it changed, the units per size, the size the caller picked, and whether the caller holds a
 * reservation. The status reads as a ListingStatus for the screens.
 */
package com.dravador.data_model.models.inner_models

import com.dravador.data_model.models.SizeQuantity
import com.google.gson.annotations.SerializedName

data class Inventory(
    @JvmField @SerializedName("status") var status: String,
    @JvmField @SerializedName("status_changed_at") var status_changed_at: String,
    @JvmField @SerializedName("last_unit_reserved_at") var last_unit_reserved_at: String?,
    @JvmField @SerializedName("caller_has_reserved") var caller_has_reserved: Boolean,
    @JvmField @SerializedName("multi_item") var multi_item: Boolean,
    @JvmField @SerializedName("size_quantities") var size_quantities: ArrayList<SizeQuantity>?,
    @JvmField @SerializedName("selected_size_quantity") var selected_size_quantity: SizeQuantity?,
    @JvmField @SerializedName("size_quantity_revision") var size_quantity_revision: Int,
    @JvmField @SerializedName("selected_variants") var selected_variants: Boolean
) {

    /** Whether the caller bought this listing and has received it. */
    @SerializedName("caller_has_received")
    var callerHasReceived: Boolean = false

    enum class ListingStatus {
        AVAILABLE,
        SOLD,
        SOLD_OUT,
        RESERVED,
        NOT_FOR_SALE,
        DROPPING_SOON,
        IN_AUCTION
    }

    /**
     * "sold_out" is SOLD for a single item and SOLD_OUT once every unit of a multi-item listing
     * is gone; an unknown status reads as AVAILABLE.
     */
    fun getListingStatus(): ListingStatus = when (status) {
        "sold_out" -> if (multi_item) ListingStatus.SOLD_OUT else ListingStatus.SOLD
        "not_available" -> ListingStatus.RESERVED
        "not_for_sale" -> ListingStatus.NOT_FOR_SALE
        "coming_soon" -> ListingStatus.DROPPING_SOON
        "in_auction" -> ListingStatus.IN_AUCTION
        else -> ListingStatus.AVAILABLE
    }

    fun isSingleItem(): Boolean = !multi_item

    /**
     * The size the caller picked, else the only size of a single-size listing.
     */
    fun getSelectedSize(): SizeQuantity? =
        selected_size_quantity ?: size_quantities?.singleOrNull()

    /**
     * Units still for sale over every size.
     */
    fun getAvailableQuantity(): Int = size_quantities?.sumOf { it.quantityAvailable } ?: 0
}
