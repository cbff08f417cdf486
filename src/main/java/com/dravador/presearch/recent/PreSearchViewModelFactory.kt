/*
 * Builds the pre-search page's view model for a fragment: its SavedStateHandle is seeded from the
 * fragment's arguments (the SEARCH_MODE the page opens with), the stores, repositories and feature
 * flags come from the fragment's component, and the market checks go to Market.
 */
package com.dravador.presearch.recent

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.meta_data.Market

class PreSearchViewModelFactory(
    private val fragment: PMFragment,
    private val marketId: String
) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        val component = fragment.fragmentComponent
        val featureManager = component.featureManager
        return PreSearchViewModel(
            handle,
            component.sessionStore,
            featureManager,
            marketId,
            component.globalDbController,
            fragment.requireContext().contentResolver,
            component.userRepository,
            component.listingRepository,
            featureManager.isDoNotSetAllStickyEnabled,
            component.session,
            { id -> Market.isMultiDepartmentMarket(id) },
            { id -> Market.isMarketAll(id) },
            featureManager.droppingSoonFeature,
            component.recentBrandsRepository,
            featureManager.appListingDefaultSort,
            component.externalAnalyticsHelper,
        ) as T
    }
}
