/*
 * Runs the home feed screen: a recycler view of feed units backed by FeedViewModel, with user taps
 * sent to the view model and its UI events turned into navigation, dialogs, spinners and row
 * refreshes. onCreate registers for app-wide intents and creates the view model. onViewCreated
 * builds the list, then starts collectors tied to the view lifecycle, so feed data reaches the
 * adapter through handleFeedData. The toolbar binding and the Posh Lens tooltip are state shared
 * by setupToolbar, the image-search collector and onPause, which clears both. Results from the
 * pre-search screen and story viewing come back through onActivityResult and go to the view model.
 */
package com.dravador.ui.fragments.feed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dravador.app.databinding.FeedFragmentBinding
import com.dravador.app.databinding.ToolbarFeedTabWithExperienceBinding
import com.dravador.core.error.BaseErrorData
import com.dravador.core.util.flow.observeOnResumeIn
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data.adapters.PMFeedUnitAdapter
import com.dravador.utils.meta_data.Market
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.inner_models.Comment
import com.dravador.design.helpers.awaitNextLayout
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.listing.publish.PublishListingPresentation
import com.dravador.models.story.StoryCollectionStatus
import com.dravador.models.user.session.UserSessionInfo
import com.dravador.my.likes.MyLikesFragment
import com.dravador.notifications.ListingNotificationHandler
import com.dravador.notifications.PMNotificationManager
import com.dravador.notifications.SynchronousBroadcastListener
import com.dravador.notifications.SynchronousBroadcastManager
import com.dravador.presearch.PreSearchContainerFragment
import com.dravador.presearch.PreSearchMode
import com.dravador.presearch.SearchLaunchMode
import com.dravador.search.image.ImageSearchResultsFragment
import com.dravador.search.results.ui.SearchResultsFragment
import com.dravador.similar.grid.LikeInfo
import com.dravador.stories.StoryAdapterPositionListener
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.Tooltip
import com.dravador.ui.fragments.TooltipType
import com.dravador.ui.fragments.feed.BaseFeedViewModel.BaseFeedUiEvents
import com.dravador.ui.fragments.feed.popups.allowpush.AllowPushNotificationsDialog
import com.dravador.ui.fragments.findpeople.FindPeopleFragmentV2
import com.dravador.ui.fragments.livestream.feed.LivestreamFeedFragment
import com.dravador.ui.fragments.markets.MarketDrawer
import com.dravador.ui.fragments.markets.SharedUserExperienceViewModel
import com.dravador.ui.fragments.markets.handlers.GlobalUserExperienceHandler
import com.dravador.ui.fragments.markets.handlers.UserExperienceHandler
import com.dravador.utils.BundleActionHelper
import com.dravador.utils.FeatureManager
import com.dravador.utils.ListingLongPressActionPopupHelper
import com.dravador.utils.OnScrollStateListener
import com.dravador.utils.target.TargetUtils
import com.dravador.utils.toBundle
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.track
import com.dravador.utils.view.showError
import com.dravador.utils.view.viewBinding
import com.dravador.resources.R

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import java.time.ZonedDateTime

class FeedFragmentV2 : PMFragment(), ListingNotificationHandler, SynchronousBroadcastListener {
    private val binding by viewBinding(FeedFragmentBinding::bind)
    /**
     * Assigned in setupView. Anything that touches it, including the event handlers and
     * checkForNewFeedItems, must run after onViewCreated.
     */
    private lateinit var adapter: PMFeedUnitAdapter
    /**
     * Assigned at the end of onCreate and used by every later lifecycle callback.
     */
    private lateinit var viewModel: FeedViewModel
    private lateinit var sessionStore: SessionStore
    private lateinit var featureManager: FeatureManager
    /**
     * Set in setupToolbar and cleared in onPause. The image-search collector returns early while
     * it is null.
     */
    private var toolbarBinding: ToolbarFeedTabWithExperienceBinding? = null
    /**
     * Holds at most one Posh Lens tooltip. Null means none is on screen, and the collector checks
     * this before creating a new one.
     */
    private var tooltip: Tooltip? = null

    /**
     * Kept as a field so handleNotification can remove this exact instance on logout. Null
     * statuses are ignored.
     */
    private val storyStatusObserver =
        Observer<StoryCollectionStatus?> { status ->
            status?.let { viewModel.handleStoryCollectionStatus(it) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Party alerts are enabled again when ON_RAMP_COMPLETE arrives, and a party alert is fired
        // at that point.
        fragmentComponent.localNotificationController.enablePartyAlerts()
        // Starts the "feed" trace. handleFeedData stops it with false and handleError stops it
        // with true, so a non-visible fragment leaves it running.
        fragmentComponent.firebasePerformanceMonitoringHelper.startTrace(savedInstanceState, "feed")
        featureManager = fragmentComponent.featureManager
        sessionStore = fragmentComponent.sessionStore

        // Registers for six intents. handleNotification handles five of them, and APP_UPGRADED
        // falls through to the superclass.
        val pm = PMNotificationManager.getNotificationManager()
        pm.registerForEvent("com.dravador.intents.LOGIN_COMPLETE", this)
        pm.registerForEvent("com.dravador.intents.ON_RAMP_COMPLETE", this)
        pm.registerForEvent("com.dravador.intents.LOGOUT_COMPLETE", this)
        pm.registerForEvent("com.dravador.intents.UPDATE_FEED", this)
        pm.registerForEvent("com.dravador.intents.LISTING_CREATED", this)
        pm.registerForEvent("com.dravador.intents.APP_UPGRADED", this)

        // Registers this fragment so that newListingCreated, addCommentToListing and deleteListing
        // can be delivered to it.
        fragmentComponent.listingNotificationManager.registerListingMessageHandler(this)

        val notificationManager = NotificationManagerCompat.from(requireContext())

        val feedViewModelFactory =
            FeedViewModelFactory(
                fragmentComponent,
                localExperience,
                userExperienceHandler,
                notificationManager,
            )
        // ViewModelProvider scopes the model to this fragment. The factory runs only when no
        // FeedViewModel exists yet, so a recreated fragment reuses the existing one.
        viewModel = ViewModelProvider(this, feedViewModelFactory)[FeedViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.dravador.app.R.layout.feed_fragment, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the collectors below, because their handlers use the lateinit adapter.
        setupView()

        // Request the notification permission if it was neither granted nor asked for yet
        sessionStore.sessionInfo
            .filterIsInstance<UserSessionInfo>()
            .distinctUntilChangedBy { it.id }
            .onEach {
                // The upstream is keyed on userId, so this check runs once per signed-in user. A
                // session update for the same user does not prompt again, and a different user is
                // checked afresh. A null permissionHelper skips the check.
                permissionHelper?.let { helper ->
                    val isPrevPermissionGranted = helper.isPermissionsGranted()
                    val wasPermissionPrompted = helper.isPermissionsShown()
                    if (!isPrevPermissionGranted && !wasPermissionPrompted) {
                        helper.requestPermissions()
                    }
                }
            }.observeOnStartIn(viewLifecycleOwner)

        // Story status is observed only here, so after the logout branch removes the observer it
        // stays off until the view is created again.
        viewModel.poshStoryStatusLiveData.observe(viewLifecycleOwner, storyStatusObserver)
        // Runs while the view is at least started. handleFeedData itself ignores data when the
        // fragment is not visible.
        viewModel.feedData
            .onEach { handleFeedData(it) }
            .observeOnStartIn(viewLifecycleOwner)

        // combine waits until all three sources have emitted. The session value is unused, but
        // filtering it to UserSessionInfo blocks emissions until a user session exists. The result
        // is true only when the Posh Lens feature is on and the global domain is Domain.US.
        // distinctUntilChanged drops repeats of the same answer.
        combine(
            featureManager.featuresFlow,
            sessionStore.sessionInfo.filterIsInstance<UserSessionInfo>(),
            sessionStore.userSettings,
        ) { features, _, settings ->
            (features.isPoshLensEnabledFor(Domain.US) &&
                settings.globalViewingDomain.name == Domain.US
            )
        }.distinctUntilChanged()
            .onEach { showImageSearch ->
                val binding = toolbarBinding ?: return@onEach
                // Shows or hides the image-search button to match the combined flag before any
                // tooltip logic runs.
                binding.searchWidget.setImageSearchVisibility(showImageSearch)

                // A tooltip is created only when image search is shown, none is currently held,
                // and the stored session flags say it was never shown.
                if (showImageSearch && tooltip == null) {
                    val tooltipShown = sessionStore.userSessionFlags()
                    if (!tooltipShown.poshLensTooltipShown) {
                        val item = binding.searchWidget.binding.imageSearch
                        // Suspends until the image-search view has been laid out, so the tooltip
                        // anchors to a measured view.
                        item.awaitNextLayout()
                        // Both dismissal callbacks go through onPoshLensTooltipDismiss, which also
                        // stores that the tooltip was shown.
                        tooltip =
                            Tooltip(
                                this,
                                item,
                                TooltipType.POSH_LENS,
                                { onPoshLensTooltipDismiss() },
                                { onPoshLensTooltipDismiss() },
                            )
                    } else {
                        // The tooltip was already seen, so any leftover instance is dismissed and
                        // the field reset.
                        tooltip?.dismiss()
                        tooltip = null
                    }
                } else {
                    // Reached when image search is hidden or a tooltip already exists; either way
                    // the current one is dismissed and cleared.
                    tooltip?.dismiss()
                    tooltip = null
                }
            }.observeOnResumeIn(viewLifecycleOwner)

        // Turns one-off view model events into UI actions. Event types not listed fall into the
        // empty else branch.
        viewModel.uiEvents
            .onEach { event ->
                when (event) {
                    is UiEvent.Loading -> {
                        if (event.show) {
                            showLoadingSpinner()
                        } else {
                            hideLoadingSpinner()
                        }
                    }

                    is FeedViewModel.FeedUiEvents.Error -> handleError(event.errorData)

                    is FeedViewModel.FeedUiEvents.StoryCollectionStatusChanged -> adapter.notifyItemChanged(event.position)

                    is FeedViewModel.FeedUiEvents.UpdateHomeDomain -> {
                        // Resolves the event's domain value through domainListCacheHelper and
                        // stores it in the inherited homeDomain.
                        homeDomain = fragmentComponent.domainListCacheHelper.getDomain(event.homeDomain)
                    }

                    FeedViewModel.FeedUiEvents.LaunchAppRateFlow -> launchAppRateFlow()

                    FeedViewModel.FeedUiEvents.LaunchPushPromptDialog -> launchPushPromptDialog()

                    FeedViewModel.FeedUiEvents.LaunchCollectNumberForSmsDialog -> {
                        // Opens the same full-screen dialog class as launchPushPromptDialog, but
                        // with the SMS prompt type and a "feed" locator prefix, using request code
                        // 0.
                        parentActivity.launchAsDialog(
                            bundleOf(
                                "TYPE_SELECT" to AllowPushNotificationsDialog.PushPromptType.SMS_NOTIFICATION,
                                "dialog_locator_prefix" to "feed",
                            ),
                            AllowPushNotificationsDialog::class.java,
                            null,
                            this,
                            0,
                            PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN,
                        )
                    }

                    is BaseFeedUiEvents.LaunchFragment -> {
                        event.destination?.let { parentActivity.launchFragment(event.bundle, it, event.data) }
                    }

                    is BaseFeedUiEvents.LaunchDeeplink -> {
                        parentActivity.launchDeeplink(event.deeplink, event.isDelayed)
                    }

                    is BaseFeedUiEvents.LaunchListingPopup -> {
                        // The helper receives the adapter and row position so the popup's actions
                        // can refer to that row.
                        val helper = ListingLongPressActionPopupHelper(this, event.listing)
                        helper.setAdapterAndPosition(adapter, event.position)
                        helper.launchListingPopup()
                    }

                    is BaseFeedUiEvents.ExternalTracking -> {
                        fragmentComponent.externalAnalyticsHelper.track(event.data)
                    }

                    is BaseFeedUiEvents.FireListingLiked -> {
                        // Sends the global LISTING_LIKED notification first, then the
                        // listing-specific liked message, then redraws only the affected row.
                        PMNotificationManager.fireNotification("com.dravador.intents.LISTING_LIKED")
                        fragmentComponent.listingNotificationManager.fireListingLikedMessage(
                            event.listingId,
                            event.userId,
                            event.likeState,
                        )
                        adapter.notifyItemChanged(event.adapterPosition)
                    }

                    is BaseFeedUiEvents.FireBookmarkClicked -> adapter.notifyItemChanged(event.adapterPosition)

                    is BaseFeedUiEvents.LaunchShowTag -> {
                        // Opens LivestreamFeedFragment in tag mode for the event's tag.
                        val b =
                            bundleOf(
                                "KEY_TAG" to event.tag,
                                "KEY_MODE" to LivestreamFeedFragment.Mode.TAG_LIVESTREAM,
                            )
                        parentActivity.launchFragment(b, LivestreamFeedFragment::class.java, null)
                    }

                    is BaseFeedUiEvents.LaunchFragmentForResult -> {
                        // Passes this fragment as the target, so the result comes back to
                        // onActivityResult under event.requestCode.
                        parentActivity.launchFragmentForResult(
                            event.dataForFragment,
                            event.fragmentClass,
                            event.data,
                            identifier,
                            event.requestCode,
                            event.enter,
                            event.exit,
                            event.popEnter,
                            event.popExit,
                        )
                    }

                    is BaseFeedUiEvents.LaunchBundlePage -> {
                        BundleActionHelper.launchBundlePage(parentActivity, event.buyerId, event.userId)
                    }

                    is BaseFeedUiEvents.LaunchOfferDeeplink -> {
                        // Builds the deeplink from the event target with the environment's
                        // deeplink scheme, then launches it without delay.
                        val deepLink =
                            TargetUtils.getDeepLink(
                                event.target,
                                fragmentComponent.environment.deepLinkScheme,
                            )
                        parentActivity.launchDeeplink(deepLink, false)
                    }

                    is BaseFeedUiEvents.LaunchFragmentDelayed -> {
                        parentActivity.launchFragmentDelayed(event.bundle, event.fragmentClass, event.model)
                    }

                    is BaseFeedUiEvents.LaunchLongClickPopUp -> launchLongClickPopup(event)

                    is BaseFeedUiEvents.LaunchSearch -> handleLaunchSearch(event)

                    is BaseFeedUiEvents.LaunchSearchFromMode -> {
                        // The event carries a map, which is converted to a Bundle before launch,
                        // and no model object is passed.
                        parentActivity.launchFragmentDelayed(event.bundleMap.toBundle(), event.fragmentClass, null)
                    }

                    is BaseFeedUiEvents.LaunchFragmentInNewActivity -> {
                        event.destination?.let { parentActivity.launchFragmentInNewActivity(event.bundle, it, null) }
                    }

                    is BaseFeedUiEvents.LaunchFragmentInActivity -> {
                        parentActivity.launchFragmentInActivity(event.bundle, event.destination, event.activity)
                    }

                    is BaseFeedUiEvents.PopupError -> showAlertMessage(null, event.message)

                    else -> {}
                }
            }.observeOnStartIn(viewLifecycleOwner)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, and results without an Intent, are ignored entirely.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Read before the request-code switch. Only the 107 branch uses it, and a null bundle
            // skips that branch.
            val bundle = data.getBundleExtra("RETURNED_RESULTS")
            when (requestCode) {
                // 107 is the request code onSearchClicked uses when it opens
                // PreSearchContainerFragment.
                107 -> bundle?.let { viewModel.handleSearchResult(it, null) }
                // This branch reads a list of story owner ids from the result and hands it to the
                // view model. A missing list does nothing.
                187 ->
                    data
                        .getStringArrayListExtra("RESULT_SEEN_STORY_OWNERS")
                        ?.let { viewModel.handleStoryStatus(it) }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onResume, so LOGOUT_COMPLETE broadcasts reach this
        // listener only between resume and stop.
        SynchronousBroadcastManager
            .getSyncronousBroadcastManager()
            .unregisterSynchronousBroadcastListener("com.dravador.intents.LOGOUT_COMPLETE", this)
    }

    override fun onResume() {
        super.onResume()
        SynchronousBroadcastManager
            .getSyncronousBroadcastManager()
            .registerSynchronousBroadcastListener("com.dravador.intents.LOGOUT_COMPLETE", this)
        // The view model's resume handling runs before checkForNewFeedItems reads feedData.value.
        viewModel.handleOnResume()
        checkForNewFeedItems()
    }

    override fun onPause() {
        super.onPause()
        // Clearing the binding makes the image-search collector skip until setupToolbar binds
        // again. The tooltip is dismissed so it does not stay on screen while the fragment is
        // paused.
        toolbarBinding = null
        tooltip?.dismiss()
        tooltip = null
    }

    override fun setupToolbar() {
        super.setupToolbar(com.dravador.app.R.layout.toolbar_feed_tab_with_experience)
        // Kept in the field so that the image-search collector and onPause can reach the toolbar
        // views.
        val toolbarBinding = ToolbarFeedTabWithExperienceBinding.bind(toolbar.customView!!)
        this.toolbarBinding = toolbarBinding

        // Reads the current settings value synchronously. The label is therefore fixed at setup
        // time, and later market changes do not update it here.
        val drawerLabel = Market.getMarketLabel(fragmentComponent.sessionStore.userSettings.value.globalMarket.id)
        toolbarBinding.hamburgerText.text = drawerLabel

        // The market drawer opens from the start edge when the hamburger view is tapped.
        setUpDrawerButton(
            this,
            MarketDrawer::class.java,
            toolbarBinding.hamburger,
            null,
            Gravity.START,
            MarketDrawer.getDrawerFragmentId(),
            drawerButtonListener,
        )

        toolbar.showLogoAsTitle()

        setupToolbarButtons(toolbarBinding)
    }

    override fun handleNotification(intent: Intent?) {
        // A null intent gives a null action, which falls to the superclass handler.
        when (intent?.action) {
            "com.dravador.intents.UPDATE_FEED",
            "com.dravador.intents.LISTING_CREATED",
            -> {
                // Both intents trigger a full reload rather than appending a page.
                viewModel.loadData(pagination = false)
            }

            "com.dravador.intents.LOGOUT_COMPLETE" -> {
                // Clear the feed and stop observing story status after logout
                viewModel.resetFeed()
                // Without this removal, story status updates would keep reaching a view model
                // whose feed was just reset.
                viewModel.poshStoryStatusLiveData.removeObserver(storyStatusObserver)
            }

            "com.dravador.intents.LOGIN_COMPLETE" -> {
                viewModel.handleLoginComplete()
            }

            "com.dravador.intents.ON_RAMP_COMPLETE" -> {
                // Enables party alerts again before firing one, as in onCreate.
                fragmentComponent.localNotificationController.enablePartyAlerts()
                fragmentComponent.localNotificationController.firePartyAlert()
            }

            else -> super.handleNotification(intent)
        }
    }

    /**
     * Builds the handler from the domain cache, locale provider, session and the shared experience
     * view model passed in.
     */
    override fun getUserExperienceHandler(userExperienceViewModel: SharedUserExperienceViewModel): UserExperienceHandler =
        GlobalUserExperienceHandler(
            fragmentComponent.domainListCacheHelper,
            fragmentComponent.localeProvider,
            fragmentComponent.session,
            userExperienceViewModel,
        )

    override fun getRecyclerView() = binding.recyclerFeed

    override fun getRecyclerViewAdapter(): RecyclerView.Adapter<*> = adapter

    override fun likeListing(
        listingId: String,
        ownerId: String,
        liked: Boolean,
    ) {
    }

    override fun getTrackingLabel() = "fd2"

    override fun scrollToTop() {
        // Jumps straight to the first row without a smooth scroll.
        binding.recyclerFeed.scrollToPosition(0)
    }

    override fun addCommentToListing(
        listingId: String,
        comment: Comment,
    ) {
        // Redraws the whole list rather than a single row, and only while the fragment is visible.
        if (isFragmentVisible) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun deleteListing(listingId: String) {
        // Same whole-list redraw as for comments, again only while visible.
        if (isFragmentVisible) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun handleSynchronousBroadcastMsg(
        intent: String?,
        data: Any?,
    ) {
    }

    override fun newListingCreated(listingSummary: PublishListingPresentation) {
        // Hands the created listing to the view model together with a true flag.
        viewModel.setNewListingCreated(true, listingSummary)
    }

    override fun getTrackingScreenName() = "feed"

    override fun permissionsToAskFor(): List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(
                Manifest.permission.POST_NOTIFICATIONS,
            )
        } else {
            super.permissionsToAskFor()
        }

    private fun setupView() {
        val binding = binding
        // A vertical LinearLayoutManager built from the parent activity.
        val layoutManager = LinearLayoutManager(this@FeedFragmentV2.parentActivity)
        binding.recyclerFeed.layoutManager = layoutManager
        // The adapter captures homeDomain as it is at this moment. Its interaction handler is
        // handleInteraction, so every row tap goes through tracking and then the view model.
        adapter =
            PMFeedUnitAdapter(this, homeDomain, true).apply {
                setFeedInteractionHandler(this@FeedFragmentV2::handleInteraction)
            }
        // Keeps the view model informed of the story carousel's current position.
        adapter.setStoriesAdapterPositionListener(object : StoryAdapterPositionListener {
            override fun setCurrentPosition(position: Int) {
                viewModel.setStoryAdapterPosition(position)
            }
        })

        binding.recyclerFeed.setup(
            adapter,
            object : OnScrollStateListener {
                override fun onScrollDown(
                    transY: Int,
                    offset: Int,
                ) {
                }

                override fun onScrollUp(
                    transY: Int,
                    offset: Int,
                ) {
                }

                // Only reaching the end of the list acts, loading the next page with append set to
                // true. Scrolling up or down does nothing.
                override fun onScrollEnd() {
                    viewModel.loadData(true)
                }
            },
        )

        // Tapping the new-items bubble hides it, logs the tap and reloads the feed from scratch.
        binding.feedNewItemsBubble.setOnClickListener {
            binding.feedNewItemsBubble.visibility = View.GONE
            // Add analytics for click on new item button
            eventTrackingManager.track(
                "click",
                Event.getActionObject("button", "refresh_bubble"),
                Event.getScreenObject("screen", trackingScreenName),
                null,
            )
            viewModel.loadData(pagination = false)
        }

        pullToRefreshContainer = binding.swipeContainer
        // For onRefresh
        pullToRefreshContainer.setOnRefreshListener {
            binding.feedNewItemsBubble.visibility = View.GONE
            eventTrackingManager.track(
                "pull",
                Event.getActionObject("screen", "refresh"),
                Event.getScreenObject("screen", trackingScreenName),
                null,
            )
            viewModel.loadData(pagination = false)
        }
        pullToRefreshContainer.isEnabled = true
    }

    private fun handleFeedData(feedData: BaseFeedViewModel.BaseFeedData.FeedData?) {
        // When the fragment is not visible nothing happens, including the trace stop and the
        // first-launch flag reset.
        if (isFragmentVisible) {
            if (feedData != null) {
                // A fresh, non-paginated load scrolls to the top before adding rows. Pages that
                // append keep the scroll position.
                if (!feedData.isPagination) binding.recyclerFeed.scrollToPosition(0)
                adapter.addFeeds(feedData.feed)
            }
            // A null feedData still clears the first-launch flag and ends the trace as a success.
            parentActivity.appFirstLaunch = false
            fragmentComponent.firebasePerformanceMonitoringHelper.stopTrace("feed", false)
            binding.recyclerFeed.updated()
        }
    }

    private fun handleError(errorData: BaseErrorData?) {
        // With error details, the spinner is hidden and the error shown. With none, only the
        // pagination loader row is removed.
        errorData?.let {
            hideLoadingSpinner()
            showError(it)
        } ?: adapter.removePaginationLoader()

        // Both paths end the "feed" trace with the failure flag set to true.
        fragmentComponent.firebasePerformanceMonitoringHelper.stopTrace("feed", true)
        binding.recyclerFeed.updated()
    }

    private fun handleLaunchSearch(event: BaseFeedUiEvents.LaunchSearch) {
        // Brand searches open a brand channel with the keyword as channel type and save-search on,
        // and they pass the event model. Other searches build a search payload with the app's
        // default sort and pass no model.
        if (event.isBrand) {
            val b =
                bundleOf(
                    "MARKET_TO_SWITCH_TO" to event.marketIdToSwitch,
                )
            b.putString("CHANNEL_GROUP", "brand")
            b.putString("CHANNEL_TYPE", event.keyword)
            b.putBoolean("CHANNEL_SAVE_SEARCH", true)
            parentActivity.launchFragmentDelayed(b, event.fragmentClass, event.model)
        } else {
            val b = Bundle()
            b.putParcelable(
                "SEARCH_MODE",
                SearchResultsFragment.addSearchAndFacetPayloadsToBundle(
                    event.model,
                    fragmentComponent.featureManager.getAppListingDefaultSort(),
                    event.keywordSource,
                    event.marketIdToSwitch,
                ),
            )
            parentActivity.launchFragmentDelayed(b, event.fragmentClass, null)
        }
    }

    private fun checkForNewFeedItems() {
        // When cached feed data exists, its rows are pushed to the adapter again. Otherwise the
        // bubble is hidden and a full load starts.
        viewModel.feedData.value?.let { feedData ->
            adapter.addFeeds(feedData.feed)
            // The bubble shows once the data is more than 300 seconds old. Data stamped 10:00:00
            // becomes 10:05:00 after adding 300 seconds, which is before a current time of 10:06,
            // so the bubble shows; at 10:04 it stays as it was.
            if (feedData.timestamp.plusSeconds(300).isBefore(ZonedDateTime.now())) {
                binding.feedNewItemsBubble.apply {
                    text = getString(R.string.new_feed_item)
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_arrowline_up_white_small2x, 0, 0, 0)
                    visibility = View.VISIBLE
                }
            }
        } ?: binding.feedNewItemsBubble.run {
            visibility = View.GONE
            viewModel.loadData(pagination = false)
        }
    }

    private fun launchPushPromptDialog() {
        // Default prompt type, shown full screen with request code 0 and this fragment as target.
        val b = bundleOf("TYPE_SELECT" to AllowPushNotificationsDialog.PushPromptType.DEFAULT)

        parentActivity.launchAsDialog(
            b,
            AllowPushNotificationsDialog::class.java,
            null,
            this,
            0,
            PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN,
        )
    }

    private fun launchAppRateFlow() {
        // Hands the in-app review helper this fragment and the "listing_creation" source string.
        fragmentComponent.inAppReviewHelper.launchInAppReview(this, "listing_creation")
    }

    private fun setupToolbarButtons(toolbarBinding: ToolbarFeedTabWithExperienceBinding) {
        val searchWidget = toolbarBinding.searchWidget
        searchWidget.visibility = View.VISIBLE
        searchWidget.setOnClickListener { onSearchClicked() }
        // Uses the same market label as the drawer button, read from the current settings value.
        searchWidget.setLabel(Market.getMarketLabel(sessionStore.userSettings.value.globalMarket.id))
        searchWidget.setImageSearchClickListener {
            // Tapping image search also dismisses the tooltip and records it as shown, so it will
            // not appear again.
            onPoshLensTooltipDismiss()
            eventTrackingManager.track(
                "click",
                Event.getActionObject("button", "image_search"),
                eventScreenInfo,
                eventScreenProperties,
            )
            (requireActivity() as PMActivity).launchFragment(null, ImageSearchResultsFragment::class.java, null)
        }

        toolbarBinding.findPeopleButton.visibility = View.VISIBLE
        toolbarBinding.findPeopleButton.setOnClickListener { onFindPeopleClicked() }

        toolbarBinding.likesButton.visibility = View.VISIBLE
        toolbarBinding.likesButton.setOnClickListener { onLikesClicked() }
    }

    private fun onFindPeopleClicked() {
        eventTrackingManager.track(
            "click",
            Event.getActionObject("button", "find_people"),
            eventScreenInfo,
            eventScreenProperties,
        )
        // Logs the find-people tap before opening the screen, with no bundle.
        parentActivity.launchFragment(null, FindPeopleFragmentV2::class.java, null)
    }

    private fun onLikesClicked() {
        eventTrackingManager.track(
            "click",
            Event.getActionObject("button", "my_likes"),
            eventScreenInfo,
            eventScreenProperties,
        )
        // Opens the likes screen with an empty Bundle rather than null.
        parentActivity.launchFragment(Bundle(), MyLikesFragment::class.java, null)
    }

    private fun onSearchClicked() {
        eventTrackingManager.track(
            "click",
            Event.getActionObject("button", "search_bar"),
            eventScreenInfo,
            eventScreenProperties,
        )
        // Departments come from the current local experience. With exactly one, such as a
        // single-department market, it is written into the bundle and the search mode. With two or
        // more, the department stays null and neither is set.
        val departments = Market.getDepartmentsForMarket(localExperience)
        val b = Bundle()
        // Only preselect a department when the market has exactly one
        val department = if (departments.size == 1) departments.first() else null
        if (department != null) {
            b.putString("DEPARTMENT_ID", department)
        }

        // Pre-search is used only when the feature manager enables it. Market re-routing is always
        // requested.
        val searchMode =
            SearchLaunchMode.createListingMode(
                screenLabel = null,
                departmentId = department,
                needsPreSearch = fragmentComponent.featureManager.isPreSearchEnabled(),
                marketReRoute = true,
                viewingDomain = viewingDomain?.name,
                viewingExperience = localExperience,
            )

        b.putParcelable("PRE_SEARCH_MODE", PreSearchMode(searchMode, true))
        // Request code 107 routes the result to the search branch of onActivityResult.
        parentActivity.launchFragmentForResult(
            b,
            PreSearchContainerFragment::class.java,
            null,
            this@FeedFragmentV2,
            107,
        )
    }

    private fun launchLongClickPopup(interaction: BaseFeedUiEvents.LaunchLongClickPopUp) {
        val helper = ListingLongPressActionPopupHelper(this, interaction.listing)
        // The row position is read from the clicked view's ITEM_POSITION tag.
        helper.setAdapterAndPosition(adapter, interaction.view.getTag(R.id.ITEM_POSITION) as Int)
        // The like action sends the opposite of the current like status: a liked listing produces
        // LikeInfo with false. The call is skipped when likeListener is null.
        helper.setLikeClickListener(true) {
            interaction.likeListener?.invoke(
                LikeInfo(
                    interaction.listing.idAsString,
                    !interaction.listing.listingLikeStatus,
                    interaction.bindingAdapterPosition,
                    interaction.middleOfLike,
                ),
            )
        }
        helper.launchListingPopup()
    }

    /**
     * Public so the adapter can take it as a method reference. Tracking data, when present, is
     * logged before the view model handles the interaction.
     */
    fun handleInteraction(interaction: FeedItemInteraction) {
        interaction.getTrackingData()?.track(eventTrackingManager, eventScreenInfo, eventScreenProperties)
        viewModel.handleInteraction(interaction)
    }

    fun onPoshLensTooltipDismiss() {
        // The tooltip field is left set here. onPause or the next collector run that finds a
        // tooltip clears it.
        tooltip?.dismiss()

        // The shown flag is written in the fragment's lifecycleScope, so the write is cancelled
        // only when the fragment itself is destroyed, not when its view goes away.
        lifecycleScope.launch {
            sessionStore.updatePoshLensTooltipShown(true)
        }
    }
}
