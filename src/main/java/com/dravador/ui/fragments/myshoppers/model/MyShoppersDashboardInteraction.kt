/*
 * Models each tap on a dashboard item as a value carrying its own analytics payload, so callers
 * can log any interaction through trackingData without knowing its subtype.
 */
package com.dravador.ui.fragments.myshoppers.model

import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf

/**
 * A class that represents all possible actions in which the user can interact with the Dashboard.
 */
sealed class MyShoppersDashboardInteraction {

    /**
     * Provides any information necessary to track the given [MyShoppersDashboardInteraction].
     */
    abstract val trackingData: TrackingData

    data class SelectionInteraction(val filterType: ShopperFilterType,
                               val actionType: ShopperActionType) : MyShoppersDashboardInteraction() {

        /**
         * Rebuilt on every read as a click event whose button name comes from the action type
         * (ADD_LIKES_TO_BUNDLE gives add_likes) and whose location comes from the filter.
         */
        override val trackingData: TrackingData
            get() = TrackingData(
                    "click",
                    Event.getActionObject("button", actionType.getTrackingName()),
                    eventPropertiesOf(
                            "location" to filterType.getTrackingName()
                    )
            )
    }
}
