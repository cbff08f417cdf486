/*
 * Builds the saved-searches (explicit search) view model for a fragment: its SavedStateHandle is
 * seeded from the fragment's arguments, the repositories and helpers come from the fragment's
 * component, and market labels and markets are looked up for the local experience it shows.
 */
package com.dravador.presearch.explicit

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.search.filters.helper.FilterConverter
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.cache.MarketListCacheHelper
import com.dravador.utils.meta_data.Market

class ExplicitSearchViewModelFactory(
    private val fragment: PMFragment,
    private val localExperience: String
) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        val component = fragment.fragmentComponent
        return ExplicitSearchViewModel(
            handle,
            component.searchRepository(),
            component.categoriesRepository,
            component.sessionStore,
            FilterConverter(component.categoriesRepository, fragment.requireContext()),
            component.externalAnalyticsHelper,
            component.globalDbController,
            component.domainListCacheHelper,
            localExperience,
            { experience -> Market.getMarketLabel(experience) },
            { experience -> MarketListCacheHelper.getMarket(experience) }
        ) as T
    }
}
