/*
 * Loads a user's bundles page by page for a feed screen: purchases in BUY mode and sales in any
 * other mode, narrowed by one of a fixed set of filter keys. getBundles resets the feed to its
 * first page and posts a Data or Empty state to poshBundleFeedData. loadMore then appends later
 * pages, using the nextPageId held in the current Data state. The `filter` field is shared state:
 * getBundles writes it, and getFilterJson, loadMore, refreshData and the filter launch action read
 * it. UI events arrive through handleBundleInteraction and leave as Event values on launchAction,
 * as a reload, or as an edited feed.
 */
package com.dravador.bundles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dravador.application.PMApplicationSession
import com.dravador.controllers.GlobalDbController
import com.dravador.core.Event
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.environment.BaseUrls
import com.dravador.environment.Environment
import com.dravador.local.data.store.session.SessionStore
import com.dravador.repository.bundle.BundleRepository
import com.dravador.repository.recentbrands.RecentBrandsRepository
import com.dravador.repository.user.UserRepository
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.feed.BaseFeedViewModel
import com.dravador.utils.FeatureManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The constructor parameters after baseUrls only pass through to BaseFeedViewModel. userName may
 * be null, but the sellOnly empty state and ClosetAction pass it to requireNotNull, which throws
 * IllegalArgumentException when it is null.
 */
class PoshBundleContentViewModel(
    private val userId: String,
    private val userName: String?,
    private val currentMode: PoshBundleContainerFragment.MODE,
    val filterToDisplayString: Map<String, String?>,
    private val sellOnly: Boolean,
    private val bundleRepository: BundleRepository,
    private val gson: Gson,
    private val baseUrls: BaseUrls,
    featureManager: FeatureManager,
    session: PMApplicationSession,
    sessionStore: SessionStore,
    localExperience: String,
    recentBrandsRepository: RecentBrandsRepository,
    userRepository: UserRepository,
    livestreamRepository: LiveStreamRepository,
    globalDbController: GlobalDbController,
    environment: Environment
) : BaseFeedViewModel(
    featureManager,
    session,
    sessionStore,
    localExperience,
    recentBrandsRepository,
    userRepository,
    livestreamRepository,
    globalDbController,
    environment
) {
    /**
     * Holds the coroutine started by loadMore, so a second loadMore call while it is still active
     * does nothing; getBundles cancels it but does not set it.
     */
    private var pagingJob: Job? = null
    /**
     * Key of the most recently requested filter, starting at "all". Only the keys matched in
     * getFilterJson add filter JSON to a request; any other key sends null.
     */
    private var filter = "all"
    /**
     * Latest feed state: Data carries the items and the id of the next page, and Empty carries the
     * empty-screen configuration.
     */
    private val _poshBundleFeedData = MutableLiveData<PoshBundleUiData>()
    val poshBundleFeedData: LiveData<PoshBundleUiData> = _poshBundleFeedData

    /**
     * Progress and error signals for the screen, kept apart from the feed data, so an error leaves
     * the last shown feed in place.
     */
    private val _poshBundleUiActions = MutableLiveData<Event<UiModel>>()
    val poshBundleUiActions: LiveData<Event<UiModel>> = _poshBundleUiActions
    /**
     * Navigation requests produced by handleBundleInteraction.
     */
    private val _launchAction = MutableLiveData<Event<LaunchAction>>()
    val launchAction: LiveData<Event<LaunchAction>> = _launchAction

    /**
     * Loads the first page with the "all" filter at construction, so observers get data without
     * any call from the UI.
     */
    init {
        getBundles(filter)
    }

    /**
     * The parameter is stored in the field first because getFilterJson reads the field, not the
     * parameter. Always fetches the first page (nextPageId = null). filterApplied is only copied
     * into the resulting Data state.
     */
    fun getBundles(filter: String, filterApplied: Boolean = false) {
        this.filter = filter
        pagingJob?.cancel()
        // Posted synchronously before the launch, so observers see Loading before any result or
        // error.
        _poshBundleUiActions.value = Event(UiModel.Loading)
        viewModelScope.launch {
            try {
                val bundleFeed =
                    if (currentMode == PoshBundleContainerFragment.MODE.BUY)
                        bundleRepository.getBundlesForMyPurchases(
                            userId,
                            nextPageValue = null, filterJson = getFilterJson()
                        )
                    else
                        bundleRepository.getBundlesForMySales(
                            userId,
                            nextPageValue = null, filterJson = getFilterJson()
                        )
                // Its return value is not used; the list and next-page id are read from bundleFeed
                // after this call.
                bundleFeed.createHashAndRemoveDups()
                val list = bundleFeed.data
                val nextPageMaxValue = bundleFeed.nextPageMaxValue
                // Posted only when the request succeeds; on failure the catch posts Error instead.
                _poshBundleUiActions.value = Event(UiModel.HideProgress)
                val poshBundleUiData = if (list.isNotEmpty()) {
                    PoshBundleUiData.Data(
                        filter, list,
                        filterApplied,
                        nextPageId = nextPageMaxValue
                    )
                } else {
                    // requireNotNull throws when getEmptyState returns null, for example an empty
                    // result for an unknown filter key when sellOnly is false. Because this is
                    // inside the try, that exception becomes the generic error message instead of
                    // an Empty state.
                    PoshBundleUiData.Empty(
                        filter,
                        requireNotNull(getEmptyState(filter))
                    )
                }
                _poshBundleFeedData.value = poshBundleUiData
            } catch (e: Exception) {
                // Every failure is mapped to the same generic server-issues message, including the
                // requireNotNull checks above. The feed LiveData is left unchanged.
                val error = DravadorExceptionUtils.toDravadorException(e).toUiErrorData(
                    alternateErrorFormat = StringResOnly(R.string.error_message_multiple_server_issues)
                )
                _poshBundleUiActions.value = Event(UiModel.Error(error))
            }
        }
    }

    /**
     * Does nothing unless the current state is Data with a non-null nextPageId, so an Empty or
     * unset feed, or the last page, stops paging.
     */
    fun loadMore() {
        val nextPageId = poshBundleFeedData.value.run {
            if (this is PoshBundleUiData.Data)
                this.nextPageId
            else
                null
        }
        // `isActive != true` holds when no job exists yet or the previous one has finished, so
        // only one page request runs at a time.
        if (nextPageId != null && pagingJob?.isActive != true) {
            pagingJob = viewModelScope.launch {
                try {
                    // The current items are copied before the request, and the new page is
                    // appended to this copy.
                    val existingList =
                        (poshBundleFeedData.value as PoshBundleUiData.Data).feedItems.toMutableList()
                    val bundleFeed =
                        if (currentMode == PoshBundleContainerFragment.MODE.BUY)
                            bundleRepository.getBundlesForMyPurchases(
                                userId,
                                nextPageValue = nextPageId, filterJson = getFilterJson()
                            )
                        else
                            bundleRepository.getBundlesForMySales(
                                userId,
                                nextPageValue = nextPageId, filterJson = getFilterJson()
                            )
                    bundleFeed.createHashAndRemoveDups()
                    // The new page's items go after the existing ones, keeping the server order.
                    existingList.addAll(bundleFeed.data)
                    val nextPageMaxValue = bundleFeed.nextPageMaxValue
                    // filterApplied is reset to false for appended pages. The new nextPageId
                    // replaces the old one, and a null value ends paging.
                    _poshBundleFeedData.value = PoshBundleUiData.Data(
                        filter, existingList, false,
                        nextPageId = nextPageMaxValue
                    )
                } catch (e: Exception) {
                    // On failure the Data state keeps its old nextPageId, so the next loadMore
                    // requests the same page again.
                    val error = DravadorExceptionUtils.toDravadorException(e).toUiErrorData(
                        alternateErrorFormat = StringResOnly(R.string.error_message_multiple_server_issues)
                    )
                    _poshBundleUiActions.value = Event(UiModel.Error(error))
                }
            }
        }
    }

    /**
     * Serializes the current filter with Gson as {"filters": {...}}. For example, "active_bundles"
     * gives {"filters":{"post_count":{"min":1}}} and "styling_requested" gives
     * {"filters":{"trigger":["style_request","style_theme_request"]}}. "all" and unknown keys
     * leave the map empty and return null.
     */
    private fun getFilterJson(): String? {
        val filters = mutableMapOf<String, Any?>()
        val postCount = mutableMapOf<String, Any?>()
        val trigger = mutableListOf<String>()
        when (filter) {
            "all" -> {}
            "styling_requested" -> {
                trigger.add("style_request")
                trigger.add("style_theme_request")
                filters.put("trigger", trigger)
            }

            "active_offers" -> {
                // The same list is reused here but stored under "status", giving
                // {"filters":{"status":["offer"]}}.
                trigger.add("offer")
                filters.put("status", trigger)
            }

            "active_bundles" -> {
                postCount.put("min", 1)
                filters.put("post_count", postCount)
            }

            "empty_bundles" -> {
                // The upper bound of 0 selects bundles with no posts, the opposite of the min 1
                // used for "active_bundles".
                postCount.put("max", 0)
                filters.put("post_count", postCount)
            }
        }
        return if (filters.isNotEmpty()) {
            val filtersToApply = mutableMapOf<String, Any?>()
            filtersToApply.put("filters", filters)
            gson.toJson(filtersToApply)
        } else
            null
    }

    /**
     * Reloads the first page with the current filter. filterApplied goes back to its default of
     * false.
     */
    fun refreshData() {
        getBundles(filter)
    }

    /**
     * With sellOnly, the same state is returned for every filter: no CTA, the filter still
     * visible, and a message that embeds userName, which must then be non-null. Otherwise each
     * known key picks button text, message and interaction by mode. BUY uses a ShopNowAction (tab
     * 1 only for "styling_requested"). Sell mode uses ClosetAction, or ActiveBundleAction for
     * "active_offers".
     */
    private fun getEmptyState(filter: String): EmptyState? {
        val poshBundleEmptyState: EmptyState? = if (sellOnly)
            EmptyState(
                actionButtonVisibility = false,
                emptyActionButtonText = StringResOnly(R.string.empty),
                emptyContentText = StringResArgs(
                    R.string.active_bundles_empty_content_bundles_index_public_msg,
                    *arrayOf(requireNotNull(userName))
                ),
                accessHelp = true,
                emptyActionButtonInteraction = null
            )
        else {
            // Unknown keys fall to null, which getBundles turns into an error through
            // requireNotNull.
            when (filter) {
                "all" ->
                    EmptyState(
                        true, if (currentMode == PoshBundleContainerFragment.MODE.BUY)
                            StringResOnly(R.string.shop_now_btn_msg)
                        else
                            StringResOnly(R.string.share_listings_btn_msg),
                        if (currentMode == PoshBundleContainerFragment.MODE.BUY)
                            StringResOnly(R.string.all_empty_content_bundles_index_shop_msg)
                        else
                            StringResOnly(R.string.all_empty_content_bundles_index_sell_msg),
                        true, if (currentMode == PoshBundleContainerFragment.MODE.BUY)
                            BundleInteraction.ShopNowAction()
                        else
                            BundleInteraction.ClosetAction
                    )

                "styling_requested" ->
                    EmptyState(
                        true, if (currentMode == PoshBundleContainerFragment.MODE.BUY)
                            StringResOnly(R.string.shop_now_btn_msg)
                        else
                            StringResOnly(R.string.share_listings_btn_msg),
                        if (currentMode == PoshBundleContainerFragment.MODE.BUY)
                            StringResOnly(R.string.style_requests_empty_content_bundles_index_shop_msg)
                        else
                            StringResOnly(R.string.style_requests_empty_content_bundles_index_sell_msg),
                        false, if (currentMode == PoshBundleContainerFragment.MODE.BUY)
                            BundleInteraction.ShopNowAction(1)
                        else
                            BundleInteraction.ClosetAction
                    )

                "active_offers" ->
                    EmptyState(
                        true, if (currentMode == PoshBundleContainerFragment.MODE.BUY)
                            StringResOnly(R.string.shop_now_btn_msg)
                        else
                            StringResOnly(R.string.active_bundles_btn_msg),
                        if (currentMode == PoshBundleContainerFragment.MODE.BUY)
                            StringResOnly(R.string.active_offers_empty_content_bundles_index_shop_msg)
                        else
                            StringResOnly(R.string.active_offers_empty_content_bundles_index_sell_msg),
                        false, if (currentMode == PoshBundleContainerFragment.MODE.BUY)
                            BundleInteraction.ShopNowAction()
                        else
                            BundleInteraction.ActiveBundleAction
                    )

                "active_bundles" ->
                    EmptyState(
                        true, if (currentMode == PoshBundleContainerFragment.MODE.BUY)
                            StringResOnly(R.string.shop_now_btn_msg)
                        else
                            StringResOnly(R.string.share_listings_btn_msg),
                        if (currentMode == PoshBundleContainerFragment.MODE.BUY)
                            StringResOnly(R.string.active_bundles_empty_content_bundles_index_shop_msg)
                        else
                            StringResOnly(R.string.active_bundles_empty_content_bundles_index_sell_msg),
                        true, if (currentMode == PoshBundleContainerFragment.MODE.BUY)
                            BundleInteraction.ShopNowAction()
                        else
                            BundleInteraction.ClosetAction
                    )

                "empty_bundles" ->
                    EmptyState(
                        false, StringResOnly(R.string.empty),
                        if (currentMode == PoshBundleContainerFragment.MODE.BUY)
                            StringResOnly(R.string.empty_bundles_empty_content_bundles_index_shop_msg)
                        else
                            StringResOnly(R.string.empty_bundles_empty_content_bundles_index_sell_msg),
                        true, null
                    )

                else -> null
            }
        }
        return poshBundleEmptyState
    }

    // Fragment interactions are represented via BundleInteraction (ADT) and handled here,
    // e.g. button clicks or launching navigation sub steps
    fun handleBundleInteraction(action: BundleInteraction) {
        // FilterAction passes sellOnly and the current filter to the filter screen. HelpAction
        // builds its URL by concatenating baseUrls.web with the relative path from the action.
        // Unlisted interaction types are ignored.
        when (action) {
            is BundleInteraction.FilterAction ->
                _launchAction.value =
                    Event(LaunchAction.BundleFilter(sellOnly, filter))

            is BundleInteraction.ShopNowAction ->
                _launchAction.value =
                    Event(LaunchAction.ShopNow(action.tabIndex, popStack = true))

            BundleInteraction.StyleMeAction ->
                _launchAction.value = Event(LaunchAction.StyleMe)

            // Throws IllegalArgumentException when userName is null; this is not caught here.
            BundleInteraction.ClosetAction ->
                _launchAction.value =
                    Event(LaunchAction.Closet(requireNotNull(userName)))

            // Switches the feed to the "active_bundles" filter and reloads it from the first page,
            // replacing the stored filter.
            BundleInteraction.ActiveBundleAction ->
                getBundles("active_bundles")

            is BundleInteraction.HelpAction ->
                _launchAction.value =
                    Event(
                        LaunchAction.BundleHelpPage(
                            baseUrls.web + action.bundleLearnMoreURL,
                            action.analyticsScreenBundleLearnMore
                        )
                    )

            is BundleInteraction.DismissBundle -> {
                // check throws IllegalStateException unless the feed is currently Data. Items are
                // removed by index, not by identity: with five items and unitPosition 2, the third
                // item is dropped and four remain. An out-of-range position removes nothing but
                // still sets isDismissed. copy keeps nextPageId and the other fields.
                val originalData = _poshBundleFeedData.value
                check(originalData is PoshBundleUiData.Data)
                val updatedData = originalData.feedItems.filterIndexed { index, _ ->
                    index != action.feedItem.unitPosition
                }
                _poshBundleFeedData.value =
                    originalData.copy(feedItems = updatedData, itemRemoved = true)
            }

            else -> {}
        }
    }
}
