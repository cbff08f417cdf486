/*
 * Handles the featured listing's main button: fetches the listing's inventory, then goes straight
 * to checkout when only one size can apply, or opens a size selector when a multi-item listing has
 * several sizes; failures clear loading and show an error.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.viewmodel.UiEvent
import com.dravador.ui.fragments.livestream.models.FeaturedListingUiModel

internal suspend fun LiveShowViewModel.onPrimaryCTAClicked(
    featuredListing: FeaturedListingUiModel,
) {
    try {
        offerUiEvent(UiEvent.Loading())
        val inventory =
            listingRepository.getListingDetails(featuredListing.id).data.inventory
        // Loading is cleared before any branch, so the early return below cannot leave it showing.
        offerUiEvent(UiEvent.Loading(false))
        // With no sizes nothing further happens and no message is shown.
        if (inventory.sizeQuantities.isEmpty()) {
            return
        }
        if (inventory.multiItem) {
            if (inventory.sizeQuantities.size == 1) {
                offerCheckoutFlow(
                    featuredListing.id,
                    inventory.sizeQuantities.first(),
                    inventory.status,
                )
            } else {
                offerUiEvent(
                    LiveShowViewModel.UiEvent.LaunchSizeSelector(
                        inventory,
                        featuredListing.id,
                        245,
                    ),
                )
            }
        } else {
            // A single-item listing checks out with its first size, even if several are listed.
            offerCheckoutFlow(
                featuredListing.id,
                inventory.sizeQuantities.first(),
                inventory.status,
            )
        }
    } catch (e: Exception) {
        offerUiEvent(UiEvent.Loading(false))
        offerUiEvent(
            UiEvent.Error(
                e.toDravadorException().toUiErrorData(),
            ),
        )
    }
}
