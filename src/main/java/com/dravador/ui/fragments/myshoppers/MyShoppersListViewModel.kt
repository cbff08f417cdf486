/*
 * Drives a screen that lists a seller's shoppers, fetched page by page from
 * UserRepository.getSellerRelationships, and lets the user select shoppers and run bulk actions on
 * them. Filters and sort order live in one LiveData that createPayload turns into each request.
 * loadData resets the list and selection and fetches the first page, while loadMoreData appends
 * later pages in front of a trailing loading footer. Every selection change recounts
 * selectionCount and rebuilds the toolbar through updateUiState. Starting an action copies the
 * selected shoppers into a second list that the processing screen updates row by row, and chained
 * actions keep only the shoppers whose previous step succeeded, using a buyer-to-bundle map that
 * grows with every load and every action result.
 */
package com.dravador.ui.fragments.myshoppers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.ErrorType
import com.dravador.core.error.DravadorException
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.core.viewmodel.UiState
import com.dravador.models.listing.Id
import com.dravador.network.payload.myshoppers.CountPayload
import com.dravador.network.payload.myshoppers.FiltersPayload
import com.dravador.network.payload.myshoppers.RelationshipsPayload
import com.dravador.repository.v2.user.UserRepository
import com.dravador.resources.R
import com.dravador.time.TimeFormatter
import com.dravador.ui.fragments.bulkactions.otl.BulkMakeOfferToLikersFragment
import com.dravador.ui.fragments.myshoppers.MyShoppersProcessingViewModel.ShopperProcessingStatus
import com.dravador.ui.fragments.myshoppers.model.BaseShopperUiModel
import com.dravador.ui.fragments.myshoppers.model.LoadingFooterShopperUiModel
import com.dravador.ui.fragments.myshoppers.model.ShopperAction
import com.dravador.ui.fragments.myshoppers.model.ShopperActionType
import com.dravador.ui.fragments.myshoppers.model.ShopperFilterType
import com.dravador.ui.fragments.myshoppers.model.ShopperFilters
import com.dravador.ui.fragments.myshoppers.model.ShopperInteraction
import com.dravador.ui.fragments.myshoppers.model.ShopperItemViewingExperience
import com.dravador.ui.fragments.myshoppers.model.ShopperSortBy
import com.dravador.ui.fragments.myshoppers.model.ShopperUiModel
import com.dravador.ui.fragments.myshoppers.model.getEmptyListMessage
import com.dravador.ui.fragments.myshoppers.model.getSelectionToolbarTitle
import com.dravador.ui.fragments.myshoppers.offer.ShopperBundleOfferInfo
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The constructor values fix the screen's mode. filterType sets the initial filters, the empty
 * message, the toolbar title and whether filters can be changed. When actionType is not NONE, the
 * action button runs that action directly.
 */
class MyShoppersListViewModel(
    private val userRepository: UserRepository,
    private val timeFormatter: TimeFormatter,
    private val userId: String,
    val filterType: ShopperFilterType,
    private val actionType: ShopperActionType,
) : BaseViewModel() {

    /**
     * The single in-flight page request. loadData cancels it before starting over, and
     * loadMoreData will not start while it is active, so a new full load supersedes an older one
     * and pages are never fetched twice in parallel.
     */
    private var currentJob: Job? = null

    /**
     * Toolbar and action-button state, recomputed from selectionCount by updateUiState.
     */
    private val _uiState: MutableLiveData<SelectionUiState> = MutableLiveData()
    val uiState: LiveData<SelectionUiState> = _uiState

    /**
     * Main list state: it starts at Init and moves to ShopperData, EmptyData, ErrorData or
     * MigrationInProgress. createPayload reads its nextMaxId, so this value also decides which
     * page is requested.
     */
    private val _shoppersListData: MutableLiveData<ShoppersListState> =
        MutableLiveData(ShoppersListState.Init)
    val shoppersListData: LiveData<ShoppersListState> = _shoppersListData

    /**
     * Number of selected shopper rows, excluding the loading footer. Only this class changes it,
     * and every change is followed by updateUiState.
     */
    var selectionCount = 0
        private set
    /**
     * Shoppers copied out for an action run. It stays NoData until an action is prepared and goes
     * back to NoData on every full load.
     */
    private val _selectedShoppersListData: MutableLiveData<SelectedShoppersListState> =
        MutableLiveData(SelectedShoppersListState.NoData)
    val selectedShoppersListData: LiveData<SelectedShoppersListState> = _selectedShoppersListData

    // Filters
    private val _shopperFilters = MutableLiveData(
        ShopperFilters(
            isByLikers = filterType == ShopperFilterType.LIKERS,
            isByPastBuyers = filterType == ShopperFilterType.PAST_BUYERS,
            isByBundlers = filterType == ShopperFilterType.BUNDLERS
        )
    )
    val shopperFilters: LiveData<ShopperFilters> = _shopperFilters

    /**
     * Maps buyer id to bundle id. It is filled from each page's meta and from finished comment or
     * add-likes actions. Entries are only ever added, so ids survive reloads and filter changes;
     * later steps read this map to find bundles for offers and bundle links.
     */
    private val buyerIdsToBundleIds = mutableMapOf<String, String>()

    init {
        // Shows the loading indicator before the first request; both the success path and the
        // failure path in loadData hide it again.
        offerUiEvent(UiEvent.Loading(true))
        loadData()
    }

    fun loadData() {
        // Cancelling first means a response for an older filter or sort cannot land after this
        // reload.
        currentJob?.cancel()
        _selectedShoppersListData.value = SelectedShoppersListState.NoData
        // Init must be set before the request, because createPayload takes nextMaxId only from a
        // ShopperData state; this forces the first page to be requested.
        _shoppersListData.value = ShoppersListState.Init
        selectionCount = 0
        updateUiState(selectionCount)

        currentJob = viewModelScope.launch {
            try {
                val relationshipsPayload = createPayload()
                val relationshipContainer =
                    userRepository.getSellerRelationships(userId, relationshipsPayload)

                // If nothing, returns null
                val buyerIdsToBundles = relationshipContainer.meta.buyerIdsToBundleIds
                // The map is merged rather than replaced, so bundle ids learned from earlier pages
                // and actions are kept.
                buyerIdsToBundles?.let {
                    buyerIdsToBundleIds.putAll(buyerIdsToBundles)
                }

                // Rows are built unselected, and a loading footer is appended when the server
                // returns a cursor for another page. loadMoreData relies on that footer being the
                // last item.
                val shoppers = relationshipContainer.data
                    .map { relationship ->
                        relationship.toUiModel(buyerIdsToBundleIds, timeFormatter, false)
                    }.toMutableList<BaseShopperUiModel>().apply {
                        if (relationshipContainer.meta.nextMaxId != null) {
                            add(LoadingFooterShopperUiModel)
                        }
                    }
                offerUiEvent(UiEvent.Loading(false))
                // The first page passes true as its last argument, a pending scroll-to-top that
                // the view reads once through consumeScrollTop. An empty response shows the
                // filter's empty message instead.
                _shoppersListData.value = if (shoppers.isNotEmpty()) {
                    ShoppersListState.ShopperData(
                        shoppers,
                        relationshipContainer.meta.nextMaxId,
                        false,
                        true
                    )
                } else {
                    ShoppersListState.EmptyData(filterType.getEmptyListMessage())
                }
            } catch (e: Exception) {
                // A cancelled job has been replaced by a newer load, so it returns without
                // touching the loading indicator or the list.
                if (e is CancellationException) return@launch
                offerUiEvent(UiEvent.Loading(false))
                val pmException = DravadorExceptionUtils.toDravadorException(e)
                // handleError may suspend, waiting and retrying on a migration error, so it runs
                // inside this job.
                handleError(pmException)
            }
        }
    }

    /**
     * Appends the next page. It does nothing while any fetch is running, when the list is not
     * showing data, or when there is no cursor, which is the case after the last page.
     */
    fun loadMoreData() {
        val state = _shoppersListData.value
            ?: error("Value in LiveData ($_shoppersListData) is null")
        if (currentJob?.isActive != true && state is ShoppersListState.ShopperData && state.nextMaxId != null) {
            currentJob = viewModelScope.launch {
                try {
                    // The list state still holds the cursor at this point, so createPayload asks
                    // for the page after the ones already shown.
                    val relationshipsPayload = createPayload()
                    val relationshipContainer =
                        userRepository.getSellerRelationships(userId, relationshipsPayload)

                    // If nothing, returns null
                    val buyerIdsToBundles = relationshipContainer.meta.buyerIdsToBundleIds
                    buyerIdsToBundles?.let {
                        buyerIdsToBundleIds.putAll(buyerIdsToBundles)
                    }

                    val latestState = _shoppersListData.value as? ShoppersListState.ShopperData
                        ?: return@launch
                    val currentList = latestState.list.toMutableList()
                    // New rows take the current select-all flag, so with select-all on they arrive
                    // already selected.
                    val currentIsSelectAllEnabledState = latestState.isSelectAllEnabled
                    val newShoppers = relationshipContainer.data.map { relationship ->
                        relationship.toUiModel(
                            buyerIdsToBundleIds,
                            timeFormatter,
                            currentIsSelectAllEnabledState
                        )
                    }

                    // Must replace loading footer with data
                    currentList.addAll(currentList.lastIndex, newShoppers)
                    // newShoppers were inserted at lastIndex, in front of the footer, so [A, B,
                    // footer] becomes [A, B, C, D, footer]. Removing the last item therefore drops
                    // the footer once the server sends no further cursor, leaving [A, B, C, D].
                    if (relationshipContainer.meta.nextMaxId == null) {
                        currentList.removeLast()
                    }

                    // Later pages leave the scroll flag at its default of false, so the view keeps
                    // its scroll position.
                    _shoppersListData.value = ShoppersListState.ShopperData(
                        currentList,
                        relationshipContainer.meta.nextMaxId,
                        currentIsSelectAllEnabledState
                    )

                    // With select-all on, each new row counts as selected; for example, 20
                    // selected rows plus a page of 10 gives 30.
                    if (currentIsSelectAllEnabledState) {
                        selectionCount += newShoppers.size
                        updateUiState(selectionCount)
                    }
                } catch (e: Exception) {
                    // Failures while loading more are ignored.
                }
            }
        }
    }

    /**
     * Resets the filters to the ones derived from filterType, then reloads from the first page.
     */
    fun refreshData() {
        _shopperFilters.value = ShopperFilters(
            isByLikers = filterType == ShopperFilterType.LIKERS,
            isByPastBuyers = filterType == ShopperFilterType.PAST_BUYERS,
            isByBundlers = filterType == ShopperFilterType.BUNDLERS
        )
        loadData()
    }

    /**
     * Sets every shopper row to the given selection and stores the flag on the state. The call is
     * ignored unless the list holds data.
     */
    fun onSelectAllClicked(isSelectAllEnabled: Boolean) {
        val state = _shoppersListData.value
            ?: error("Value in LiveData ($_shoppersListData) is null")
        if (state is ShoppersListState.ShopperData) {
            val list = state.list.map { model ->
                when (model) {
                    is ShopperUiModel -> {
                        model.copy(isSelected = isSelectAllEnabled)
                    }
                    else -> {
                        model // Loading footer
                    }
                }
            }

            if (isSelectAllEnabled) {
                val shoppersOnly =
                    if (list.last() is LoadingFooterShopperUiModel) 1 else 0 // Hides loading footer
                // The footer is not counted: [A, B, C, footer] has size 4, so 3 shoppers are
                // selected.
                selectionCount = list.size - shoppersOnly
                updateUiState(selectionCount)
            } else {
                selectionCount = 0
                updateUiState(selectionCount)
            }

            _shoppersListData.value =
                state.copy(list = list, isSelectAllEnabled = isSelectAllEnabled)
        }
    }

    /**
     * With a preset actionType the button runs that action at once. With NONE the view is asked to
     * show a picker, and the user's choice comes back through handleActionResult.
     */
    fun onActionButtonClicked() {
        when (actionType) {
            ShopperActionType.NONE -> {
                offerUiEvent(MyShoppersUiEvent.LaunchActionSelection)
            }
            else -> handleActionResult(actionType)
        }
    }

    /**
     * Reloads only when the returned filters differ from the current ones by equals, so closing
     * the filter picker without changes costs no request.
     */
    fun handleFiltersResult(shopperFilters: ShopperFilters) {
        val currentFilterValue =
            _shopperFilters.value ?: error("Value in LiveData ($_shopperFilters) is null")
        if (shopperFilters != currentFilterValue) {
            _shopperFilters.value = shopperFilters
            loadData()
        }
    }

    /**
     * Changes only the sort order, keeps the filter flags, and reloads only when the order
     * actually changed.
     */
    fun handleSortByResult(sortBy: ShopperSortBy) {
        val currentFilterValue =
            _shopperFilters.value ?: error("Value in LiveData ($_shopperFilters) is null")
        if (sortBy != currentFilterValue.sortBy) {
            _shopperFilters.value = currentFilterValue.copy(sortBy = sortBy)
            loadData()
        }
    }

    /**
     * Interactions are dropped unless the list is showing shopper data. For bundle details,
     * bundleId is null when no bundle is known for that buyer.
     */
    fun handleInteraction(interaction: ShopperInteraction) {
        if (_shoppersListData.value is ShoppersListState.ShopperData) {
            if (interaction is ShopperInteraction.ViewUserCloset) {
                val buyerUsername = interaction.shopperUiModel.buyerUsername
                offerUiEvent(MyShoppersUiEvent.LaunchUserCloset(buyerUsername))
            } else if (interaction is ShopperInteraction.ShopperSelected) {
                updateShopperUiModelSelection(interaction.position)
            } else if (interaction is ShopperInteraction.ViewBundleDetails) {
                val buyerId = interaction.shopperUiModel.buyerId
                val bundleId = buyerIdsToBundleIds[buyerId]
                offerUiEvent(MyShoppersUiEvent.LaunchPoshBundle(userId, buyerId, bundleId))
            }
        }
    }

    /**
     * Starts a first action on the current selection. An offer goes straight to the bulk-offer
     * screen with the bundle ids of the selected shoppers that have one. A comment opens the
     * comment screen, whose result returns through handleBundleCommentResult. Adding likes needs
     * no input, so the selection is copied into the processing list right away.
     */
    fun handleActionResult(shopperActionType: ShopperActionType) {
        when (shopperActionType) {
            ShopperActionType.BUNDLE_OFFER -> {
                // The cast assumes the list is showing data, which holds whenever shoppers could
                // have been selected.
                val listData = _shoppersListData.value as ShoppersListState.ShopperData
                val bundleIds = listData.list.asSequence()
                    .filterIsInstance<ShopperUiModel>()
                    .filter { it.isSelected && buyerIdsToBundleIds[it.buyerId] != null }
                    .map { requireNotNull(buyerIdsToBundleIds[it.buyerId]) }
                    .toList()
                val bundleOfferMode = BulkMakeOfferToLikersFragment.Mode.BundleOfferMode(bundleIds)
                offerUiEvent(MyShoppersUiEvent.LaunchBulkOfferFragment(false, bundleOfferMode))
            }
            ShopperActionType.BUNDLE_COMMENT -> {
                offerUiEvent(MyShoppersUiEvent.LaunchCommentFragment(false))
            }
            ShopperActionType.ADD_LIKES_TO_BUNDLE -> {
                val action = ShopperAction.AddLikesToBundleAction()
                setSelectedShopperData(action)
            }
            ShopperActionType.NONE -> {} // Handled in onActionButtonClicked
        }
    }

    /**
     * Continues a chain after a previous action has finished, using the per-buyer results of the
     * processing step. Bundle ids produced by a comment or add-likes step are merged first,
     * because the next step may need bundles that did not exist when the list loaded.
     */
    fun handleNextActionResult(
        prevAction: ShopperAction,
        nextActionType: ShopperActionType,
        buyerIdToProcessingState: Map<String, ShopperProcessingStatus>,
    ) {

        when (prevAction) {
            is ShopperAction.BundleCommentAction -> {
                updateBuyerToBundle(prevAction.buyerIdsToBundleIds)
            }
            is ShopperAction.AddLikesToBundleAction -> {
                updateBuyerToBundle(prevAction.buyerIdsToBundleIds)
            }
            else -> {}
        }

        when (nextActionType) {
            ShopperActionType.BUNDLE_OFFER -> {
                // Only buyers whose previous step succeeded are offered. Each of them must have a
                // bundle id by now; otherwise requireNotNull throws.
                val bundleIds =
                    buyerIdToProcessingState.asSequence().filter { (_, status) ->
                        status == ShopperProcessingStatus.DONE
                    }.map { (key, _) ->
                        requireNotNull(buyerIdsToBundleIds[key]) {
                            "Bundle id should already exist in buyer id to bundle id map"
                        }
                    }.toList()
                val bundleOfferMode = BulkMakeOfferToLikersFragment.Mode.BundleOfferMode(bundleIds)
                // The true flag marks the launched screen as continuing a chain, unlike the false
                // passed from handleActionResult.
                offerUiEvent(MyShoppersUiEvent.LaunchBulkOfferFragment(true, bundleOfferMode))
            }
            ShopperActionType.BUNDLE_COMMENT -> {
                offerUiEvent(MyShoppersUiEvent.LaunchCommentFragment(true))
            }
            ShopperActionType.ADD_LIKES_TO_BUNDLE -> {
                val newAction = ShopperAction.AddLikesToBundleAction()
                // Unlike a first action, this list is narrowed from the previous run's processing
                // list to the successful buyers, rather than rebuilt from the main list's
                // selection.
                updateSelectedShopperData(newAction, buyerIdToProcessingState)
            }
            else -> {} // No-op, we are done.
        }
    }

    fun handleBundleCommentResult(
        comment: String,
        buyerIdToProcessingState: Map<String, ShopperProcessingStatus>,
        isNextAction: Boolean,
    ) {
        // A chained step filters the previous processing list by success; a first step copies the
        // current selection from the main list.
        val action = ShopperAction.BundleCommentAction(comment)
        if (isNextAction) {
            updateSelectedShopperData(action, buyerIdToProcessingState)
        } else {
            setSelectedShopperData(action)
        }
    }

    fun handleBundleOfferResult(
        sellerShippingDiscountId: Id?,
        bundleOfferInfos: List<ShopperBundleOfferInfo>,
        buyerIdToProcessingState: Map<String, ShopperProcessingStatus>,
        isNextAction: Boolean,
    ) {
        // Keys the offer details by bundle id; if two entries share a bundle id, associateBy keeps
        // the last one.
        val bundleIdsToInfo = bundleOfferInfos.associateBy { it.bundleId }
        val action = ShopperAction.BundleOfferAction(sellerShippingDiscountId, bundleIdsToInfo)
        if (isNextAction) {
            updateSelectedShopperData(action, buyerIdToProcessingState)
        } else {
            setSelectedShopperData(action)
        }
    }

    /**
     * Called as each shopper is processed. It replaces only the row at position with a processing
     * view that carries the message and the spinner flag, marks the list as processing and asks
     * the view to scroll to that row. It throws if no selection has been prepared.
     */
    fun updateShopperInProcessingState(
        position: Int,
        message: Format,
        showProgressBar: Boolean,
    ) {
        val data = _selectedShoppersListData.value
            ?: error("Value in LiveData ($_selectedShoppersListData) is null")
        if (data !is SelectedShoppersListState.SelectedData) {
            error("Updating progress UI can only occur when there are selected shoppers to process")
        }

        val newList = data.list.mapIndexed { index, model ->
            if (index == position) {
                model.copy(
                    viewingExperience = ShopperItemViewingExperience.ProcessingExperience(showProgressBar, message)
                )
            } else {
                model
            }
        }

        _selectedShoppersListData.value = SelectedShoppersListState.SelectedData(
            list = newList,
            scrollToPosition = position,
            isProcessing = true,
            shopperAction = data.shopperAction,
        )
    }

    // Error handling
    private suspend fun handleError(pmException: DravadorException) {
        // Maps the error type to a list state. Migration in progress waits and retries; a failed
        // migration and missing privileges each show a specific message with a link; any other
        // error shows a generic failure state plus an error event.
        val errorType = pmException.exceptionDetails.errorType
        when (errorType) {
            ErrorType.RELATIONSHIP_MIGRATION_IN_PROGRESS_ERROR -> {
                handleMigrationInProgress(pmException)
            }
            ErrorType.RELATIONSHIP_MIGRATION_FAILED_ERROR -> {
                _shoppersListData.value = ShoppersListState.ErrorData(
                    StringResOnly(R.string.your_list_of_shoppers_could_not_be_created),
                    StringResOnly(R.string.shoppers_migration_error_link),
                )
            }
            ErrorType.INSUFFICIENT_PRIVILEGES_ERROR -> {
                _shoppersListData.value = ShoppersListState.ErrorData(
                    StringResOnly(R.string.no_shoppers_available),
                    StringResOnly(R.string.shoppers_restricted_user_error_link),
                    R.drawable.img_list_empty
                )
            }
            else -> {
                _shoppersListData.value = ShoppersListState.ErrorData(
                    title = StringResOnly(R.string.failed_to_load)
                )
                // Only the generic case also emits an error event; the specific cases rely on the
                // list state alone.
                offerUiEvent(
                    UiEvent.Error(
                        DravadorExceptionUtils.toUiErrorData(
                            dravadorException = pmException,
                            alternateErrorFormat = StringResOnly(R.string.something_went_wrong_please_try_again_later)
                        )
                    )
                )
            }
        }
    }

    // State modifiers
    private fun updateBuyerToBundle(buyerIdToBundleId: Map<String, String>) {
        // Merges the ids, overwriting any existing entry for the same buyer.
        buyerIdsToBundleIds.putAll(buyerIdToBundleId)
    }

    private fun updateUiState(selectionCount: Int) {
        // The action button is enabled only when at least one row is selected. Filters can be
        // changed only on the ALL screen; other screens keep the filter set by filterType.
        val buttonEnabled = selectionCount > 0
        val filterSelectionEnabled = filterType == ShopperFilterType.ALL
        val actionButtonText = when (actionType) {
            ShopperActionType.NONE -> StringResOnly(R.string.actions)
            else -> actionType.displayName
        }
        val title = filterType.getSelectionToolbarTitle(selectionCount)

        _uiState.value = SelectionUiState(
            buttonEnabled,
            filterSelectionEnabled,
            actionButtonText,
            title
        )
    }

    /**
     * Toggles one row and then recounts every selected row instead of adjusting the old count, so
     * the count always equals the number of rows actually selected.
     */
    private fun updateShopperUiModelSelection(position: Int) {
        val state = _shoppersListData.value
            ?: error("Value in LiveData ($_shoppersListData) is null")
        // Reached only through handleInteraction, which has already checked the state; check
        // throws otherwise.
        check(state is ShoppersListState.ShopperData)
        var currentSelectionCount = 0
        var positionSelected = false
        val updatedList = state.list.mapIndexed { index, model ->
            when (model) {
                is ShopperUiModel -> {
                    val updatedUiModel = if (index == position) {
                        positionSelected = !model.isSelected // Account this update
                        model.copy(isSelected = !model.isSelected)
                    } else {
                        model
                    }

                    if (updatedUiModel.isSelected) {
                        currentSelectionCount += 1
                    }
                    updatedUiModel
                }
                is LoadingFooterShopperUiModel -> {
                    model
                }
            }
        }

        selectionCount = currentSelectionCount
        updateUiState(selectionCount)

        // Select-all stays on only if the toggled row became selected; for example, with
        // select-all on, unchecking one row turns the flag off.
        _shoppersListData.value = state.copy(
            list = updatedList,
            isSelectAllEnabled = state.isSelectAllEnabled && positionSelected
        )
    }

    /**
     * Copies the selected rows into the processing list, each with a fresh processing view. For a
     * bundle offer, rows whose bundleId has no offer in the action are left out.
     */
    private fun setSelectedShopperData(
        shopperAction: ShopperAction,
    ) {
        val state = _shoppersListData.value
            ?: error("Processing cannot occur unless listing data is available & items are selected")
        check(state is ShoppersListState.ShopperData)

        val selectedList =
            state.list.asSequence().filterIsInstance<ShopperUiModel>()
                .filter {
                    it.isSelected && (shopperAction !is ShopperAction.BundleOfferAction ||
                        it.bundleId in shopperAction.bundleIdsToBundleOfferInfos)
                }
                .map { it.copy(viewingExperience = ShopperItemViewingExperience.ProcessingExperience()) }
                .toList()

        _selectedShoppersListData.value = SelectedShoppersListState.SelectedData(
            list = selectedList,
            scrollToPosition = 0,
            isProcessing = false,
            shopperAction = shopperAction
        )
    }

    /**
     * Builds the next step's list from the previous processing list rather than from the main
     * list. It throws if no selection has been prepared.
     */
    private fun updateSelectedShopperData(
        action: ShopperAction,
        buyerIdToProcessingState: Map<String, ShopperProcessingStatus>,
    ) {
        val data = _selectedShoppersListData.value
            ?: error("Value in LiveData ($_selectedShoppersListData) is null")
        if (data !is SelectedShoppersListState.SelectedData) {
            error("Updating progress UI can only occur when there are selected shoppers to process")
        }
        val selectedList = data.list
        val updatedList =
            selectedList.asSequence()
                .filter {
                    // Only shoppers processed successfully continue to the next action; for a bundle
                    // offer, only those whose bundle has an offer in the action
                    buyerIdToProcessingState[it.buyerId] == ShopperProcessingStatus.DONE &&
                        (action !is ShopperAction.BundleOfferAction ||
                            buyerIdsToBundleIds[it.buyerId] in action.bundleIdsToBundleOfferInfos)
                }
                .map {
                    // Refreshes each row's bundleId from the map, which handleNextActionResult has
                    // just merged, so bundles created by the previous step are attached.
                    val bundleId = buyerIdsToBundleIds[it.buyerId]
                    it.copy(
                        viewingExperience = ShopperItemViewingExperience.ProcessingExperience(),
                        bundleId = bundleId
                    )
                }
                .toList()

        _selectedShoppersListData.value = SelectedShoppersListState.SelectedData(
            list = updatedList,
            scrollToPosition = 0,
            isProcessing = false,
            shopperAction = action
        )
    }

    // Helpers
    private fun createPayload(): RelationshipsPayload {
        // Builds one request from the current filters. Each enabled filter adds an empty
        // CountPayload and each disabled one is null, the sort value is sent as is, and nextMaxId
        // comes from the list state, so Init requests the first page and ShopperData requests the
        // next one.
        val filters =
            _shopperFilters.value ?: error("Value in LiveData ($_shopperFilters) is null")

        val currentDataState = _shoppersListData.value
        val nextMaxId =
            if (currentDataState is ShoppersListState.ShopperData) currentDataState.nextMaxId else null

        val countPayloadByLikers = if (filters.isByLikers) CountPayload() else null
        val countPayloadByPastBuyers = if (filters.isByPastBuyers) CountPayload() else null
        val countPayloadByBundles = if (filters.isByBundlers) CountPayload() else null
        val filtersPayload = FiltersPayload(
            countPayloadByLikers, countPayloadByPastBuyers, countPayloadByBundles
        )
        return RelationshipsPayload(filtersPayload, filters.sortBy.value, nextMaxId)
    }

    /**
     * Shows the migration notice, waits for the server's retry_after seconds (a value of 5 waits
     * 5000 ms), then hides the notice and reloads. It throws if the error carries no retry_after.
     * A reload started during the wait cancels this job, and the delay with it. The final loadData
     * cancels the job this code runs in, which is finishing anyway, and starts a new one.
     */
    private suspend fun handleMigrationInProgress(exception: DravadorException) {
        _shoppersListData.value = ShoppersListState.MigrationInProgress(true)
        val retryAfter = requireNotNull(exception.exceptionDetails.errorBody?.params?.get("retry_after")) {
            "Params are required for MyRelationshipsMigrationInProgressError"
        }
        delay(TimeUnit.SECONDS.toMillis(retryAfter.toLong()))
        _shoppersListData.value = ShoppersListState.MigrationInProgress(false)
        loadData()
    }

    /**
     * Toolbar and button state, derived from the selection count together with the constructor's
     * filterType and actionType.
     */
    data class SelectionUiState(
        val isActionButtonEnabled: Boolean,
        val isFilterSelectionEnabled: Boolean,
        val actionButtonText: Format,
        val toolbarTitle: Format,
    ) : UiState

    sealed class ShoppersListState : UiState {
        object Init : ShoppersListState()

        /**
         * nextMaxId is the cursor for the next page and is null after the last one; while it is
         * set, list ends with a loading footer.
         */
        data class ShopperData(
            val list: List<BaseShopperUiModel>,
            val nextMaxId: String?,
            val isSelectAllEnabled: Boolean,
            private var _scrollToTop: Boolean = false
        ) : ShoppersListState() {

            // Returns the pending scroll-to-top request once, then clears it
            val consumeScrollTop: Boolean
                get() = _scrollToTop.also {
                    // Mutating the instance makes the flag true for the first reader only, even
                    // when LiveData delivers the same state object again.
                    _scrollToTop = false
                }
        }

        data class EmptyData(
            val title: Format,
            val imgResource: Int = R.drawable.img_list_empty,
        ) : ShoppersListState()

        /**
         * ErrorData defaults to a generic title and a connection image. copy is an optional second
         * line, supplied for a failed migration and for restricted users.
         */
        data class ErrorData(
            val title: Format = StringResOnly(R.string.no_shoppers_yet),
            val copy: StringResOnly? = null,
            val imgResource: Int = R.drawable.img_error_connection,
        ) : ShoppersListState()

        /**
         * show is true while waiting to retry and becomes false just before the reload.
         */
        data class MigrationInProgress(val show: Boolean) : ShoppersListState()
    }

    sealed class SelectedShoppersListState : UiState {
        object NoData : SelectedShoppersListState()

        /**
         * scrollToPosition points at the row being processed, or 0 when the list has just been
         * prepared. shopperAction is the action this list was prepared for.
         */
        data class SelectedData(
            val list: List<ShopperUiModel>,
            val scrollToPosition: Int,
            val isProcessing: Boolean = false,
            val shopperAction: ShopperAction,
        ) : SelectedShoppersListState()
    }

    /**
     * One-off navigation requests. isContinuingAction is true when launched from
     * handleNextActionResult and false when launched from handleActionResult.
     */
    sealed class MyShoppersUiEvent : UiEvent {
        object LaunchActionSelection : MyShoppersUiEvent()
        data class LaunchCommentFragment(val isContinuingAction: Boolean) : MyShoppersUiEvent()
        data class LaunchBulkOfferFragment(
            val isContinuingAction: Boolean,
            val mode: BulkMakeOfferToLikersFragment.Mode.BundleOfferMode
        ) : MyShoppersUiEvent()
        data class LaunchUserCloset(val username: String) : MyShoppersUiEvent()
        data class LaunchPoshBundle(
            val sellerId: String, val buyerId: String, val bundleId: String?) : MyShoppersUiEvent()
    }
}
