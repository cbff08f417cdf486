/*
 * Builds the bulk action grid's view model (share to followers or a party, make offers, edit
 * prices) from the screen's data source, domains, grid experience, filter and mode, with the
 * session, domain cache and listing repositories from the fragment's component. Shares run from
 * the bottom of the closet up: each share moves a listing to the top, so sharing the last one
 * first leaves the closet in its old order. Offers and price edits run from the top.
 */
package com.dravador.listing.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent
import com.dravador.data_model.models.Domain
import com.dravador.listing.summary.datasource.ListingSummaryDataSource
import com.dravador.listing.summary.models.ListingSummaryGridViewExperience
import com.dravador.ui.fragments.bulkactions.BulkActionMode

class BulkActionListingSummaryViewModelFactory(
    private val dataSource: ListingSummaryDataSource,
    private val seller: Domain,
    private val viewingDomain: Domain?,
    private val gridViewExperience: ListingSummaryGridViewExperience,
    private val filter: String?,
    private val fragmentComponent: FragmentComponent,
    private val mode: BulkActionMode
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val session = fragmentComponent.session
        val featureManager = fragmentComponent.featureManager
        val startAtBottom = mode is BulkActionMode.ShareToFollowersMode || mode is BulkActionMode.ShareToPartyMode
        return BulkActionListingSummaryViewModel(
            startAtBottom = startAtBottom,
            session = session,
            domainListCacheHelper = fragmentComponent.domainListCacheHelper,
            mode = mode,
            userId = session.requireUserId(),
            listingSummaryDataSource = dataSource,
            homeDomain = seller,
            viewingDomain = viewingDomain,
            gridViewExperience = gridViewExperience,
            listingRepository = fragmentComponent.listingRepository,
            listingRepositoryV2 = fragmentComponent.listingRepositoryV2,
            isShippingDiscountGridViewHighlightEnabled = featureManager.isAppHighlightListingShippingDiscountGridEnabled,
            isListingVideoHighlightEnabled = featureManager.isAppHighlightListingVideoGridEnabled,
            searchRequest = filter
        ) as T
    }
}
