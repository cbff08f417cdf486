/*
 * Holds, as one immutable value, what a livestream screen shows for a featured listing. Most of
 * its text is already wrapped in Format, so it is ready to display. The auction and bid fields are
 * nullable. Since this is a data class, two instances are equal only when every field matches, and
 * copy makes a new value that keeps the fields it isn't given.
 */
package com.dravador.ui.fragments.livestream.models

import com.dravador.core.string.Format
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.models.listing.inventory.InventoryStatus
import com.dravador.ui.fragments.livestream.viewmodel.AuctionUseCase
import java.time.ZonedDateTime

/**
 * Each call to action has its content and its enabled flag as separate fields, so a button can
 * show text while disabled. The custom bid splits visibility from being enabled in the same way.
 */
data class FeaturedListingUiModel(
    val id: String,
    val title: String,
    val listingCreator: FeaturedListingCreator,
    val sizeFormat: Format,
    val brand: String?,
    val price: Format,
    val coverShotUrl: String,
    val inventoryStatus: InventoryStatus,
    val condition: Format?,
    val originDomain: Domain,
    val makeAvailableAt: ZonedDateTime?,
    val primaryCtaContent: Format?,
    val isPrimaryCtaEnabled: Boolean,
    val secondaryCtaContent: Format?,
    val isSecondaryCtaEnabled: Boolean,
    val isCustomBidVisible: Boolean,
    val isCustomBidEnabled : Boolean,
    val bidWinnerAvatar: String?,
    val bidderName: String?,
    val currentBidStatus: Format?,
    val shippingAndTaxLabel: Format?,
    val auctionState: AuctionUseCase.AuctionUiState?,
    val auctionSuggestedBid: Money?,
    val bidCreatedAt: String?,
    val showListingStatus: Boolean,
    val showListingPrice: Boolean,
    val auctionBasePriceAmount: Money?,
    val auctionDurationSeconds: Int?,
    val swipeToActionLabel: Format?,
    val swipeToBidUiState: SwipeToBidUiState?,
    val isPreventAccidentalBidEnabled: Boolean,
    val isCreatorOnline : Boolean,
    val creatorId: String
)
