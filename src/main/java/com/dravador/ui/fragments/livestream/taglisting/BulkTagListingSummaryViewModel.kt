/*
 * Drives a selectable listing grid for bulk tagging in a live show, built on the shared listing
 * summary view model. A factory reads a Mode parcelable from the fragment arguments, picks a
 * closet or show-submission data source and builds the model. Each loaded page is deduplicated and
 * mapped to UI models, with a loading item while more pages exist or a domain or market footer at
 * the end. Later pages are spliced in before that loading item. Selection taps toggle one item and
 * update a SelectionUiState holding counts and a title showing remaining slots, refusing new
 * selections at the mode's maximum. Online user ids from setOnlineUsers are combined with the list
 * data into uiData.
 */
package com.dravador.ui.fragments.livestream.taglisting

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import com.dravador.application.javaLocalDomain
import com.dravador.core.string.Format
import com.dravador.core.string.PluralResArgs
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.utils.meta_data.Market
import com.dravador.data_model.models.toNew
import com.dravador.data_model.models.toOld
import com.dravador.listing.summary.ListingSummaryViewModel
import com.dravador.listing.summary.adapter.ListingSummaryInteraction
import com.dravador.listing.summary.datasource.ClosetListingSummaryDataSource
import com.dravador.listing.summary.datasource.ListingSummaryDataSource
import com.dravador.listing.summary.datasource.ShowListingSubmissionsDataSource
import com.dravador.listing.summary.models.BaseListingSummaryUiModel
import com.dravador.listing.summary.models.BulkActionHeaderUiModel
import com.dravador.listing.summary.models.FooterWithExperienceUiModel
import com.dravador.listing.summary.models.ListingSummaryContainer
import com.dravador.listing.summary.models.ListingSummaryGridViewExperience
import com.dravador.listing.summary.models.ListingSummaryUiModel
import com.dravador.listing.summary.models.LoadingUiModel
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.domains.Domain
import com.dravador.repository.listing.ListingRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.cache.DomainListCacheHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Selection state lives in two places: the per-item isListingSelected flags inside the parent's
 * list data, and the counters in _uiState, which both load paths and the toggle path rewrite.
 */
internal class BulkTagListingSummaryViewModel(
    private val mode: Mode,
    private val sessionStore: SessionStore,
    private val domainListCacheHelper: DomainListCacheHelper,
    val userId: String,
    listingSummaryDataSource: ListingSummaryDataSource,
    private val homeDomain: Domain,
    viewingDomain: Domain,
    private val gridViewExperience: ListingSummaryGridViewExperience.SelectionExperience.PoshShow,
    listingRepository: ListingRepository,
    listingRepositoryV2: com.dravador.repository.v2.listing.ListingRepository,
    isShippingDiscountGridViewHighlightEnabled: Boolean,
    isListingVideoHighlightEnabled: Boolean,
    searchString: String?,
    bulkTagListingsDataUiUseCase: BulkTagListingsDataUiUseCase,
) : ListingSummaryViewModel(
    userId = userId,
    listingSummaryDataSource = listingSummaryDataSource,
    homeDomain = homeDomain.toOld(),
    viewingDomain = viewingDomain.toOld(),
    gridViewExperience = gridViewExperience,
    listingRepository = listingRepository,
    listingRepositoryV2 = listingRepositoryV2,
    gridViewHighlightEnabled = isShippingDiscountGridViewHighlightEnabled,
    isListingVideoHighlightEnabled = isListingVideoHighlightEnabled,
    searchRequest = searchString,
) {
    /**
     * Starts at zero counts with the mode's title. getListingSummaryUiData overwrites it on each
     * first-page load, updateSelectionInUiData moves it by one per toggle, and
     * handleListingSummaryInteraction reads totalCount to enforce the limit.
     */
    private val _uiState = MutableStateFlow(SelectionUiState(title = mode.title, localCount = 0, totalCount = 0))
    val uiState = _uiState.asStateFlow()

    /**
     * Replaced as a whole by setOnlineUsers; because it is a StateFlow, setting an equal set emits
     * nothing new.
     */
    private val _onlineUsers = MutableStateFlow<Set<String>>(emptySet())

    /**
     * Built once at construction, feeding the parent's list LiveData as a flow and the online-user
     * set into the use case.
     */
    val uiData =
        bulkTagListingsDataUiUseCase(
            listingSummaryUiData = _listingSummaryUiData.asFlow(),
            onlineUserIdsFlow = _onlineUsers,
        )

    /**
     * totalCount mirrors the size of the selected post id set and drives both the title and the
     * limit check; localCount comes from the parent's local selection count and moves in step with
     * totalCount on each toggle.
     */
    data class SelectionUiState(
        val title: Format,
        val localCount: Int,
        val totalCount: Int,
    )

    /**
     * Builds the view model from the fragment's arguments and component, so the fragment must
     * carry a "MODE" argument and both domains before the provider asks for it.
     */
    class Factory(private val fragment: PMFragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val fragmentComponent = fragment.fragmentComponent
            val featureManager = fragmentComponent.featureManager
            // requireArguments throws when the fragment has no arguments bundle.
            val bundle: Bundle = fragment.requireArguments()
            // Typed getParcelable is only available from API 33
            val parcelable: Parcelable? =
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("MODE", Mode::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("MODE")
                }
            // A missing "MODE" entry fails here with an IllegalArgumentException carrying the
            // given message.
            val mode = requireNotNull(parcelable) { "Parcelable for \"MODE\" not found." } as Mode
            // Both closet modes page a user's closet by mode.userId, while guest submissions page
            // the show's submitted listings by mode.showId.
            val dataSource =
                when (mode) {
                    is Mode.Show.GuestCloset, is Mode.Show.HostCloset ->
                        ClosetListingSummaryDataSource(fragmentComponent.userRepository, mode.userId)

                    is Mode.Show.GuestSubmissions ->
                        ShowListingSubmissionsDataSource(fragmentComponent.liveStreamRepository, mode.showId)
                }
            // homeDomain and viewingDomain are required; a fragment without either makes
            // requireNotNull throw before the model exists.
            return BulkTagListingSummaryViewModel(
                mode = mode,
                sessionStore = fragmentComponent.sessionStore,
                domainListCacheHelper = fragmentComponent.domainListCacheHelper,
                userId = mode.userId,
                listingSummaryDataSource = dataSource,
                homeDomain = requireNotNull(fragment.homeDomain).toNew(),
                viewingDomain = requireNotNull(fragment.viewingDomain).toNew(),
                gridViewExperience = ListingSummaryGridViewExperience.SelectionExperience.PoshShow(mode),
                listingRepository = fragmentComponent.listingRepository,
                listingRepositoryV2 = fragmentComponent.listingRepositoryV2,
                isShippingDiscountGridViewHighlightEnabled = featureManager.isListingShippingDiscountGridEnabled,
                isListingVideoHighlightEnabled = featureManager.isAppHighlightListingVideoGridEnabled,
                searchString = null,
                bulkTagListingsDataUiUseCase = BulkTagListingsDataUiUseCase(),
            ) as T
        }
    }

    /**
     * Builds the first page: deduplicated items, an optional trailing loading item or footer, a
     * header when nothing else is present, and a fresh SelectionUiState.
     */
    override fun getListingSummaryUiData(
        listingSummaryContainer: ListingSummaryContainer,
        firstTime: Boolean,
        selectedPostIds: Set<String>,
        localSelectedCount: Int
    ): ListingSummaryUiData {
        // In a guest closet, listings whose id is already in submittedListingIds are passed in as
        // selected, alongside the selected post id set.
        val listingSummaryList =
            removeDuplicates(listingSummaryContainer.data).map { item ->
                val isSubmittedListing =
                    mode is Mode.Show.GuestCloset && item.idAsString in mode.submittedListingIds
                toListingSummaryUiModel(item, selectedPostIds = selectedPostIds)
                    .let { if (isSubmittedListing) it.copy(isListingSelected = true) else it }
            }.toMutableList<BaseListingSummaryUiModel>()
        val nextPageId = listingSummaryContainer.more?.nextMaxId?.ifEmpty { null }

        // A null or empty next-page id both mean this is the last page, so only then can a footer
        // appear; otherwise the loading item marks where getMoreListingSummaryUiData will insert
        // later pages.
        if (!nextPageId.isNullOrEmpty()) {
            listingSummaryList.add(LoadingUiModel)
        } else if (canShowFooterExperience()) {
            addFooterExperience(listingSummaryList)
        }

        // Branches are tried in order. With a maximum of 10: 10 selected shows the maximum
        // message, 0 shows the mode's own title, and 3 selected gives the remaining-listings
        // plural with count 7.
        val title =
            when (selectedPostIds.size) {
                mode.maxSelectionCount -> StringResOnly(R.string.maximum_listings_selected)
                0 -> mode.title
                else ->
                    PluralResArgs(
                        R.plurals.listings_remaining,
                        mode.maxSelectionCount - selectedPostIds.size,
                        arrayOf(mode.maxSelectionCount - selectedPostIds.size),
                    )
            }

        // Only reached when there are no items, no loading item and no footer, so the list is
        // never handed on empty.
        if (listingSummaryList.firstOrNull() == null) {
            listingSummaryList.add(0, BulkActionHeaderUiModel(true, false, null, gridViewExperience))
        }

        // Resets the counters from the base class's values on every first-page load, discarding
        // earlier increments.
        _uiState.value = SelectionUiState(title = title, localCount = localSelectedCount, totalCount = selectedPostIds.size)

        // A fresh load scrolls back to the top, unlike appended pages.
        return ListingSummaryUiData.Data(
            list = listingSummaryList,
            nextPageId = nextPageId,
            _scrollToTop = true
        )
    }

    /**
     * Appends a later page to the previous list. It relies on that list ending with the loading
     * item added while a next-page id existed.
     */
    override fun getMoreListingSummaryUiData(
        prevData: ListingSummaryUiData.Data,
        listingSummaryContainer: ListingSummaryContainer,
        selectedPostIds: Set<String>,
    ): ListingSummaryUiData {
        // Copied so the previous Data's list is not changed in place.
        val listingSummaryList = prevData.list.toMutableList()
        val updatedList =
            removeDuplicates(listingSummaryContainer.data).map { item ->
                val isSubmittedListing =
                    mode is Mode.Show.GuestCloset && item.idAsString in mode.submittedListingIds
                toListingSummaryUiModel(item, selectedPostIds = selectedPostIds)
                    .let { if (isSubmittedListing) it.copy(isListingSelected = true) else it }
            }
        // Insert the new page before the trailing loading item
        listingSummaryList.addAll(listingSummaryList.lastIndex, updatedList)

        // As on the first page, an empty id ends paging too; it is kept as null.
        val nextPageId = listingSummaryContainer.more?.nextMaxId?.ifEmpty { null }
        // After the insert, the last element is the loading item. Example: [A, B, Loading] plus
        // page [C] gives [A, B, C, Loading], and a null next id leaves [A, B, C].
        if (nextPageId == null) listingSummaryList.removeLast()
        // The footer goes after the removed loading item, so it is always the final element.
        if (nextPageId == null && canShowFooterExperience()) addFooterExperience(listingSummaryList)

        // Appended pages keep the current scroll position.
        return ListingSummaryUiData.Data(
            list = listingSummaryList,
            nextPageId = nextPageId,
            _scrollToTop = false
        )
    }

    /**
     * Handles toggling and removal here and passes every other interaction to the base class.
     */
    override fun handleListingSummaryInteraction(listingSummaryInteraction: ListingSummaryInteraction) {
        when (listingSummaryInteraction) {
            is ListingSummaryInteraction.ListingSelected.PoshShow -> {
                // Expects the current list data to be the Data variant; another variant fails the
                // cast.
                val prevData =
                    checkNotNull(_listingSummaryUiData.value) {
                        "Value in LiveData ($_listingSummaryUiData) is null"
                    } as ListingSummaryUiData.Data
                // True when this tap would select the item, since the flag is the item's state
                // before the tap.
                val isItemSelected = !listingSummaryInteraction.listingSummary.isListingSelected
                // Only new selections are blocked. With a maximum of 10 and totalCount 10, tapping
                // an unselected item raises the limit event, while tapping a selected one still
                // deselects it.
                if (isItemSelected && _uiState.value.totalCount >= mode.maxSelectionCount) {
                    offerUiEvent(
                        ListingSummaryUiEvents.SelectionLimitReached(
                            message = StringResOnly(R.string.bulk_selection_max_limit_reached),
                        )
                    )
                } else {
                    // The item is found again by adapter position inside the stored list rather
                    // than by the interaction's own copy.
                    updateSelectionInUiData(prevData, listingSummaryInteraction.position)
                }
            }
            is ListingSummaryInteraction.ListingRemoved -> {
                // Same Data expectation as the selection branch.
                val prevData =
                    checkNotNull(_listingSummaryUiData.value) {
                        "Value in LiveData ($_listingSummaryUiData) is null"
                    } as ListingSummaryUiData.Data
                val prevList = prevData.list
                val newList = prevList.toMutableList()
                // Removes by adapter position, so the position must index the list currently held
                // in the LiveData.
                newList.removeAt(listingSummaryInteraction.position)
                _listingSummaryUiData.value =
                    if (newList.isEmpty()) {
                        ListingSummaryUiData.EmptyUiData()
                    } else {
                        prevData.copy(list = newList)
                    }
            }
            else -> {
                // Interactions not handled above keep the base class behaviour.
                super.handleListingSummaryInteraction(listingSummaryInteraction)
            }
        }
    }

    /**
     * Pushes a new online-user set into the flow that feeds uiData.
     */
    fun setOnlineUsers(onlineUsers: Set<String>) {
        _onlineUsers.update { onlineUsers }
    }

    /**
     * True exactly when addFooterExperience has a branch to add: the local domain differs from the
     * home domain name, or the local market is not "all".
     */
    private fun canShowFooterExperience(): Boolean {
        val localDomain = sessionStore.javaLocalDomain()
        val localMarket = sessionStore.userSettings.value.localMarket.id
        val canShow =
            localDomain != homeDomain.name || localMarket != "all"
        return canShow
    }

    /**
     * A domain mismatch takes priority; the market footer is only added when the domains match.
     */
    private fun addFooterExperience(listingSummaryList: MutableList<BaseListingSummaryUiModel>) {
        val localMarket = sessionStore.userSettings.value.localMarket.id
        val localDomain = sessionStore.javaLocalDomain()
        if (localDomain != homeDomain.name) {
            // Throws if the domain cache has no entry for the local domain.
            val localDomainDisplayName = requireNotNull(domainListCacheHelper.getDomain(localDomain)).displayName
            val homeDomainDisplayName = homeDomain.displayName
            // The text names both domains, and the button names only the home domain.
            val (footerText, footerButtonText) =
                StringResArgs(
                    R.string.empty_closet_domains_different,
                    *arrayOf(localDomainDisplayName, homeDomainDisplayName),
                ) to
                    StringResArgs(
                        R.string.switch_to_producer_domain,
                        *arrayOf(homeDomainDisplayName),
                    )
            listingSummaryList.add(
                FooterWithExperienceUiModel(
                    mode = FooterWithExperienceUiModel.ExperienceMode.DOMAIN_CHANGE,
                    footerText = footerText,
                    buttonText = footerButtonText,
                    marketExperience = localMarket,
                    domainExperience = homeDomain.name,
                )
            )
        } else if (localMarket != "all") {
            // The market's loader message fills the footer text's single argument.
            val loaderMessage = Market.getLoaderMessage(localMarket)
            val footerText = StringResArgs(R.string.listing_footer_message, *arrayOf(loaderMessage))
            val footerButtonText = StringResOnly(R.string.see_all_listings)
            // This footer carries "all" as its market id, whereas the domain footer carries the
            // current local market and the home domain name.
            listingSummaryList.add(
                FooterWithExperienceUiModel(
                    mode = FooterWithExperienceUiModel.ExperienceMode.EXPERIENCE_CHANGE,
                    footerText = footerText,
                    buttonText = footerButtonText,
                    marketExperience = "all",
                )
            )
        }
    }

    /**
     * Rebuilds the list, toggling only the ListingSummaryUiModel at the given position and leaving
     * every other element as is.
     */
    private fun updateSelectionInUiData(
        prevData: ListingSummaryUiData.Data,
        position: Int,
    ) {
        val prevList = prevData.list
        val newList =
            prevList.mapIndexed { index: Int, item: BaseListingSummaryUiModel ->
                if (item is ListingSummaryUiModel && index == position) {
                    // Counts move by one with the toggle. Example with a maximum of 10: local 2
                    // and total 5, then selecting gives 3 and 6, and the title becomes the plural
                    // with 4 remaining.
                    val isListingSelected = !item.isListingSelected
                    val (newLocalCount, newGlobalCount) =
                        if (isListingSelected) {
                            _uiState.value.localCount + 1 to _uiState.value.totalCount + 1
                        } else {
                            _uiState.value.localCount - 1 to _uiState.value.totalCount - 1
                        }
                    val title =
                        when (newGlobalCount) {
                            mode.maxSelectionCount -> StringResOnly(R.string.maximum_listings_selected)
                            0 -> mode.title
                            else ->
                                PluralResArgs(
                                    R.plurals.listings_remaining,
                                    mode.maxSelectionCount - newGlobalCount,
                                    arrayOf(mode.maxSelectionCount - newGlobalCount),
                                )
                        }
                    // Written inside the map, but only one index can match, so it runs at most
                    // once. A non-listing element at that position leaves the counts unchanged.
                    _uiState.value = SelectionUiState(title = title, localCount = newLocalCount, totalCount = newGlobalCount)
                    item.copy(isListingSelected = !item.isListingSelected)
                } else {
                    item
                }
            }
        // Republishes even when nothing matched, keeping the existing next-page id and the scroll
        // position.
        _listingSummaryUiData.value =
            ListingSummaryUiData.Data(
                list = newList,
                nextPageId = prevData.nextPageId,
                _scrollToTop = false,
            )
    }
}
