/*
 * Builds SearchResultsViewModelV1 with a saved-state handle for the framework's view model
 * provider. Most constructor arguments come from the fragment component and its feature manager,
 * while the home and viewing domains and the user experience handler come from this factory's own
 * constructor. A request for a class that does not pass the check ends in
 * IllegalArgumentException.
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

class SearchResultsViewModelV1Factory(
    val userExperienceHandler: UserExperienceHandler,
    val fragmentComponent: FragmentComponent,
    val homeDomain: Domain,
    val viewingDomain: Domain,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?
) :
    AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Passes when modelClass is SearchResultsViewModelV1 or one of its supertypes, so the
        // unchecked cast to T below holds.
        if (modelClass.isAssignableFrom(SearchResultsViewModelV1::class.java,)) {
            val featureManager = fragmentComponent.featureManager
            // Arguments are positional, so their order must match the view model's constructor
            // parameters exactly.
            return SearchResultsViewModelV1(
                fragmentComponent.externalAnalyticsHelper,
                fragmentComponent.globalDbController,
                fragmentComponent.featureManager.droppingSoonFeature,
                fragmentComponent.featureManager.appListingDefaultSort,
                fragmentComponent.session,
                userExperienceHandler,
                fragmentComponent.recentBrandsRepository,
                fragmentComponent.searchRepository(),
                fragmentComponent.listingRepository,
                handle,
                homeDomain,
                viewingDomain,
                fragmentComponent.session.requireUserId(),
                fragmentComponent.session.localMarket,
                featureManager.isAppHighlightListingShippingDiscountGridEnabled,
                featureManager.isAppHighlightListingVideoGridEnabled
            ) as T
        }
        // Reached for any class outside that check, such as an unrelated view model.
        throw IllegalArgumentException("Unknown model class $modelClass")
    }

}
