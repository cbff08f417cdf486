/*
 * The items of the about-user sliders: a brand the user follows, a listing the user shared and a
 * posher the user shared. Each gives the click TrackingData that goes out before its page opens,
 * built like LoveNoteClickEvent's: a link action named for the item, the slider's content type
 * and the about_me screen.
 */
package com.dravador.ui.fragments.aboutuser

import com.dravador.models.about.SharedBrand
import com.dravador.models.user.UserDetails
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf

sealed class AboutMeDataItem {

    data class AboutMeBrand(val brand: SharedBrand) : AboutMeDataItem() {
        override val trackingInfo: TrackingData
            get() = click("brand", "brands_i_follow")
    }

    data class AboutMeSharedListing(val listingId: String, val imageUrl: String) : AboutMeDataItem() {
        override val trackingInfo: TrackingData
            get() = click("listing", "meet_posher_listings")
    }

    data class AboutMeSharedPosher(val posher: UserDetails) : AboutMeDataItem() {
        override val trackingInfo: TrackingData
            get() = click("user", "meet_posher_poshers")
    }

    abstract val trackingInfo: TrackingData

    protected fun click(elementName: String, contentType: String): TrackingData {
        val action = Event.getActionObject("link", elementName)
        val entity = eventPropertiesOf("content_type" to contentType)
        val screen = Event.getScreenObject("screen", "about_me")
        return TrackingData("click", action, entity, screen)
    }
}
