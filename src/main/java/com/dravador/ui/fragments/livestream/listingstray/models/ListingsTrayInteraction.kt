/*
 * Models each tap a user can make on a listing in the tray as a sealed subtype that carries the
 * listing id and its position. Every subtype turns itself into a click TrackingData whose action
 * object is a button name. Its properties always hold unit_position and listing_id, so a handler
 * can log any interaction the same way.
 */
package com.dravador.ui.fragments.livestream.listingstray.models

import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf

sealed class ListingsTrayInteraction() {
    abstract val id: String
    /**
     * This is the listing's position within the tray, and it is sent as unit_position.
     */
    abstract val position: Int

    abstract fun toTrackingData(): TrackingData

    /**
     * The caller passes in the button name used for tracking, while every other subtype uses a
     * fixed name.
     */
    data class AuctionDetailLinkClick(
        override val id: String,
        override val position: Int,
        private val trackingName: String
    ) : ListingsTrayInteraction() {
        override fun toTrackingData(): TrackingData {
            return TrackingData(
                "click",
                Event.getActionObject("button", trackingName),
                eventPropertiesOf(
                    "unit_position" to position,
                    "listing_id" to id
                )
            )
        }
    }

    data class DeleteListing(
        override val id: String,
        override val position: Int,
    ) : ListingsTrayInteraction() {
        override fun toTrackingData(): TrackingData {
            return TrackingData(
                "click",
                Event.getActionObject("button", "delete_listing"),
                eventPropertiesOf(
                    "unit_position" to position,
                    "listing_id" to id
                )
            )
        }
    }

    data class FeaturedListing(
        override val id: String,
        override val position: Int,
        val isSelected: Boolean,
        val media: FeaturedListingMedia
    ) : ListingsTrayInteraction() {
        /**
         * The button name reflects the state before the tap: an already selected listing reports
         * unfeature_listing, and any other listing reports feature_listing.
         */
        override fun toTrackingData(): TrackingData {
            return TrackingData(
                "click",
                Event.getActionObject(
                    "button", if (isSelected) {
                        "unfeature_listing"
                    } else {
                        "feature_listing"
                    }
                ),
                eventPropertiesOf(
                    "unit_position" to position,
                    "listing_id" to id
                )
            )
        }
    }

    data class LikeListing(
        override val id: String,
        override val position: Int,
        val callerHasLiked: Boolean,
        private val likeCount: Int
    ) : ListingsTrayInteraction() {
        /**
         * As with the count below, the button name comes from the state before the tap: a listing
         * not yet liked gives like, and one already liked gives unlike.
         */
        override fun toTrackingData(): TrackingData {
            return TrackingData(
                "click",
                Event.getActionObject(
                    "button",
                    if (!callerHasLiked) {
                        "like"
                    } else {
                        "unlike"
                    }
                ),
                eventPropertiesOf(
                    "unit_position" to position,
                    "listing_id" to id
                )
            )
        }

        /**
         * Returns the count expected once the tap toggles the like. For example, a likeCount of 4
         * gives 5 when callerHasLiked is false and 3 when it is true.
         */
        fun getUpdatedLikeCount() = if (!callerHasLiked) {
            likeCount + 1
        } else {
            likeCount - 1
        }
    }

    data class ListingDetails(
        override val id: String,
        override val position: Int,
    ) : ListingsTrayInteraction() {
        /**
         * Opening the listing itself is logged with the fixed button name listing.
         */
        override fun toTrackingData(): TrackingData {
            return TrackingData(
                "click",
                Event.getActionObject(
                    "button",
                    "listing"
                ),
                eventPropertiesOf(
                    "unit_position" to position,
                    "listing_id" to id
                )
            )
        }
    }
}
