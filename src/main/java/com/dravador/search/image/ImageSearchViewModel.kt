/*
 * Drives the image search screen as a state machine. The public methods record analytics and emit
 * ImageSearchInput values into a small shared flow, which ImageSearchInputCollector consumes,
 * while a MutableStateFlow of ImageSearchState holds the current step. Every state passes through
 * an onEach block that starts side effects, such as uploading the image, loading a box, paging or
 * naming the analytics screen. Each state is then combined with the saved bottom-sheet flag into
 * the UiModel the screen observes. Network results come back as further inputs, so every load runs
 * in its own coroutine and reports Searching, then results or a failure. The image URI, the sheet
 * expansion and the camera-launched flag live in SavedStateHandle, so a recreated instance resumes
 * at the right step.
 */
package com.dravador.search.image

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.dravador.application.PMApplicationSession
import com.dravador.controllers.GlobalDbController
import com.dravador.core.ErrorModel
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.toErrorModel
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.ListingsSuggestedSearchItem
import com.dravador.local.data.store.session.MarketsStore
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.domains.Domain
import com.dravador.models.listing.condition.ListingCondition
import com.dravador.models.listing.inventory.isAvailable
import com.dravador.models.listing.size.getSizeSetForDisplay
import com.dravador.models.listing.summary.ListingSummary
import com.dravador.models.network.error.ErrorType
import com.dravador.models.payload.search.ImageSearchFilterPayload
import com.dravador.models.payload.search.ImageSearchSizePayload
import com.dravador.models.search.image.BoundingBox
import com.dravador.models.search.image.BoundingBoxWrapper
import com.dravador.presearch.SearchLaunchMode
import com.dravador.repository.recentbrands.RecentBrandsRepository
import com.dravador.repository.v2.listing.ListingRepository
import com.dravador.resources.R
import com.dravador.search.filters.helper.MySizeHelper
import com.dravador.search.image.size.SizeFilterResult
import com.dravador.search.results.adapter.SearchListingSummaryInteraction
import com.dravador.search.results.model.BaseListingSummaryUiModel
import com.dravador.search.results.model.LoadingUiModel
import com.dravador.search.results.model.SearchListingSummaryUiModel
import com.dravador.search.results.ui.SearchResultsFragment
import com.dravador.search.results.ui.SearchResultsViewModel
import com.dravador.stories.creation.model.RecentBrand
import com.dravador.ui.fragments.ChannelContainerFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.FeatureManager
import com.dravador.utils.SearchFilterModel
import com.dravador.utils.asWholeNumber
import com.dravador.utils.isZero
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.tracking.analytics.ExternalAnalyticsHelper
import com.dravador.utils.tracking.analytics.ExternalTrackingData
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The two highlight flags arrive as plain booleans that Factory reads once, so a later change
 * applies only to new instances. localExperience is the market passed to the my-size check when no
 * market switch is requested.
 */
class ImageSearchViewModel(
    private val listingRepository: ListingRepository,
    private val sessionStore: SessionStore,
    private val marketsStore: MarketsStore,
    private val isShippingDiscountGridViewHighlightEnabled: Boolean,
    private val isListingVideoHighlightEnabled: Boolean,
    private val featureManager: FeatureManager,
    private val session: PMApplicationSession,
    private val globalDbController: GlobalDbController,
    private val recentBrandsRepository: RecentBrandsRepository,
    private val externalAnalyticsHelper: ExternalAnalyticsHelper,
    private val localExperience: String,
    private val handle: SavedStateHandle
): BaseViewModel() {

    /**
     * Holds up to five inputs beyond the one the collector is handling. tryEmit returns false and
     * the input is lost when this buffer is full, whereas emit in the loading coroutines suspends
     * until there is room.
     */
    private val inputs: MutableSharedFlow<ImageSearchInput> = MutableSharedFlow(extraBufferCapacity = 5)
    /**
     * Only paging coroutines are stored here. Box selection, filter clicks and the filter waiting
     * states cancel it so a stale page is not emitted after the query changes, and loadMore checks
     * it to skip a request while one is still running.
     */
    private var loadMoreJob: Job? = null
    /**
     * Read from the saved state, so the sheet's expanded flag survives process death and feeds the
     * combine below.
     */
    private val bottomSheetState: StateFlow<Boolean> = handle.getStateFlow(EXPANDED_STATE, false)
    /**
     * Assigned once in init from the saved URI and camera flag. The public methods here never
     * write it; they only emit inputs.
     */
    internal val state: MutableStateFlow<ImageSearchState>
    /**
     * Screen object for the bounding-box picker; it is used only for the bound_box click event.
     */
    internal val screenInfo: Event.EventDetails = Event.getScreenObject("screen", "image_bounds")
    /**
     * Its "location" entry is rewritten with the selected box's coordinates, and the map is merged
     * into like events through mergeWith.
     */
    internal val screenProperties = eventPropertiesOf()
    /**
     * Screen object attached to most click events. It switches to an error_* screen name when
     * results fail and back to image_search_results when results arrive.
     */
    internal var actionSheetScreenInfo: Event.EventDetails = Event.getScreenObject("action_sheet", "image_search_results")
    /**
     * Starts as an empty UiModel until the first state has been mapped.
     */
    internal val uiModel: StateFlow<UiModel>

    /**
     * The order matters here. The start state must exist before the flow is built from it, and the
     * input collector starts last but undispatched, so it is subscribed before the constructor
     * returns.
     */
    init {
        // userSettings.value is read synchronously. A local market outside validMarketIds makes
        // the screen switch the user to the all-markets choice.
        val userSettings = sessionStore.userSettings.value
        if (userSettings.localMarket.id !in validMarketIds) {
            offerUiEvent(UpdateMarket(MarketsStore.ALL.id))
        }
        val uri = handle.get<Uri>(URI_STATE)
        val launchCamera = handle.get<Boolean>(CAMERA_LAUNCHED) ?: false
        // A saved URI restarts the search for that image. A camera that was already launched but
        // has no image yet waits for one. Otherwise the camera is launched. For example,
        // recreation after a photo was picked gives ImageSearch(uri) and a fresh upload.
        state = MutableStateFlow(
            when {
                uri != null -> ImageSearch(uri)
                launchCamera -> WaitingForImageUri
                else -> LaunchCamera
            }
        )

        // combine recomputes the UiModel whenever either the state or the sheet flag changes, but
        // onEach runs only on state values. Because a StateFlow does not re-emit a value equal to
        // its current one, each distinct state triggers its side effect once.
        val rawFlow = combine(state.onEach {
            // Each branch is a side effect tied to entering that state; the mapping to UiModel
            // happens afterwards in the combine lambda.
            when (it) {
                is LaunchCamera -> { /* Nothing to do */ }
                is WaitingForImageUri -> handle[CAMERA_LAUNCHED] = true
                is ImageSearch -> initialLoadWithUpload(it.uri)
                is ImageSearching -> { /* Nothing to do */ }
                is ImageSearchResults -> {
                    // A successful result resets the action sheet screen name after any earlier
                    // error and records the box coordinates for later events.
                    actionSheetScreenInfo = Event.getScreenObject("action_sheet", "image_search_results")
                    (screenProperties as MutableMap<String, Any?>)["location"] = it.selectedBox.boundingBoxWrapper.boundingBox.getAnalytics()
                }
                is ImageSearchLoadMore -> {
                    // first throws NoSuchElementException when no box is selected, so a load-more
                    // state must carry a selected box.
                    val selectedBox = it.boundingBoxes.first { box -> box.isSelected }
                    // The page request reuses the image id, the selected box and the filters,
                    // together with the stored nextMaxId cursor.
                    loadMoreItems(it.imageId, selectedBox.boundingBoxWrapper, it.nextMaxId, it.filtersPayload)
                }
                is ImageSearchForBox -> loadForBox(it.imageId, it.selectedBox.boundingBoxWrapper, it.filtersPayload)
                is ImageSearchingForBox -> { /* Nothing to do */ }
                is ImageResultsError -> {
                    // Only Fallback errors of the two image-search types get their own screen
                    // name. Every other error, including non-Fallback ones, keeps error_no_match.
                    // For example, ImageSearchImageValidationError gives error_bad_photo_quality.
                    var actionSheetScreenName = "error_no_match"
                    when (it.errorModel) {
                        is ErrorModel.Fallback -> when(it.errorModel.errorType) {
                            ErrorType.ImageSearchImageValidationError -> {
                                actionSheetScreenName = "error_bad_photo_quality"
                            }
                            ErrorType.ImageSearchUnsupportedCategoryError -> {
                                actionSheetScreenName = "error_unsupported_category"
                            }
                            else -> actionSheetScreenName
                        }
                        else -> actionSheetScreenName
                    }
                    // Built after the name is chosen, so later clicks on the error sheet are
                    // reported under it.
                    this.actionSheetScreenInfo = Event.getScreenObject("action_sheet", actionSheetScreenName)
                }
                is ImageSearchEmptyError -> { /* Nothing to do */ }
                is WaitingForFilterResult -> loadMoreJob?.cancel()
                is ImageSearchLoadingMore -> { /* Nothing to do */ }
                is LaunchUserInitiatedSearch -> { /* Nothing to do */ }
                is LaunchSizeFilter -> offerUiEvent(TrackingData(
                    action = "click",
                    directObject = Event.getActionObject("button", "size"),
                    screen = actionSheetScreenInfo
                ))
                is LaunchMarketFilter -> offerUiEvent(TrackingData(
                    action = "click",
                    directObject = Event.getActionObject("button", "market"),
                    screen = actionSheetScreenInfo
                ))
                is WaitingForMarketResult -> loadMoreJob?.cancel()
                is LaunchSearchResultWithItem -> { /* Nothing to do */ }
                is LaunchSearchResultWithMode -> { /* Nothing to do */ }
                is WaitingForUserInitiatedSearchResult -> { /* Nothing to do */ }
            }
        }.flowOn(Dispatchers.Main.immediate), bottomSheetState) { state, expanded ->
            when (state) {
                is LaunchCamera ->  UiModel(event = ImageSearchEvent.LaunchCamera)
                is WaitingForImageUri -> UiModel(loadingHud = StringResOnly(com.raltetia.roktsdk.R.string.loading), isExpanded = expanded)
                is ImageSearch -> UiModel(uri = state.uri, marketFilter = getMarketFilter(), loadingHud = StringResOnly(com.raltetia.roktsdk.R.string.loading), isExpanded = expanded)
                is ImageSearching -> UiModel(uri = state.uri, marketFilter = getMarketFilter(), loadingHud = StringResOnly(com.raltetia.roktsdk.R.string.loading), isExpanded = expanded)
                is ImageSearchEmptyError -> {
                    // The empty-result model reads the market and the my-size flag afresh and
                    // builds both filter chips here rather than through uiModelForResults.
                    val userSettings = sessionStore.userSettings.first()
                    val isMarketSet = userSettings.localMarket.id != MarketsStore.ALL.id

                    val marketFilter = MarketFilterData(isMarketSet, userSettings.localMarket.displayName)
                    val isMySize = state.filtersPayload.size?.mySize == true
                    val sizeFilter = SizeFilterData(isMySize, StringResOnly(if (isMySize) R.string.my_size else R.string.all_sizes))
                    // With all markets selected the message is the plain no-listings text. With a
                    // specific market the message names that market and passes true as its second
                    // argument.
                    val message = if (!isMarketSet) ImageSearchError.Empty(StringResOnly(R.string.no_listings_found), false) else
                        ImageSearchError.Empty(StringResArgs(R.string.listing_footer_message, *arrayOf(userSettings.localMarket.displayName)), true)
                    UiModel(uri = state.uri, boundingBoxes = state.boundingBoxes, error = message, marketFilter = marketFilter, sizeFilter = sizeFilter)
                }
                is ImageSearchState.WithData -> {
                    // Only these states carry a one-shot event. A new box scrolls the grid to the
                    // top, and the filter launches hand the picker the current my-size flag or the
                    // current market id.
                    val event = when (state) {
                        is ImageSearchForBox -> ImageSearchEvent.ScrollToTop
                        is LaunchSizeFilter -> ImageSearchEvent.LaunchSizeFilter(state.filtersPayload.size?.mySize == true)
                        is LaunchMarketFilter -> ImageSearchEvent.LaunchMarketFilter(sessionStore.userSettings.first().localMarket.id)
                        is WaitingForMarketResult -> null
                        else -> null
                    }
                    // The loading message is shown while a box search or a market change is
                    // pending, alongside the summaries the state still carries.
                    uiModelForResults(state.uri, (state is ImageSearchForBox || state is ImageSearchingForBox || state is WaitingForMarketResult), state.boundingBoxes, state.summaries, state.filtersPayload, state.nextMaxId, expanded, event)
                }
                is WaitingForUserInitiatedSearchResult -> UiModel(uri = state.uri, boundingBoxes = state.info?.boundingBoxes, error = getError(state.errorModel), isExpanded = expanded)
                is LaunchSearchResultWithItem ->
                    UiModel(uri = state.uri, boundingBoxes = state.info?.boundingBoxes, error = getError(state.errorModel), event = handleSearchResult(state.item, state.department, state.marketToSwitch), isExpanded = expanded)
                is ImageResultsError -> UiModel(uri = state.uri, boundingBoxes = state.info?.boundingBoxes, error = getError(state.errorModel))
                is LaunchUserInitiatedSearch -> UiModel(uri = state.uri, boundingBoxes = state.info?.boundingBoxes, error = getError(state.errorModel), event = ImageSearchEvent.LaunchSearch)
                is LaunchSearchResultWithMode -> UiModel(uri = state.uri, boundingBoxes = state.info?.boundingBoxes, error = getError(state.errorModel), event = handleSearchResult(state.launchMode), isExpanded = expanded)
            }
        }
        // Mapping runs on Dispatchers.Default. With SharingStarted.Lazily, the upstream starts
        // only when uiModel is first collected, and so do the onEach side effects, including the
        // first upload. It then keeps running for the life of viewModelScope.
        uiModel = rawFlow
            .flowOn(Dispatchers.Default)
            .stateIn(viewModelScope, SharingStarted.Lazily, UiModel())

        // UNDISPATCHED runs up to the collect call at once, so the shared flow has a subscriber
        // before the screen calls any method. A shared flow with no subscribers drops the values
        // emitted to it.
        viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
            inputs.collect(ImageSearchInputCollector(this@ImageSearchViewModel))
        }
    }

    /**
     * Saves the URI first so that, if the process dies during the upload, init rebuilds the
     * ImageSearch state for the same image.
     */
    fun setImage(uri: Uri) {
        handle[URI_STATE] = uri
        inputs.tryEmit(ImageSearchInput.ImageUri(uri))
    }

    /**
     * Cancels paging for the old box before switching. It then records the new box's coordinates
     * both as a screen property and on the click event.
     */
    fun selectBoundingBox(box: BoundingBoxUiModel) {
        loadMoreJob?.cancel()
        val analyticsString = box.boundingBoxWrapper.boundingBox.getAnalytics()
        (screenProperties as MutableMap<String, Any?>)["location"] = analyticsString
        offerUiEvent(TrackingData (
            action = "click",
            directObject = Event.getActionObject("button", "bound_box"),
            screen = screenInfo,
            properties = eventPropertiesOf(
                "location" to analyticsString
            )
        ))
        inputs.tryEmit(ImageSearchInput.SelectedBox(box))
    }

    /**
     * Writing the saved state updates bottomSheetState, which recombines the UiModel with the new
     * expanded flag.
     */
    fun updateBottomSheetState(isExpanded: Boolean) {
        handle[EXPANDED_STATE] = isExpanded
    }

    /**
     * Clears the saved URI so that a recreated instance waits for a new image instead of uploading
     * the previous one again.
     */
    fun onTryAgain() {
        handle[URI_STATE] = null as Uri?
        offerUiEvent(TrackingData("click", Event.getActionObject("button", "try_again"), screen = actionSheetScreenInfo))
        inputs.tryEmit(ImageSearchInput.TryAgain)
    }

    /**
     * Only tracks the click and forwards it; opening the text search happens through the state
     * that follows.
     */
    fun onSearchClick() {
        offerUiEvent(TrackingData("click", Event.getActionObject("button", "type_to_search"), screen = actionSheetScreenInfo))
        inputs.tryEmit(ImageSearchInput.SearchClick)
    }

    /**
     * Paging is cancelled before the market sheet opens, so a page in flight does not emit results
     * for the old market.
     */
    fun onMarketFilterClick() {
        loadMoreJob?.cancel()
        inputs.tryEmit(ImageSearchInput.OnMarketClick)
    }

    /**
     * A coroutine is needed because the market list is read with first(). An unknown id or a
     * missing container falls back to ALL.
     */
    fun onMarketResult(marketId: String) {
        viewModelScope.launch {
            val markets = marketsStore.marketsContainer.first()?.data
            val market = markets?.firstOrNull { it.id == marketId } ?: MarketsStore.ALL
            // a market with several departments is searched without a department filter
            val depIds = market.departments.takeIf { it.size <= 1 }
            offerUiEvent(UpdateMarket(marketId))
            inputs.tryEmit(ImageSearchInput.OnMarketChange(depIds))
        }
    }

    fun onMarketFilterCancel() {
        inputs.tryEmit(ImageSearchInput.OnMarketChangeCancel)
    }

    /**
     * Paging is cancelled before the size sheet opens, for the same reason as with the market
     * filter.
     */
    fun onSizeFilterClick() {
        loadMoreJob?.cancel()
        inputs.tryEmit(ImageSearchInput.OnSizeFilterClick)
    }

    fun onSizeFilterResult(result: SizeFilterResult) {
        inputs.tryEmit(ImageSearchInput.OnFilterChange(result))
    }

    fun onSizeFilterCancel() {
        inputs.tryEmit(ImageSearchInput.OnFilterChangeCancel)
    }

    /**
     * Offers the market switch and passes the ALL market itself along with the input.
     */
    fun onSwitchToAll() {
        offerUiEvent(UpdateMarket(MarketsStore.ALL.id))
        inputs.tryEmit(ImageSearchInput.SwitchToAll(MarketsStore.ALL))
    }

    /**
     * This callback and the other launch callbacks below only report that the requested screen has
     * opened; they record no analytics.
     */
    fun onCameraLaunch() {
        inputs.tryEmit(ImageSearchInput.CameraLaunched)
    }

    fun onSearchLaunch() {
        inputs.tryEmit(ImageSearchInput.SearchLaunched)
    }

    /**
     * All four results travel in one input. The launch mode or the suggested item, whichever was
     * set, decides which launch state follows.
     */
    fun onSearchResult(launchMode: SearchLaunchMode?, searchItem: ListingsSuggestedSearchItem?, department: String?,
                       marketToSwitch: String?) {
        inputs.tryEmit(ImageSearchInput.UserInitiatedSearchResult(launchMode, searchItem, department, marketToSwitch))
    }

    fun onSearchCancel() {
        inputs.tryEmit(ImageSearchInput.SearchCancel)
    }

    fun onMarketLaunch() {
        inputs.tryEmit(ImageSearchInput.MarketFilterLaunched)
    }

    fun onSizeFilterLaunch() {
        inputs.tryEmit(ImageSearchInput.SizeFilterLaunched)
    }

    /**
     * Skips the request when a page is already loading. More results are asked for only while
     * results are shown and the server returned a nextMaxId cursor; a null cursor requests nothing
     * further.
     */
    fun loadMore() {
        if (loadMoreJob?.isActive == true) return
        val state = state.value
        if (state is ImageSearchResults && state.nextMaxId != null) {
            inputs.tryEmit(ImageSearchInput.LoadMore)
        }
    }

    /**
     * Each interaction records a click carrying the listing's ids and position, adding location
     * and promotion info only when present. It then offers the same launch events the text search
     * results screen uses.
     */
    fun handleInteraction(interaction: SearchListingSummaryInteraction) {
        when (interaction) {
            is SearchListingSummaryInteraction.LikeClicked -> handleLikeAction(interaction)
            is SearchListingSummaryInteraction.AddToBundleClicked -> {
                val eventProperties = eventPropertiesOf(
                    "listing_id" to interaction.listingSummaryUiModel.listingId,
                    "buyer_id" to interaction.listingSummaryUiModel.buyerId,
                    "lister_id" to interaction.listingSummaryUiModel.userId,
                    "unit_position" to interaction.listingSummaryUiModel.position
                )
                interaction.listingSummaryUiModel.location?.let {
                    eventProperties.put("location", it)
                }
                interaction.listingSummaryUiModel.promotionId?.let {
                    eventProperties.put("promoted_listing_tracking_info", it)
                }
                this.offerUiEvent(TrackingData(
                    action = "click",
                    directObject = Event.getActionObject("button", "add_to_bundle"),
                    properties = eventProperties,
                    screen = actionSheetScreenInfo
                ))
                this.offerUiEvent(SearchResultsViewModel.SearchListingSummaryUiEvents.LaunchAddToBundle(
                    interaction.listingSummaryUiModel
                ))
            }
            is SearchListingSummaryInteraction.ShareClicked -> {
                val eventProperties = eventPropertiesOf(
                    "listing_id" to interaction.listingSummaryUiModel.listingId,
                    "unit_position" to interaction.listingSummaryUiModel.position,
                    "buyer_id" to interaction.listingSummaryUiModel.buyerId,
                    "lister_id" to interaction.listingSummaryUiModel.userId
                )
                interaction.listingSummaryUiModel.location?.let {
                    eventProperties.put("location", it)
                }
                interaction.listingSummaryUiModel.promotionId?.let {
                    eventProperties.put("promoted_listing_tracking_info", it)
                }
                this@ImageSearchViewModel.offerUiEvent(TrackingData(
                    action = "click",
                    directObject = Event.getActionObject("button", "share"),
                    properties = eventProperties,
                    screen = actionSheetScreenInfo
                ))
                offerUiEvent(SearchResultsViewModel.SearchListingSummaryUiEvents.LaunchShare(
                    listingSummaryUiModel = interaction.listingSummaryUiModel
                ))
            }
            is SearchListingSummaryInteraction.OnCoverShotLongPressed -> {
                val eventProperties = eventPropertiesOf(
                    "listing_id" to interaction.listingSummaryUiModel.listingId
                )
                interaction.listingSummaryUiModel.promotionId?.let {
                    eventProperties.put("promoted_listing_tracking_info", it)
                }
                interaction.listingSummaryUiModel.location?.let {
                    eventProperties.put("location", it)
                }
                this@ImageSearchViewModel.offerUiEvent(
                    TrackingData(
                        action = "long_press",
                        directObject = Event.getActionObject("image", "listing"),
                        properties = eventProperties,
                        screen = actionSheetScreenInfo
                    )
                )
                // Position within the summaries currently shown. The type check skips the loading
                // footer, and -1 is passed when the listing is no longer in the list.
                val index = uiModel.value.summaries.indexOfFirst {
                    it is SearchListingSummaryUiModel && it.listingId == interaction.listingSummaryUiModel.listingId
                }
                offerUiEvent(SearchResultsViewModel.SearchListingSummaryUiEvents.LaunchLongPressActionPopup(
                    listingSummaryUiModel = interaction.listingSummaryUiModel,
                    index = index
                ))
            }
            is SearchListingSummaryInteraction.ListingSummaryItemClicked -> {
                val eventProperties = eventPropertiesOf(
                    "listing_id" to interaction.listingSummaryUiModel.listingId,
                    "unit_position" to interaction.listingSummaryUiModel.position,
                    "buyer_id" to interaction.listingSummaryUiModel.buyerId,
                    "lister_id" to interaction.listingSummaryUiModel.userId
                )
                interaction.listingSummaryUiModel.location?.let {
                    eventProperties.put("location", it)
                }
                interaction.listingSummaryUiModel.promotionId?.let {
                    eventProperties.put("promoted_listing_tracking_info", it)
                }
                this.offerUiEvent(TrackingData(
                    action = "click",
                    directObject = Event.getActionObject("image", "listing"),
                    properties = eventProperties,
                    screen = actionSheetScreenInfo
                ))
                this.offerUiEvent(SearchResultsViewModel.SearchListingSummaryUiEvents.LaunchListingDetails(
                    listingSummaryUiModel = interaction.listingSummaryUiModel
                ))
            }
            is SearchListingSummaryInteraction.OnMarketChange -> {
                // Tracks the see-all-listings click and hands the market model on to the screen.
                offerUiEvent(TrackingData(
                    action = "click",
                    directObject = Event.getActionObject("button", "see_all_listings"),
                    screen = actionSheetScreenInfo
                ))
                offerUiEvent(SearchResultsViewModel.SearchListingSummaryUiEvents.UpdateMarket(interaction.uiModel))
            }
            else -> {}
        }
    }

    /**
     * A market counts as set whenever the local market is anything but ALL; the display name is
     * passed in either case.
     */
    private suspend fun getMarketFilter(): MarketFilterData {
        val userSettings = sessionStore.userSettings.first()
        val isMarketSet = userSettings.localMarket.id != MarketsStore.ALL.id
        return MarketFilterData(isMarketSet, userSettings.localMarket.displayName)
    }

    /**
     * Maps a failure to a title, a detail and whether text search is offered. For example, a
     * Fallback with ImageSearchUnsupportedCategoryError gives could_not_find_match,
     * lens_unsupported_category_error and false. A non-Fallback error gives
     * unable_to_load_try_again with no detail. A null model gives the no-match title with the
     * unsupported-category detail, and search is offered.
     */
    private fun getError(errorModel: ErrorModel?): ImageSearchError.DefaultError {
        return if (errorModel == null) {
            ImageSearchError.DefaultError(R.string.could_not_find_match, R.string.lens_unsupported_category_error, true)
        } else if (errorModel is ErrorModel.Fallback) {
            val (errorMessage, includeSearch) = when (errorModel.errorType) {
                ErrorType.ImageSearchImageValidationError -> R.string.lens_image_error to true
                ErrorType.ImageSearchUnsupportedCategoryError -> R.string.lens_unsupported_category_error to false
                else -> null to true
            }
        ImageSearchError.DefaultError(R.string.could_not_find_match, errorMessage, includeSearch)
        } else ImageSearchError.DefaultError(R.string.unable_to_load_try_again, null, true)
    }

    /**
     * Converts the summaries, then builds the size chip from the my-size flag and reads the market
     * chip from the session. The loading message is set only when loading is true.
     */
    private suspend fun uiModelForResults(uri: Uri?, loading: Boolean, boundingBoxes: List<BoundingBoxUiModel>?,
                                          summaries: List<ListingSummary>, filtersPayload: ImageSearchFilterPayload,
                                          nextMaxId: String?, isExpanded: Boolean, event: ImageSearchEvent?): UiModel {
        val summaryUiModels = getSummaryUiModel(summaries, nextMaxId)
        val isMySize = filtersPayload.size?.mySize == true
        val sizeFilter = SizeFilterData(isMySize, StringResOnly(if (isMySize) R.string.my_size else R.string.all_sizes))
        val marketFilterData = getMarketFilter()
        return UiModel(uri = uri, boundingBoxes = boundingBoxes, summaries = summaryUiModels, marketFilter = marketFilterData,
            sizeFilter = sizeFilter, loadingHud = if (loading) StringResOnly(com.raltetia.roktsdk.R.string.loading) else null, isExpanded = isExpanded, event = event)
    }

    /**
     * Tracks using the state before the toggle, so a liked listing is reported as unlike. Screen
     * properties such as the box location are merged in.
     */
    private fun handleLikeAction(likeInteraction: SearchListingSummaryInteraction.LikeClicked) {
        val listingSummaryUiModel = likeInteraction.listingSummaryUiModel
        val eventProperties = eventPropertiesOf(
            "listing_id" to listingSummaryUiModel.listingId,
            "lister_id" to listingSummaryUiModel.userId,
            "unit_position" to listingSummaryUiModel.position,
            "buyer_id" to listingSummaryUiModel.buyerId
        )
        listingSummaryUiModel.location?.let {
            eventProperties.put("location", it)
        }
        listingSummaryUiModel.promotionId?.let {
            eventProperties.put("promoted_listing_tracking_info", it)
        }
        val actionObjectName = if (listingSummaryUiModel.isLiked) "unlike" else "like"
        offerUiEvent(TrackingData(
            action = "click",
            directObject = Event.getActionObject("button", actionObjectName),
            properties = mergeWith(screenProperties, eventProperties),
            screen = actionSheetScreenInfo
        ))
        // Fire-and-forget toggles the UI at once by emitting LikeClick before the network call,
        // and a failed call is not reverted.
        if (likeInteraction.isFireAndForget) {
            inputs.tryEmit(ImageSearchInput.LikeClick(listingSummaryUiModel.index))
            viewModelScope.launch {
                try {
                    if (listingSummaryUiModel.isLiked) {
                        listingRepository.unlike(listingSummaryUiModel.listingId)
                    } else {
                        listingRepository.like(listingSummaryUiModel.listingId)
                    }
                } catch (e: Exception) {
                    // failures are ignored for fire-and-forget likes
                }
            }
        } else {
            // Otherwise a blocking loader is shown, and LikeClick is emitted only after the call
            // succeeds. On failure the loader is hidden, and the listing keeps its previous like
            // state.
            viewModelScope.launch {
                offerUiEvent(UiEvent.Loading(true))
                try {
                    val message = if (listingSummaryUiModel.isLiked) {
                        listingRepository.unlike(listingSummaryUiModel.listingId)
                        R.string.listing_unliked_message
                    } else {
                        listingRepository.like(listingSummaryUiModel.listingId)
                        R.string.like_message
                    }
                    offerUiEvent(UiEvent.Loading(false))
                    offerUiEvent(UiEvent.AutoHideMessage(StringResOnly(message)))
                    inputs.tryEmit(ImageSearchInput.LikeClick(listingSummaryUiModel.index))
                } catch (e: Exception) {
                    offerUiEvent(UiEvent.Loading(false))
                }
            }
        }
    }

    /**
     * Capacity is one more than the number of listings, to fit the optional footer. For example,
     * 20 listings with a nextMaxId give 21 items, the last being LoadingUiModel; with a null
     * nextMaxId the list holds exactly the 20 summaries.
     */
    private suspend fun getSummaryUiModel(listings: List<ListingSummary>, nextMaxId: String?): List<BaseListingSummaryUiModel> {
        val result = ArrayList<BaseListingSummaryUiModel>(listings.size + 1)

        // Prices and sizes are formatted for the user's home domain, with sizes also shown for the
        // local viewing domain. Each listing's index in the list becomes its position.
        val userInfo = sessionStore.loggedInUser()
        with(userInfo) {
            val domain = homeDomain
            val localViewingDomain = sessionStore.userSettings.first().localViewingDomain

            listings.forEachIndexed { index, listing ->
                result.add(listing.toSearchListingSummaryUiModel(id, domain, localViewingDomain, index))
            }
        }
        if (nextMaxId != null) {
            result.add(LoadingUiModel)
        }
        return result
    }

    /**
     * Not stored in loadMoreJob, so cancelling paging does not stop the first upload. It emits
     * Searching before the request, then either ImageResults with the local market or a failure
     * converted by toErrorModel.
     */
    private fun initialLoadWithUpload(uri: Uri) {
        viewModelScope.launch {
            try {
                inputs.emit(ImageSearchInput.Searching)
                val marketId = sessionStore.userSettings.first().localMarket
                // Departments are sent only when the market has at most one. A market with several
                // departments is searched without a department filter, matching onMarketResult,
                // and the size payload starts empty.
                val departmentIds = marketId.departments.takeIf { it.size <= 1 }
                val filters = ImageSearchFilterPayload(departmentIds, ImageSearchSizePayload())
                val response = listingRepository.getListingsFor(uri, filters)
                inputs.emit(ImageSearchInput.ImageResults(response, marketId))
            } catch (t: Throwable) {
                inputs.emit(ImageSearchInput.ImageResultsFailed(t.toErrorModel()))
            }
        }
    }

    /**
     * Cancels any page load first, because results for a new box or new filters replace the list.
     * The box request itself is not tracked in loadMoreJob.
     */
    private fun loadForBox(imageId: String, selectedBox: BoundingBoxWrapper, filtersPayload: ImageSearchFilterPayload) {
        loadMoreJob?.cancel()
        viewModelScope.launch {
            try {
                inputs.emit(ImageSearchInput.Searching)
                // A null cursor asks for the first page of results for this box.
                val response = listingRepository.getListingsFor(imageId, selectedBox, filtersPayload, null)
                val userSettings = sessionStore.userSettings.first()
                inputs.emit(ImageSearchInput.ImageResults(response, userSettings.localMarket))
            } catch (t: Throwable) {
                inputs.emit(ImageSearchInput.ImageResultsFailed(t.toErrorModel()))
            }
        }
    }

    /**
     * The job is stored so that loadMore can skip duplicate requests and the filter, box and
     * market actions can cancel it.
     */
    private fun loadMoreItems(imageId: String, selectedBox: BoundingBoxWrapper, nextMaxId: String?, filtersPayload: ImageSearchFilterPayload) {
        loadMoreJob = viewModelScope.launch {
            try {
                inputs.emit(ImageSearchInput.Searching)
                val response = listingRepository.getListingsFor(imageId, selectedBox, filtersPayload, nextMaxId)
                val userSettings = sessionStore.userSettings.first()
                inputs.emit(ImageSearchInput.ImageResults(response, userSettings.localMarket))
            } catch (t: Throwable) {
                // Cancellation is rethrown, so a cancelled page request ends quietly instead of
                // emitting ImageResultsFailed.
                if (t is CancellationException) throw t
                inputs.emit(ImageSearchInput.ImageResultsFailed(t.toErrorModel()))
            }
        }
    }

    /**
     * The large cover falls back to the default cover URI. The shipping-discount highlight needs
     * the flag, an available listing and a discount type. The video highlight needs the flag and
     * at least one video. hideOriginalPriceIfZero is true when the original price is zero.
     */
    private fun ListingSummary.toSearchListingSummaryUiModel(userId: String, homeDomain: Domain, viewingDomain: Domain, position: Int) = SearchListingSummaryUiModel(
        listingId = id,
        userId = creatorId,
        title = title,
        price = price.asWholeNumber(homeDomain),
        originalPrice = originalPrice.asWholeNumber(homeDomain),
        listingCreator = StringResArgs(R.string.by_label_format, *arrayOf(creatorUserName)),
        coverShotUrl = covershot.uriSmall,
        largeCoverShotUrl = covershot.uriLarge ?: covershot.uri,
        showPoshPassIcon = isPoshPassEligible,
        size = StringResArgs(R.string.size_label, *arrayOf(displaySize.getSizeSetForDisplay(homeDomain, viewingDomain))),
        isLiked = callerHasLiked,
        isAvailableForPurchase = inventory.isAvailable,
        availabilityStatus = inventory.status.name,
        makeAvailableAt = makeAvailableAt,
        listingStatus = inventory.status,
        nwtStatus = when (condition) {
            // Only wholesale, new-with-tags and retail conditions get a badge; any other condition
            // leaves nwtStatus null.
            ListingCondition.WHOLE_SALE -> StringResOnly(R.string.wholesale)
            ListingCondition.NEW_WITH_TAGS -> StringResOnly(R.string.nwt)
            ListingCondition.RETAIL -> StringResOnly(R.string.boutique)
            else -> null
        },
        isAddedToBundle = inBundle,
        buyerId = userId,
        showShippingDiscountHighlight = isShippingDiscountGridViewHighlightEnabled &&
                inventory.isAvailable && shippingDiscountType != null,
        shippingDiscountType = shippingDiscountType,
        showListingVideoHighlight = isListingVideoHighlightEnabled && !videos.isNullOrEmpty(),
        totalLikes = aggregates.likes,
        hideOriginalPriceIfZero = originalPrice.isZero(),
        listingSummary = this,
        index = position,
        position = position,
        promotionId = promotionContext?.trackingInfo
    )

    /**
     * A mode result becomes a launch event directly, with nothing saved or tracked.
     */
    private fun handleSearchResult(searchLaunchMode: SearchLaunchMode) = ImageSearchEvent.LaunchSearchForMode(searchLaunchMode)

    /**
     * An item result is sent to external analytics, saved and turned into a typed search launch. A
     * null type counts as not user-typed.
     */
    private suspend fun handleSearchResult(searchItem: ListingsSuggestedSearchItem, department: String?, marketIdToSwitch: String?): ImageSearchEvent {
        externalAnalyticsHelper.track(ExternalTrackingData.SearchData(searchItem.kw))
        val isUserTypedQuery = searchItem.type?.equals("kw", ignoreCase = true) == true
        val event = launchSearch(searchItem, isUserTypedQuery, department, marketIdToSwitch)
        saveSearch(searchItem, department)
        return event
    }

    /**
     * A brand search with an id is also stored as a recent brand for the logged-in user, stamped
     * with the current time. A brand with a null id is only saved as a search.
     */
    private suspend fun saveSearch(searchItem: ListingsSuggestedSearchItem, department: String?) {
        globalDbController.addNewSearchToSavedSearches(searchItem, searchItem.type, department)
        if ("BRAND".equals(searchItem.type, ignoreCase = true)) {
            searchItem.id?.let {
                val loggedInUser = sessionStore.loggedInUser().id
                val recentBrand = RecentBrand(loggedInUser, searchItem.kw, it, Date())
                recentBrandsRepository.insert(recentBrand)
            }
        }
    }

    /**
     * The search type is "dir" for a typed keyword. Otherwise it is "hst" when the keyword is in
     * saved searches, and "ac" if not. Brands open the channel screen with the brand keyword.
     * Other items open search results with the query text, the brand facet and trigger sl.
     */
    private suspend fun launchSearch(searchItem: ListingsSuggestedSearchItem, isUserTypedQuery: Boolean,
                                     department: String?, marketIdToSwitch: String?): ImageSearchEvent.LaunchTypedSearch {
        val isKeywordSaved: Boolean = globalDbController.isKeywordInSavedSearches(searchItem.kw, searchItem.type, department)

        val model = createSearchFilterModel(searchItem, department, marketIdToSwitch)

        val searchType: String = if (isUserTypedQuery) {
            "dir"
        } else if (isKeywordSaved) {
            "hst"
        } else {
            "ac"
        }

        if (searchItem.isBrand) {
            model.setBrand(searchItem.kw)
            return ImageSearchEvent.LaunchTypedSearch(model, ChannelContainerFragment::class.java, true, marketIdToSwitch, searchType, searchItem.kw)
        } else {
            model.setQueryText(searchItem.kw)
            model.setFacet("brand")
            model.setSearchTrigger("sl")
            return ImageSearchEvent.LaunchTypedSearch(model, SearchResultsFragment::class.java, false, marketIdToSwitch, searchType)
        }
    }

    /**
     * Availability comes from the dropping-soon feature. My-size is decided for the market being
     * switched to or, when there is none, for localExperience.
     */
    private suspend fun createSearchFilterModel(searchItem: ListingsSuggestedSearchItem, department: String?, marketIdToSwitch: String?): SearchFilterModel {
        val model = SearchFilterModel()
        model.setAvailability(featureManager.getDroppingSoonFeature().availabilityFilter)

        val mySizeHelper = MySizeHelper(
                featureManager,
                session.isMySizeSet,
                sessionStore.userSessionFlags().mySizeSetting,
                session
        )
        model.enableMySizeFilter(mySizeHelper.enableMySize(marketIdToSwitch ?: localExperience))

        // A brand keeps its department as given. A keyword search uses all departments when
        // switching market or when the department is null or "ALL"; otherwise it filters by that
        // one department.
        if (searchItem.isBrand) {
            model.setBrand(searchItem.kw)
            model.setDepartment(department)
        } else {
            if (marketIdToSwitch != null) {
                model.addAllDepartmentsToFacetFilters()
            } else if (department == null || department == "ALL") {
                // add all department to facet filters
                model.addAllDepartmentsToFacetFilters()
            } else {
                // set department to facet filters
                model.setDepartmentToFacetFilters(department)
            }
        }

        // These facets are requested for every search.
        model.setFacet("category_v2")
        model.setFacet("size")
        model.setFacet("color")
        model.setFacet("category_feature")
        model.setFacet("department")
        return model
    }

    /**
     * Joins the box coordinates with commas in x, y, w, h order; for example, x=10, y=20, w=100,
     * h=50 gives "10,20,100,50".
     */
    private fun BoundingBox.getAnalytics(): String {
        return "${this.x},${this.y},${this.w},${this.h}"
    }

    /**
     * Always builds an ImageSearchViewModel from the fragment's component, whatever modelClass is
     * requested, which is why the cast is unchecked. The SavedStateHandle comes from the creation
     * extras, so the saved keys survive recreation.
     */
    class Factory(private val fragment: PMFragment): ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            val component = fragment.fragmentComponent
            return ImageSearchViewModel(
                component.listingRepositoryV2,
                component.sessionStore,
                component.marketsStore,
                component.featureManager.isListingShippingDiscountGridEnabled,
                component.featureManager.isAppHighlightListingVideoGridEnabled,
                component.featureManager,
                component.session,
                component.globalDbController,
                component.recentBrandsRepository,
                component.externalAnalyticsHelper,
                fragment.localExperience,
                extras.createSavedStateHandle()
            ) as T
        }
    }

    /**
     * Keys are prefixed with the class's qualified name, so they cannot clash with other entries
     * in the same SavedStateHandle.
     */
    companion object {
        private val URI_STATE = ImageSearchViewModel::class.qualifiedName!! + ".uri"
        private val EXPANDED_STATE = ImageSearchViewModel::class.qualifiedName!! + ".expanded"
        private val CAMERA_LAUNCHED = ImageSearchViewModel::class.qualifiedName!! + ".camera.launched"
    }
}
