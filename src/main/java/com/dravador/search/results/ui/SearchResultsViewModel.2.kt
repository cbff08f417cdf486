/*
 * Drives a search results screen, covering the first page of a search and an optional one-time
 * fallback request. triggerSearch resets paging and de-duplication state, cancels any running
 * request, fetches the first page from the repository and publishes one Data snapshot into a state
 * flow, emitting loading and error events around it. onSearchResultsEmpty runs after an empty
 * result and reads that stored snapshot, so it needs a successful triggerSearch first. It either
 * requests fallback results once, with endOfSearch set and fallback disabled, or emits a
 * no-results event. Both paths share the page cursor, the end-of-search flag, the header index and
 * the set of seen IDs.
 */
package com.dravador.search.results.ui

import android.annotation.SuppressLint
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data.meta.Market
import com.dravador.models.listing.summary.ListingSummary
import com.dravador.models.payload.search.SearchPayload
import com.dravador.repository.v2.search.SearchRepository
import com.dravador.resources.R
import com.dravador.search.results.model.BaseListingSummaryUiModel
import com.dravador.search.results.model.EndOfSearchHeaderUiModel
import com.dravador.search.results.model.FooterWithExperienceUiModel
import com.dravador.search.results.model.LoadingUiModel
import com.dravador.social.SocialInteraction
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * isEndOfSearchEnabled decides whether the end-of-search flag is sent and whether the fallback
 * path exists. disableFallback is passed unchanged only to the first-page request.
 */
class SearchResultsViewModel(
    private val searchRepository: SearchRepository,
    private val handle: SavedStateHandle,
    private val isEndOfSearchEnabled: Boolean,
    private val scope: CoroutineScope,
    private val disableFallback: Boolean?,
) : BaseViewModel(), SocialInteraction {
    /**
     * Cursor for the next page. It is null before the first response and when the server returns
     * no further page, and that null decides whether a loading row or a footer ends the list.
     */
    private var nextPageID: String? = null
    /**
     * Holds the latest search job. triggerSearch cancels a still-active one so that an older
     * response cannot overwrite newer data.
     */
    private var currentJob: Job? = null
    /**
     * IDs already shown since the last triggerSearch. Because the set is cleared only there,
     * de-duplication spans the first page and the fallback page.
     */
    private val listingIds = mutableSetOf<String>()

    /**
     * Becomes true when the fallback request starts and stays true after a failure. Only
     * triggerSearch resets it.
     */
    private var endOfSearch = false
    private var endOfSearchHeaderIndex: Int? = null

    /**
     * Starts as Loading and only becomes Data after a request succeeds.
     */
    private val _uiData = MutableStateFlow<SearchResultsUiData>(SearchResultsUiData.Loading)

    class SearchRequestException(message: String) : Exception(message)

    fun triggerSearch(searchPayloadOriginal: SearchPayload) {
        // A payload without selected suggestions is passed through updateSelectedSuggestions;
        // otherwise it is used as is.
        val searchPayload =
            if (searchPayloadOriginal.queryAndFacetFiltersPayload?.selectedSuggestions.isNullOrEmpty()) {
                updateSelectedSuggestions(searchPayloadOriginal)
            } else {
                searchPayloadOriginal
            }
        Timber.d("triggerSearch SearchPayload $searchPayload")
        if (currentJob?.isActive == true) {
            currentJob?.cancel()
        }
        currentJob = viewModelScope.launch {
            // The mode is stored with the new payload before any request, so the later
            // getListingMode calls in this block see it.
            handle["SEARCH_MODE"] = getListingMode().copy(searchPayload = searchPayload)
            listingIds.clear()
            offerUiEvent(UiEvent.Loading(true))
            try {
                // Every new search starts fresh, so the first request never carries a cursor or
                // the end-of-search flag.
                nextPageID = null
                endOfSearch = false
                endOfSearchHeaderIndex = null
                // Requests with a src are capped at 40 results. Otherwise null is passed as the
                // limit.
                val maxLimit = if (getListingMode().src != null) 40 else null
                // The request is sent without the selected suggestions.
                val requestPayload = searchPayload.copy(
                    queryAndFacetFiltersPayload = searchPayload.queryAndFacetFiltersPayload?.copy(
                        selectedSuggestions = null
                    )
                )
                // endOfSearch is sent as false when the feature is on and as null when it is off.
                val results = searchRepository.getSearchResults(
                    maxLimit,
                    true,
                    requestPayload,
                    getListingMode().searchTrigger,
                    getListingMode().src,
                    nextPageID,
                    experimentTestAndroid = false,
                    endOfSearch = if (isEndOfSearchEnabled) endOfSearch else null,
                    disableFallback = disableFallback,
                )
                nextPageID = results.more?.nextMaxId
                val listings = getListingSummaryUiData(results.data)
                // Bubble items are built from the full payload, including selected suggestions,
                // not from the stripped request payload.
                val bubbleItems = getBubbleItemList(searchPayload, results.suggestedFilters)
                // A missing saved flag counts as false. The second value is true whenever the
                // server returned a hash id.
                val bookmark = SavedSearchBookMark(
                    results.searchSaved ?: false,
                    results.searchHashId != null
                )
                val suggestedFiltersUiData = SuggestedFiltersUiData(bubbleItems, getScrollToPos(bubbleItems), true)
                val userSearchData = getDisplayUserSearchData(searchPayload, results.userSearchData)
                val title: ToolbarTitle = getSearchTitle()
                val searchResultsData = SearchResultsUiData.Data(
                    listings,
                    suggestedFiltersUiData,
                    userSearchData,
                    searchPayload,
                    title,
                    bookmark,
                    false,
                    results.searchHashId,
                    true,
                )
                // Loading is turned off before the snapshot is published.
                offerUiEvent(UiEvent.Loading(false))
                _uiData.update {
                    searchResultsData
                }
            } catch (exception: Exception) {
                // Loading is cleared on every failure, including cancellation by a newer search.
                // Only failures other than cancellation are logged and shown as errors.
                offerUiEvent(UiEvent.Loading(false))
                if (exception !is CancellationException) {
                    Timber.e(SearchRequestException(" triggerSearch Exception and SearchPayload:$exception  $searchPayload "))
                    offerUiEvent(
                        UiEvent.Error(
                            DravadorExceptionUtils.toUiErrorData(
                                DravadorExceptionUtils.toDravadorException(
                                    exception
                                )
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Keeps the first occurrence of each ID, but promoted listings (those with tracking info) are
     * always kept. For example, with {a} already seen, the list [a, b, promoted a, b] yields [b,
     * promoted a].
     */
    private fun removeDuplicates(newList: List<ListingSummary>): List<ListingSummary> {
        val deDupedList = mutableListOf<ListingSummary>()

        newList.forEach { listingSummary ->
            val listingId = listingSummary.id
            if (listingSummary.promotionContext?.trackingInfo != null) {
                listingIds.add(listingId)
                deDupedList.add(listingSummary)
            } else if (!listingIds.contains(listingId)) {
                listingIds.add(listingId)
                deDupedList.add(listingSummary)
            }
        }

        return deDupedList
    }

    /**
     * Read when the footer is built, so it must be assigned before a last page without a cursor
     * arrives. Otherwise access throws.
     */
    private lateinit var localMarket: String

    /**
     * Steps run in this order: de-duplicate, decide on the header, map with an index offset,
     * append the trailing item, then insert the header at position 0.
     */
    private fun getListingSummaryUiData(
        summaryData: List<ListingSummary>,
    ): List<BaseListingSummaryUiModel> {
        val deDupedList = removeDuplicates(summaryData)
        // The header appears only when the feature is on, the fallback is active and at least one
        // listing survived de-duplication.
        val endOfSearchHeader = if (isEndOfSearchEnabled && endOfSearch && deDupedList.isNotEmpty()) {
            endOfSearchHeaderIndex = 0 //should be first element always
            EndOfSearchHeaderUiModel(
                StringResOnly(R.string.no_exact_matches),
                false
            )
        } else null

        // The offset makes each listing's index match its final position. With a header, the first
        // listing gets index 1.
        val offset = if(endOfSearchHeader != null) 1 else 0

        val searchListingSummaryUiList = deDupedList.mapIndexedTo(mutableListOf<BaseListingSummaryUiModel>()) { index: Int, listingSummary: ListingSummary ->
            toSearchListingSummaryUiModel(listingSummary, index + offset)
        }
        // When the feature is off or the fallback has run, a remaining cursor adds a loading row
        // and no cursor adds an optional footer. Before the fallback runs with the feature on, a
        // loading row is always added, even if the cursor is null.
        if (!isEndOfSearchEnabled || endOfSearch) {
            if (nextPageID == null) {
                if(canShowFooterExperience()) {
                    addFooterExperience(searchListingSummaryUiList)
                }
            } else {
                searchListingSummaryUiList.add(LoadingUiModel)
            }
        } else {
            searchListingSummaryUiList.add(LoadingUiModel)
        }
        if(endOfSearchHeader != null) {
            searchListingSummaryUiList.add(0, endOfSearchHeader)
        }

        return searchListingSummaryUiList
    }

    /**
     * Builds a footer that offers switching to the "all" market, with a message based on the
     * loader message for localMarket.
     */
    private fun addFooterExperience(searchListingSummaryUiList: MutableList<BaseListingSummaryUiModel>) {
        val market = Market.getLoaderMessage(localMarket)
        val footerMessage = StringResArgs(R.string.listing_footer_message, market)
        val footerTitle = StringResOnly(R.string.see_all_listings)
        val courseChangeItem = FooterWithExperienceUiModel(
            mode = FooterWithExperienceUiModel.ExperienceMode.EXPERIENCE_CHANGE,
            footerMessage = footerMessage,
            footerTitle = footerTitle,
            clickArgs = "all",
        )
        searchListingSummaryUiList.add(courseChangeItem)
    }

    /**
     * No footer is shown when the market is already "all", compared case-insensitively.
     */
    private fun canShowFooterExperience(): Boolean =
        !"all".equals(localMarket, ignoreCase = true)

    /**
     * With end of search enabled, loads the fallback results once before showing no results.
     */
    @SuppressLint("TimberArgCount")
    fun onSearchResultsEmpty() {
        // Expects the snapshot to be Data.
        val searchData = _uiData.value as SearchResultsUiData.Data
        if (isEndOfSearchEnabled && !endOfSearch) {
            // The new job replaces currentJob without cancelling an earlier one.
            currentJob = viewModelScope.launch {
                offerUiEvent(UiEvent.Loading(true))
                val searchPayloadOriginal = searchData.searchPayload
                try {
                    // The flag is set before the request so that it is sent and so that
                    // getListingSummaryUiData adds the no-exact-matches header.
                    endOfSearch = true
                    val maxLimit = if (getListingMode().src != null) 40 else null
                    // Reuses the stored payload, selected suggestions included, and the cursor
                    // left by the first page.
                    val results = searchRepository.getSearchResults(
                        maxLimit,
                        true,
                        searchPayloadOriginal,
                        getListingMode().searchTrigger,
                        getListingMode().src,
                        nextPageID,
                        experimentTestAndroid = false,
                        endOfSearch = endOfSearch,
                        disableFallback = true,
                    )
                    // An empty fallback leaves the snapshot unchanged and only emits the
                    // no-results event.
                    if (results.data.isEmpty()) {
                        offerUiEvent(UiEvent.Loading(false))
                        val userSearchData = (_uiData.value as SearchResultsUiData.Data).userSearchData
                        offerUiEvent(SearchListingSummaryUiEvents.ShowNoResults(userSearchData))
                        return@launch
                    }
                    nextPageID = results.more?.nextMaxId
                    val listings =
                        getListingSummaryUiData(results.data)
                    offerUiEvent(UiEvent.Loading(false))
                    //persist data
                    _uiData.update {
                        // Replaces only the listings and keeps the rest of the earlier snapshot.
                        searchData.copy(listings = listings)
                    }
                } catch (exception: Exception) {
                    offerUiEvent(UiEvent.Loading(false))
                    if(exception !is CancellationException) {
                        Timber.e(SearchRequestException(" End of Search Exception and SearchPayload:$exception  $searchPayloadOriginal "))
                        offerUiEvent(
                            UiEvent.Error(
                                DravadorExceptionUtils.toUiErrorData(
                                    DravadorExceptionUtils.toDravadorException(
                                        exception
                                    )
                                )
                            )
                        )
                    }
                }
            }
        } else {
            // This branch runs when the feature is off or the fallback was already tried, so no
            // request is made.
            val userSearchData = searchData.userSearchData
            offerUiEvent(SearchListingSummaryUiEvents.ShowNoResults(userSearchData))
        }
    }
}
