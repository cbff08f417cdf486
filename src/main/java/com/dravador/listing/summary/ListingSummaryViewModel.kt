/*
 * Loads a paged grid of listing summaries from a data source, turns each into a display model and
 * publishes the result as LiveData, while one-off actions such as navigation, errors and loading
 * state go out as UI events. loadData fetches the first page and replaces everything, and loadMore
 * appends the next page using the nextPageId kept in the current Data state. Both store their
 * coroutine in currentJob, so a new first-page load cancels a running one and loadMore waits until
 * nothing is running. The listingIds set is shared state: it is cleared on every first-page load
 * and filled by removeDuplicates, so a listing repeated across pages is shown once. Grid
 * interactions arrive through handleListingSummaryInteraction, which either emits an event or
 * calls a repository and then patches the current list.
 */
package com.dravador.listing.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.error.UiErrorData
import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.Facets
import com.dravador.data_model.models.ListingSummary
import com.dravador.listing.summary.adapter.ListingSummaryInteraction
import com.dravador.listing.summary.datasource.ListingSummaryDataSource
import com.dravador.listing.summary.models.BaseListingSummaryUiModel
import com.dravador.listing.summary.models.FooterWithExperienceUiModel
import com.dravador.listing.summary.models.ListingSummaryContainer
import com.dravador.listing.summary.models.ListingSummaryGridViewExperience
import com.dravador.listing.summary.models.ListingSummaryPricingInfo
import com.dravador.listing.summary.models.ListingSummaryUiModel
import com.dravador.listing.summary.models.LoadingUiModel
import com.dravador.listing.summary.models.PricingInfo
import com.dravador.models.listing.draft.details.DraftDetails
import com.dravador.repository.listing.ListingRepository
import com.dravador.repository.v2.listing.ListingRepository as ListingRepositoryNewV2
import com.dravador.resources.R
import com.dravador.ui.fragments.PMTabFilterableFragment_V2.FILTER_WIDGET_TRIGGER
import com.dravador.ui.fragments.livestream.taglisting.Mode
import com.dravador.ui.fragments.mydrafts.MyDraftsFragment
import com.dravador.utils.getEmptyPriceDisplay
import com.dravador.utils.getFormattedDisplay
import com.dravador.utils.getWholeNumberDisplay
import com.dravador.utils.isZero
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * With delayInit false, construction starts a first-page load with firstTime set to true. With
 * delayInit true, nothing is published until the caller runs loadData, and loadMore throws until
 * some state has been set.
 */
open class ListingSummaryViewModel constructor(private val userId: String,
                                               val listingSummaryDataSource: ListingSummaryDataSource,
                                               private val homeDomain: Domain,
                                               private val viewingDomain: Domain?,
                                               private val gridViewExperience: ListingSummaryGridViewExperience,
                                               val listingRepository: ListingRepository,
                                               private val listingRepositoryV2: ListingRepositoryNewV2,
                                               private val gridViewHighlightEnabled: Boolean,
                                               private val isListingVideoHighlightEnabled: Boolean,
                                               searchRequest: String?,
                                               delayInit: Boolean = false) : BaseViewModel() {

    sealed class ListingSummaryUiData {
        /**
         * While nextPageId is non-null, the list ends with LoadingUiModel as a footer row. The
         * mutable flag lets the scroll-to-top request be read once.
         */
        data class Data(val list : List<BaseListingSummaryUiModel>,
                        val nextPageId: String?,
                        private var _scrollToTop: Boolean = false): ListingSummaryUiData() {
            /**
             * The first read returns the stored flag and clears it, so an observer that receives
             * the same Data again does not scroll a second time.
             */
            val consumeScrollTop: Boolean
                get() {
                    val temp = _scrollToTop
                    _scrollToTop = false
                    return temp
                }
        }
        /**
         * Used when a load that is not the first one finds no listings and has no next page.
         */
        data class EmptyUiData(val emptyMessage: StringResOnly = StringResOnly(R.string.no_listings)): ListingSummaryUiData()

        /**
         * Used only when the first load after construction (firstTime true) finds no listings and
         * has no next page.
         */
        data class EmptyUiDataFirstTime(val emptyTitle: StringResOnly = StringResOnly(R.string.my_views_your_personal_shopping_list), val emptyBody: StringResOnly = StringResOnly(R.string.my_view_your_personal_shopping_list_description)) : ListingSummaryUiData()
    }

    sealed class ListingSummaryUiEvents : UiEvent {
        data class ListingEditorInDraftMode(val draft: DraftDetails) : ListingSummaryUiEvents()

        data class UpdateDomain(val footerWithExperienceUiModel: FooterWithExperienceUiModel) : ListingSummaryUiEvents()

        data class UpdateMarket(val footerWithExperienceUiModel: FooterWithExperienceUiModel): ListingSummaryUiEvents()

        @Deprecated(message = "Should be removed  ListingSummary Dependency in shareFlowFragment")
        data class LaunchShare(val listingSummaryUiModel: ListingSummaryUiModel) : ListingSummaryUiEvents()

        @Deprecated(message = "Should be removed once we are away from using BundleActionHelper")
        data class LaunchAddToBundle(val listingSummaryUiModel: ListingSummaryUiModel): ListingSummaryUiEvents()

        /**
         * position is the row index in the current list, passed back so the popup can act on that
         * row.
         */
        data class LaunchLongPressActionPopup(val listingSummaryUiModel: ListingSummaryUiModel, val position: Int): ListingSummaryUiEvents()

        data class LaunchListingDetails(val listingSummaryUiModel: ListingSummaryUiModel): ListingSummaryUiEvents()

        data class LaunchTrigger(val trigger: FILTER_WIDGET_TRIGGER) : ListingSummaryUiEvents()

        data class FreshFacets(val facets: Facets, val trigger: FILTER_WIDGET_TRIGGER): ListingSummaryUiEvents()

        object ClearCount : ListingSummaryUiEvents()

        object FallBackToPreviousScreen: ListingSummaryUiEvents()

        data class ReturnDraftResult(val draftId: String): ListingSummaryUiEvents()
        data class ReturnReposhResult(val listingId: String): ListingSummaryUiEvents()

        /**
         * The title is optional and the message is required; neither is emitted by this class.
         */
        data class SelectionLimitReached(val title: Format? = null, val message: Format): ListingSummaryUiEvents()

    }

    /**
     * Protected so subclasses can publish their own states. Every state goes through this single
     * LiveData.
     */
    protected val _listingSummaryUiData = MutableLiveData<ListingSummaryUiData>()
    val listingSummaryUiData: LiveData<ListingSummaryUiData> = _listingSummaryUiData

    /**
     * Ids of every listing shown since the last first-page load. removeDuplicates checks and fills
     * it, and loadData clears it.
     */
    val listingIds: MutableSet<String> = mutableSetOf()
    /**
     * Only the first-page and next-page loads are tracked here. Facet fetches and like requests
     * run untracked.
     */
    private var currentJob: Job? = null

    init {
        if (!delayInit) {
            loadData(searchRequest, true)
        }
    }

    /**
     * A job that is still running is cancelled first, so a slower earlier response cannot
     * overwrite the newer one. selectedPostIds and localSelectedCount are only passed on to
     * getListingSummaryUiData, where subclasses may use them.
     */
    fun loadData(searchRequest: String?, firstTime: Boolean = false,
                 selectedPostIds: Set<String> = HashSet(0),
                 localSelectedCount: Int = 0) {
        if(currentJob?.isActive == true)
            currentJob?.cancel()

        currentJob = viewModelScope.launch {
            offerUiEvent(UiEvent.Loading(true))
            try {
                // The set is cleared inside the coroutine, just before the fetch, so the whole new
                // first page counts as unseen.
                listingIds.clear()
                val listingSummaryContainer = listingSummaryDataSource.loadInitial(searchRequest, firstTime)
                val listingSummaryUiData = getListingSummaryUiData(listingSummaryContainer, firstTime, selectedPostIds, localSelectedCount)
                // The loading indicator is hidden before the new state is posted, so the two
                // arrive in that order.
                offerUiEvent(UiEvent.Loading(false))
                _listingSummaryUiData.value = listingSummaryUiData
            } catch (e: Exception) {
                // A cancellation comes from a newer loadData or from the scope ending. It is
                // dropped silently so it cannot hide the newer load's spinner or show an error.
                if(e !is CancellationException) {
                    offerUiEvent(UiEvent.Loading(false))
                    // The error carries a callback that emits FallBackToPreviousScreen, so
                    // handling a failed first page sends the user back.
                    offerUiEvent(UiEvent.Error(DravadorExceptionUtils.toUiErrorData(DravadorExceptionUtils.toDravadorException(e))) {
                        offerUiEvent(ListingSummaryUiEvents.FallBackToPreviousScreen)
                    })
                }
            }
        }
    }

    /**
     * Example: items with ids a, b, a and nextMaxId "x" give rows a, b, Loading, with nextPageId
     * "x" and scroll-to-top set. No items and no nextMaxId give EmptyUiDataFirstTime when
     * firstTime is true, else EmptyUiData. No items but a nextMaxId still give Data holding only
     * the footer.
     */
    protected open fun getListingSummaryUiData(listingSummaryContainer: ListingSummaryContainer,
                                               firstTime: Boolean = false,
                                               selectedPostIds: Set<String> = HashSet(0),
                                               localSelectedCount: Int = 0): ListingSummaryUiData {
        // The base version ignores selectedPostIds and localSelectedCount. It builds models with
        // the defaults, so there is no pricing info and no row is selected.
        val uniqueList: MutableList<BaseListingSummaryUiModel> = removeDuplicates(listingSummaryContainer.data).map {
            toListingSummaryUiModel(it)
        }.toMutableList()
        val nextPageId = listingSummaryContainer.more?.nextMaxId
        if (nextPageId != null) {
            uniqueList.add(LoadingUiModel)
        }
        return if (uniqueList.isNotEmpty()) {
            ListingSummaryUiData.Data(uniqueList, nextPageId, _scrollToTop = true)
        } else if (firstTime) {
            ListingSummaryUiData.EmptyUiDataFirstTime()
        } else {
            ListingSummaryUiData.EmptyUiData()
        }
    }

    /**
     * Returns at once while any tracked job is active, including a first-page load, so repeated
     * scroll triggers do not stack requests.
     */
    fun loadMore(searchRequest: String?, selectedPostIds: Set<String> = HashSet(0)) {
        currentJob?.let { localJob ->
            if (localJob.isActive) {
                return
            }
        }
        val data = listingSummaryUiData.value ?: throw IllegalStateException("Value in LiveData ($listingSummaryUiData) is null")
        // The empty states, or a Data without nextPageId, mean there is nothing more to fetch, and
        // the call does nothing.
        val currentData = data as? ListingSummaryUiData.Data
        if (currentData != null && currentData.nextPageId != null) {
            // No Loading event is sent here; the footer row already in the list stands in as the
            // indicator.
            currentJob = viewModelScope.launch {
                try {
                    val listingSummaryContainer = listingSummaryDataSource.loadAfter(searchRequest, currentData.nextPageId)
                    val listingSummaryUiData = getMoreListingSummaryUiData(currentData, listingSummaryContainer, selectedPostIds)
                    _listingSummaryUiData.value = listingSummaryUiData
                } catch (e: Exception) {
                    if(e !is CancellationException) {
                        offerUiEvent(UiEvent.Error(DravadorExceptionUtils.toUiErrorData(DravadorExceptionUtils.toDravadorException(e))))
                        // On failure the footer is removed but nextPageId is kept, so a later
                        // loadMore asks for the same page again.
                        val oldList = currentData.list.toMutableList()
                        oldList.remove(LoadingUiModel)
                        _listingSummaryUiData.value = ListingSummaryUiData.Data(oldList, currentData.nextPageId, false)
                    }
                }
            }
        }
    }

    /**
     * Example: the previous rows a, b, Loading plus a new page b, c, d with next "y" give a, c, d,
     * Loading, because b was already seen. With next null the result is a, c, d. The base version
     * ignores selectedPostIds.
     */
    open fun getMoreListingSummaryUiData(prevData: ListingSummaryUiData.Data, listingSummaryContainer: ListingSummaryContainer, selectedPostIds: Set<String>): ListingSummaryUiData {
        val oldList = prevData.list.toMutableList()
        val uniqueList: List<BaseListingSummaryUiModel> = removeDuplicates(listingSummaryContainer.data).map {
            toListingSummaryUiModel(it)
        }
        // New rows go in before the footer, so the footer stays last.
        val loadingIndex = oldList.indexOf(LoadingUiModel)
        if (loadingIndex != -1) {
            oldList.addAll(loadingIndex, uniqueList)
        } else {
            // When there is no footer, for example after a failed load removed it, rows are
            // appended and a footer is added. The check below removes that footer again if there
            // is no next page.
            oldList.addAll(uniqueList)
            oldList.add(LoadingUiModel)
        }
        val nextPageId = listingSummaryContainer.more?.nextMaxId
        if (nextPageId == null) {
            oldList.remove(LoadingUiModel)
        }
        return ListingSummaryUiData.Data(oldList, nextPageId, false)
    }

    // Keeps only listings whose ids have not been seen yet, remembering the new ids.
    fun removeDuplicates(newList: List<ListingSummary>): List<ListingSummary> {
        val list = mutableListOf<ListingSummary>()
        for (model in newList) {
            // Order is kept and the first occurrence wins. Repeats within the same batch are
            // dropped as well as repeats of earlier pages.
            if (!listingIds.contains(model.idAsString)) {
                listingIds.add(model.idAsString)
                list.add(model)
            }
        }
        return list
    }

    /**
     * Not tracked by currentJob, so it can run alongside a listing load. Both paths emit
     * ClearCount before FreshFacets. On failure, empty Facets are sent, so the filter widget still
     * opens.
     */
    open fun fetchFacets(trigger: FILTER_WIDGET_TRIGGER, searchRequestString: String) {
        offerUiEvent(UiEvent.Loading(true))
        viewModelScope.launch {
            try {
                val facets = listingSummaryDataSource.fetchFacets(searchRequestString).facets

                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(ListingSummaryUiEvents.ClearCount)
                offerUiEvent(ListingSummaryUiEvents.FreshFacets(facets, trigger))
            } catch (e: Exception) {
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(ListingSummaryUiEvents.ClearCount)
                offerUiEvent(ListingSummaryUiEvents.FreshFacets(Facets(), trigger))
            }
        }
    }

    open fun handleListingSummaryInteraction(listingSummaryInteraction: ListingSummaryInteraction) {
        when (listingSummaryInteraction) {
            is ListingSummaryInteraction.LikeClicked -> {
                val uiModel = listingSummaryInteraction.listingSummaryUiModel
                // The row is toggled before the request is sent. Failures are ignored, so the
                // toggled state stays even if the server call fails.
                if (listingSummaryInteraction.isFireAndForget) {
                    updateLikeInUiData(uiModel, listingSummaryInteraction.position)
                    viewModelScope.launch {
                        try {
                            // uiModel was captured before the toggle, so isLiked still holds the
                            // old state: a liked row is unliked and an unliked row is liked.
                            if (uiModel.isLiked) {
                                listingRepository.unLike(uiModel.listingId)
                            } else {
                                listingRepository.like(uiModel.listingId)
                            }
                        } catch (e: Exception) {
                            // Fire-and-forget likes ignore failures.
                        }
                    }
                } else {
                    // In this path the list changes only after the repository call succeeds. On
                    // failure only the loading indicator is hidden and the like state stays as it
                    // was.
                    viewModelScope.launch {
                        offerUiEvent(UiEvent.Loading(true))
                        try {
                            val message: Int = if (uiModel.isLiked) {
                                listingRepository.unLike(uiModel.listingId)
                                R.string.unlike_success
                            } else {
                                listingRepository.like(uiModel.listingId)
                                R.string.like_success
                            }
                            offerUiEvent(UiEvent.Loading(false))
                            offerUiEvent(UiEvent.AutoHideMessage(StringResOnly(message)))
                            updateLikeInUiData(uiModel, listingSummaryInteraction.position)
                        } catch (e: Exception) {
                            offerUiEvent(UiEvent.Loading(false))
                        }
                    }
                }
            }

            is ListingSummaryInteraction.AddToBundleClicked -> {
                offerUiEvent(ListingSummaryUiEvents.LaunchAddToBundle(listingSummaryInteraction.listingSummaryUiModel))
            }

            is ListingSummaryInteraction.ShareClicked -> {
                offerUiEvent(ListingSummaryUiEvents.LaunchShare(listingSummaryInteraction.listingSummaryUiModel))
            }

            is ListingSummaryInteraction.OnCoverShotLongPressed -> {
                offerUiEvent(ListingSummaryUiEvents.LaunchLongPressActionPopup(listingSummaryInteraction.listingSummaryUiModel, listingSummaryInteraction.position))
            }

            is ListingSummaryInteraction.ListingSummaryItemClicked -> {
                offerUiEvent(ListingSummaryUiEvents.LaunchListingDetails(listingSummaryInteraction.listingSummaryUiModel))
            }

            is ListingSummaryInteraction.ListingSummaryDraftItemClicked -> {
                val listingId = listingSummaryInteraction.listingSummaryUiModel.listingId
                // FORWARD fetches the full draft and then opens the editor with it. RETURN hands
                // the id back to the caller. Any other flow type does nothing.
                when(listingSummaryInteraction.flowType) {
                    MyDraftsFragment.MyDraftsFlowType.FORWARD -> {
                        //Need to fetch DraftDetails
                        viewModelScope.launch {
                            offerUiEvent(UiEvent.Loading(true))
                            try {
                                val draft = listingRepositoryV2.getDraft(listingId)
                                offerUiEvent(UiEvent.Loading(false))
                                //Launch the editor flow.
                                offerUiEvent(ListingSummaryUiEvents.ListingEditorInDraftMode(draft))
                            } catch (e: Exception) {
                                offerUiEvent(UiEvent.Loading(false))
                                //offer Error message here
                                val errorData: UiErrorData = DravadorExceptionUtils.toUiErrorData(DravadorExceptionUtils.toDravadorException(e))
                                offerUiEvent(UiEvent.Error(errorData))
                            }

                        }
                    }

                    MyDraftsFragment.MyDraftsFlowType.RETURN -> {
                        offerUiEvent(ListingSummaryUiEvents.ReturnDraftResult(listingId))
                    }
                    else -> {
                        //Nothing to do.
                    }
                }
            }

            is ListingSummaryInteraction.OnDomainChange -> {
                offerUiEvent(ListingSummaryUiEvents.UpdateDomain(listingSummaryInteraction.uiModel))
            }

            is ListingSummaryInteraction.OnMarketChange -> {
                offerUiEvent(ListingSummaryUiEvents.UpdateMarket(listingSummaryInteraction.uiModel))
            }

            is ListingSummaryInteraction.ListingRemoved -> {
                //nothing to do
            }

            is ListingSummaryInteraction.ReposhItemSelected -> {
                val listingId = listingSummaryInteraction.listingId
                offerUiEvent(ListingSummaryUiEvents.ReturnReposhResult(listingId))
            }

            is ListingSummaryInteraction.ListingSelected,
            is ListingSummaryInteraction.OnSelectAllClicked -> {
                //handled by fragment
            }
        }
    }


    /**
     * Does nothing to the list unless the current state is Data holding this listing's row, which
     * is found by listing id. The
     * underlying ListingSummary is changed too, so models rebuilt from it keep the new state, and
     * the row is replaced by a copy so the adapter sees a changed item. The scroll flag is cleared
     * so the update does not jump the grid.
     */
    private fun updateLikeInUiData(listingSummaryUiModel: ListingSummaryUiModel, position: Int) {
        val newLikeStatus = !listingSummaryUiModel.isLiked
        val oldData = listingSummaryUiData.value as? ListingSummaryUiData.Data ?: return
        val oldList = oldData.list.toMutableList()
        listingSummaryUiModel.listingSummary.setListingLikeStatus(newLikeStatus)
        val index = oldList.indexOfFirst { it is ListingSummaryUiModel && it.listingId == listingSummaryUiModel.listingId }
        if (index == -1) return
        val currentModel = oldList[index] as ListingSummaryUiModel
        currentModel.listingSummary.setListingLikeStatus(newLikeStatus)
        oldList[index] = currentModel.copy(isLiked = newLikeStatus)
        _listingSummaryUiData.value = oldData.copy(list = oldList, _scrollToTop = false)
    }

    /**
     * Replaces the state directly without touching listingIds or currentJob, so later loadMore
     * merges still deduplicate against the old id set.
     */
    fun forceSetListingSummaryUiData(data: ListingSummaryUiData) {
        _listingSummaryUiData.value = data
    }

    /**
     * Turns a ListingSummary into the row model. Prices use the home domain, and size display uses
     * both the home and viewing domains.
     */
    protected fun toListingSummaryUiModel(listingSummary: ListingSummary,
                                          pricingInfoMap: Map<String, PricingInfo>? = null,
                                          isListingOffer: Boolean = false,
                                          isSelectAllEnabled: Boolean = false,
                                          isUnselectDisabled: Boolean = false,
                                          selectedPostIds: Set<String> = HashSet(0)): ListingSummaryUiModel {
        val sizeSetDisplay = listingSummary.sizeObj?.getDisplayWithSizeSet(homeDomain, viewingDomain)
        // The size label is added only when the size object yields a display string.
        val size = sizeSetDisplay?.let { StringResArgs(R.string.size_label, *arrayOf(it)) }
        // Pricing info exists only when a map is given and it has an entry for this listing's id.
        val pricingInfo: ListingSummaryPricingInfo? = pricingInfoMap?.get(listingSummary.idAsString)?.let {
            // For offer listings, a zero or negative amount shows the empty-price display instead
            // of a number. Offers otherwise show whole numbers, while earnings below use the full
            // formatted display.
            val offerDisplay = if (isListingOffer && it.offerAmount.value <= BigDecimal.ZERO) {
                it.offerAmount.getEmptyPriceDisplay(homeDomain)
            } else {
                it.offerAmount.getWholeNumberDisplay(homeDomain)
            }

            val earningDisplay = if (isListingOffer && it.earningsAmount.value <= BigDecimal.ZERO) {
                it.earningsAmount.getEmptyPriceDisplay(homeDomain)
            } else {
                it.earningsAmount.getFormattedDisplay(homeDomain)
            }

            // The raw offer amount is kept next to the two display strings.
            ListingSummaryPricingInfo(offerDisplay, earningDisplay, it.offerAmount)
        }


        return ListingSummaryUiModel(
                listingId = listingSummary.idAsString,
                userId = listingSummary.userId,
                title = listingSummary.title,
                price = listingSummary.priceMoney?.getWholeNumberDisplay(homeDomain),
                originalPrice = listingSummary.originalPriceMoney?.getWholeNumberDisplay(homeDomain),
                listingCreator = StringResArgs(R.string.by_label_format, *arrayOf(listingSummary.userName)),
                coverShotUrl = if (listingSummary.hasCovershot()) {
                    listingSummary.smallCovershot ?: listingSummary.regularCovershot
                } else null,
                largeCoverShotUrl = listingSummary.largeCovershot,
                size = size,
                showPoshPassIcon = listingSummary.isPoshPassEligible,
                isAvailableForPurchase = listingSummary.isAvailableForPurchase,
                availabilityStatus = listingSummary.availabilityStatusString,
                makeAvailableAt = listingSummary.makeAvailableAt,
                isLiked = listingSummary.listingLikeStatus,
                gridViewExperience = gridViewExperience,
                listingStatus = listingSummary.listingStatus,
                nwtStatus = when {
                    listingSummary.isNWT -> StringResOnly(R.string.nwt)
                    listingSummary.isRetail -> StringResOnly(R.string.boutique)
                    listingSummary.isWholeSale -> StringResOnly(R.string.wholesale)
                    else -> null
                },
                isAddedToBundle = listingSummary.isInBundle,
                buyerId = userId,
                showShippingDiscountHighlight = gridViewHighlightEnabled && listingSummary.isAvailableForPurchase
                        && listingSummary.shippingDiscountType != null && gridViewExperience !is ListingSummaryGridViewExperience.StoriesExperience
                        && gridViewExperience !is ListingSummaryGridViewExperience.MyDraftsExperience,
                shippingDiscountType = listingSummary.shippingDiscountType,
                showListingVideoHighlight = isListingVideoHighlightEnabled && listingSummary.hasVideo()
                        && (gridViewExperience !is ListingSummaryGridViewExperience.SelectionExperience.PoshShow || gridViewExperience.mode !is Mode.Show.GuestSubmissions),
                totalLikes = listingSummary.totalLikes,
                listingSummaryPricingInfo = pricingInfo,
                listingSummary = listingSummary,
                isListingSelected = (isSelectAllEnabled || selectedPostIds.contains(listingSummary.idAsString)),
                hideOriginalPriceIfZero = listingSummary.originalPriceMoney.isZero(),
                isUnselectDisabled = isUnselectDisabled
        )
    }

}
