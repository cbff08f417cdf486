/*
 * Holds the display state of one listing in the livestream listings tray as an immutable value,
 * with no logic of its own. Some values appear twice, as ready-to-show text (price, Format fields)
 * and as raw data (priceMoney, auctionBasePrice).
 */
package com.dravador.ui.fragments.livestream.listingstray.models

import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.models.domains.Money
import com.dravador.models.listing.inventory.InventoryStatus
import java.time.ZonedDateTime

/**
 * As a data class, instances are equal only when every property matches, so changing isSelected or
 * likeCount yields an unequal value; use copy() to derive one.
 */
data class ListingsTrayModel(
    val id: String,
    val coverShot: String,
    val title: String,
    val size: Format,
    val price: String,
    val priceMoney: Money,
    val brand: String?,
    val isSelected: Boolean,
    val inventoryStatus: InventoryStatus,
    val makeAvailableAt: ZonedDateTime?,
    val isInventoryStatusVisible: Boolean,
    val rootInteraction: ListingsTrayInteraction?,
    val creatorUserName: Format,
    val creatorId: String,
    val isCreatorOnline: Boolean,
    val callerHasLiked: Boolean,
    val likeCount: Int,
    val condition: Format?,
    val hideSoldItemPrice: Boolean,
    val auctionDetailContent: Format?,
    val auctionDetailLink: StringResOnly?,
    val auctionDetailLinkTrackingName: String?,
    val showRequestedDetails: Boolean,
    val auctionBasePrice: Money?,
    val auctionDurationInSeconds: Int?,
    val paymentFailedErrorMessage: Format?,
)
