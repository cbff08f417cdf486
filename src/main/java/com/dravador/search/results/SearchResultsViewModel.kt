/*
 * Keeps the guided-search bubble state for a search results screen and turns user actions into UI
 * events. setUpData builds the bubbles and optional user-search data and posts them as
 * SuggestedFiltersUiData. Bubble clicks read that value back, toggle one bubble, write the new
 * selection into the FilterResultsManager's search model and request a search. setUpData's value
 * must have arrived before onBubbleClicked runs, because that method requires it to be non-null.
 */
package com.dravador.search.results

import android.content.Intent
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dravador.app.R
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.data_model.models.SearchResults
import com.dravador.repository.listing.ListingRepository
import com.dravador.search.guided.BubbleItemInfo
import com.dravador.search.searchfragment.models.UserSearchModel
import com.dravador.ui.fragments.UserListV2Fragment
import com.dravador.utils.FilterResultsManager
import com.dravador.utils.PeopleFilterModel
import com.dravador.utils.event_tracking.EventProperties
import kotlinx.coroutines.launch
import timber.log.Timber

class SearchResultsViewModel(val listingRepository: ListingRepository) :
    BaseViewModel() {

    private val _suggestedFiltersData = MutableLiveData<SuggestedFiltersUiData>()

    val suggestedFiltersData: LiveData<SuggestedFiltersUiData>
        get() = _suggestedFiltersData

    val suggestedFiltersUiData
        get() = _suggestedFiltersData.value


    /**
     * Both the bubble list and scrollToPos come from the same list, so the position indexes into
     * suggestedItemsData. postValue delivers the value asynchronously.
     */
    fun setUpData(searchResults: SearchResults, searchManager: FilterResultsManager) {
        val bubbleItemList = getBubbleItemList(searchManager, searchResults)
        // User-search data exists only when a query text is set and the results carry a user
        // search model that asks for display or has a matching user name; otherwise it is null.
        val userSearchString = searchManager.searchModel.queryText?.let {
            searchResults.userSearchModel?.let {
                if (it.displayUserSearch || it.matchingUser?.userName != null) {
                    DisplayUserSearchData(
                        searchResults.userSearchModel?.displayUserSearch
                            ?: false,
                        getUserSearchString(requireNotNull(searchResults.userSearchModel)),
                        searchResults.userSearchModel?.matchingUser?.userName,
                        searchManager.searchModel.queryText
                    )
                } else null
            }
        }
        val scrollToPos = getScrollToPos(bubbleItemList)
        _suggestedFiltersData.postValue(
            SuggestedFiltersUiData(
                suggestedItemsData = bubbleItemList,
                scrollToPos = scrollToPos,
                trackInit = true,
                userSearchString
            )
        )
    }

    /**
     * The "more" string needs both the display flag and a matching user; any other mix falls back
     * to the plain string.
     */
    private fun getUserSearchString(userSearchModel: UserSearchModel): StringResOnly {
        return if (userSearchModel.displayUserSearch && userSearchModel.matchingUser != null) {
            StringResOnly(R.string.user_more_search_by_people)
        } else {
            StringResOnly(R.string.user_search_by_people)
        }
    }

    /**
     * Selected filters come first and are marked selected, then the guided bubble texts follow
     * unselected. Nothing is deduplicated, so a term in both appears twice.
     */
    private fun getBubbleItemList(
        searchManager: FilterResultsManager,
        searchResults: SearchResults
    ): List<BubbleItemInfo> {
        val selectedSuggestedFilters = searchManager.searchModel.selectedSuggestedFilters
        val newList = mutableListOf<BubbleItemInfo>()
        if (!selectedSuggestedFilters.isNullOrEmpty()) {
            selectedSuggestedFilters.forEach {
                newList.add(BubbleItemInfo(searchTerm = it, isSelected = true))
            }
        }
        searchResults.guidedFilterModel?.bubbleTexts?.forEach { newList.add(BubbleItemInfo(searchTerm = it)) }
        return newList
    }

    /**
     * Points at the last selected bubble, or 0 if there is none: [selected, selected, unselected]
     * gives 1, and an empty list gives 0.
     */
    private fun getScrollToPos(newList: List<BubbleItemInfo>): Int {
        var result = newList.indexOfLast { it.isSelected }
        if (result == -1) result = 0
        return result
    }

    fun onBubbleClicked(bubbleInfo: BubbleItemInfo, searchManager: FilterResultsManager) {
        val uiData = requireNotNull(_suggestedFiltersData.value)
        // Matching relies on the equality of BubbleItemInfo. An unmatched bubble changes nothing
        // and sends no events.
        val index = uiData.suggestedItemsData.indexOf(bubbleInfo)
        Timber.d("onBubbleClicked index value" + index)
        if (index != -1) {
            val newList = mutableListOf<BubbleItemInfo>()
            newList.addAll(uiData.suggestedItemsData)
            // A copy is edited so the earlier list instance stays unchanged. The flag is flipped
            // from the clicked bubble's old state.
            newList.set(
                index,
                BubbleItemInfo(bubbleInfo.searchTerm, !bubbleInfo.isSelected)
            )
            // A click update carries scrollToPos -1 and trackInit false, where setUpData posts a
            // real position and true.
            _suggestedFiltersData.value = uiData.copy(suggestedItemsData = newList,
                scrollToPos = -1,
                trackInit = false)
            val selectedSuggestedFilters = searchManager.searchModel.selectedSuggestedFilters
            val addedSelectedFilters = selectedSuggestedFilters?.toMutableList() ?: mutableListOf()
            // bubbleInfo still holds the old state. A selected bubble is being deselected, so its
            // term is removed and the deselect event is sent.
            if (bubbleInfo.isSelected) {
                addedSelectedFilters.remove(bubbleInfo.searchTerm)
                offerUiEvent(UiActions.BubbleSelection(index, bubbleInfo.searchTerm, "guided_search_deselect"))
            } else {
                addedSelectedFilters.add(bubbleInfo.searchTerm)
                offerUiEvent(UiActions.BubbleSelection(index, bubbleInfo.searchTerm, "guided_search_select"))
            }
            searchManager.searchModel.addSelectedSuggestedItems(addedSelectedFilters)
            offerUiEvent(UiActions.FireSearch)
        }
    }

    /**
     * Adds the comma-joined terms of the visible bubbles as "content": positions 1..2 over [a, b,
     * c] give "b,c". An empty list, or positions that are out of range or reversed, leave content
     * unset. last_visible_index is written in every case.
     */
    fun addBubbleInfo(properties: EventProperties<String, Any>, firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) {
        val infoList = mutableListOf<String>()
        val suggestedItemsData = suggestedFiltersUiData?.suggestedItemsData ?: emptyList()
        if (suggestedItemsData.isNotEmpty() && firstVisibleItemPosition >= 0 && lastVisibleItemPosition < suggestedItemsData.size && firstVisibleItemPosition <= lastVisibleItemPosition) {
            for (index in firstVisibleItemPosition..lastVisibleItemPosition) {
                infoList.add(suggestedItemsData[index].searchTerm)
            }
        }
        val content = if (infoList.isNotEmpty()) TextUtils.join(",", infoList) else null
        content?.let { properties["content"] = it }
        properties["last_visible_index"] = lastVisibleItemPosition
    }

    fun onMatchingUserClick(userHandle: String) {
        val bundle = bundleOf("NAME" to userHandle)
        offerUiEvent(UiActions.LaunchUserCloset(bundle))
    }

    fun triggerPeopleSearch(peopleSearchTerm: String) {
        val peopleFilter = PeopleFilterModel()
        peopleFilter.setSearchName(peopleSearchTerm)
        val bundle = bundleOf(
            "MODE" to UserListV2Fragment.USER_LIST_MODE.PEOPLE_SEARCH_MODE.name
        )
        offerUiEvent(UiActions.LaunchPeopleSearch(bundle, peopleFilter))
    }

    /**
     * Elvis binds tighter than ||, so this is true when the display flag is true or a user handle
     * exists. It is false before any data is set.
     */
    fun isUserSearchEnabled(): Boolean = suggestedFiltersData.value?.displayUserSearch?.displayUserSearchData
        ?: false
            || suggestedFiltersData.value?.displayUserSearch?.userHandle != null

    fun fetchFacets(
        intent: Intent,
        summarize: Boolean,
        searchString: String,
        searchTrigger: String?,
        keywordSource: String?,
        nextPageValue: String?,
        saveSearch: Boolean?,
        type: String?
    ) {
        // Loading is hidden on both paths before the outcome event. Any exception from getFacets
        // becomes FilterFetchFailed carrying the same intent.
        viewModelScope.launch {
            offerUiEvent(UiActions.ShowLoading)
            try {
                val results = listingRepository.getFacets(
                    summarize, searchString, searchTrigger,
                    keywordSource, nextPageValue, saveSearch, type
                )
                offerUiEvent(UiActions.HideLoading)
                val facets = results.facets
                offerUiEvent(UiActions.RefreshFacets(facets, intent))
            } catch (e: Exception) {
                offerUiEvent(UiActions.HideLoading)
                offerUiEvent(UiActions.FilterFetchFailed(intent))
            }
        }
    }
}
