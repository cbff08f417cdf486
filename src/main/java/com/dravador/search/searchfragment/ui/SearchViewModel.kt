/*
 * Backs a search screen by building one list of search suggestions and publishing it through
 * searchUiModelLiveData. With an empty search bar, loadAllSavedSearches merges saved searches from
 * savedSearchRepository and globalDbController. With a keyword, loadSearchResults first adds
 * department-scoped "keyword in …" rows, then partially matching saved searches, then server
 * suggestions that no saved keyword or brand search already covers. Both paths pass saved searches
 * through loadSearchResultUiModel, which drops multi-brand or multi-colour entries and fills in
 * brand, sort and market-switch fields. currentSearchString is shared by both loaders so that a
 * result arriving late for an older keyword is discarded. Deletions edit the published list in
 * place and report progress through deleteLiveData.
 */
package com.dravador.search.searchfragment.ui

import android.content.ContentResolver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import com.dravador.controllers.GlobalDbController
import com.dravador.core.Event
import com.dravador.core.error.UiErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.data_model.models.inner_models.SearchResultDisplayCount
import com.dravador.repository.listing.ListingRepository
import com.dravador.repository.saved_search.SavedSearchRepository
import com.dravador.repository.user.UserRepository
import com.dravador.search.searchfragment.models.BrandInfo
import com.dravador.search.searchfragment.models.SavedSearchFilterModel
import com.dravador.search.searchfragment.ui.model.SavedSearchResultUiModel
import com.dravador.search.searchfragment.ui.model.SearchUiModel
import com.dravador.search.searchfragment.ui.model.ServerSearchResultUiModel
import com.dravador.search.searchfragment.ui.model.SuggestedSearchUiModel
import com.dravador.search.searchfragment.ui.model.toSavedSearchResultUiModel
import com.dravador.search.searchfragment.ui.model.toServerSearchResultUiModel
import com.dravador.data.meta.ListingSortOptions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * isDeptPresentInCurrentMarket takes a department id and a market id, and the private one-argument
 * overload below always supplies marketId. getDepartmentDisplayStr turns a department id into the
 * text shown in suffixes. dispatcher is used only for the keyword search work.
 */
class SearchViewModel(
    internal val deptId: String?,
    private val marketId: String,
    internal val shouldLoadSavedSearches: Boolean = true,
    internal val savedSearchRepository: SavedSearchRepository,
    internal val listingRepository: ListingRepository,
    private val userRepository: UserRepository,
    private val listingSortOptions: ListingSortOptions,
    internal val globalDbController: GlobalDbController,
    internal val contentResolver: ContentResolver,
    session: PMApplicationSession,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val searchResultDisplayCount: SearchResultDisplayCount,
    lastSavedDepartment: String?,
    private val isDeptPresentInCurrentMarket: (String,String) -> Boolean,
    internal val getDepartmentDisplayStr:  (String) -> String
) : ViewModel() {

    internal val loggedInUserId: String = session.requireUserId()
    /**
     * Assigned in init before getDefaultDepartment runs, because that method reads it.
     */
    private val loggedInUserGender: String
    /**
     * Null means the screen shows the empty-bar saved-search list, and a value is the keyword
     * whose results may still be published. Each loader sets it before launching so that its
     * coroutine can check whether it is still current.
     */
    private var currentSearchString: String? = null

    /**
     * Holds either the literal "ALL" or a department id. It is decided once in init and then read
     * by addSearchInDepartment, getSuffixStr and getDepartmentID.
     */
    private var searchInDepartment: String

    private val _searchUiModel = MutableLiveData<List<SearchUiModel>>()
    val searchUiModelLiveData: LiveData<List<SearchUiModel>> = _searchUiModel

    private val _deleteLiveData = MutableLiveData<Event<OnDeleteUiModel>>()
    val deleteLiveData: LiveData<Event<OnDeleteUiModel>> = _deleteLiveData

    init {
        loggedInUserGender = session.gender
        // The last saved department wins. Without one, the default comes from the user's gender,
        // for example "ALL" when the gender is neither "male" nor "female".
        searchInDepartment = lastSavedDepartment ?: getDefaultDepartment()
        // Must run after the line above, since it may override that value with the constructor
        // deptId or reset it to "ALL".
        setSearchInDepartment()
    }

    fun loadAllSavedSearches() {
        // Clearing the keyword here makes any keyword search still in flight skip its publish
        // step, because its keyword no longer equals currentSearchString.
        currentSearchString = null
        if (shouldLoadSavedSearches){
            viewModelScope.launch {
                val top4SavedSearch =  searchResultDisplayCount.searchBarEmpty
                // The repository results come first, so on a duplicate display text the distinctBy
                // below keeps the repository entry. For example, repository [A, B] plus [B', C]
                // from the database, with a limit of 2, gives [A, B].
                val fetchedFromBranchSavedSearch = savedSearchRepository.getAllSavedSearches(top4SavedSearch).toMutableList()
                val mockServerData = globalDbController.getAllSavedSearches(null, loggedInUserId,contentResolver)
                fetchedFromBranchSavedSearch.addAll(mockServerData)

                // Deduplicate by display text, then keep only the configured number of entries
                val dedupSavedSearchList = fetchedFromBranchSavedSearch.distinctBy { it.display }.take(top4SavedSearch).map {
                    // The lambda parameter deptId hides the constructor deptId, and the call
                    // resolves to the private one-argument overload that adds marketId.
                    it.toSavedSearchResultUiModel(true, getDepartmentDisplayStr(it.deptId),deptId) { deptId ->
                        isDeptPresentInCurrentMarket(deptId)
                    }
                }

                // May return fewer entries than the limit, because saved searches with more than
                // one brand or colour are dropped after take has already been applied.
                val updatedSearchResults = loadSearchResultUiModel(dedupSavedSearchList)

                // Skips publishing if loadSearchResults started while this coroutine was
                // suspended.
                if (currentSearchString == null) {
                    _searchUiModel.value = updatedSearchResults
                }
            }
        } else {
            // Hiding saved searches publishes an empty list rather than leaving the previous value
            // in place.
            _searchUiModel.value = listOf<SearchUiModel>()
        }
    }

    fun loadSearchResults(keyword: String) {
        currentSearchString = keyword
        viewModelScope.launch {

            val top10SavedSearch = searchResultDisplayCount.searchBarNonEmpty
            // All lookups and list building run on dispatcher. The LiveData value is set only
            // after returning to viewModelScope's own context.
            val updatedSearchUiModelList = withContext(dispatcher) {
                val searchUiModelList = mutableListOf<SearchUiModel>()
                if (shouldLoadSavedSearches) {
                    // Department rows go first, so they always head the list, ahead of saved
                    // searches and server suggestions.
                    addSearchInDepartment(keyword, searchUiModelList)

                    val fetchedFromBranchSavedSearch =
                        savedSearchRepository.getAllPartiallyMatchingSavedSearches(
                            keyword,
                            top10SavedSearch
                        ).toMutableList()
                    val mockServerData = globalDbController.getAllSavedSearches(keyword, loggedInUserId,contentResolver)
                    fetchedFromBranchSavedSearch.addAll(mockServerData)


                    val dedupSavedSearchList =
                        fetchedFromBranchSavedSearch.distinctBy { it.display }.take(top10SavedSearch)
                            .map {
                                it.toSavedSearchResultUiModel(false, getDepartmentDisplayStr(it.deptId),deptId) { deptId ->
                                    isDeptPresentInCurrentMarket(deptId)
                                }
                            }


                    val updatedSearchResults = loadSearchResultUiModel(dedupSavedSearchList)
                    searchUiModelList.addAll(updatedSearchResults)
                }
                // The outer catch handles a failed fetch and the inner one a failed mapping. In
                // both cases the error is only logged, and whatever saved-search rows were already
                // built are still published.
                try {
                    val listingsSuggestedSearchResponse =
                        listingRepository.getListingsSuggestedSearch(loggedInUserId, keyword, deptId)
                    try {
                        val allServerSearchResultUiModel =
                            listingsSuggestedSearchResponse.data.map {
                                it.toServerSearchResultUiModel(
                                    deptId
                                )
                            }

                        // Must run after the saved searches are added, since shouldShowSearch
                        // compares against the list as built so far.
                        val filteredList =
                            allServerSearchResultUiModel.filter { shouldShowSearch(searchUiModelList, it) }

                        searchUiModelList.addAll(filteredList)


                    } catch (ex: Exception) {
                        Timber.e(ex, "Model Parse Error")
                    }
                } catch (ex: Exception) {
                    Timber.e(ex, "Model Parse Error");

                }

                return@withContext searchUiModelList
            }

            // Ignore results for a keyword that is no longer current
            if (keyword == currentSearchString) {
                _searchUiModel.value = updatedSearchUiModelList
            }

        }
    }

    /**
     * Appends up to two rows to searchUiModelList. When searchInDepartment is "ALL", only the
     * gender row is added, and nothing at all if the gender is neither "male" nor "female". When
     * the department already matches the user's gender, only the "in all" row is added. Otherwise
     * both are added, "in all" first. For example, a "female" user searching "boots" in some other
     * department gets "boots" with in_all and then "boots" with in_women.
     */
    internal fun addSearchInDepartment(keyword: String, searchUiModelList: MutableList<SearchUiModel>) {
        if (searchInDepartment == "ALL") {
            val model = createGenderModel(keyword)
            model?.let {
                searchUiModelList.add(it)
            }
        } else if (isLoggedInUserGender(searchInDepartment)) {
            val suggestedSearchUiModel = SuggestedSearchUiModel(
                suffixStr = StringResOnly(R.string.in_all),
                displayStr = keyword,
                deptId = null,
                filterJson = null
            )
            searchUiModelList.add(suggestedSearchUiModel)
        } else {
            val suggestedSearchUiModel = SuggestedSearchUiModel(
                suffixStr = StringResOnly(R.string.in_all),
                displayStr = keyword,
                deptId = null,
                filterJson = null
            )
            searchUiModelList.add(suggestedSearchUiModel)
            val model = createGenderModel(keyword)
            model?.let {
                searchUiModelList.add(it)
            }
        }
    }

    /**
     * A non-null constructor deptId takes priority over the saved or default department. If the
     * result is not present in the current market, it falls back to "ALL". The check is also made
     * when the value is already "ALL", with the same outcome either way.
     */
    private fun setSearchInDepartment() {
        searchInDepartment = deptId ?: searchInDepartment
        if (!isDeptPresentInCurrentMarket(searchInDepartment)) {
            searchInDepartment = "ALL"
        }
    }

    /**
     * Returns null for any gender other than "male" or "female", and callers then add nothing.
     */
    private fun createGenderModel(keyword: String): SuggestedSearchUiModel? {
        return if (loggedInUserGender == "male") {
            SuggestedSearchUiModel(
                suffixStr = StringResOnly(R.string.in_men),
                displayStr = keyword,
                deptId = "01008c10d97b4e1245005764",
                filterJson = null
            )
        } else if (loggedInUserGender == "female") {
            SuggestedSearchUiModel(
                suffixStr = StringResOnly(R.string.in_women),
                displayStr = keyword,
                deptId = "000e8975d97b4e80ef00a955",
                filterJson = null
            )
        } else {
            null
        }
    }

    private fun isLoggedInUserGender(searchInDepartment: String): Boolean {
        // && binds tighter than ||, so this reads as (male and the id used for men) or ((female or
        // unspecified) and the id used for women).
        return (loggedInUserGender == "male" && "01008c10d97b4e1245005764" == searchInDepartment)
                || (loggedInUserGender == "female" || loggedInUserGender == "unspecified") && "000e8975d97b4e80ef00a955" == searchInDepartment
    }

    internal fun shouldShowSearch(searchUiModels: List<SearchUiModel>, serverSearchResultUiModel: ServerSearchResultUiModel): Boolean {
        // Only saved searches of type "kw" or "brand" can hide a server suggestion. The match is
        // on the exact title, so "nike" does not hide "Nike".
        val filterBrandAndKeyword = searchUiModels.filterIsInstance<SavedSearchResultUiModel>().filter { it.searchType == "kw" || it.searchType == "brand" }
        return filterBrandAndKeyword.find { it.title == serverSearchResultUiModel.title} == null
    }

    /**
     * Delete progress values, sent to observers wrapped in Event.
     */
    sealed class OnDeleteUiModel {
        object Success : OnDeleteUiModel()
        object Loading : OnDeleteUiModel()
        data class Failed(val uiErrorData: UiErrorData) : OnDeleteUiModel()
    }

    fun deleteDeprecatedSearch(keyword: String) {
        globalDbController.deleteDeprecatedSavedSearch(keyword)
    }


    /**
     * Runs entirely on the calling thread, so Loading and Success are set back to back. position
     * must index the currently published list.
     */
    fun deleteDeprecatedSearchWithLoader(keyword: String, position: Int) {
        _deleteLiveData.value = Event(OnDeleteUiModel.Loading)
        deleteDeprecatedSearch(keyword)
        updateCurrentSearchResultWithDeletedData(position)
        _deleteLiveData.value = Event(OnDeleteUiModel.Success)
    }

    private fun updateCurrentSearchResultWithDeletedData(position: Int) {
        // If nothing has been published yet, the list is null, no removal happens, and the value
        // stays null.
        val updateSearchResultList = searchUiModelLiveData.value?.toMutableList()
        updateSearchResultList?.removeAt(position)
        _searchUiModel.value = updateSearchResultList
    }

    fun deleteSavedSearch(position: Int, serverId: String) {
        _deleteLiveData.value = Event(OnDeleteUiModel.Loading)
        // The item is captured before the network call because the list may be replaced while the
        // coroutine is suspended.
        val deletedItem = searchUiModelLiveData.value?.getOrNull(position)
        viewModelScope.launch {
            try {
                userRepository.deleteSavedSearch(loggedInUserId, serverId)
                savedSearchRepository.deleteSavedSearch(serverId)
                // After the suspension the item is looked up again by equality. If a new search
                // has replaced the list and it is gone, nothing is removed, but Success is still
                // reported.
                val currentPosition = searchUiModelLiveData.value?.indexOfFirst { it == deletedItem } ?: -1
                if (deletedItem != null && currentPosition >= 0) {
                    updateCurrentSearchResultWithDeletedData(currentPosition)
                }
                _deleteLiveData.value = Event(OnDeleteUiModel.Success)
            } catch (ex: Exception) {
                // Any exception from either repository call becomes a Failed event. If the error
                // itself gives no message, error_deleting_search is used instead.
                val dravadorException = ex.toDravadorException()
                val uiError = dravadorException.toUiErrorData(
                    alternateErrorFormat = StringResOnly(R.string.error_deleting_search)
                )
                _deleteLiveData.value = Event(OnDeleteUiModel.Failed(uiError))
            }
        }
    }

    /**
     * Changes the given models in place and returns the ones that are kept, in their original
     * order. Entries without filterJson pass through unchanged.
     */
    internal fun loadSearchResultUiModel(savedSearchResultUiModels: List<SavedSearchResultUiModel>): List<SavedSearchResultUiModel> {

        val updatedSearchResultUiModel = mutableListOf<SavedSearchResultUiModel>()

        savedSearchResultUiModels.forEach { savedSearchResultUiModel ->
            val filterJson = savedSearchResultUiModel.filterJson
            if (filterJson != null) {
                val filterModel = SavedSearchFilterModel.getModelFromJson(filterJson)
                val collection = filterModel.filters.brand
                val color = filterModel.filters.color
                // Saved searches with more than one brand or color are skipped
                if (!(collection != null && collection.size > 1 || (color != null && color.size > 1))) {
                    if (!containsDefaultFilters(filterModel)) {
                        savedSearchResultUiModel.filterUiText = getFilterUiString(filterModel)
                    }
                    val brandInfo = getBrandInfo(filterModel)
                    // Only the first condition is considered. "ret" switches to market "all" only
                    // while in "wholesale", whereas "wlsl" switches to "wholesale" from any
                    // market, including "wholesale" itself. Otherwise marketIdToSwitch is left as
                    // it was.
                    val condition = filterModel.filters.condition?.getOrNull(0)
                    if (marketId == "wholesale" && condition == "ret") {
                        savedSearchResultUiModel.marketIdToSwitch = "all"
                    } else if (condition == "wlsl") {
                        savedSearchResultUiModel.marketIdToSwitch = "wholesale"
                    }
                    // Taken from the first brand in the filter, or null when there is none, since
                    // entries with more than one brand were skipped above.
                    savedSearchResultUiModel.brandId = brandInfo?.id
                    savedSearchResultUiModel.brandName = brandInfo?.canonicalName
                    savedSearchResultUiModel.sortBy =
                        listingSortOptions.getTrackingLabelName(filterModel.sortBy)
                    updatedSearchResultUiModel.add(savedSearchResultUiModel)
                }
            } else {
                updatedSearchResultUiModel.add(savedSearchResultUiModel)
            }
        }
        return updatedSearchResultUiModel
    }

    /**
     * Also called from init, so it depends on loggedInUserGender already being set.
     */
    fun getDefaultDepartment(): String {
        return if (loggedInUserGender == "male") {
            "01008c10d97b4e1245005764"
        } else if (loggedInUserGender == "female") {
            "000e8975d97b4e80ef00a955"
        } else {
            "ALL"
        }
    }

    /**
     * Returns true only when all of these hold: sortBy is null or "added_desc"; sizes, condition,
     * categoryV2, brand, color and priceRanges are all null or empty; and inventoryStatus is
     * exactly ["available"]. A null inventoryStatus returns false. For example, ["available",
     * "sold"] returns false, so filterUiText is set for that entry.
     */
    private fun containsDefaultFilters(filterModel: SavedSearchFilterModel): Boolean {
        if (filterModel.sortBy == null || filterModel.sortBy == "added_desc") {
            val sizes = filterModel.filters.size?.sizes
            if (sizes != null && sizes.isNotEmpty()) {
                return false
            }
            val condition = filterModel.filters.condition
            if (condition.isNullOrEmpty()) {
                val inventoryStatus = filterModel.filters.inventoryStatus
                if (inventoryStatus != null) {
                    return if (inventoryStatus.size == 1 && inventoryStatus.first() == "available") {
                        val list = filterModel.filters.categoryV2
                        if (list.isNullOrEmpty()) {
                            val collection = filterModel.filters.brand
                            if (collection.isNullOrEmpty()) {
                                val color = filterModel.filters.color
                                if (color.isNullOrEmpty()) {
                                    val priceRanges = filterModel.filters.priceRanges
                                    priceRanges.isNullOrEmpty()
                                } else {
                                    false
                                }
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }
                return false
            }
        }
        return false
    }

    private fun getBrandInfo(filterModel: SavedSearchFilterModel): BrandInfo? {
        return filterModel.filters.brand?.getOrNull(0)
    }

    private fun isDeptPresentInCurrentMarket(savedSearchDeptId: String): Boolean {
        return this.isDeptPresentInCurrentMarket.invoke(savedSearchDeptId, marketId)
    }

    private fun getFilterUiString(filterModel: SavedSearchFilterModel): Format? {
        return null
    }

    fun getSuffixStr(): Format {
        // When searchInDepartment is "ALL", the literal "ALL" is passed as the format argument
        // instead of a department display string.
        return StringResArgs(R.string.in_sticky, *arrayOf(getStickyDepartmentDisplay()))
    }

    private fun getStickyDepartmentDisplay(): String {
        return if (searchInDepartment != "ALL"){
            getDepartmentDisplayStr(searchInDepartment)
        } else {
            "ALL"
        }
    }

    /**
     * Maps the "ALL" marker to null, so callers get either a real department id or no department.
     */
    fun getDepartmentID(): String? {
        return  if (searchInDepartment == "ALL") {
            null
        } else {
            searchInDepartment
        }
    }

}
