/*
 * Drives the search results screen: it stores the launch mode in saved state and hands its payload
 * to the search steps, toggles the saved-search bookmark by saving the search or asking to confirm
 * its deletion, manages the save-search tooltip and records listing impressions. Screen state
 * lives in _uiData, which methods cast to SearchResultsUiData.Data and then read or replace. The
 * bookmark's enabled flag in that state decides whether onBookMarkClicked saves the search or
 * prompts to delete it. Tracking records and UI events both go out through offerUiEvent, and
 * social actions are forwarded to the supplied SocialInteraction delegate.
 */
package com.dravador.search.results.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.ErrorType
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.user.session.UserSessionFlags
import com.dravador.repository.v2.search.SearchRepository
import com.dravador.resources.R
import com.dravador.search.quickaccess.BaseSearchBubbleUiModel
import com.dravador.search.results.model.SearchLaunchMode
import com.dravador.search.results.model.SearchListingSummaryUiModel
import com.dravador.social.SocialInteraction
import com.dravador.tracking.impression.ImpressionTracking
import com.dravador.tracking.impression.ImpressionTrackingData
import com.dravador.utils.tracking.Event
import com.dravador.utils.tracking.TrackingData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * userId is the account under which searches are saved, and handle keeps the latest launch mode
 * under the key SEARCH_MODE.
 */
class SearchResultsViewModel(
    private val sessionStore: SessionStore,
    private val searchRepository: SearchRepository,
    internal val handle: SavedStateHandle,
    private val userId: String,
    socialDelegate: SocialInteraction,
) : BaseViewModel(), SocialInteraction by socialDelegate {

    /**
     * Starts as Data() with default values. getBookMarkState and updateBookMarkData cast the value
     * to Data without a check, so any other subtype here makes them throw ClassCastException.
     */
    private val _uiData = MutableStateFlow<SearchResultsUiData>(SearchResultsUiData.Data())
    private val uiData: StateFlow<SearchResultsUiData> = _uiData.asStateFlow()
    /**
     * Cleared by resetSelectedItemList at the start of every handleSearchFromMode call.
     */
    private val selectedItemList = mutableListOf<BaseSearchBubbleUiModel>()

    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Toolbar bookmark state. enabled is treated as meaning the current search is saved, and show
     * gates the tooltip. Both default to false.
     */
    data class SavedSearchBookMark(
        val enabled: Boolean = false,
        val show: Boolean = false,
    )

    /**
     * Records the cancel click on a confirmation alert. BOOKMARK maps to the limit-reached alert
     * screen, and any other value, such as DELETE, maps to the delete confirmation screen.
     */
    internal fun handleLeftButtonConfirmationClick(actionType: ActionType){
        val screenObject = when (actionType) {
            ActionType.BOOKMARK -> Event.getScreenObject("alert", "limit_reached")
            else               -> Event.getScreenObject("alert", "delete_saved_search_confirmation")
        }
        val actionObject = Event.getActionObject("button", "cancel")
        val event = TrackingData("click", actionObject , null, screenObject)
        offerUiEvent(event)
    }

    /**
     * When enabled is true, this method only emits tracking and a delete confirmation alert; it
     * makes no repository call, and the alert's right-button callback is empty. When enabled is
     * false, it saves the search first. The flag toggle, tooltip dismissal and success toast run
     * only if that save returns without throwing.
     */
    fun onBookMarkClicked() {
        viewModelScope.launch {
            try {
                if (getBookMarkState()) {

                    val event = TrackingData("click", Event.getActionObject("button", "delete"), null)
                    offerUiEvent(event)



                    val screenObject = TrackingData("view", Event.getScreenObject("alert", "delete_saved_search_confirmation"), null)
                    offerUiEvent(screenObject)

                    offerUiEvent(
                        SearchListingSummaryUiEvents.ShowConfirmationAlert(
                            StringResOnly(R.string.explicit_delete_search_title),
                            StringResOnly(R.string.explicit_delete_search_description),
                            StringResOnly(R.string.explicit_delete_search_left_button),
                            StringResOnly(R.string.explicit_delete_search_right_button),
                            ActionType.DELETE,
                            { handleLeftButtonConfirmationClick(ActionType.DELETE) },
                            { },
                        )
                    )
                } else {
                            // Save the current search without the checked filter node
                            val queryPayLoad =
                                getListingMode().searchPayload.queryAndFacetFiltersPayload?.copy(
                                    currentCheckedFilterNode = null
                                )
                            // The stored payload keeps the query and facets but clears
                            // currentCheckedFilterNode. If queryAndFacetFiltersPayload is null,
                            // queryPayLoad is null as well, and null is stored.
                            searchRepository.saveExplicitSearch(
                                userId,
                                getListingMode().searchPayload.copy(queryAndFacetFiltersPayload = queryPayLoad)
                            )
                    val event = TrackingData("click", Event.getActionObject("button", "save"), null)
                    offerUiEvent(event)

                            // Flips enabled from false to true, so the next click takes the delete
                            // branch.
                            updateBookMarkData()
                            dismissToolTip()
                            offerUiEvent(
                                SearchListingSummaryUiEvents.ShowToast(
                                    StringResOnly(R.string.explicit_toast_search_saved_success)
                                )
                            )
                }
            } catch (e: Exception) {
                // Cancellation, for example when viewModelScope is cancelled mid-save, produces no
                // error event. It is not rethrown either.
                if (e !is CancellationException) {
                    val dravadorException = e.toDravadorException()
                    // Only the saved-search limit error gets its own alert; every other failure
                    // becomes a generic UiEvent.Error.
                    if (dravadorException.exceptionDetails.errorType == ErrorType.SAVED_SEARCH_LIMIT_EXCEEDED_ERROR) {

                        val screenObject = TrackingData("view", Event.getScreenObject("alert", "limit_reached"), null)
                        offerUiEvent(screenObject)

                        // The alert body is the message from the error body. If errorBody or
                        // userMessage is null, requireNotNull throws IllegalArgumentException from
                        // inside the catch block, and nothing here catches it.
                        val userMessage = requireNotNull(dravadorException.exceptionDetails.errorBody?.userMessage)

                        offerUiEvent(
                            SearchListingSummaryUiEvents.ShowConfirmationAlert(
                                StringResOnly(R.string.explicit_limit_exceeded_title),
                                StringOnly(userMessage),
                                StringResOnly(R.string.explicit_limit_exceeded_left_button),
                                StringResOnly(R.string.explicit_limit_exceeded_right_button),
                                ActionType.BOOKMARK,
                                { handleLeftButtonConfirmationClick(ActionType.BOOKMARK) },
                                { },
                            )
                        )
                    }
                    else {
                        offerUiEvent(UiEvent.Error(e.toDravadorException().toUiErrorData()))
                    }
                }
            }
        }
    }

    /**
     * Emits the dismiss event and a tooltip cancel click, then marks the tooltip as seen in the
     * session store from a coroutine. This method also runs after every successful save, so saving
     * counts as dismissing the tooltip.
     */
    fun dismissToolTip() {

        offerUiEvent(SearchListingSummaryUiEvents.DismissToolTip)

        val tooltipObject = Event.getScreenObject("tooltip", "save_search_tooltip")
        val actionObject = Event.getActionObject("button", "cancel")
        val tooltipClickEvent = track("click", actionObject, null ,tooltipObject)
        offerUiEvent(tooltipClickEvent)

        // Save the saved search tooltip seen in session
        viewModelScope.launch { sessionStore.updateSavedSearchTooltipSeen(true) }
    }

    /**
     * Builds the toggled Data once, from the state read at entry. The loop then retries
     * compareAndSet with that same value until it succeeds.
     */
    private fun updateBookMarkData() {
        var viewState = _uiData.value as SearchResultsUiData.Data
        var toolbarViewState = viewState.toolBarSavedSearchBookMark
        val updatedViewState = viewState.copy(
            toolBarSavedSearchBookMark = toolbarViewState.copy(
                enabled = !toolbarViewState.enabled
            )
        )
        while (true) {
            val old = _uiData.value
            val updated = updatedViewState
            if (_uiData.compareAndSet(old, updated)) break
        }
    }

    /**
     * Casts to Data without a check, so it throws if _uiData holds another subtype.
     */
    private fun getBookMarkState(): Boolean = (_uiData.value as SearchResultsUiData.Data).toolBarSavedSearchBookMark.enabled

    /**
     * The steps run in a fixed order: the mode is stored, then the query text event is sent, and
     * the selected list is cleared before appendSearchSuggestions and updateSelectedItemList run.
     * The search is triggered last. searchPayload.query must be non-null, or the !! throws
     * NullPointerException.
     */
    fun handleSearchFromMode(searchLaunchMode: SearchLaunchMode) {

        handle.set(key = "SEARCH_MODE", value  = searchLaunchMode)

        val searchPayload = searchLaunchMode.searchPayload

        offerUiEvent(
           SearchListingSummaryUiEvents.QueryTextChanged(
               searchPayload.query!!,
               searchLaunchMode
           )
        )

        // Update market domain
        if (searchLaunchMode.marketIdSwitch != null || searchLaunchMode.domainSwitch != null) {
            // Runs only when the mode carries a market id switch or a domain switch.
            updateMarketIfNeeded()
        }

        this.resetSelectedItemList()

        // Append those search suggestions selected from prelaunch
        appendSearchSuggestions(searchPayload)

        // Maintain the state of top selected items in search results page
        updateSelectedItemList(searchPayload)

        // Trigger fresh search
        triggerSearch(searchPayload)
    }

    /**
     * Closing the tooltip runs dismissToolTip. Tapping it runs the same flow as the bookmark
     * button, so it saves the search or prompts to delete it.
     */
    fun getToolTipData(): SearchListingSummaryUiEvents.ShowSavedSearchToolTip {
        return SearchListingSummaryUiEvents.ShowSavedSearchToolTip(
            onClose = this::dismissToolTip,
            onTooltipClick = this::onBookMarkClicked,
        )
    }

    /**
     * Returns true only when the state is Data, show is true, enabled is false and the session
     * says the tooltip has not been seen. Example: show true, enabled false and
     * savedSearchTooltipSeen false give true. Once dismissToolTip sets the flag to seen, the
     * result is false.
     */
    fun showToolTip() : Boolean {
        val isTooltipVisibleState: Boolean = if (_uiData.value is SearchResultsUiData.Data) {
            val topBarSavedSearchBookMark = (_uiData.value as SearchResultsUiData.Data).toolBarSavedSearchBookMark
            topBarSavedSearchBookMark.show && !topBarSavedSearchBookMark.enabled
        } else {
            false
        }
        // Holds the negation of savedSearchTooltipSeen, so it is true while the tooltip is still
        // unseen. The cast throws if the flow holds a value that is not UserSessionFlags.
        val isTooltipSeen: Boolean = !(sessionStore.userSessionFlags.value as UserSessionFlags).savedSearchTooltipSeen
        Timber.d("toolTip seen $isTooltipSeen")
        return isTooltipVisibleState && isTooltipSeen
    }

    /**
     * Sends at most one impression per listing item object across calls.
     */
    fun handleImpressions(impression: ImpressionTracking) {
        val firstCompletelyVisible = impression.firstCompletelyVisible
        val lastCompletelyVisible = impression.lastCompletelyVisible

        val currentUiData = uiData.value

        if (currentUiData is SearchResultsUiData.Data) {
            // The range is used only when both ends fall inside summary and first is not after
            // last. Negative indices such as -1, or a null summary, skip tracking entirely.
            currentUiData.let { data ->

                if (data.summary != null && firstCompletelyVisible >= 0 && firstCompletelyVisible < data.summary.size
                    && lastCompletelyVisible >= 0 && lastCompletelyVisible < data.summary.size
                    && firstCompletelyVisible <= lastCompletelyVisible) {
                    // Example: first 2 and last 4 visit items 2, 3 and 4, and any item that is not
                    // a listing is skipped. impressed is set on the item object itself, so a later
                    // call with an overlapping range does not track that item again.
                    for (i in firstCompletelyVisible..lastCompletelyVisible) {

                        when (val item = data.summary[i]) {
                            is SearchListingSummaryUiModel -> {
                                val listingItem = item as SearchListingSummaryUiModel
                                if (!listingItem.impressed) {
                                    item.impressed = true
                                    trackImpression(
                                        ImpressionTrackingData(
                                            listingItem.listingId, i, listingItem.userId, listingItem.promotionId
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops the selections kept from the previous search.
     */
    private fun resetSelectedItemList() {
        selectedItemList.clear()
    }

    /**
     * Base type for this screen's UI events. They are sent through offerUiEvent alongside the
     * tracking records.
     */
    sealed class SearchListingSummaryUiEvents: UiEvent
}
