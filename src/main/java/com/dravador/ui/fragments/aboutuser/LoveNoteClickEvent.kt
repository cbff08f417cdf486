/*
 * Models the three clicks a user can make in the love-notes section and gives each one a tracking
 * payload. Every variant builds a click TrackingData from three parts: a link action named for the
 * tapped target, a love_notes content type and the about_me screen. The id each variant carries
 * travels to whoever handles the click.
 */
package com.dravador.ui.fragments.aboutuser

import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf

sealed interface LoveNoteClickEvent {
    data class SeeAllClicked(val userId: String) : LoveNoteClickEvent {
        override val trackingInfo: TrackingData
            get() {
                val action = Event.getActionObject("link", "see_all_love_notes")
                val entity = eventPropertiesOf("content_type" to "love_notes")
                val screen = Event.getScreenObject("screen", "about_me")
                return TrackingData("click", action, entity, screen)
            }
    }

    data class UserClicked(val userId: String) : LoveNoteClickEvent {
        override val trackingInfo: TrackingData
            get() {
                val action = Event.getActionObject("link", "username")
                val entity = eventPropertiesOf("content_type" to "love_notes")
                val screen = Event.getScreenObject("screen", "about_me")
                return TrackingData("click", action, entity, screen)
            }
    }

    data class ListingClicked(val listingId: String) : LoveNoteClickEvent {
        override val trackingInfo: TrackingData
            get() {
                val action = Event.getActionObject("link", "listing")
                val entity = eventPropertiesOf("content_type" to "love_notes")
                val screen = Event.getScreenObject("screen", "about_me")
                return TrackingData("click", action, entity, screen)
            }
    }

    /**
     * The interface declares this so a handler can log any click without knowing its variant. Each
     * getter builds a new object on every read.
     */
    val trackingInfo: TrackingData
}
