/*
 * Holds the display-ready state of one listing in search results as a data class built on
 * BaseListingSummaryUiModel, pairing formatted strings, string resources, image URIs and flags
 * with the raw ListingSummary they were drawn from.
 */
package com.dravador.search.results.model

import android.net.Uri
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.models.listing.discount.ShippingDiscountType
import com.dravador.models.listing.inventory.InventoryStatus
import com.dravador.models.listing.summary.ListingSummary
import java.time.ZonedDateTime

/**
 * Every property except impressed is read-only; impressed is a var that can change after
 * construction, yet as a constructor property it still counts in equals, hashCode and copy.
 * Omitted arguments leave selection and zero-price hiding false and location and promotionId null.
 */
data class SearchListingSummaryUiModel(
    val listingId: String,
    val userId: String,
    val title: String?,
    val price: String?,
    val listingCreator: StringResArgs,
    val originalPrice: String?,
    val coverShotUrl: Uri,
    val largeCoverShotUrl: Uri,
    val size: StringResArgs?,
    val showPoshPassIcon: Boolean,
    val isAvailableForPurchase: Boolean,
    val availabilityStatus: String,
    val makeAvailableAt: ZonedDateTime?,
    val isLiked: Boolean,
    val totalLikes: Int,
    val listingStatus: InventoryStatus,
    val nwtStatus: StringResOnly?,
    val isAddedToBundle: Boolean,
    val buyerId: String,
    val showShippingDiscountHighlight: Boolean,
    val shippingDiscountType: ShippingDiscountType?,
    val showListingVideoHighlight: Boolean,
    val isListingSelected: Boolean = false,
    @Deprecated("Remove this dependency once BundleActionHelper and ListingLongPressActionPopupHelper is changed")
    val listingSummary: ListingSummary,
    val hideOriginalPriceIfZero: Boolean = false,
    val index: Int,
    val position: Int,
    val location: String? = null,
    val promotionId: String? = null,
    var impressed: Boolean = false,
): BaseListingSummaryUiModel()
