/*
 * Creates UserSharesViewModel objects for a ViewModelProvider. It combines the user name, share
 * data, data source and domains fixed when the factory is built with repositories, the session
 * store and feature flags taken from the FragmentComponent.
 */
package com.dravador.ui.fragments.usershares

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent
import com.dravador.listing.summary.datasource.UserSharesListingSummaryDataSource
import com.dravador.listing.summary.models.ListingSummaryGridViewExperience
import com.dravador.models.domains.Domain

class UserShareViewModelFactory(
    private val userName: String,
    private val userShareData: UserSharesFragment.UserShareData?,
    private val listingSummaryDataSource: UserSharesListingSummaryDataSource,
    private val homeDomain: Domain,
    private val viewingDomain: Domain?,
    private val fragmentComponent: FragmentComponent
) : ViewModelProvider.Factory {
    /**
     * modelClass is not read, and every call returns a new UserSharesViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) : T {
        val featureManager = fragmentComponent.featureManager
        // The grid experience is always the standard one. Both grid flags are read from the
        // feature manager once, here, so each model receives fixed Boolean values.
        return UserSharesViewModel(
            userName,
            userShareData,
            listingSummaryDataSource,
            homeDomain,
            viewingDomain,
            ListingSummaryGridViewExperience.StandardExperience,
            fragmentComponent.listingRepository,
            fragmentComponent.listingRepositoryV2,
            featureManager.isListingShippingDiscountGridEnabled(),
            featureManager.isAppHighlightListingVideoGridEnabled(),
            fragmentComponent.sessionStore
        ) as T
    }
}
