/*
 * Drives the pre-search container screen: it builds the tab list, keeps the search mode and the
 * selected tab position in the SavedStateHandle, and turns search-bar actions into UI events. On
 * creation a coroutine builds the tabs and moves uiData from Init to TabsData, and tabData,
 * tabCount and trackingTabName all depend on that having finished. Every query change writes a
 * copied PreSearchMode back under PRE_SEARCH_MODE and then emits ShowOrHideTabs. The
 * PRE_SEARCH_MODE entry must already be in the handle before any member that reads the mode runs.
 */
package com.dravador.presearch

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.user.session.UserSessionInfo
import com.dravador.presearch.explicit.ExplicitSavedSearchFragment
import com.dravador.presearch.explicit.ExplicitSearchLaunchData
import com.dravador.presearch.recent.PreSearchFragment
import com.dravador.resources.R
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class PreSearchContainerViewModel(
    private val handle: SavedStateHandle,
    private val sessionStore: SessionStore
) : BaseViewModel(){

    companion object {
        const val PRE_SEARCH_MODE = "PRE_SEARCH_MODE"
        const val PRE_SEARCH_CURRENT_TAB_POS = "PRE_SEARCH_CURRENT_TAB_POS"
        const val TRACKING_RECENT_TAB_NAME = "recent"
        const val TRACKING_SAVED_TAB_NAME = "saved"
    }

    /**
     * Unread count per tab, kept in memory only and never written to the handle.
     */
    private val tabBadgeCount: HashMap<TabKey, Int> = HashMap()

    private val _uiData = MutableStateFlow<PreSearchContainerUiState>(PreSearchContainerUiState.Init)
    val uiData : StateFlow<PreSearchContainerUiState> = _uiData

    /**
     * With the default rendezvous capacity, trySend in handleSearchBarAction delivers an action
     * only while a collector is waiting for it.
     */
    private val _searchBarInteraction = Channel<SearchBarInteraction>()
    val searchBarInteraction : Flow<SearchBarInteraction> = _searchBarInteraction.receiveAsFlow()



    /**
     * createTabs reads preSearchMode, so a missing PRE_SEARCH_MODE entry makes this coroutine
     * throw.
     */
    init {
        viewModelScope.launch {
            val tabs = createTabs()
            _uiData.value = PreSearchContainerUiState.TabsData(tabs)
        }
    }

    /**
     * Reads the handle on every access, so writes made by the methods below are seen at once.
     */
    val preSearchMode: PreSearchMode
        get() = handle.get<PreSearchMode>(PRE_SEARCH_MODE) ?: throw IllegalArgumentException("Value for \"$PRE_SEARCH_MODE\" not present!!")

    /**
     * Stays at 0, the recents tab, until onPageSelected stores a position.
     */
    val currentTabIndex: Int
        get() = handle.get<Int?>(PRE_SEARCH_CURRENT_TAB_POS) ?: 0

    val query : String?
        get() = preSearchMode.searchLaunchMode.query



    /**
     * The recents tab is always first. When showTabs is true, the saved tab follows it, giving
     * [RECENT, SAVED] and a tabCount of 2; its launch data uses the logged-in user's savedSearches
     * flag, with null treated as false.
     */
    private suspend fun createTabs() : List<Tab> {
        val tabs = mutableListOf<Tab>()
        if (preSearchMode.showTabs.not()) {
            addRecentsTab(tabs)
        } else {
            addRecentsTab(tabs)
            val user: UserSessionInfo = sessionStore.loggedInUser()
            val savedSearches = user.savedSearches ?: false
            val savedTabData = mapOf("LAUNCH_DATA" to ExplicitSearchLaunchData(savedSearches, true))
            val savedTab = Tab(TabKey.SAVED, StringResOnly(R.string.pre_search_explicit_search_tab_title), ExplicitSavedSearchFragment::class.java, savedTabData, "saved")
            tabs.add(savedTab)
        }
        return tabs
    }

    private fun addRecentsTab(data : MutableList<Tab>) {
        val recentSearchTabData = mapOf("SEARCH_MODE" to preSearchMode.searchLaunchMode)
        val recentSearchTab = Tab(TabKey.RECENT, StringResOnly(R.string.pre_search_recent_search_tab_title), PreSearchFragment::class.java, recentSearchTabData, "recent")
        data.add(recentSearchTab)
    }

    /**
     * This unchecked cast throws while the state is still Init, that is, before the init coroutine
     * has finished.
     */
    val tabData : PreSearchContainerUiState.TabsData
        get() = uiData.value as PreSearchContainerUiState.TabsData

    fun onPageSelected(position : Int) {
        handle[PRE_SEARCH_CURRENT_TAB_POS] = position
    }

    val tabCount : Int
        get() = tabData.tabData.size

    /**
     * CLOSET gets a fixed hint. Every other launcher formats the template with marketName.
     */
    fun getHintText(marketName : String) : Format {
        return when(preSearchMode.searchLaunchMode.launcher) {
            LaunchMode.CLOSET -> {
                StringResOnly(R.string.search_in_closet)
            }
            else -> {
                val templateId = R.string.search_state_template_with_in
                StringResArgs(templateId, *arrayOf(marketName))
            }
        }
    }

    /**
     * Replaces any earlier count for that tab, then emits an event so the UI can read the new
     * value through getBadgeCount.
     */
    fun updateBadgeCount(updatedCount: SavedSearchUnReadCount) {
        tabBadgeCount[updatedCount.tabKey] = updatedCount.count
        offerUiEvent(UiEventActions.BadgeCountUpdated)
    }

    /**
     * A tab that has never reported a count shows 0.
     */
    fun getBadgeCount(tabKey: TabKey) : Int {
        return tabBadgeCount[tabKey] ?: 0
    }

    /**
     * The stored position must fall within the built tab list.
     */
    val trackingTabName: String
        get() = tabData.tabData[currentTabIndex].trackingTabName

    /**
     * Does nothing when the keyword equals the stored query, including when both are null. Tabs
     * show only for a null or empty keyword when the mode allows tabs, so "shoes" hides them and
     * "" restores showTabs.
     */
    fun onSearchTextUpdated(keyword: String?) {
        if(keyword != query) {
            val searchLaunchMode = preSearchMode.searchLaunchMode
            handle[PRE_SEARCH_MODE] = preSearchMode.copy(searchLaunchMode = searchLaunchMode.copy(query = keyword, depId = searchLaunchMode.depId))
            offerUiEvent(UiEventActions.ShowOrHideTabs(show = keyword.isNullOrEmpty() && preSearchMode.showTabs,
                searchBarAction = SearchBarInteraction.SearchTextUpdated(keyword)))
        }
    }

    fun onBackPressed() {
        offerUiEvent(UiEventActions.BackArrowClicked)

    }

    /**
     * Unlike onSearchTextUpdated, this always writes the query and always hides the tabs, even
     * when the keyword is unchanged.
     */
    fun fireSearch(keyword: String) {
        val searchLaunchMode = preSearchMode.searchLaunchMode
        handle[PRE_SEARCH_MODE] = preSearchMode.copy(searchLaunchMode = searchLaunchMode.copy(query = keyword, depId = searchLaunchMode.depId))
        offerUiEvent(UiEventActions.ShowOrHideTabs(show = false,
            searchBarAction = SearchBarInteraction.FireSearch(keyword)))
    }

    /**
     * Resets the query to null and shows the tabs again only if the mode allows them.
     */
    fun onClearText() {
        val searchLaunchMode = preSearchMode.searchLaunchMode
        handle[PRE_SEARCH_MODE] = preSearchMode.copy(searchLaunchMode = searchLaunchMode.copy(query = null, depId = searchLaunchMode.depId))
        offerUiEvent(UiEventActions.ShowOrHideTabs(show = preSearchMode.showTabs,
            searchBarAction = SearchBarInteraction.ClearText))
    }

    private var toolBarSuffixString: String? = null

    fun setSearchSuffix(suffix: String) {
        this.toolBarSuffixString = suffix
    }

    fun passBackSearchSelection(resultData : Map<String, Any>){
        offerUiEvent(UiEventActions.PassBackSearchResults(resultData))
    }

    fun showKeyBoard(){
        offerUiEvent(UiEventActions.ShowSearchBar)
    }

    fun handleSearchBarAction(action: SearchBarInteraction) {
        _searchBarInteraction.trySend(action)
    }

    fun getSuffix() = toolBarSuffixString


    /**
     * The label is the current tab's trackingTabName, either "recent" or "saved" as set in
     * createTabs.
     */
    fun trackTabSwitch() {
        val label = trackingTabName
        val actionObject = Event.getActionObject("button", label)
        val trackingData = TrackingData("click", actionObject)
        offerUiEvent(trackingData)
    }
}
