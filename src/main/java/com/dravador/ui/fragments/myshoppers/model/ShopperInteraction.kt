/*
 * Models taps on a shopper row as sealed cases. Each case carries the tapped ShopperUiModel and
 * its list position, and builds the TrackingData logged for that tap. trackingData is a getter, so
 * every read builds a new TrackingData.
 */
package com.dravador.ui.fragments.myshoppers.model

import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf

sealed class ShopperInteraction {

    abstract val trackingData: TrackingData

    data class ShopperSelected(val shopperUiModel: ShopperUiModel, val position: Int) : ShopperInteraction() {

        override val trackingData: TrackingData
            get() {
                // Picks the event from the selection stored in shopperUiModel: a selected shopper
                // yields unselect_customer and an unselected one select_customer.
                val event = if (shopperUiModel.isSelected) "unselect_customer" else "select_customer"
                // Only the row's position is attached, as unit_position.
                return TrackingData(
                    "click",
                    Event.getActionObject(
                        "button",
                        event,
                    ),
                    eventPropertiesOf(
                        "unit_position" to position,
                    ),
                )
            }
    }

    data class ViewBundleDetails(val shopperUiModel: ShopperUiModel, val position: Int) : ShopperInteraction() {

        override val trackingData: TrackingData
            get() = TrackingData(
                "click",
                Event.getActionObject(
                    "button",
                    "bundle",
                ),
                eventPropertiesOf(
                ),
            )
    }

    data class ViewUserCloset(val shopperUiModel: ShopperUiModel, val position: Int) : ShopperInteraction() {

        override val trackingData: TrackingData
            get() = TrackingData(
                "click",
                Event.getActionObject(
                    "image",
                    "user",
                ),
                eventPropertiesOf(
                ),
            )
    }
}
