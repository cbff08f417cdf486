/*
 * Builds the closet metrics view model from a user id read from the fragment component's session
 * and eight data sources supplied to the factory. The factory only holds these dependencies until
 * the ViewModel framework calls create, which passes them on in a fixed order.
 */
package com.dravador.ui.fragments.closetmetrics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent
import com.dravador.models.domains.Domain
import com.dravador.ui.fragments.closetmetrics.datasources.InventoryBrandsDataSource
import com.dravador.ui.fragments.closetmetrics.datasources.InventoryListingsDataSource
import com.dravador.ui.fragments.closetmetrics.datasources.InventoryStatsDataSource
import com.dravador.ui.fragments.closetmetrics.datasources.InventorySummaryDataSource
import com.dravador.ui.fragments.closetmetrics.datasources.SalesBrandsDataSource
import com.dravador.ui.fragments.closetmetrics.datasources.SalesInsightsDataSource
import com.dravador.ui.fragments.closetmetrics.datasources.SalesOrdersDataSource
import com.dravador.ui.fragments.closetmetrics.datasources.SalesSummaryDataSource

/**
 * The same data source instances are handed to every view model this factory creates, so any state
 * inside them is shared among those view models.
 */
class ClosetMetricsViewModelFactory(
    val fragmentComponent: FragmentComponent,
    val homeDomain: Domain,
    private val inventorySummaryDataSource: InventorySummaryDataSource,
    private val inventoryStatsDataSource: InventoryStatsDataSource,
    private val inventoryBrandsDataSource: InventoryBrandsDataSource,
    private val inventoryListingsDataSource: InventoryListingsDataSource,
    private val salesSummaryDataSource: SalesSummaryDataSource,
    private val salesBrandsDataSource: SalesBrandsDataSource,
    private val salesInsightsDataSource: SalesInsightsDataSource,
    private val salesOrdersDataSource: SalesOrdersDataSource
) : ViewModelProvider.Factory {
    /**
     * The user id is read through requireUserId each time create runs, not when the factory is
     * built, so it reflects the session at that moment.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked because T is erased at runtime, so nothing compares the returned
        // view model with modelClass.
        @Suppress("UNCHECKED_CAST")
        return ClosetMetricsViewModel(
            fragmentComponent.session.requireUserId(), inventorySummaryDataSource,
            inventoryStatsDataSource, inventoryBrandsDataSource,
            inventoryListingsDataSource, salesSummaryDataSource, salesBrandsDataSource,
            salesInsightsDataSource, salesOrdersDataSource
        ) as T

    }
}
