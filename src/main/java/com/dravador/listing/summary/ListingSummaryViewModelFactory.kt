/*
 * Builds a ListingSummaryViewModel for a grid of the signed-in user's listings (my drafts): the
 * screen's data source, domains, grid experience and search request, the listing repositories
 * from the fragment's component, and the two grid highlight flags read from the feature manager
 * when the model is created.
 */
package com.dravador.listing.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent
import com.dravador.data_model.models.Domain
import com.dravador.listing.summary.datasource.ListingSummaryDataSource
import com.dravador.listing.summary.models.ListingSummaryGridViewExperience

class ListingSummaryViewModelFactory(
    private val listingSummaryDataSource: ListingSummaryDataSource,
    private val homeDomain: Domain,
    private val viewingDomain: Domain?,
    private val gridViewExperience: ListingSummaryGridViewExperience,
    private val searchRequest: String?,
    private val fragmentComponent: FragmentComponent
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val featureManager = fragmentComponent.featureManager
        return ListingSummaryViewModel(
            fragmentComponent.session.requireUserId(),
            listingSummaryDataSource,
            homeDomain,
            viewingDomain,
            gridViewExperience,
            fragmentComponent.listingRepository,
            fragmentComponent.listingRepositoryV2,
            featureManager.isAppHighlightListingShippingDiscountGridEnabled,
            featureManager.isAppHighlightListingVideoGridEnabled,
            searchRequest
        ) as T
    }
}
