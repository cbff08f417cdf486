/*
 * Models user actions as a sealed hierarchy in which each case reports its own analytics payload
 * through getTrackingData. Only FilterAction and DismissBundle build a TrackingData; every other
 * case returns null, so callers must treat null as nothing to track. DismissBundle derives its
 * payload from the FeedItem it carries plus the caller's location.
 */
package com.dravador.bundles

import com.dravador.data_model.models.FeedItem
import com.dravador.data_model.models.ListingSummary
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf

sealed class BundleInteraction {


    /** Opens the shop on the given tab (the first one unless told otherwise). */
    data class ShopNowAction(val tabIndex: Int = 0) : BundleInteraction() {
        override fun getTrackingData(): TrackingData? = null
    }

    object ActiveBundleAction : BundleInteraction() {
        override fun getTrackingData(): TrackingData? = null
    }

    object StyleMeAction : BundleInteraction() {
        override fun getTrackingData(): TrackingData? = null
    }

    object ClosetAction : BundleInteraction() {
        override fun getTrackingData(): TrackingData? = null
    }
    object FilterAction : BundleInteraction() {
        /**
         * Builds the same payload on every call: a click on the button named filter, with no
         * properties.
         */
        override fun getTrackingData() : TrackingData {
            return TrackingData(action = "click", directObject = Event.getActionObject("button","filter"), properties = eventPropertiesOf())
        }
    }



    data class HelpAction(val bundleLearnMoreURL: String, val analyticsScreenBundleLearnMore:String) : BundleInteraction(){
        override fun getTrackingData(): TrackingData? {
            return null
        }
    }
    data class DismissBundle(val  feedItem: FeedItem, val location: String) : BundleInteraction(){
        override fun getTrackingData() : TrackingData {
            // Uses the unit's story type, the name of its server-assigned image layout, its
            // position and the caller's location.
            val properties: EventProperties<String, Any> = eventPropertiesOf(
                "story_type" to feedItem.storyType.storyType,
                "layout_type" to feedItem.layoutInfo.imageLayout.currentServerAssignedLayout.name,
                "unit_position" to feedItem.unitPosition,
                "location" to location)
            // lister_id is added only when the first content entry is a ListingSummary; a null or
            // empty contentArray leaves it out.
            feedItem.contentArray?.firstOrNull()?.let { content -> if(content is ListingSummary) properties["lister_id"] = content.userId }
            return TrackingData(action = "click", directObject = Event.getActionObject("button","feed_unit"), properties = properties)
        }
    }


    /**
     * Null means the interaction sends no tracking event.
     */
    abstract fun getTrackingData(): TrackingData?
}
