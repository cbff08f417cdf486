/*
 * Models the user actions on the shopper offer review list as a sealed hierarchy. Each action
 * carries the row's review model and adapter position, plus an optional analytics record. Only
 * selecting or unselecting a shopper produces tracking data; the two launch actions report none.
 */
package com.dravador.ui.fragments.myshoppers.offer

import com.dravador.ui.fragments.myshoppers.model.ShopperOfferReviewUiModel
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf

sealed class ShopperOfferEarningsInteraction {
    /**
     * Null for interactions that have no tracking event attached.
     */
    abstract val trackingData: TrackingData?

    data class LaunchClosetContentFragment(val reviewUiModel: ShopperOfferReviewUiModel, val position: Int) :
        ShopperOfferEarningsInteraction() {
        override val trackingData: TrackingData?
            get() = null
    }

    data class LaunchBundleFragment(val reviewUiModel: ShopperOfferReviewUiModel, val position: Int) :
        ShopperOfferEarningsInteraction() {
        override val trackingData: TrackingData?
            get() = null
    }

    data class ShopperSelected(val reviewUiModel: ShopperOfferReviewUiModel, val position: Int) :
        ShopperOfferEarningsInteraction() {
        override val trackingData: TrackingData
            get() {
                // The getter rebuilds the data on each access from the state before the tap. An
                // unselected row (isSelected false) yields select_customer, and a selected one
                // yields unselect_customer.
                val trackingVal = if (!reviewUiModel.isSelected) {
                    "select_customer"
                } else {
                    "unselect_customer"
                }
                val eventProperties = eventPropertiesOf("unit_position" to position)
                val actionObject = Event.getActionObject("button", trackingVal)
                return TrackingData("click", actionObject, eventProperties)
            }
    }


}
