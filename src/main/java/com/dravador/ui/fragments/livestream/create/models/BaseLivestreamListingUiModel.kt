/*
 * Models the rows of a livestream listing list, which are either an add-listing entry with an
 * enabled flag (on by default) or a listing ready to show, whose size and creator name are Format
 * values rather than plain text.
 */
package com.dravador.ui.fragments.livestream.create.models

import com.dravador.core.string.Format
import com.dravador.models.listing.inventory.InventoryStatus
import java.time.ZonedDateTime

sealed interface BaseLivestreamListingUiModel {
    data class AddListing(val isEnabled: Boolean = true) : BaseLivestreamListingUiModel

    data class LivestreamListingUiModel(
        val id: String,
        val coverShot: String,
        val title: String,
        val size: Format,
        val price: String,
        val brand: String?,
        val makeAvailableAt: ZonedDateTime?,
        val inventoryStatus: InventoryStatus,
        val creatorUserName: Format?,
    ) : BaseLivestreamListingUiModel
}
