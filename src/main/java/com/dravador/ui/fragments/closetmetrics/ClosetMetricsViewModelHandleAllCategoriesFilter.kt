package com.dravador.ui.fragments.closetmetrics

import com.dravador.ui.fragments.closetmetrics.datasources.SalesInsightsSort
import com.dravador.ui.fragments.closetmetrics.models.CategoryFilterInfo
import com.dravador.ui.fragments.closetmetrics.models.ClosetMetricsWrapper
import com.dravador.ui.fragments.closetmetrics.models.InventoryListingsWrapper
import com.dravador.ui.fragments.closetmetrics.models.SalesInsightsWrapper
import com.dravador.ui.fragments.closetmetrics.viewholders.InventoryListingsSort

/**
 * This code handles clicks for the All Categories filter, which groups the data by department.
 */

suspend fun ClosetMetricsViewModel.handleAllCategoriesFilter(prevData: ClosetMetricsWrapper, display: String) {
    // Only listings and sales insights data react to this filter. Any other wrapper leaves the
    // screen unchanged.
    if (prevData is InventoryListingsWrapper.ListingsData) {
        // Tapping the filter already shown does nothing, because filters are compared by display
        // text only.
        if (display != prevData.categoryFilterInfo.display) {
            inventoryListingsDataSource.loadData(
                CategoryFilterInfo(display),
                GroupBy.DEPARTMENT,
                InventoryListingsSort.VALUE,
                display
            )
        }
    } else if (prevData is SalesInsightsWrapper.InsightsData) {
        if (display != prevData.categoryFilterInfo.display) {
            // The previous time window is kept, so changing the filter does not reset the period.
            salesInsightsDataSource.loadData(
                CategoryFilterInfo(display),
                GroupBy.DEPARTMENT,
                SalesInsightsSort.SALES,
                display,
                prevData.timeWindow
            )
        }
    }
}
