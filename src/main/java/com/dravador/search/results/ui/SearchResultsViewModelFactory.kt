/*
 * Builds the search results screen's SearchResultsViewModel from the fragment component's graph,
 * with the SavedStateHandle that the saved-state owner supplies (it carries the SEARCH_MODE launch
 * mode from the fragment arguments). Feature flags are read once, when the view model is created.
 */
package com.dravador.search.results.ui

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.dravador.application.di.FragmentComponent
import com.dravador.models.domains.Domain
import com.dravador.ui.fragments.markets.handlers.UserExperienceHandler

/**
 * owner and defaultArgs go to AbstractSavedStateViewModelFactory, which builds the
 * SavedStateHandle that is passed to create. The other parameters are handed through to the view
 * model.
 */
class SearchResultsViewModelFactory(
    val userExperienceHandler: UserExperienceHandler,
    val fragmentComponent: FragmentComponent,
    val homeDomain: Domain,
    val viewingDomain: Domain,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * isAssignableFrom is true when modelClass is SearchResultsViewModel or one of its supertypes,
     * and only in that case is a view model built.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        if (modelClass.isAssignableFrom(SearchResultsViewModel::class.java)) {
            // The featureManager is passed whole, and four of its flags are also passed as values
            // read at this moment.
            val featureManager = fragmentComponent.featureManager
            // The unchecked cast holds because modelClass was checked above to accept a
            // SearchResultsViewModel.
            @Suppress("UNCHECKED_CAST")
            return SearchResultsViewModel(
                fragmentComponent.sessionStore,
                fragmentComponent.externalAnalyticsHelper,
                fragmentComponent.globalDbController,
                featureManager,
                fragmentComponent.session,
                userExperienceHandler,
                fragmentComponent.recentBrandsRepository,
                fragmentComponent.searchRepository(),
                fragmentComponent.categoriesRepository,
                handle,
                homeDomain,
                viewingDomain,
                fragmentComponent.session.requireUserId(),
                fragmentComponent.session.localMarket,
                featureManager.isAppHighlightListingShippingDiscountGridEnabled,
                featureManager.isAppHighlightListingVideoGridEnabled,
                featureManager.isPreSearchEnabled,
                featureManager.isEndOfSearchEnabled,
                fragmentComponent.screenTracker,
                fragmentComponent.socialInteractionFactory,
            ) as T
        }
        // A request for any other view model class fails here.
        throw IllegalArgumentException("Unknown model class $modelClass")
    }
}
