/*
 * Builds MyLikesViewModel for a ViewModelProvider. It combines the screen arguments given at
 * construction with the session's user id, two listing repositories and two feature-flag values,
 * all taken from the fragment component when create runs.
 */
package com.dravador.my.likes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dravador.application.di.FragmentComponent
import com.dravador.data_model.models.Domain
import com.dravador.listing.summary.datasource.ListingSummaryDataSource
import com.dravador.listing.summary.models.ListingSummaryGridViewExperience

class MyLikesViewModelFactory(
    private val listingSummaryDataSource: ListingSummaryDataSource,
    private val homeDomain: Domain,
    private val viewingDomain: Domain?,
    private val gridViewExperience: ListingSummaryGridViewExperience,
    private val searchRequest: String?,
    private val fragmentComponent: FragmentComponent
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Both flags are read once here and passed as plain Booleans, so each view model keeps the
        // values it was created with.
        val featureManager = fragmentComponent.featureManager
        return MyLikesViewModel(
            fragmentComponent.session.requireUserId(),
            listingSummaryDataSource,
            homeDomain,
            viewingDomain,
            gridViewExperience,
            fragmentComponent.listingRepository,
            fragmentComponent.listingRepositoryV2,
            featureManager.isAppHighlightListingShippingDiscountGridEnabled(),
            featureManager.isAppHighlightListingVideoGridEnabled(),
            searchRequest
        ) as T
    }
}
