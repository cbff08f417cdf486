/*
 * Builds grid items for a bulk-action listing screen, lets the user toggle which listings are
 * selected, then turns the selected ones into a separate processing list whose per-item progress
 * can be updated. The first page is built by getListingSummaryUiData, and later pages are spliced
 * in by getMoreListingSummaryUiData. Selection toggles rewrite the base class's
 * _listingSummaryUiData in place. setBulkActionListingSummaryData copies the selected items into
 * _bulkActionListingSummaryUiData, and updateListingSummaryProgress then edits that copy. The
 * calls must come in that order, since each step throws if the LiveData it reads is null or of the
 * wrong subtype.
 */
package com.dravador.listing.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.Domain
import com.dravador.listing.summary.adapter.ListingSummaryInteraction
import com.dravador.listing.summary.datasource.ListingSummaryDataSource
import com.dravador.listing.summary.models.BaseListingSummaryUiModel
import com.dravador.listing.summary.models.BulkActionHeaderUiModel
import com.dravador.listing.summary.models.FooterWithExperienceUiModel
import com.dravador.listing.summary.models.ListingSummaryContainer
import com.dravador.listing.summary.models.ListingSummaryGridViewExperience
import com.dravador.listing.summary.models.ListingSummaryUiModel
import com.dravador.listing.summary.models.LoadingUiModel
import com.dravador.repository.listing.ListingRepository
import com.dravador.ui.fragments.PMTabFilterableFragment_V2
import com.dravador.ui.fragments.bulkactions.BulkActionMode
import com.dravador.ui.fragments.bulkactions.newPriceOfferText
import com.dravador.utils.cache.DomainListCacheHelper
import com.dravador.utils.meta_data.Market
import kotlinx.coroutines.launch

/**
 * startAtBottom picks the initial scroll position of the processing list, and mode sets both the
 * offer flag on each item and the action text shown while processing. The session and homeDomain
 * decide which footer, if any, ends the grid.
 */
class BulkActionListingSummaryViewModel(
    private val startAtBottom: Boolean,
    private val session: PMApplicationSession,
    private val domainListCacheHelper: DomainListCacheHelper,
    private val mode: BulkActionMode,
    userId: String,
    listingSummaryDataSource: ListingSummaryDataSource,
    private val homeDomain: Domain,
    viewingDomain: Domain?,
    gridViewExperience: ListingSummaryGridViewExperience,
    listingRepository: ListingRepository,
    listingRepositoryV2: com.dravador.repository.v2.listing.ListingRepository,
    isShippingDiscountGridViewHighlightEnabled: Boolean,
    isListingVideoHighlightEnabled: Boolean,
    searchRequest: String?
) : ListingSummaryViewModel(
    userId,
    listingSummaryDataSource,
    homeDomain,
    viewingDomain,
    gridViewExperience,
    listingRepository,
    listingRepositoryV2,
    isShippingDiscountGridViewHighlightEnabled,
    isListingVideoHighlightEnabled,
    searchRequest
    ) {
    /**
     * Stays unset until setBulkActionListingSummaryData runs, so updateListingSummaryProgress
     * cannot be called before it.
     */
    private val _bulkActionListingSummaryUiData = MutableLiveData<BulkActionListingSummaryUiData>()
    val bulkActionListingSummaryUiData: LiveData<BulkActionListingSummaryUiData> = _bulkActionListingSummaryUiData

    /**
     * Builds page one as the listing items, followed by either a trailing loader or an optional
     * footer. Both selectedPostIds and localSelectedCount are ignored here.
     */
    override fun getListingSummaryUiData(
        listingSummaryContainer: ListingSummaryContainer,
        firstTime: Boolean,
        selectedPostIds: Set<String>,
        localSelectedCount: Int
    ): ListingSummaryUiData {
        val pricingInfo = listingSummaryContainer.meta?.pricingInfos
        // The third argument is true only in MakeOffersMode, and the same rule is applied to later
        // pages.
        val listingSummaryUiModelList = removeDuplicates(listingSummaryContainer.data)
            .map { toListingSummaryUiModel(it, pricingInfo, mode is BulkActionMode.MakeOffersMode) }.toMutableList<BaseListingSummaryUiModel>()

        // ifEmpty turns an empty id into null, so nextPageId is either null or non-empty, and the
        // checks below reduce to a null test.
        val nextPageId = listingSummaryContainer.more?.nextMaxId?.ifEmpty { null }
        if (!nextPageId.isNullOrEmpty()) {
            // The loader must be the last element, because getMoreListingSummaryUiData inserts new
            // items before it and later removes the last element.
            listingSummaryUiModelList.add(LoadingUiModel)
        } else if (canShowFooterExperience()) {
            // A footer is added only when there is no further page, so a list never holds a loader
            // and a footer together.
            addFooterExperience(listingSummaryUiModelList)
        }
        if (listingSummaryUiModelList.isNotEmpty()) {
            // The first page passes true as the third argument, while appended pages and selection
            // updates pass false.
            return ListingSummaryUiData.Data(listingSummaryUiModelList, nextPageId, true)
        } else {
            // This happens only when there are no listings, no next page and no footer.
            return ListingSummaryUiData.EmptyUiData()
        }
    }

    override fun getMoreListingSummaryUiData(
        prevData: ListingSummaryUiData.Data,
        listingSummaryContainer: ListingSummaryContainer,
        selectedPostIds: Set<String>
    ): ListingSummaryUiData {
        val updatedList =  prevData.list.toMutableList()
        val moreSummaries = removeDuplicates(listingSummaryContainer.data)
        val pricingInfo = listingSummaryContainer.meta?.pricingInfos
        val appendModels = moreSummaries.map { toListingSummaryUiModel(it, pricingInfo, mode is BulkActionMode.MakeOffersMode) }
        // Inserting at lastIndex places the new items before the trailing loader: [A, B, Loader]
        // with C and D added becomes [A, B, C, D, Loader].
        updatedList.addAll(updatedList.lastIndex, appendModels)

        val nextPageId = listingSummaryContainer.more?.nextMaxId?.ifEmpty { null }
        // A null or empty id removes the trailing loader here, as the first page treats both as
        // the last page.
        if (nextPageId.isNullOrEmpty()) {
            // After the insert, the loader is still the last element, so this removes exactly the
            // loader.
            updatedList.removeLast()
        }

        if (nextPageId.isNullOrEmpty() && canShowFooterExperience()) {
            // The footer goes after the loader is removed, which keeps it as the final item.
            addFooterExperience(updatedList)
        }

        return ListingSummaryUiData.Data(updatedList, nextPageId, false)
    }

    override fun handleListingSummaryInteraction(listingSummaryInteraction: ListingSummaryInteraction) {
        // Only bulk-selection taps are handled here, and every other interaction goes to the base
        // class.
        if (listingSummaryInteraction is ListingSummaryInteraction.ListingSelected.BulkAction) {
            val prevData = _listingSummaryUiData.value
                ?: throw IllegalStateException("Value in LiveData ($_listingSummaryUiData) is null")
            // The cast assumes a Data value is showing. position indexes the full grid list,
            // including loader and footer entries.
            updateSelectionInUiData(prevData as ListingSummaryUiData.Data, listingSummaryInteraction.position)
            return
        } else {
            super.handleListingSummaryInteraction(listingSummaryInteraction)
            return
        }
    }

    /**
     * A footer is allowed when the viewing domain differs from the home domain's default country,
     * or when the market is anything other than "all".
     */
    private fun canShowFooterExperience(): Boolean {
        return (session.getLocalViewingDomain() != homeDomain.defaultCountryCode)
                || (session.getLocalMarket() != "all")
    }

    private fun addFooterExperience(list: MutableList<BaseListingSummaryUiModel>) {
        val currentDomain = session.getLocalMarket()
        val location = session.getLocalViewingDomain()
        val isInAnotherDomain = location != homeDomain.defaultCountryCode
        // The domain-change footer takes precedence, so a market footer is considered only inside
        // the home domain.
        if (isInAnotherDomain) {
            // requireNotNull throws IllegalArgumentException if the cache has no domain for the
            // viewing location.
            val localDomain = requireNotNull(domainListCacheHelper.getDomain(location))
            val titleArgs = StringResArgs(R.string.empty_closet_domains_different,
                *arrayOf(localDomain.displayName, homeDomain.displayName))
            val buttonArgs = StringResArgs(R.string.switch_to_producer_domain, *arrayOf(homeDomain.displayName))

            list.add(FooterWithExperienceUiModel(
                FooterWithExperienceUiModel.ExperienceMode.DOMAIN_CHANGE,
                titleArgs,
                buttonArgs,
                currentDomain,
                homeDomain.defaultCountryCode
            ))
        } else if (currentDomain != "all") {
            // This branch builds a market footer whose button targets the "all" market.
            val localMarketName = Market.getLoaderMessage(currentDomain)
            val args = StringResArgs(R.string.listing_footer_message, *arrayOf(localMarketName))
            val buttonArgs = StringResOnly(R.string.see_all_listings)
            list.add(FooterWithExperienceUiModel(
                FooterWithExperienceUiModel.ExperienceMode.EXPERIENCE_CHANGE,
                args,
                buttonArgs,
                "all"
            ))
        }
    }

    private fun updateSelectionInUiData(prevData: ListingSummaryUiData.Data, position: Int) {
        // The when supplies the lambda's result, so it must cover every item subtype, and a new
        // subtype needs its own branch here. Non-listing items pass through unchanged.
        val list = prevData.list.mapIndexed {idx, item ->
            when (item) {
                is FooterWithExperienceUiModel,
                is BulkActionHeaderUiModel,
                is LoadingUiModel -> item
                is ListingSummaryUiModel -> {
                    // Only the tapped index flips: with position 1 in [A, B, Loader], only B
                    // changes.
                    if (idx == position) {
                        item.copy(isListingSelected = !item.isListingSelected)
                    } else {
                        item
                    }
                }
            }
        }
        // The next page id is carried over, so paging continues after a selection change.
        val updatedData = ListingSummaryUiData.Data(list, prevData.nextPageId, false)
        _listingSummaryUiData.value = updatedData
    }

    /**
     * Throws unless a Data value is present in the grid LiveData.
     */
    fun setBulkActionListingSummaryData() {
        val prevData = _listingSummaryUiData.value
            ?: throw IllegalStateException("Value in LiveData ($_listingSummaryUiData) is null")
        if (prevData !is ListingSummaryUiData.Data) {
            throw IllegalStateException("Processing cannot occur unless listing data is available & items are selected")
        }

        val prevData2 = _listingSummaryUiData.value
            ?: throw IllegalStateException("Value in LiveData ($_listingSummaryUiData) is null")
        prevData2 as ListingSummaryUiData.Data
        val actionText = mode.newPriceOfferText
        // Keeps only the selected listings and drops the loader, footer and header. Indexes
        // therefore change: grid [A, B*, C, D*, Loader] becomes [B, D] at positions 0 and 1.
        val updatedList = prevData2.list.filterIsInstance<ListingSummaryUiModel>().filter { it.isListingSelected }.map {
            it.copy(
                gridViewExperience = ListingSummaryGridViewExperience.BulkActionProcessingExperience(
                    actionText
                )
            )
        }

        // With startAtBottom, the view scrolls to the last selected item. An empty selection gives
        // lastIndex -1.
        val scrollPos = if (startAtBottom) updatedList.lastIndex else 0
        val data = BulkActionListingSummaryUiData.BulkActionData(updatedList, scrollPos)
        _bulkActionListingSummaryUiData.value = data
    }

    /**
     * position indexes the processing list built by setBulkActionListingSummaryData, not the grid.
     * message and showProgressBar replace that item's processing state.
     */
    fun updateListingSummaryProgress(position: Int, message: Format, showProgressBar: Boolean) {
        val prevData = _bulkActionListingSummaryUiData.value
            ?:  throw IllegalStateException("Value in LiveData ($_bulkActionListingSummaryUiData) is null")
        if (prevData !is BulkActionListingSummaryUiData.BulkActionData) {
            throw IllegalStateException("Updating progress UI can only occur when there is data to process")
        }
        val prevData2 = _bulkActionListingSummaryUiData.value
            ?:  throw IllegalStateException("Value in LiveData ($_bulkActionListingSummaryUiData) is null")
        prevData2 as BulkActionListingSummaryUiData.BulkActionData

        val actionText = mode.newPriceOfferText
        // Items at other positions keep their previous processing state.
        val updatedList = prevData2.list.mapIndexed { index, item ->
            if (index == position) {
                item.copy(
                    gridViewExperience = ListingSummaryGridViewExperience.BulkActionProcessingExperience(
                        actionText,
                        showProgressBar,
                        message
                        )
                )
            } else {
                item
            }
        }
        // Scrolls to the updated item and marks the list as processing. An out-of-range position
        // changes no item but still becomes the scroll target.
        val updatedData = BulkActionListingSummaryUiData.BulkActionData(updatedList, position, true)
        _bulkActionListingSummaryUiData.value = updatedData
    }

    /**
     * Sends a loading event before the launch, then fetches facets in viewModelScope.
     */
    override fun fetchFacets(trigger: PMTabFilterableFragment_V2.FILTER_WIDGET_TRIGGER, searchRequestString: String) {
        offerUiEvent(UiEvent.Loading(true))
        viewModelScope.launch {
            try {
                val result = listingSummaryDataSource.fetchFacets(searchRequestString)
                // The success and failure paths both stop loading and clear the count before
                // sending their final event.
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(ListingSummaryUiEvents.ClearCount)
                // On success, the fetched facets are delivered together with the trigger that
                // asked for them.
                offerUiEvent(BulkActionUiEvent.FreshFacets(result.facets, trigger))
            } catch (e: Exception) {
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(ListingSummaryUiEvents.ClearCount)
                //Make sure we still launch the trigger so user can do something
                offerUiEvent(BulkActionUiEvent.LaunchTrigger(trigger))
            }
        }
    }


    /**
     * These are the extra UI events this screen sends through offerUiEvent.
     */
    sealed class BulkActionUiEvent : UiEvent {
        data class FreshFacets(
            val facets: com.dravador.data_model.models.Facets,
            val trigger: PMTabFilterableFragment_V2.FILTER_WIDGET_TRIGGER)
            : BulkActionUiEvent()
        data class LaunchTrigger(val trigger: PMTabFilterableFragment_V2.FILTER_WIDGET_TRIGGER) : BulkActionUiEvent()
    }

    /**
     * The processing list holds only listing items, together with a scroll target and a flag that
     * defaults to not processing.
     */
    sealed class BulkActionListingSummaryUiData {
        data class BulkActionData(val list: List<ListingSummaryUiModel>, val scrollToPosition: Int, val isProcessing: Boolean = false) : BulkActionListingSummaryUiData()
    }
}
