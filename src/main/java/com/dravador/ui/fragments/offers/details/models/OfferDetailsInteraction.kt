/*
 * Models each user action on the offer details view as a subtype of a sealed class, so a when over
 * it can be exhaustive; each case carries only the data needed to handle it.
 */
package com.dravador.ui.fragments.offers.details.models

import com.dravador.ui.fragments.offers.details.models.data.OfferDetailsAction
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties

sealed class OfferDetailsInteraction {
    data class UserImageClicked(val id: String) : OfferDetailsInteraction()
    data class ListingImageClicked(val listingId: String) : OfferDetailsInteraction()
    data class OfferActionClicked(val action: OfferDetailsAction) : OfferDetailsInteraction()
    data class ToggleClicked(val isExpanding : Boolean): OfferDetailsInteraction()
    data class SelectSizeClicked(val listingId: String) : OfferDetailsInteraction()
    data class BundleClick(val id: String) : OfferDetailsInteraction()
    object HelpClicked : OfferDetailsInteraction()
    /**
     * Tracking details and properties may be null, so a link can be reported without event data.
     */
    data class LinkClicked(
        val link: String,
        val eventDetails: Event.EventDetails?,
        val props: EventProperties<String, Any>?
    ) : OfferDetailsInteraction()
}
