/*
 * Holds display-ready values for one listing summary in an immutable data class that extends
 * BaseListingSummaryUiModel. Most fields are preformatted strings or string-resource wrappers
 * rather than raw numbers, and the raw ListingSummary is carried alongside them.
 */
package com.dravador.listing.summary.models

import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.data_model.models.ListingSummary
import com.dravador.data_model.models.ShippingDiscountType
import com.dravador.data_model.models.inner_models.Inventory
import java.time.ZonedDateTime

/**
 * As a data class, equality and copy cover every field, so a copy with isListingSelected or
 * isLiked changed is unequal to the original. Callers may omit the four defaulted parameters, but
 * isUnselectDisabled has no default and must always be passed.
 */
data class ListingSummaryUiModel(
    val listingId: String,
    val userId: String,
    val title: String?,
    val price: String?,
    val listingCreator: StringResArgs,
    val originalPrice: String?,
    val coverShotUrl: String?,
    val largeCoverShotUrl: String?,
    val size: StringResArgs?,
    val showPoshPassIcon: Boolean,
    val isAvailableForPurchase: Boolean,
    val availabilityStatus: String,
    val makeAvailableAt: ZonedDateTime?,
    val isLiked: Boolean,
    val totalLikes: Int,
    val gridViewExperience: ListingSummaryGridViewExperience,
    val listingStatus: Inventory.ListingStatus,
    val nwtStatus: StringResOnly?,
    val isAddedToBundle: Boolean,
    val buyerId: String,
    val showShippingDiscountHighlight: Boolean,
    val shippingDiscountType: ShippingDiscountType?,
    val showListingVideoHighlight: Boolean,
    val isListingSelected: Boolean = false,
    val listingSummaryPricingInfo: ListingSummaryPricingInfo? = null,
    @Deprecated("Remove this dependency once BundleActionHelper and ListingLongPressActionPopupHelper is changed")
    val listingSummary: ListingSummary,
    val hideOriginalPriceIfZero: Boolean = false,
    val isUnselectDisabled: Boolean,
    val showOnlineIndicator: Boolean = false
) : BaseListingSummaryUiModel()
