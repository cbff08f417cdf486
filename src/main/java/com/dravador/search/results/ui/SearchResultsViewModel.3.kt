/*
 * Backs a search results list: it pages in listings from SearchRepository, merges each page into
 * the summary list held in the `_uiData` state flow, and turns list interactions into tracking,
 * navigation and social events. Paging is driven by loadMore, which asks
 * getMoreListingSummaryUiData to rebuild the list. Paging state lives in plain fields
 * (`nextPageID`, `endOfSearch`, `endOfSearchHeaderIndex`, `currentJob`) that only loadMore and its
 * helper change. When the end-of-search feature is on, running out of pages for the term switches
 * once into a second, related-results phase. That phase is marked by a single header row.
 */
package com.dravador.search.results.ui

import androidx.lifecycle.viewModelScope
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.domains.Domain
import com.dravador.models.listing.summary.ListingSummary
import com.dravador.models.tracking.ElementType
import com.dravador.models.tracking.EventDetail
import com.dravador.repository.v2.search.SearchRepository
import com.dravador.resources.R
import com.dravador.search.results.adapter.SearchListingSummaryInteraction
import com.dravador.search.results.model.BaseListingSummaryUiModel
import com.dravador.search.results.model.EndOfSearchHeaderUiModel
import com.dravador.search.results.model.LoadingUiModel
import com.dravador.social.SocialEvent
import com.dravador.social.SocialInteraction
import com.dravador.utils.FeatureManager
import com.dravador.utils.tracking.Event
import com.dravador.utils.tracking.eventPropertiesOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.CancellationException
import kotlin.math.max

class SearchResultsViewModel(
    private val featureManager: FeatureManager,
    private val searchRepository: SearchRepository,
    private val sessionStore: SessionStore,
) : BaseViewModel(), SocialInteraction {

    /**
     * Most methods cast its value to SearchResultsUiData.Data, so they may only be called once the
     * state holds data.
     */
    private val _uiData: MutableStateFlow<SearchResultsUiData>
    /**
     * Cursor for the next page. Null means the current phase has no more pages.
     */
    private var nextPageID: String? = null

    /**
     * Once true it is never reset here. It marks that requests now ask for related results, and it
     * changes failure handling and long-press tracking.
     */
    private var endOfSearch: Boolean = false

    /**
     * Holds the running page request so that loadMore never starts a second one while it is
     * active.
     */
    private var currentJob: Job? = null
    /**
     * Set the first time the end-of-search header is inserted. From then on it being non-null
     * stops the header from being added again.
     */
    private var endOfSearchHeaderIndex: Int? = null
    private var viewingDomain: Domain
    var localMarket: String
    private val isPreSearchEnabled: Boolean
    private val isEndOfSearchEnabled: Boolean
    private val scope: CoroutineScope
    private val disableFallback: Boolean?

    fun loadMore() {
        val searchPayload = (_uiData.value as SearchResultsUiData.Data).searchPayload
        // Skips the call while a request is running. With no cursor it also stops when the related
        // phase is already used or the feature is off. So with the feature on, the first
        // cursorless call is let through to start the related phase.
        if (currentJob?.isActive == true || (nextPageID == null && (endOfSearch || !isEndOfSearchEnabled))) {
            return
        }

        currentJob =
            viewModelScope.launch {
                try {
                    // turn on endOfSearch when hit the end of each term search
                    if (isEndOfSearchEnabled && nextPageID == null) {
                        endOfSearch = true
                    }
                    // This is null when the feature is off, so the repository gets no relevance
                    // flag at all.
                    val inRelevanceResults = if (isEndOfSearchEnabled) endOfSearch else null

                    val searchResults =
                        searchRepository.getSearchResults(
                            null,
                            true,
                            searchPayload.copy(nextPageId = nextPageID),
                            listingMode.searchTrigger,
                            listingMode.src,
                            nextPageID,
                            false,
                            inRelevanceResults,
                            disableFallback,
                        )
                    // This must be set before the list is rebuilt, because
                    // getMoreListingSummaryUiData uses it to decide whether to append a new
                    // loading row.
                    nextPageID = searchResults.more?.nextMaxId?.toString()
                    val moreListingSummaryUiData =
                        getMoreListingSummaryUiData(searchResults.data)

                    _uiData.update { (it as SearchResultsUiData.Data).copy(summary = moreListingSummaryUiData, isPaginated = true) }
                } catch (e: Exception) {
                    // Cancelling the job is normal, so it is neither logged nor shown to the user.
                    if (e is CancellationException) return@launch
                    val message = "loadMore Exception and SearchPayload:$e$searchPayload"
                    Timber.e(SearchRequestException(message))
                    // If a related-results page fails, the user sees no error. The trailing
                    // loading row is simply dropped so the list ends cleanly.
                    if (endOfSearch) {
                        val updatedSummaryData = getSearchSummaryListData().toMutableList()
                        updatedSummaryData.remove(LoadingUiModel)
                        _uiData.update {
                            (it as SearchResultsUiData.Data)
                                .copy(summary = updatedSummaryData)
                        }
                    } else {
                        // In the normal phase the failure is sent to the UI as an error event. The
                        // loading row stays in place.
                        offerUiEvent(UiEvent.Error(e.toDravadorException().toUiErrorData()))
                    }
                }
            }
    }

    /**
     * Clears the scroll-to-top flag of the current `_uiData` state.
     * */
    fun resetScroll() {
        // It also restarts impression tracking, but only when that feature is enabled.
        _uiData.update { (it as SearchResultsUiData.Data).copy(isScrollToTop = false) }
        if (featureManager.isImpressionTrackingEnabled()) {
            resetImpressionTracking()
        }
    }

    private fun getSearchSummaryListData(): List<BaseListingSummaryUiModel> {
        return (_uiData.value as SearchResultsUiData.Data).summary
    }

    /**
     * Rebuilds the full list: it takes the old rows, removes the loading row, optionally adds the
     * end-of-search header, then adds the new listings. It appends a loading row only if another
     * page exists. Each listing's position equals its index in the rebuilt list.
     */
    private fun getMoreListingSummaryUiData(summaryData: List<ListingSummary>): List<BaseListingSummaryUiModel> {
        // The new page is passed through removeDuplicates before it is merged.
        val newList = removeDuplicates(summaryData)
        val updatedSummaryData = getSearchSummaryListData().toMutableList()

        val prevLength = updatedSummaryData.size
        val loadingItemIndex = updatedSummaryData.indexOf(LoadingUiModel)

        // If it is a new endOfSearch result, add endOfSearch header
        val endOfSearchHeaderUiModel =
            if (isEndOfSearchEnabled && endOfSearch && endOfSearchHeaderIndex == null && newList.isNotEmpty()) {
                // The header takes the loading row's old slot, or slot 0 when there was no loading
                // row.
                endOfSearchHeaderIndex = max(loadingItemIndex, 0)
                EndOfSearchHeaderUiModel(
                    StringResOnly(R.string.some_additional_related_items),
                    true,
                )
            } else {
                null
            }

        val endOfSearchHeaderIncrement = if (endOfSearchHeaderUiModel != null) 1 else 0

        if (loadingItemIndex != -1) {
            //  if loading item alr existed, update listing item before loading item
            updatedSummaryData.removeAt(loadingItemIndex)
            // Example: 10 listings plus a loading row gives a size of 11. The loading row sits at
            // 10, so the offset is 10. With a new header the new listings get positions 11, 12 and
            // so on, right after the header at 10.
            val sectionHeaderIncrement = prevLength - 1

            endOfSearchHeaderUiModel?.let { updatedSummaryData.add(endOfSearchHeaderUiModel) }

            // Positions are computed from the list length before the loading row was removed,
            // minus that row, plus one if a header was added.
            newList.forEachIndexed { index, listing ->
                updatedSummaryData.add(
                    toSearchListingSummaryUiModel(listing, index + sectionHeaderIncrement + endOfSearchHeaderIncrement),
                )
            }
        } else {
            // With no loading row, new listings simply follow the old rows. Example: 8 rows and no
            // header give positions 8, 9 and so on.
            endOfSearchHeaderUiModel?.let { updatedSummaryData.add(it) }
            newList.forEachIndexed { index, listing ->
                updatedSummaryData.add(
                    toSearchListingSummaryUiModel(listing, index + prevLength + endOfSearchHeaderIncrement),
                )
            }
        }

        // `nextPageID` here is already the cursor returned by the latest response.
        if (nextPageID != null) {
            updatedSummaryData.add(LoadingUiModel)
        }
        return updatedSummaryData
    }

    fun handleSearchListingSummaryInteraction(interaction: SearchListingSummaryInteraction) {
        when (interaction) {
            is SearchListingSummaryInteraction.ListingSummaryItemClicked -> {
                // These four properties are always sent. Location and promotion info are added
                // below only when they are non-null.
                val eventProperties = eventPropertiesOf(
                    "listing_id" to interaction.listingSummaryUiModel.listingId,
                    "unit_position" to interaction.listingSummaryUiModel.position,
                    "buyer_id" to interaction.listingSummaryUiModel.buyerId,
                    "lister_id" to interaction.listingSummaryUiModel.userId,
                )
                interaction.listingSummaryUiModel.location?.let {
                    eventProperties["location"] = it
                }
                interaction.listingSummaryUiModel.promotionId?.let {
                    eventProperties["promoted_listing_tracking_info"] = it
                }
                val elementDetail = Event.getActionObject("image", "listing")

                // The tracking event is offered before the navigation event.
                offerUiEvent(track("click", elementDetail, eventProperties))
                offerUiEvent(SearchListingSummaryUiEvents.LaunchListingDetails(interaction.listingSummaryUiModel))
            }

            is SearchListingSummaryInteraction.LikeClicked -> {
                val listingSummary = interaction.listingSummaryUiModel.listingSummary
                takeEvent(SocialEvent.Like(listingSummary, false, interaction.listingSummaryUiModel.index))
            }

            is SearchListingSummaryInteraction.AddToBundleClicked -> {
                val listingSummary = interaction.listingSummaryUiModel.listingSummary
                // This runs in a coroutine because the owner id is read from the session store
                // inside it.
                viewModelScope.launch {
                    takeEvent(
                        SocialEvent.AddToBundle(
                            listingSummary = listingSummary,
                            ownerId = sessionStore.loggedInUser().id,
                            index = interaction.listingSummaryUiModel.index,
                        ),
                    )
                }
            }

            is SearchListingSummaryInteraction.ShareClicked -> {
                val listingSummary = interaction.listingSummaryUiModel.listingSummary
                takeEvent(SocialEvent.Share(listingSummary, interaction.listingSummaryUiModel.index))
            }

            is SearchListingSummaryInteraction.OnCoverShotLongPressed -> {
                val listingSummary = interaction.listingSummaryUiModel.listingSummary
                val screenDetail = EventDetail.Screen(
                    ElementType.Screen,
                    "search_results",
                )

                // Long presses made after the switch to related results are tagged
                // "relevance_results" for tracking.
                val inRelevanceResults = if (endOfSearch) "relevance_results" else null

                takeEvent(
                    SocialEvent.LongPress(
                        listingSummary,
                        interaction.listingSummaryUiModel.index,
                        screenDetail,
                        inRelevanceResults,
                    ),
                )
            }

            is SearchListingSummaryInteraction.OnMarketChange -> {
                val elementDetail = Event.getActionObject("button", "see_all_listings")

                offerUiEvent(track("click", elementDetail, eventPropertiesOf()))

                offerUiEvent(
                    SearchListingSummaryUiEvents.UpdateMarket(
                        interaction.uiModel,
                    ),
                )
            }

            is SearchListingSummaryInteraction.LaunchSearch -> {
                val elementDetail = Event.getActionObject("button", "search_bar")

                offerUiEvent(track("click", elementDetail, eventPropertiesOf()))
                // The domain and market come from the listing mode's switch values when present.
                // Otherwise it falls back to the viewing domain and the local market.
                offerUiEvent(
                    SearchListingSummaryUiEvents.LaunchSearchRequest(
                        queryText,
                        currentDepartment,
                        isPreSearchEnabled,
                        true,
                        listingMode.domainSwitch ?: viewingDomain.name,
                        listingMode.marketIdSwitch ?: localMarket,
                    ),
                )
            }

            is SearchListingSummaryInteraction.TriggerPeopleSearch -> {
                val elementDetail = Event.getActionObject("link", "search_people")
                offerUiEvent(track("click", elementDetail, eventPropertiesOf("content_type" to "listings")))

                val peoplePageSerchTerm = interaction.uiModel.peopleSearchTerm
                triggerPeopleSearch(peopleSearchTerm = peoplePageSerchTerm)
            }

            is SearchListingSummaryInteraction.TriggerClosetClick -> {
                val elementDetail = Event.getActionObject("link", "closet")
                offerUiEvent(track("click", elementDetail, eventPropertiesOf("content_type" to "listings")))

                // The non-null assertion throws if the tapped model has no handle, so this
                // interaction needs a non-null userHandle.
                val userHandle = interaction.uiModel.userHandle!!
                onMatchingUserClick(userHandle)
            }
        }
    }

    /**
     * Wraps the loadMore failure text, which includes the search payload, so it can be logged
     * through Timber as an exception.
     */
    class SearchRequestException(message: String) : Exception(message)
}
