/*
 * Drives the search results screen: it holds the screen state in a flow that starts as Loading,
 * keeps the bubbles the user has turned on, and reruns the search when filters or bubbles change.
 * Filter changes and bubble taps update selectedItemList first and then pass a rebuilt
 * SearchPayload to triggerSearch, so the list must be current before each search.
 * getBubbleItemList builds the bubble row in a fixed order: selected items first, then quick
 * filters when the feature is on, then suggested guided search terms. Navigation and tracking go
 * out as UI events through offerUiEvent instead of direct calls.
 */
package com.dravador.search.results.ui

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.dravador.application.PMApplicationSession
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.models.payload.search.QueryAndFacetFiltersPayload
import com.dravador.models.payload.search.SearchPayload
import com.dravador.models.payload.search.SizeFilterPayload
import com.dravador.models.search.result.GuidedSearchFiltersData
import com.dravador.models.search.result.UserSearchData
import com.dravador.resources.R
import com.dravador.search.filters.ListingFilterSharedViewModel
import com.dravador.search.guided.BubbleItemInfo
import com.dravador.search.quickaccess.BaseSearchBubbleUiModel
import com.dravador.social.SocialInteraction
import com.dravador.ui.fragments.UserListV2Fragment
import com.dravador.utils.FeatureManager
import com.dravador.utils.PeopleFilterModel
import com.dravador.utils.tracking.Event
import com.dravador.utils.tracking.eventPropertiesOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class SearchResultsViewModel(
    private val session: PMApplicationSession,
    private val featureManager: FeatureManager
) : BaseViewModel(), SocialInteraction {

    private val scope = viewModelScope
    /**
     * Screen state starts as Loading, and onBubbleItemClick and trackQuickAccessFilterItemClick
     * cast it to Data, so both may only run after results have arrived.
     */
    private val _uiData = MutableStateFlow<SearchResultsUiData>(SearchResultsUiData.Loading)
    /**
     * Shared by the selection, bubble-building and suggestion methods below; its order is the
     * order selected bubbles show at the front of the row and the order guided terms are sent as
     * selectedSuggestions.
     */
    private val selectedItemList: MutableList<BaseSearchBubbleUiModel> = mutableListOf()

    /**
     * These four fixed models are always selected and act as the entries that stand for active
     * quick filters in selectedItemList.
     */
    private val mySizeSelected = BaseSearchBubbleUiModel.QuickFilterUiModel(
        BubbleItemInfo("My Size", true)
    )
    private val justInSelected = BaseSearchBubbleUiModel.QuickFilterUiModel(
        BubbleItemInfo("Just In", true)
    )
    private val nwtSelected = BaseSearchBubbleUiModel.QuickFilterUiModel(
        BubbleItemInfo("New With Tags", true)
    )
    private val freeShippingSelected = BaseSearchBubbleUiModel.QuickFilterUiModel(
        BubbleItemInfo("Free Shipping", true)
    )


    /**
     * The match is exact and case-sensitive, so only the sort value "added_desc" turns on Just In.
     */
    private fun isJustInEnabled(sortBy: String?) = sortBy?.equals("added_desc") ?: false

    private fun isMySizeEnabled(sizeFilterPayload: SizeFilterPayload?) =
        sizeFilterPayload?.mySizeV2?.toBoolean() ?: false

    /**
     * Case-insensitive, so a condition list such as ["NWT", "nwc"] turns on New With Tags.
     */
    private fun isNWTEnabled(condition: List<String>?) =
        condition?.any { it.lowercase() == "nwt" } ?: false

    private fun isFreeShippingEnabled(shippingDiscountType: List<String>?) =
        shippingDiscountType?.any {
            it.lowercase() == "free"
        } ?: false

    private fun selectedItemsHas(uiModel: BaseSearchBubbleUiModel): Boolean {
        return selectedItemList.contains(uiModel)
    }

    /**
     * Brings the four quick filter entries in line with the payload: each is added when the
     * payload turns it on and it is absent, removed when off and present, and otherwise left
     * alone, so each appears at most once. Newly enabled filters go to the end; for example sortBy
     * "added_desc" with condition ["nwt"] appends Just In, then New With Tags.
     */
    private fun updateSelectedItemList(searchPayload: SearchPayload) {
        if (!selectedItemsHas(justInSelected) && isJustInEnabled(searchPayload.sortBy)) {
            selectedItemList.add(justInSelected)
        } else if (selectedItemsHas(justInSelected) && !isJustInEnabled(searchPayload.sortBy)) {
            selectedItemList.remove(justInSelected)
        }

        if (!selectedItemsHas(mySizeSelected) && isMySizeEnabled(searchPayload.filtersPayload.sizePayload)) {
            selectedItemList.add(mySizeSelected)
        } else if (selectedItemsHas(mySizeSelected) && !isMySizeEnabled(searchPayload.filtersPayload.sizePayload)) {
            selectedItemList.remove(mySizeSelected)
        }

        if (!selectedItemsHas(nwtSelected) && isNWTEnabled(searchPayload.filtersPayload.condition)) {
            selectedItemList.add(nwtSelected)
        } else if (selectedItemsHas(nwtSelected) && !isNWTEnabled(searchPayload.filtersPayload.condition)) {
            selectedItemList.remove(nwtSelected)
        }

        if (!selectedItemsHas(freeShippingSelected) && isFreeShippingEnabled(searchPayload.filtersPayload.shippingDiscountType)) {
            selectedItemList.add(freeShippingSelected)
        } else if (selectedItemsHas(freeShippingSelected) && !isFreeShippingEnabled(searchPayload.filtersPayload.shippingDiscountType)) {
            selectedItemList.remove(freeShippingSelected)
        }
    }

    /**
     * Appends every selected suggestion as a selected guided bubble without checking for entries
     * already in the list.
     */
    private fun appendSearchSuggestions(searchPayload: SearchPayload) {
        searchPayload.queryAndFacetFiltersPayload?.selectedSuggestions?.let { selectedSuggestions ->
            selectedItemList.addAll(selectedSuggestions.map { term ->
                BaseSearchBubbleUiModel.GuidedSearchUiModel(BubbleItemInfo(term, true))
            })
        }
    }


    /**
     * A quick filter whose isSelected is true is skipped below when an equal model is already in
     * selectedItemList, so an active filter shows once, at the front, and not again in the quick
     * filter group.
     */
    private fun getBubbleItemList(searchPayload: SearchPayload, suggestedFilters: GuidedSearchFiltersData?): List<BaseSearchBubbleUiModel> {
        val list = mutableListOf<BaseSearchBubbleUiModel>()
        list.addAll(selectedItemList) // Always add selected items and keep them at the beginning.

        if (featureManager.isQuickAccessFiltersEnabled()) {
            val quickFilterList = mutableListOf<BaseSearchBubbleUiModel>()
            val justInBubbleUiModel = BaseSearchBubbleUiModel.QuickFilterUiModel(
                BubbleItemInfo(
                    "Just In",
                    isJustInEnabled(searchPayload.sortBy)
                )
            )
            val mySizeBubbleUiModel = BaseSearchBubbleUiModel.QuickFilterUiModel(
                BubbleItemInfo(
                    "My Size",
                    isMySizeEnabled(searchPayload.filtersPayload.sizePayload)
                )
            )
            val nwtUiModel = BaseSearchBubbleUiModel.QuickFilterUiModel(
                BubbleItemInfo(
                    "New With Tags",
                    isNWTEnabled(searchPayload.filtersPayload.condition)
                )
            )
            val freeShippingBubbleUiModel = BaseSearchBubbleUiModel.QuickFilterUiModel(
                BubbleItemInfo(
                    "Free Shipping",
                    isFreeShippingEnabled(searchPayload.filtersPayload.shippingDiscountType)
                )
            )
            // Add the bubble to the list only if it's not already added.
            if (!selectedItemsHas(justInBubbleUiModel)) {
                quickFilterList.add(justInBubbleUiModel)
            }
            // The My Size bubble is offered only when the session has a size set for the user.
            if (session.isMySizeSet() && !selectedItemsHas(mySizeBubbleUiModel)) {
                quickFilterList.add(mySizeBubbleUiModel)
            }
            if (!selectedItemsHas(nwtUiModel)) {
                quickFilterList.add(nwtUiModel)
            }
            if (!selectedItemsHas(freeShippingBubbleUiModel)) {
                quickFilterList.add(freeShippingBubbleUiModel)
            }
            list.addAll(quickFilterList)
        }
        suggestedFilters?.bubbleTexts?.forEach { bubbleItemText ->
            list.add(BaseSearchBubbleUiModel.GuidedSearchUiModel(BubbleItemInfo(bubbleItemText)))
        }
        return list
    }

    /**
     * Without quick filters the row scrolls to its last selected bubble; indexOfLast gives -1 when
     * none is selected, which becomes 0. For example, selected bubbles at 0 and 1 give 1. With
     * quick filters on, the row always starts at 0.
     */
    private fun getScrollToPos(newList: List<BaseSearchBubbleUiModel>) = if (!featureManager.isQuickAccessFiltersEnabled()) {
        newList.indexOfLast {
            it.bubbleItem.isSelected
        }.let {
            if (it > 0) it else 0
        }
    } else {
        0
    }

    /**
     * The user search block shows only for a text query when the data asks for it or names a
     * matching user. Either case means userSearchData is not null, so the requireNotNull calls
     * pass. The expanded view follows displayUserSearch alone.
     */
    private fun getDisplayUserSearchData(searchPayload: SearchPayload, userSearchData: UserSearchData?) =
        if (searchPayload.query != null && (userSearchData?.displayUserSearch ?: false || userSearchData?.matchingUser?.username != null)) {
            UserSearchUiModel(
                displayUserSearch = true,
                displayExpandedSearchView = userSearchData?.displayUserSearch ?: false,
                peopleSearchTitle = getUserSearchString(requireNotNull(userSearchData)),
                matchingUserHandle = userSearchData.matchingUser?.username,
                searchTerm = requireNotNull(searchPayload.query)
            )
        } else {
            null
        }

    /**
     * The "more" title is chosen only when user search is on and a matching user exists as well;
     * otherwise the plain title is used.
     */
    private fun getUserSearchString(userSearchData: UserSearchData): StringResOnly =
        if (userSearchData.displayUserSearch && userSearchData.matchingUser != null)
            StringResOnly(R.string.user_more_search_by_people)
        else
            StringResOnly(R.string.user_search_by_people)

    /**
     * Starts people search for the term by sending the mode name and a filter model carrying the
     * term in a UI event.
     */
    private fun triggerPeopleSearch(peopleSearchTerm: String) {
        val model = PeopleFilterModel()
        model.searchName = peopleSearchTerm
        val bundle = bundleOf(
            "MODE" to UserListV2Fragment.USER_LIST_MODE.PEOPLE_SEARCH_MODE.name
        )
        offerUiEvent(SearchListingSummaryUiEvents.LaunchPeopleSearch(bundle, model))
    }

    /**
     * Opens the closet of the given user handle through a UI event.
     */
    private fun onMatchingUserClick(userHandle: String) {
        val bundle = bundleOf("NAME" to userHandle)
        offerUiEvent(SearchListingSummaryUiEvents.LaunchUserCloset(bundle))
    }

    /**
     * Gives the first department of the current filters, or null when there is none.
     */
    private fun getCurrentDepartment(): String? {
        return searchPayload().filtersPayload.department?.firstOrNull()
    }

    /**
     * The toolbar is shown only when the listing mode has a src.
     */
    fun showSearchToolBar(): Boolean {
        return getListingMode().src != null
    }


    /**
     * Keeps the current query and replaces only the filters and sort with the values from the
     * filter screen.
     */
    fun onFilterChange(filterChanged: ListingFilterSharedViewModel.FilterChanged) {
        viewModelScope.launch {
            val searchPayload: SearchPayload = searchPayload()
            var payload: SearchPayload? =
                searchPayload
            val sortBy = filterChanged.facetPayload.sortBy
            payload = payload?.copy(
                filtersPayload = filterChanged.facetPayload.filtersPayload,
                sortBy = sortBy
            )

            // The My Size choice is saved to the session only when quick filters and sticky My
            // Size are both enabled; a missing size payload saves false.
            if (featureManager.isQuickAccessFiltersEnabled() && featureManager.isQuickAccessFiltersMySizeStickyEnabled()) {
                session.updateQuickFilterMySizeSticky(payload?.filtersPayload?.sizePayload?.mySizeV2?.toBoolean() ?: false)
            }

            // The selection is updated before the search so the next bubble row matches the new
            // filters.
            payload?.let {
                updateSelectedItemList(it)
                triggerSearch(it)
            }


        }
    }


    /**
     * Flips one guided bubble in place: it copies the shown list, swaps in the toggled model,
     * stops the auto scroll with -1 and clears loading. A bubble that is not in the shown list
     * does nothing at all.
     */
    fun onBubbleItemClick(uiModel: BaseSearchBubbleUiModel.GuidedSearchUiModel) {
        val bubbleItemInfo = uiModel.bubbleItem
        val data = (_uiData.value as SearchResultsUiData.Data).suggestedItemsData
        val position = data.suggestedItemsData.indexOf(uiModel)
        Timber.d("onBubbleClicked index value$position")
        if (position != -1) {
            val list1: MutableList<BaseSearchBubbleUiModel> = mutableListOf()
            list1.addAll(data.suggestedItemsData)
            val updatedGuidedSearchUiModel = BaseSearchBubbleUiModel.GuidedSearchUiModel(
                BubbleItemInfo(bubbleItemInfo.searchTerm, !bubbleItemInfo.isSelected)
            )
            list1[position] = updatedGuidedSearchUiModel
            val updatedData = data.copy(
                suggestedItemsData = list1,
                scrollToPosition = -1,
                isLoading = false
            )
            val searchPayloadOriginal = (_uiData.value as SearchResultsUiData.Data).searchPayload
            _uiData.update {
                (it as SearchResultsUiData.Data).copy(
                    suggestedItemsData = updatedData
                )
            }
            // The old isSelected decides the action: a selected bubble is removed, an unselected
            // one is stored as selected, so the stored model equals the one shown after the toggle
            // and a later removal finds it.
            if (bubbleItemInfo.isSelected) {
                selectedItemList.remove(uiModel)
                trackBubbleSelection(
                    BubbleSelection(
                        position = position,
                        bubbleText = bubbleItemInfo.searchTerm,
                        buttonElementName = "guided_search_deselect"
                    )
                )
            } else {
                selectedItemList.add(uiModel.copy(uiModel.bubbleItem.copy(isSelected = true)))
                trackBubbleSelection(
                    BubbleSelection(
                        position = position,
                        bubbleText = bubbleItemInfo.searchTerm,
                        buttonElementName = "guided_search_select"
                    )
                )
            }
            // The search reuses the payload taken before the state update, with
            // selectedSuggestions rebuilt from the new selection.
            triggerSearch(updateSelectedSuggestions(searchPayloadOriginal))
        }
    }

    /**
     * Only tracks the tap; the filter itself changes through onFilterChange. The search term picks
     * the tracked content type and value, with empty strings for unknown terms, and the state
     * before the tap picks select or deselect. The position is -1 if the bubble is not in the
     * shown list.
     */
    fun trackQuickAccessFilterItemClick(uiModel: BaseSearchBubbleUiModel.QuickFilterUiModel) {
        val bubbleItemInfo = uiModel.bubbleItem
        val data = (_uiData.value as SearchResultsUiData.Data).suggestedItemsData
        val position = data.suggestedItemsData.indexOf(uiModel)
        val (contentType, content) = when (uiModel.bubbleItem.searchTerm) {
            "My Size" -> "size" to "my_size"
            "Just In" -> "sort_by" to "added_desc"
            "New With Tags" -> "condition" to "nwt"
            "Free Shipping" -> "shipping" to "free"
            else -> "" to ""
        }
        val trackingData = track(
            eventName = "click",
            elementIdentifier = Event.getActionObject("button",
                if (bubbleItemInfo.isSelected)
                    "quick_filter_deselect"
                else "quick_filter_select"),
            attributes = eventPropertiesOf(
                "unit_position" to position,
                "content_type" to contentType,
                "content" to content,
                "location" to "filter"
            )
        )
        offerUiEvent(trackingData)
    }

    /**
     * Starts from an empty query payload when the original has none, then sets selectedSuggestions
     * to the guided terms in selectedItemList in order; quick filter entries are left out.
     */
    private fun updateSelectedSuggestions(searchPayloadOriginal: SearchPayload): SearchPayload {
        val queryAndFacetFiltersPayload =
            searchPayloadOriginal.queryAndFacetFiltersPayload
                ?: QueryAndFacetFiltersPayload.Builder().build()
        return searchPayloadOriginal.copy(
            queryAndFacetFiltersPayload = queryAndFacetFiltersPayload.copy(
                selectedSuggestions = selectedItemList.filterIsInstance<BaseSearchBubbleUiModel.GuidedSearchUiModel>().map { it.bubbleItem.searchTerm }
            )
        )
    }

    /**
     * Tracks a guided bubble tap as a click event with its position and bubble text.
     */
    private fun trackBubbleSelection(trackingData: BubbleSelection) {
        val trackingAction = track(eventName = "click", elementIdentifier = Event.getActionObject("button", trackingData.buttonElementName), attributes = eventPropertiesOf(
            "unit_position" to trackingData.position, "content_type" to "extra_text", "content" to trackingData.bubbleText
        ))

        offerUiEvent(trackingAction)
    }

}
