/*
 * Loads the logged-in user's saved searches and exposes them to the screen as a UiState StateFlow,
 * with one-off actions and tracking sent through offerUiEvent. A fetch emits loading, reads the
 * user id from the session, asks the search repository for the list, and maps each search into a
 * row whose title comes from the query and whose subtitle comes from its filters. Deleting takes
 * two steps: handleDeleteClick only shows a confirmation alert, and that alert's right button
 * calls handleDelete, which deletes and then fetches again. Launch data held in the
 * SavedStateHandle decides whether to prefetch and whether the screen runs in tab mode.
 */
package com.dravador.presearch.explicit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dravador.controllers.GlobalDbController
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.core.string.Strings
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.utils.meta_data.Market
import com.dravador.data.models.toOld
import com.dravador.data_model.models.toOld
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.payload.search.SearchPayload
import com.dravador.models.search.explicit.ExplicitSearch
import com.dravador.repository.catalog.CatalogRepository
import com.dravador.repository.v2.search.SearchRepository
import com.dravador.resources.R
import com.dravador.search.filters.helper.FilterConverter
import com.dravador.search.filters.toFacetPayload
import com.dravador.search.results.model.SearchLaunchMode
import com.dravador.search.results.ui.SearchResultsFragment
import com.dravador.search.filters.helper.FilterDataModel
import com.dravador.search.filters.helper.FilterDisplayHelper
import com.dravador.utils.cache.DomainListCacheHelper
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.analytics.ExternalAnalyticsHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class ExplicitSearchViewModel(
    val handle: SavedStateHandle,
    val searchRepository: SearchRepository,
    val catalogRepository: CatalogRepository,
    val sessionStore: SessionStore,
    val filterConverter: FilterConverter,
    val externalAnalyticsHelper: ExternalAnalyticsHelper,
    val globalDbController: GlobalDbController,
    val domainListCacheHelper: DomainListCacheHelper,
    private val localExperience: String,
    private val localExperienceLabel: (experience: String?) -> String,
    private val getMarket: (experience: String?) -> Market,
) : BaseViewModel() {

    /**
     * Starts at Init and is written only by fetchExplicitSearchData, so Init means no fetch has
     * finished yet.
     */
    private val _uiData = MutableStateFlow<UiState>(UiState.Init)
    val uiData: StateFlow<UiState> = _uiData

    /**
     * This init block runs before launchData's declaration, which works because launchData has
     * only a getter that reads the already-set handle and no backing field that would still be
     * unset.
     */
    init {
        if (launchData.prefetchData) {
            viewModelScope.launch {
                fetchExplicitSearchData()
            }
        }
    }

    /**
     * Read again from the handle on every access; requireNotNull throws IllegalArgumentException
     * if "LAUNCH_DATA" was never stored.
     */
    private val launchData: ExplicitSearchLaunchData
        get() = requireNotNull(handle.get<ExplicitSearchLaunchData>("LAUNCH_DATA"))

    /**
     * Any exception during loading or mapping, including one from getTitleString or
     * getFilterString, ends in NetworkErrorState instead of a partial list, and loading is
     * switched off on both paths.
     */
    private suspend fun fetchExplicitSearchData() {
        try {
            offerUiEvent(UiEvent.Loading(true))
            val userSessionInfo = sessionStore.loggedInUser()
            val explicitSearches = searchRepository.getExplicitSearches(userSessionInfo.id)
            // A null data list is treated as empty, and a null newListingsAvailable counts as 0,
            // so it shows no badge.
            val searchData = explicitSearches.data.orEmpty().map {
                SearchDataModel(
                    savedSearch = it,
                    title = getTitleString(it.searchPayload),
                    subTitle = getFilterString(it).let { strings ->
                        Strings(strings, StringResOnly(R.string.category_separator))
                    },
                    showBadge = (it.newListingsAvailable ?: 0) > 0,
                    onClick = this::handleSearchTermClick,
                    onDeleteClick = this::handleDeleteClick
                )
            }
            // badgeCount counts the rows with a badge, e.g. new-listing counts of 2, null and 0
            // give badgeCount 1.
            val uiState =
                if (searchData.isEmpty()) {
                    UiState.EmptyState
                } else {
                    UiState.SavedSearchState(
                        searchData = searchData,
                        badgeCount = searchData.filter { it.showBadge }.size
                    )
                }
            // Loading is switched off before the new state is published.
            offerUiEvent(UiEvent.Loading(false))
            _uiData.value = uiState
        } catch (e: Exception) {
            offerUiEvent(UiEvent.Loading(false))
            // The refresh callback loops back into this same fetch through onRefreshButtonClick.
            _uiData.value = UiState.NetworkErrorState(
                onRefreshClick = ::onRefreshButtonClick
            )
            // The original exception is reduced to its toString text inside
            // ExplicitSearchFetchException before logging.
            Timber.e(ExplicitSearchFetchException(e.toString()))
        }
    }

    internal fun onRefreshButtonClick() {
        viewModelScope.launch {
            fetchExplicitSearchData()
        }
    }

    /**
     * Joins the query and any selected suggestions with single spaces, e.g. query "boots" with
     * suggestions ["black", "leather"] gives "boots black leather".
     */
    private fun getTitleString(searchPayload: SearchPayload): Format {
        val strings = mutableListOf<Format>()
        val selectedSuggestions =
            searchPayload.queryAndFacetFiltersPayload?.selectedSuggestions
        // The query must be non-null; a null throws NullPointerException, which the calling fetch
        // turns into the network error state.
        strings.add(StringOnly(searchPayload.query!!))
        selectedSuggestions?.forEach { strings.add(StringOnly(it)) }
        return Strings(strings, separator = StringOnly(" "))
    }

    /**
     * Performs no deletion itself: it sends the click and alert-view tracking, then asks the
     * screen for a confirmation alert that carries the hashId, with handleDelete wired to the
     * right button and deleteCancelClick to the left.
     */
    internal fun handleDeleteClick(savedSearch: ExplicitSearch, pos: Int) {
        val properties = EventProperties<String, Any>().apply {
            // pos is the row position passed in by the list's delete callback.
            this["unit_position"] = pos
        }
        offerUiEvent(
            TrackingData(
                "click",
                Event.getActionObject("button", "delete"),
                properties
            )
        )
        offerUiEvent(
            TrackingData(
                "view",
                Event.getScreenObject("alert", "delete_saved_search_confirmation"),
                null
            )
        )
        offerUiEvent(
            UiAction.ShowConfirmationAlert(
                title = StringResOnly(R.string.explicit_delete_search_title),
                description = StringResOnly(R.string.explicit_delete_search_description),
                leftButton = StringResOnly(R.string.explicit_delete_search_left_button),
                rightButton = StringResOnly(R.string.explicit_delete_search_right_button),
                hashId = savedSearch.hashId,
                rightButtonActionClick = ::handleDelete,
                leftButtonActionClick = ::deleteCancelClick
            )
        )
    }

    /**
     * Only records the cancel tap, attributed to the confirmation alert screen; the list is left
     * unchanged.
     */
    internal fun deleteCancelClick() {
        offerUiEvent(
            TrackingData(
                "click", Event.getActionObject("button", "cancel"),
                null,
                Event.getScreenObject("alert", "delete_saved_search_confirmation")
            )
        )
    }

    /**
     * Returns the launched Job so callers can wait for or cancel it. Tracking and the refetch run
     * only after the repository delete succeeds; on any exception the error is logged and the
     * network error state with its retry callback is shown.
     */
    internal fun handleDelete(hashId: String): Job {
        return viewModelScope.launch {
            try {
                val userSessionInfo = sessionStore.loggedInUser()
                searchRepository.deleteExplicitSearch(userSessionInfo.id, hashId)
                offerUiEvent(
                    TrackingData(
                        "click", Event.getActionObject("button", "delete"),
                        null,
                        Event.getScreenObject("alert", "delete_saved_search_confirmation")
                    )
                )
                // Refetching replaces the whole list, so the deleted row disappears and badgeCount
                // is recomputed.
                fetchExplicitSearchData()
            } catch (e: Exception) {
                Timber.e(e)
                _uiData.value = UiState.NetworkErrorState(
                    onRefreshClick = ::onRefreshButtonClick
                )
            }
        }
    }

    /**
     * The bundle keys are SEARCH_MODE (the saved search in its market, as the results page opens
     * with) and "unit_position".
     */
    internal fun handleSearchTermClick(savedSearch: ExplicitSearch, pos: Int) {
        viewModelScope.launch {
            // Hands the tapped saved search to the screen so it can open the results
            offerUiEvent(
                UiAction.SavedSearchClicked(
                    mapOf(
                        SearchResultsFragment.SEARCH_MODE to SearchLaunchMode(
                            savedSearch.searchPayload,
                            savedSearch.searchPayload.toFacetPayload(listOf("category_v2", "size", "color", "category_feature", "department", "brand")),
                            src = "hst",
                            marketIdSwitch = savedSearch.experience,
                            domainSwitch = savedSearch.domain
                        ),
                        "unit_position" to pos
                    )
                )
            )
        }
    }

    /**
     * Builds subtitle parts in a fixed order: domain, market, category, price, size, brand,
     * condition, color, shipping, availability, type. For each kind only the first matching filter
     * item is used, and kinds that are absent are skipped, so a search without filters yields an
     * empty list.
     */
    private suspend fun getFilterString(searchData: ExplicitSearch): List<Format> {
        val strings = mutableListOf<Format>()
        val searchPayload = searchData.searchPayload
        val filterInfo = searchPayload.filtersPayload
        val filterModelData = filterConverter.convertPayloadToDataModel(
            filterInfo, searchData.domain, searchData.experience
        )
        // A new helper is built for each saved search, and the viewing domains are read from the
        // session at call time.
        val displayHelper = FilterDisplayHelper(
            domainListDbCache = domainListCacheHelper,
            localExperienceLabel = localExperienceLabel,
            localViewingDomain = sessionStore.loggedInUser().homeDomain.toOld(),
            globalViewingDomain = sessionStore.userSettings.value.globalViewingDomain.toOld(),
        )
        val filterItems = filterModelData.filterItems

        // Show the domain only when it differs from the global viewing domain
        searchData.domain?.let { searchDomain ->
            if (!searchDomain.equals(sessionStore.userSettings.value.globalViewingDomain.name, ignoreCase = true)) {
                val expItemDomain = filterItems
                    .filterIsInstance<FilterDataModel.FilterItem.Domain>()
                    .firstOrNull()

                expItemDomain
                    ?.let { displayHelper.getDisplay(it, StringOnly("")) }
                    ?.let { strings.add(it) }
            }
        }

        // The market part is considered only when the search has an experience.
        if (searchData.experience != null) {
            val expItem = filterItems
                .filterIsInstance<FilterDataModel.FilterItem.Market>()
                .firstOrNull()
            expItem?.let { displayHelper.getDisplay(it, StringOnly("")) }?.let { strings.add(it) }
        }

        // Category passes catalogue_separator to getDisplay, while the parts after it all pass
        // comma_separator.
        val catItem =
            filterItems.filterIsInstance<FilterDataModel.FilterItem.CategoryFilter>().firstOrNull()
        catItem?.let {
            displayHelper.getDisplay(
                it,
                StringResOnly(R.string.catalogue_separator)
            )
        }?.let { strings.add(it) }

        val priceItem =
            filterItems.filterIsInstance<FilterDataModel.FilterItem.PriceRange>().firstOrNull()
        priceItem?.let {
            displayHelper.getDisplay(
                it,
                StringResOnly(R.string.comma_separator)
            )
        }?.let { strings.add(it) }

        val sizeItem =
            filterItems.filterIsInstance<FilterDataModel.FilterItem.Size>().firstOrNull()
        sizeItem?.let { displayHelper.getDisplay(it, StringResOnly(R.string.comma_separator)) }
            ?.let { strings.add(it) }

        val brandItem =
            filterItems.filterIsInstance<FilterDataModel.FilterItem.Brand>().firstOrNull()
        brandItem?.let { displayHelper.getDisplay(it, StringResOnly(R.string.comma_separator)) }
            ?.let { strings.add(it) }

        val condItem =
            filterItems.filterIsInstance<FilterDataModel.FilterItem.Condition>().firstOrNull()
        condItem?.let { displayHelper.getDisplay(it, StringResOnly(R.string.comma_separator)) }
            ?.let { strings.add(it) }

        val colorItem =
            filterItems.filterIsInstance<FilterDataModel.FilterItem.Color>().firstOrNull()
        colorItem?.let { displayHelper.getDisplay(it, StringResOnly(R.string.comma_separator)) }
            ?.let { strings.add(it) }

        val shippingItem =
            filterItems.filterIsInstance<FilterDataModel.FilterItem.Shipping>().firstOrNull()
        shippingItem?.let {
            displayHelper.getDisplay(
                it,
                StringResOnly(R.string.comma_separator)
            )
        }?.let { strings.add(it) }

        val availItem =
            filterItems.filterIsInstance<FilterDataModel.FilterItem.Availability>().firstOrNull()
        availItem?.let {
            displayHelper.getDisplay(
                it,
                StringResOnly(R.string.comma_separator)
            )
        }?.let { strings.add(it) }

        val typeItem =
            filterItems.filterIsInstance<FilterDataModel.FilterItem.Type>().firstOrNull()
        typeItem?.let { displayHelper.getDisplay(it, StringResOnly(R.string.comma_separator)) }
            ?.let { strings.add(it) }

        // Returns a read-only copy of the collected parts.
        return strings.toList()
    }

    /**
     * Row model for one saved search; the list UI supplies pos when it invokes onClick or
     * onDeleteClick, and showCrossIcon defaults to true.
     */
    data class SearchDataModel(
        val savedSearch: ExplicitSearch,
        val title: Format,
        val subTitle: Strings,
        val showBadge: Boolean,
        val showCrossIcon: Boolean = true,
        val onClick: (savedSearch: ExplicitSearch, pos: Int) -> Unit,
        val onDeleteClick: (savedSearch: ExplicitSearch, pos: Int) -> Unit
    )

    /**
     * Init is the starting state, EmptyState means the fetch returned no searches, and
     * NetworkErrorState carries the retry callback.
     */
    sealed class UiState {
        object Init : UiState()
        object EmptyState : UiState()
        data class SavedSearchState(
            val searchData: List<SearchDataModel>,
            val badgeCount: Int
        ) : UiState()

        data class NetworkErrorState(
            val onRefreshClick: () -> Unit,
        ) : UiState()
    }

    /**
     * One-off events passed to the screen through offerUiEvent instead of being held in uiData.
     */
    sealed class UiAction : UiEvent {
        data class SavedSearchClicked(val bundle: Map<String, Any>) : UiAction()
        data class ShowConfirmationAlert(
            val title: Format,
            val description: Format,
            val leftButton: Format,
            val rightButton: Format,
            val hashId: String,
            val rightButtonActionClick: (hashId: String) -> Unit,
            val leftButtonActionClick: () -> Unit,
        ) : UiAction()

        data class ShowDeleteToast(
            val message: Format,
        ) : UiAction()
    }

    /**
     * Carries only a message string, so the original exception's stack trace is not attached.
     */
    class ExplicitSearchFetchException(override val message: String) : Exception(message)

    /**
     * Fetches when nothing has loaded yet or when not in tab mode. In tab mode, once any state
     * other than Init is set, later calls do nothing; outside tab mode every call reloads.
     */
    fun checkToFetchData() {
        if (_uiData.value is UiState.Init || !tabMode()) {
            viewModelScope.launch {
                fetchExplicitSearchData()
            }
        }
    }

    /**
     * Reads tabMode from the launch data on each call.
     */
    fun tabMode(): Boolean {
        return launchData.tabMode
    }
}
