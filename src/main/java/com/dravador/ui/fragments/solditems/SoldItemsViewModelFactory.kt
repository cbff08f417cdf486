/*
 * Builds SoldItemsViewModel from data the fragment holds plus dependencies taken from the
 * FragmentComponent. Through AbstractSavedStateViewModelFactory, create receives a
 * SavedStateHandle that the view model reads for its USER_ID and USER_SHARE_DETAILS arguments. The
 * grid experience is fixed to the standard one. The two highlight switches are read from the
 * component's feature manager at creation time.
 */
package com.dravador.ui.fragments.solditems

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.application.di.FragmentComponent
import com.dravador.listing.summary.datasource.ListingSummaryDataSource
import com.dravador.listing.summary.models.ListingSummaryGridViewExperience
import com.dravador.models.domains.Domain

class SoldItemsViewModelFactory(
    private val listingSummaryDataSource: ListingSummaryDataSource,
    private val homeDomain: Domain,
    private val viewingDomain: Domain?,
    private val fragmentComponent: FragmentComponent
) : AbstractSavedStateViewModelFactory() {

    /**
     * Ignores key and modelClass and always returns a SoldItemsViewModel cast to T.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val featureManager = fragmentComponent.featureManager
        return SoldItemsViewModel(
            savedStateHandle = handle,
            listingSummaryDataSource = listingSummaryDataSource,
            homeDomain = homeDomain,
            viewingDomain = viewingDomain,
            gridViewExperience = ListingSummaryGridViewExperience.StandardExperience,
            listingRepository = fragmentComponent.listingRepository,
            listingRepositoryV2 = fragmentComponent.listingRepositoryV2,
            gridViewHighlightEnabled = featureManager.isListingShippingDiscountGridEnabled,
            isListingVideoHighlightEnabled = featureManager.isAppHighlightListingVideoGridEnabled,
            sessionStore = fragmentComponent.sessionStore
        ) as T
    }
}
