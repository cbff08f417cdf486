/*
 * Models each user action on the closet metrics screens as a sealed set of immutable events, each
 * carrying the data its handler needs plus a tracking payload for the tap. Every subtype builds
 * its TrackingData the same way: the action "click", an action object of type "button", and a
 * single "location" property naming the section of the screen. The button is named either by a
 * fixed string or by the chosen option's trackingName. Because the hierarchy is sealed, a when
 * over ClosetMetricsInteraction can be exhaustive, so adding a subtype makes every such when
 * handle it.
 */
package com.dravador.ui.fragments.closetmetrics

import com.dravador.data_model.models.Facets
import com.dravador.ui.fragments.closetmetrics.datasources.OrdersChip
import com.dravador.ui.fragments.closetmetrics.datasources.SalesInsightsSort
import com.dravador.ui.fragments.closetmetrics.datasources.SalesSort
import com.dravador.ui.fragments.closetmetrics.models.CategoryFilterInfo
import com.dravador.ui.fragments.closetmetrics.models.HeaderData
import com.dravador.ui.fragments.closetmetrics.models.InventorySummaryWrapper
import com.dravador.ui.fragments.closetmetrics.models.SalesSummaryWrapper
import com.dravador.ui.fragments.closetmetrics.viewholders.InventoryBrandSort
import com.dravador.ui.fragments.closetmetrics.viewholders.InventoryListingsSort
import com.dravador.ui.fragments.closetmetrics.viewholders.SalesBrandSort
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf

sealed class ClosetMetricsInteraction {
    /**
     * Subtypes implement this with getters only, so each read builds a fresh TrackingData from the
     * event's current payload; nothing is cached or shared between events.
     */
    abstract val trackingData: TrackingData

    /**
     * Inventory variant of the time-range tap; it and SalesTimeWindowSelected share the action
     * object "time_range" and differ only in location, so analytics can tell them apart by that
     * property alone.
     */
    data class TimeWindowSelected(val summaryData: InventorySummaryWrapper.SummaryData) : ClosetMetricsInteraction() {
        override val trackingData: TrackingData
            get() = TrackingData(
                "click",
                Event.getActionObject("button", "time_range"),
                eventPropertiesOf(
                    "location" to "inventory_summary"
                )
            )
    }

    /**
     * The location here is "sales", not the "sales_summary" used by SalesPriorPeriodToggled and
     * SalesSummaryChipSelected, so the sales time-range tap is filed under a different location
     * from those.
     */
    data class SalesTimeWindowSelected(val summaryData: HeaderData) : ClosetMetricsInteraction() {
        override val trackingData: TrackingData
            get() = TrackingData(
                "click",
                Event.getActionObject("button", "time_range"),
                eventPropertiesOf(
                    "location" to "sales"
                )
            )
    }

    data class PriorPeriodToggled(val summaryData: InventorySummaryWrapper.SummaryData) : ClosetMetricsInteraction() {
        /**
         * The button name is chosen from isPriorPeriodChecked at the moment trackingData is read:
         * true gives "prior_period_off" and false gives "prior_period_on". For example, a
         * summaryData with the flag set to true is logged as prior_period_off.
         */
        override val trackingData: TrackingData
            get() = TrackingData(
                "click",
                Event.getActionObject(
                    "button",
                    if (summaryData.isPriorPeriodChecked) "prior_period_off" else "prior_period_on"
                ),
                eventPropertiesOf(
                    "location" to "inventory_summary"
                )
            )
    }


    /**
     * Same toggle logic as PriorPeriodToggled, but it reads the sales summary data and is logged
     * under "sales_summary".
     */
    data class SalesPriorPeriodToggled(val summaryData: SalesSummaryWrapper.SummaryData) :
        ClosetMetricsInteraction() {
        override val trackingData: TrackingData
            get() = TrackingData(
                "click",
                Event.getActionObject(
                    "button",
                    if (summaryData.isPriorPeriodChecked) "prior_period_off" else "prior_period_on"
                ),
                eventPropertiesOf(
                    "location" to "sales_summary"
                )
            )
    }

    /**
     * The button name comes from the chosen sort's trackingName, so each listings chip is told
     * apart in analytics by that value rather than by a fixed string.
     */
    data class ListingsChipSelected(val listingsSort: InventoryListingsSort) :
        ClosetMetricsInteraction() {
        override val trackingData: TrackingData
            get() = TrackingData(
                "click",
                Event.getActionObject("button", listingsSort.trackingName),
                eventPropertiesOf(
                    "location" to "inventory_listing_insights"
                )
            )
    }

    data class BrandsChipSelected(val brandSort: InventoryBrandSort) :
        ClosetMetricsInteraction() {
        override val trackingData: TrackingData
            get() = TrackingData(
                "click",
                Event.getActionObject("button", brandSort.trackingName),
                eventPropertiesOf(
                    "location" to "inventory_brand_insights"
                )
            )
    }

    /**
     * Differs from BrandsChipSelected only in the sort type it carries and in the location
     * "sales_brand_insights".
     */
    data class BrandsSalesChipSelected(val brandSort: SalesBrandSort) :
        ClosetMetricsInteraction() {
        override val trackingData: TrackingData
            get() = TrackingData(
                "click",
                Event.getActionObject("button", brandSort.trackingName),
                eventPropertiesOf(
                    "location" to "sales_brand_insights"
                )
            )
    }

    /**
     * meta and facet are carried for the handler only; the tracking payload ignores them and
     * always logs the fixed name "category", so the picked category is not recorded.
     */
    data class CategorySelected(
        val meta: Facets, val facet: CategoryFilterInfo
    ) : ClosetMetricsInteraction() {
        override val trackingData: TrackingData
            get() = TrackingData(
                "click",
                Event.getActionObject("button", "category"),
                eventPropertiesOf(
                    "location" to "inventory_listing_insights"
                )
            )
    }

    /**
     * Sales counterpart of CategorySelected, logged under "sales_insights", the same location that
     * SalesInsightsChipSelected uses.
     */
    data class SalesCategorySelected(
        val meta: Facets, val facet: CategoryFilterInfo
    ) : ClosetMetricsInteraction() {
        override val trackingData: TrackingData
            get() = TrackingData(
                "click",
                Event.getActionObject("button", "category"),
                eventPropertiesOf(
                    "location" to "sales_insights"
                )
            )
    }

    /**
     * The button name is taken from salesSort.trackingName, under the same "sales_summary"
     * location as the sales prior-period toggle.
     */
    data class SalesSummaryChipSelected(val salesSort: SalesSort) : ClosetMetricsInteraction() {
        override val trackingData: TrackingData
            get() = TrackingData(
                "click",
                Event.getActionObject("button", salesSort.trackingName),
                eventPropertiesOf(
                    "location" to "sales_summary"
                )
            )
    }

    data class SalesInsightsChipSelected(val insightsSort: SalesInsightsSort) : ClosetMetricsInteraction() {
        override val trackingData: TrackingData
            get() = TrackingData(
                "click",
                Event.getActionObject("button", insightsSort.trackingName),
                eventPropertiesOf(
                    "location" to "sales_insights"
                )
            )
    }

    /**
     * Logged under "sales_order_insights", a location no other interaction uses.
     */
    data class SalesOrdersChipSelected(val ordersChip: OrdersChip) : ClosetMetricsInteraction() {
        override val trackingData: TrackingData
            get() = TrackingData(
                "click",
                Event.getActionObject("button", ordersChip.trackingName),
                eventPropertiesOf(
                    "location" to "sales_order_insights"
                )
            )
    }
}
