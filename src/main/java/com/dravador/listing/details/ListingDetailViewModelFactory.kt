/*
 * Builds the listing-details view model for a fragment. It combines the per-screen values passed
 * to the constructor (listing mode, home domain, local experience) with shared dependencies read
 * from the fragment's dependency component when the provider asks for an instance.
 */
package com.dravador.listing.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent
import com.dravador.data_model.models.Domain
import com.dravador.listing.details.usecases.ListingVideoUseCase
import com.dravador.utils.FeatureManager

class ListingDetailViewModelFactory(
    private val fragmentComponent: FragmentComponent,
    private val listingMode: ListingDetailsFragment.ListingMode,
    private val homeDomain: Domain,
    private val localExperience: String
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always returns a ListingDetailsViewModel, cast unchecked to T. The
     * provider calls this only when no instance is cached for the owner, so dependencies are read
     * once per view model.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A new ListingVideoUseCase is built for each view model from the component's audio state
        // and work manager. The feature manager comes from the global instance, not from the
        // component.
        return ListingDetailsViewModel(
            listingMode = listingMode,
            environment = fragmentComponent.environment,
            listingRepository = fragmentComponent.listingRepository,
            userRepository = fragmentComponent.userRepository,
            userRepositoryV2 = fragmentComponent.userRepository(),
            categoryRepository = fragmentComponent.categoriesRepository,
            featureManager = FeatureManager.getGlobalFeatureManager(),
            homeDomain = homeDomain,
            localExperience = localExperience,
            session = fragmentComponent.session,
            sessionStore = fragmentComponent.sessionStore,
            gson = fragmentComponent.gson,
            connectionManager = fragmentComponent.connectionManager,
            appStatusProvider = fragmentComponent.externalAppStatusProvider,
            listingMediaUseCase = ListingVideoUseCase(
                fragmentComponent.audioState,
                fragmentComponent.workManager
            ),
            scheme = fragmentComponent.environment.deepLinkScheme,
        ) as T
    }
}
