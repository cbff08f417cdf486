/*
 * Builds the rows of a brand picker tab and publishes them through a StateFlow. An empty query
 * assembles sections: an all-brands row, a my-brands row, recent brands, and then either every
 * brand from the picker info or popular brands, which are fetched once and appended
 * asynchronously. A non-empty query replaces the list with server suggestions and cancels any
 * search still running. The launch mode from saved state decides which sections appear, whether V2
 * row models are used and whether rows are marked selected. A picked brand is stored in two
 * recents stores unless the mode is the brand filter.
 */
package com.dravador.search.filters.ui.brand

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.dravador.controllers.GlobalDbController
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.http.api.PMApiError
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.listing.brand.BrandSearchItem
import com.dravador.models.listing.brand.PopularBrandSuggestion
import com.dravador.repository.recentbrands.RecentBrandsRepository
import com.dravador.repository.v2.listing.ListingRepository
import com.dravador.resources.R
import com.dravador.stories.creation.model.RecentBrand
import com.dravador.utils.toMetaItem
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class BrandListTabViewModel(
    private val listingRepository: ListingRepository,
    private val recentBrandsRepository: RecentBrandsRepository,
    private val sessionStore: SessionStore,
    private val globalDbController: GlobalDbController,
    handle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Read from saved state under "MODE". Construction throws IllegalArgumentException when it is
     * absent, so whoever opens the screen must supply it.
     */
    val launchMode: BrandSearchFilterLaunchMode =
        requireNotNull(handle.get<BrandSearchFilterLaunchMode>("MODE")) { "Value for \"MODE\" not present!!" }
    /**
     * Cache for popular brands. It stays null after a failed fetch, so the next empty query
     * retries. An empty result is cached and is not fetched again.
     */
    private var popularBrands: List<PopularBrandSuggestion>? = null
    /**
     * Loaded synchronously while the view model is being built, which blocks the creating thread
     * until the repository returns. Because it is a val, brands saved later through saveBrand
     * never show up in this instance.
     */
    private val recentBrands = runBlocking {
        recentBrandsRepository.getRecentAndFollowingBrands(sessionStore.loggedInUser().id)
    }

    private val _brandsListFlow = MutableStateFlow<List<BrandSuggestionsUiModel>>(emptyList())
    val brandsListFlow = _brandsListFlow.asStateFlow()

    fun queryUpdated(queryString: String?) {
        // Both null and "" take the section path, so clearing the search box rebuilds the default
        // list.
        if (queryString.isNullOrEmpty()) {
            currentJob?.cancel()
            val list = mutableListOf<BrandSuggestionsUiModel>()
            if (launchMode.showAllBrands) {
                // The all-brands row is flagged true whenever the picker already has a current
                // selection.
                list.add(
                    BrandSuggestionsUiModel.BrandSuggestionAllBrandsUiModel(
                        launchMode.brandsMetaItemPickerInfo.currentSelection != null
                    )
                )
            }
            if (launchMode.showMyBrands) {
                list.add(BrandSuggestionsUiModel.BrandSuggestionMyBrandsUiModel)
            }
            // The recent section is left out whenever follow buttons are shown.
            if (!launchMode.showFollowButton) {
                list.addAll(addRecentBrands())
            }
            if (launchMode.showAllBrands) {
                list.addAll(addAllBrands())
            } else {
                // This returns before any popular rows exist. The assignment below publishes the
                // synchronous sections first, and the coroutine appends popular rows to that value
                // later.
                addPopularBrands()
            }
            _brandsListFlow.value = list
        } else {
            setSuggestedBrands(queryString)
        }
    }

    private fun addRecentBrands(): List<BrandSuggestionsUiModel> {
        val list = mutableListOf<BrandSuggestionsUiModel>()
        // V2 rows carry no selection flag. A classic row is marked selected when the current
        // selection's display text equals the brand name, for example a selection of "Nike" marks
        // only the row named "Nike".
        if (launchMode.isOnRampRedesign) {
            list.add(BrandSuggestionsUiModel.BrandSuggestionSectionV2UiModel(StringResOnly(R.string.recent)))
            recentBrands.forEach {
                val brand = BrandSearchItem(it.brandId, it.canonicalName)
                list.add(
                    BrandSuggestionsUiModel.BrandSuggestionItemV2UiModel(
                        brandSearchItem = brand,
                        showFollowButton = false,
                    )
                )
            }
        } else {
            list.add(BrandSuggestionsUiModel.BrandSuggestionSectionUiModel(StringResOnly(R.string.recent)))
            recentBrands.forEach {
                val brand = BrandSearchItem(it.brandId, it.canonicalName)
                list.add(
                    BrandSuggestionsUiModel.BrandSuggestionItemUiModel(
                        brandSearchItem = brand,
                        showFollowButton = false,
                        isSelected = (launchMode.brandsMetaItemPickerInfo.currentSelection != null
                                && launchMode.brandsMetaItemPickerInfo.currentSelection.display == brand.brandName)
                    )
                )
            }
        }
        // The "recent" header is added even when recentBrands is empty.
        return list
    }

    private fun addAllBrands(): List<BrandSuggestionsUiModel> {
        val list = mutableListOf<BrandSuggestionsUiModel>()
        if (launchMode.isOnRampRedesign) {
            list.add(BrandSuggestionsUiModel.BrandSuggestionSectionV2UiModel(StringResOnly(R.string.all)))

            // Each picker item's id and display text become the brand id and name, so selection
            // matching below compares display strings.
            launchMode.brandsMetaItemPickerInfo.allItems.forEach {
                val brand = BrandSearchItem(brandId = it.id, brandName = it.display)
                list.add(
                    BrandSuggestionsUiModel.BrandSuggestionItemV2UiModel(
                        brandSearchItem = brand,
                        showFollowButton = false,
                    )
                )
            }
        } else {
            list.add(BrandSuggestionsUiModel.BrandSuggestionSectionUiModel(StringResOnly(R.string.all)))
            launchMode.brandsMetaItemPickerInfo.allItems.forEach {
                val brand = BrandSearchItem(brandId = it.id, brandName = it.display)
                list.add(
                    BrandSuggestionsUiModel.BrandSuggestionItemUiModel(
                        brandSearchItem = brand,
                        showFollowButton = false,
                        isSelected = (launchMode.brandsMetaItemPickerInfo.currentSelection != null
                                && launchMode.brandsMetaItemPickerInfo.currentSelection.display == brand.brandName)
                    )
                )
            }
        }
        return list
    }

    private fun addPopularBrands() {
        currentJob = viewModelScope.launch {
            val list = mutableListOf<BrandSuggestionsUiModel>()
            // The fetch happens only when nothing is cached. The loading event is cleared on both
            // success and failure, so the spinner never stays on.
            if (popularBrands == null) {
                offerUiEvent(UiEvent.Loading(isLoading = true))
                try {
                    // Any exception leaves popularBrands null, and the block below then adds
                    // nothing.
                    popularBrands = listingRepository.getPopularBrands(dept = launchMode.departmentId).data
                    offerUiEvent(UiEvent.Loading(isLoading = false))
                } catch (e: Exception) {
                    offerUiEvent(UiEvent.Loading(isLoading = false))
                }
            }

            // No header is added when the result is null or empty, so the tab shows only the
            // synchronous sections.
            if (popularBrands.isNullOrEmpty().not()) {
                if (launchMode.isOnRampRedesign) {
                    list.add(
                        BrandSuggestionsUiModel.BrandSuggestionSectionV2UiModel(
                            StringResOnly(R.string.popular_brands)
                        )
                    )

                    // In V2 rows the follow button follows the launch mode. Here the classic rows
                    // also pass it through, unlike the suggestion rows further down.
                    popularBrands?.forEach {
                        list.add(
                            BrandSuggestionsUiModel.BrandSuggestionItemV2UiModel(
                                brandSearchItem = BrandSearchItem(it.id, it.canonicalName),
                                showFollowButton = launchMode.showFollowButton,
                            )
                        )
                    }
                } else {
                    list.add(
                        BrandSuggestionsUiModel.BrandSuggestionSectionUiModel(
                            StringResOnly(R.string.popular_brands)
                        )
                    )
                    popularBrands?.forEach {
                        val brand = BrandSearchItem(it.id, it.canonicalName)
                        list.add(
                            BrandSuggestionsUiModel.BrandSuggestionItemUiModel(
                                brandSearchItem = brand,
                                showFollowButton = launchMode.showFollowButton,
                                isSelected = (launchMode.brandsMetaItemPickerInfo.currentSelection != null
                                        && launchMode.brandsMetaItemPickerInfo.currentSelection.display == brand.brandName)
                            )
                        )
                    }
                }
            }
            // Appends to the current value instead of replacing it, so the rows that queryUpdated
            // set synchronously stay in front.
            ensureActive()
            _brandsListFlow.value = _brandsListFlow.value + list
        }
    }

    private var currentJob: Job? = null
    private fun setSuggestedBrands(queryString: String) {
        // Cancelling the previous search stops an older, slower response from overwriting the
        // results for a newer query.
        if (currentJob?.isActive == true)
            currentJob?.cancel()

        currentJob = viewModelScope.launch {
            // runCatching swallows network errors. A failure, null data and an empty list all lead
            // to the single empty-state row.
            val brandsList = runCatching {
                listingRepository.getSuggestedBrands(
                    sessionStore.loggedInUser().id,
                    queryString,
                    dept = launchMode.departmentId
                )
            }.getOrNull()?.data
            ensureActive()
            if (!brandsList.isNullOrEmpty()) {
                addSortedBrands(brandsList)
            } else {
                _brandsListFlow.value = arrayListOf(BrandSuggestionsUiModel.BrandSuggestionsEmptyUiModel)
            }
        }
    }

    private fun addSortedBrands(brandsList: List<BrandSearchItem>) {
        // A set of picker display names gives constant-time lookups during the partition below.
        val allItemsMap = launchMode.brandsMetaItemPickerInfo.allItems.map { it.display }.toHashSet()
        val alreadySelectedList = mutableListOf<BrandSearchItem>()
        val remainingList = mutableListOf<BrandSearchItem>()
        // Suggestions whose name matches a picker item go to the first list, and all others go to
        // the remainder, each keeping the server's order.
        brandsList.forEach {
            if (allItemsMap.contains(it.brandName))
                alreadySelectedList.add(it)
            else
                remainingList.add(it)
        }
        // Example: with picker items {"Nike","Adidas"} and suggestions [Puma, Nike], only Nike is
        // shown. With no picker items, or when isTooMany is true, the result is [Nike, Puma], with
        // matches first and the rest after.
        if (allItemsMap.isEmpty() || launchMode.brandsMetaItemPickerInfo.isTooMany()) {
            // show the other brands too when there is nothing to match against or there are too many brands
            alreadySelectedList.addAll(remainingList)
        }
        // Replaces the whole list, dropping any section rows. Classic rows never show a follow
        // button here, whatever the launch mode says.
        _brandsListFlow.value = alreadySelectedList.map {
            if (launchMode.isOnRampRedesign) {
                BrandSuggestionsUiModel.BrandSuggestionItemV2UiModel(
                    brandSearchItem = it,
                    showFollowButton = launchMode.showFollowButton,
                )
            } else {
                BrandSuggestionsUiModel.BrandSuggestionItemUiModel(
                    brandSearchItem = it,
                    showFollowButton = false,
                    isSelected = (launchMode.brandsMetaItemPickerInfo.currentSelection != null
                            && launchMode.brandsMetaItemPickerInfo.currentSelection.display == it.brandName)
                )
            }
        }
    }

    /**
     * Pulls the repositories and session store from the fragment's component and builds the
     * saved-state handle from the creation extras. The unchecked cast assumes modelClass is this
     * view model.
     */
    class Factory(private val fragment: BrandListTabFragment) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            return BrandListTabViewModel(
                listingRepository = fragment.fragmentComponent.listingRepositoryV2,
                recentBrandsRepository = fragment.fragmentComponent.recentBrandsRepository,
                sessionStore = fragment.fragmentComponent.sessionStore,
                globalDbController = GlobalDbController.getGlobalDbController(),
                handle = extras.createSavedStateHandle(),
            ) as T
        }
    }

    /**
     * User actions on list rows: picking a brand, which may be null, tapping the my-brands row,
     * following or unfollowing with the row position, and a failed follow with its API error.
     */
    sealed class Interactions {
        data class BrandItemClicked(val brandSearchItem: BrandSearchItem?) : Interactions()
        object MyBrandItemClicked : Interactions()
        data class OnBrandFollow(val brandId: String?, val brandName: String, val position: Int) :
            Interactions()

        data class OnBrandUnfollow(val brandId: String?, val brandName: String, val position: Int) :
            Interactions()

        data class OnBrandFollowFailure(
            val brandName: String?,
            val pmApiError: PMApiError?
        ) :
            Interactions()
    }

    /**
     * Outside BRAND_FILTER mode, the brand is written to the global database recents immediately,
     * and then to the recent-brands repository in a coroutine, stamped with the current user id
     * and time.
     */
    fun saveBrand(brand: BrandSearchItem) {
        if (launchMode.mode != BrandSearchMode.BRAND_FILTER) {
            globalDbController.addBrandToRecents(brand.toMetaItem())
            // A recent brand record needs the brand's id, so a brand without one is kept only in
            // the global database recents.
            brand.brandId?.let { brandId ->
                viewModelScope.launch {
                    recentBrandsRepository.insert(
                        RecentBrand(
                            sessionStore.loggedInUser().id,
                            brand.brandName,
                            brandId,
                            Date()
                        )
                    )
                }
            }
        }
    }
}
