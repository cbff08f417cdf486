package com.dravador.ui.fragments.closetmetrics

import com.dravador.models.listing.catalog.Department
import com.dravador.ui.fragments.closetmetrics.datasources.SalesInsightsSort
import com.dravador.ui.fragments.closetmetrics.models.CategoryFilterInfo
import com.dravador.ui.fragments.closetmetrics.models.ClosetMetricsWrapper
import com.dravador.ui.fragments.closetmetrics.models.InventoryListingsWrapper
import com.dravador.ui.fragments.closetmetrics.models.SalesInsightsWrapper
import com.dravador.ui.fragments.closetmetrics.viewholders.InventoryListingsSort

/**
 * This code handles clicks on a department filter. The data is reloaded, grouped by category,
 * only when the selected filter differs from the current one.
 */

suspend fun ClosetMetricsViewModel.handleDepartmentFilter(
    prevData: ClosetMetricsWrapper,
    display: String,
    department: Department
) {
    if (prevData is InventoryListingsWrapper.ListingsData) {
        // The reload depends only on display text. Two departments that share a display string
        // would not trigger a reload.
        if (display != prevData.categoryFilterInfo.display) {
            // The department is stored in the filter info next to its display text, and the rows
            // are grouped by category_v2.
            inventoryListingsDataSource.loadData(
                CategoryFilterInfo(display, department),
                GroupBy.CATEGORY_V2,
                InventoryListingsSort.VALUE,
                display
            )
        }
    } else if (prevData is SalesInsightsWrapper.InsightsData) {
        if (display != prevData.categoryFilterInfo.display) {
            // The time window is carried over from the previous data, while the sort always goes
            // back to SALES.
            salesInsightsDataSource.loadData(
                CategoryFilterInfo(display, department),
                GroupBy.CATEGORY_V2,
                SalesInsightsSort.SALES,
                display,
                prevData.timeWindow
            )
        }
    }

}
