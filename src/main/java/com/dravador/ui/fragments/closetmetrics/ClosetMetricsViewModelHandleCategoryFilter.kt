package com.dravador.ui.fragments.closetmetrics

import com.dravador.ui.fragments.closetmetrics.models.CategoryFilterInfo
import com.dravador.ui.fragments.closetmetrics.models.ClosetMetricsWrapper
import com.dravador.ui.fragments.closetmetrics.models.InventoryListingsWrapper
import com.dravador.ui.fragments.closetmetrics.models.SalesInsightsWrapper
import com.dravador.ui.fragments.closetmetrics.viewholders.InventoryListingsSort
import com.dravador.ui.fragments.closetmetrics.datasources.SalesInsightsSort

/**
 * This code handles clicks on a category filter. It is passed "facet", which describes the
 * selected filter and is handed to the data source as is.
 */

suspend fun ClosetMetricsViewModel.handleCategoryFilter(
    prevData: ClosetMetricsWrapper,
    display: String,
    facet: CategoryFilterInfo
) {
    if (prevData is InventoryListingsWrapper.ListingsData) {
        // The same display text means no reload, even if the facet passed in differs from the
        // current one.
        if (display != prevData.categoryFilterInfo.display) {
            // Unlike the other handlers, the caller's facet is used as is rather than built from
            // display. The sort resets to VALUE.
            inventoryListingsDataSource.loadData(
                facet,
                GroupBy.CATEGORY_FEATURE,
                InventoryListingsSort.VALUE,
                display
            )
        }
    } else if (prevData is SalesInsightsWrapper.InsightsData) {
        if (display != prevData.categoryFilterInfo.display) {
            // The previous time window is passed through, and the sort resets to SALES on every
            // new filter.
            salesInsightsDataSource.loadData(
                facet,
                GroupBy.CATEGORY_FEATURE,
                SalesInsightsSort.SALES,
                display,
                prevData.timeWindow
            )
        }
    }
}
