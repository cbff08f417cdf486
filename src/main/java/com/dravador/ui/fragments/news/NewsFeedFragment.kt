/*
 * Shows the user's news as a tabbed, paginated, pull-to-refresh list, with a separate empty-state
 * layout for each filter. Each tab stores a NewsInfo in its tag. Selecting or reselecting a tab
 * scrolls to the top, expands the app bar and asks the view model to refresh with that info.
 * Pull-to-refresh and scrollToTop reach the same path by selecting the first tab in code. Results
 * arrive through newsFeedLiveData; its observer either shows the empty-state views or adds or
 * appends feed units to the adapter. The trackingFired flag, cleared in onPause, lets the
 * screen-view tracking here happen only once until the next pause.
 */
package com.dravador.ui.fragments.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import com.dravador.core.EventObserver
import com.dravador.data_model.adapters.PMFeedUnitAdapter
import com.dravador.http.api.PMApiError
import com.dravador.http.resource.ResourceObserver
import com.dravador.news.NewsFilter
import com.dravador.news.NewsInfo
import com.dravador.news.newsInfo
import com.dravador.notifications.PMNotificationManager
import com.dravador.ui.PMActivity
import com.dravador.ui.customviews.PMButton
import com.dravador.ui.customviews.PMFeedRecyclerView
import com.dravador.ui.customviews.PMSwipeRefreshLayout
import com.dravador.ui.customviews.PMTabLayout
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.FindPeopleFragment
import com.dravador.ui.fragments.ListingEditorFragment
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.MyPoshBundlesContainerFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.model.ActionErrorContext
import com.dravador.utils.OnScrollStateListener
import com.dravador.utils.TextClickListener
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.ContextUtils
import com.dravador.utils.view.TextViewUtils
import com.dravador.utils.ViewUtils

@Deprecated("This has been deprecated in favor of the newer implementation",
        ReplaceWith("NewsFeedFragment", "com.dravador.news.NewsFeedFragment")
)
class NewsFeedFragment : PMFragment() {

    /**
     * Built in onCreate from the session user id, so it exists before onViewCreated uses it to
     * obtain the view model.
     */
    private lateinit var factory: NewsFeedViewModelFactory
    /**
     * Assigned in onViewCreated. The tab listener, onScrollEnd and the tracking getters all read
     * it, so calling them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var newsFeedViewModel: NewsFeedViewModel
    private lateinit var appBarLayout: AppBarLayout

    private lateinit var tabLayout: PMTabLayout
    /**
     * Nullable because it is only set in onViewCreated; every use goes through a safe call.
     */
    var newsFeedRecycler: PMFeedRecyclerView? = null
    var newsFeedAdapter: PMFeedUnitAdapter? = null

    private val eventTrackingManager = EventTrackingManager.getInstance()
    /**
     * Returned by getTrackingProperties. Each successful load overwrites its "content_type" entry
     * with the current state.
     */
    val eventProperties = EventProperties<String, Any>()
    /**
     * True once screen-view tracking has fired for the current resume. onSuccess and
     * fireOnResumeViewTracking set it, and onPause clears it.
     */
    var trackingFired = false
    /**
     * Set just before a tab is selected in code (pull-to-refresh, scrollToTop) so the listener
     * skips click tracking for that one selection. The listener clears it again.
     */
    private var isTabSwitchByRefresh = false

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        // The cast assumes the tag holds the NewsInfo attached in onViewCreated; a tab without one
        // would throw here.
        override fun onTabSelected(tab: TabLayout.Tab) {
            // get data and refresh screen
            val info = tab.tag as NewsInfo
            newsFeedRecycler?.scrollToPosition(0)
            appBarLayout.setExpanded(true)
            newsFeedViewModel.refresh(info)
            setTrackingTabName(info.elementName)
            if (!isTabSwitchByRefresh) {
                // we do not need to track when the tab switch is programmatic,
                // this is only done when a user can select the tab in the UI
                trackClick("button", info.elementName)
            }
            // Cleared on every call so that only the one programmatic selection goes untracked;
            // the next user tap is tracked again.
            isTabSwitchByRefresh = false
        }

        // Mirrors onTabSelected. Selecting a tab that is already selected ends up here, so tapping
        // the current tab, or selecting tab 0 in code while it is active, still reloads.
        override fun onTabReselected(tab: TabLayout.Tab) {
            // get data and refresh screen
            val info = tab.tag as NewsInfo
            newsFeedRecycler?.scrollToPosition(0)
            appBarLayout.setExpanded(true)
            newsFeedViewModel.refresh(info)
            setTrackingTabName(info.elementName)
            if (!isTabSwitchByRefresh) {
                // we do not need to track when the tab switch is programmatic,
                // this is only done when a user can select the tab in the UI
                trackClick("button", info.elementName)
            }
            isTabSwitchByRefresh = false
        }

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    }

    /**
     * Empty-state action for the ALL and OFFERS filters. It fires a SWITCH_TAB notification with
     * TAB_INDEX 0 and pop_stack true rather than launching a fragment.
     */
    val switchToFeedTabClickListener = View.OnClickListener {
        val b = Bundle()
        b.putInt("TAB_INDEX", 0)
        b.putBoolean("pop_stack", true)
        trackClick("button", "shop")
        PMNotificationManager.fireNotification("com.dravador.intents.SWITCH_TAB", b)
    }

    /**
     * Empty-state action for ORDERS. It opens ListingEditorFragment with NEW_LISTING set. The
     * click is tracked even when the context does not resolve to a PMActivity and nothing is
     * launched.
     */
    val ordersClickListener = View.OnClickListener {
        val activity = ContextUtils.getActivity(it.context) as? PMActivity
        val b = Bundle()
        b.putBoolean("NEW_LISTING", true)
        trackClick("button", "sell")
        activity?.launchFragment(b, ListingEditorFragment::class.java, null)
    }

    /**
     * Empty-state action for BUNDLES; it opens MyPoshBundlesContainerFragment with no arguments.
     */
    val bundlesClickListener = View.OnClickListener {
        val activity = ContextUtils.getActivity(it.context) as? PMActivity
        trackClick("button", "my_bundles")
        activity?.launchFragment(null, MyPoshBundlesContainerFragment::class.java, null)
    }

    /**
     * Empty-state action for LIKES. It passes the session's displayHandle as NAME to
     * ClosetContainerFragment.
     */
    val likesClickListener = View.OnClickListener {
        val activity = ContextUtils.getActivity(it.context) as? PMActivity
        val b = Bundle()
        val session = PMApplicationSession.GetPMSession()
        b.putString("NAME", session.displayHandle)
        trackClick("button", "share")
        activity?.launchFragment(b, ClosetContainerFragment::class.java, null)
    }

    /**
     * Empty-state action for SHARES. It sends the same SWITCH_TAB notification as
     * switchToFeedTabClickListener but is tracked under its own element name.
     */
    val shareClickListener = View.OnClickListener {
        val b = Bundle()
        b.putInt("TAB_INDEX", 0)
        b.putBoolean("pop_stack", true)
        trackClick("button", "share")
        PMNotificationManager.fireNotification("com.dravador.intents.SWITCH_TAB", b)
    }

    /**
     * Empty-state action for FOLLOWS; it opens FindPeopleFragment.
     */
    val followsClickListener = View.OnClickListener {
        val activity = ContextUtils.getActivity(it.context) as? PMActivity
        trackClick("button", "find_people")
        activity?.launchFragment(null, FindPeopleFragment::class.java, null)
    }

    /**
     * The factory is created here, not in onViewCreated, and captures the user id from the session
     * at creation time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val session = PMApplicationSession.GetPMSession()
        val userId = session.userId
        factory = NewsFeedViewModelFactory(userId)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_news_feed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the same view model is returned when the view is recreated.
        // Its selectedNewsType then decides which tab starts selected.
        newsFeedViewModel = ViewModelProviders.of(this, factory).get(NewsFeedViewModel::class.java)

        pullToRefreshContainer = view.findViewById<PMSwipeRefreshLayout>(R.id.news_feed_pull_to_refresh)
        // Pull-to-refresh does not reload directly. It tracks the pull, then selects tab 0, and
        // the tab listener (selected or reselected) performs the refresh.
        pullToRefreshContainer.setOnRefreshListener(
                object : SwipeRefreshLayout.OnRefreshListener {
                    override fun onRefresh() {
                        // track here, pull to refresh
                        val pullObjectElement = Event.getActionObject(
                                "screen",
                                "refresh"
                        )
                        eventTrackingManager.track(
                                "pull",
                                pullObjectElement,
                                eventScreenInfo,
                                null
                        )
                        // Must be set before select(), because select() calls into the listener
                        // synchronously.
                        isTabSwitchByRefresh = true
                        tabLayout.getTabAt(0)?.select()
                    }
                }
        )
        val newsFeedContainer: View = view.findViewById(R.id.news_feed_container)
        appBarLayout = view.findViewById(R.id.news_feed_app_bar_layout)

        // configure tabs
        tabLayout = view.findViewById(R.id.news_feed_tab_layout)
        // Creates one tab per NewsFilter constant in enum order, so tab 0 is always the first
        // constant; pull-to-refresh and scrollToTop switch to it.
        val filterTypes = NewsFilter.values().map { newsInfo(it) }
        for (f in filterTypes) {
            val tab = tabLayout.newTab()
            tab.setText(f.filterNameRes)
            tab.tag = f
            // The tab matching the view model's current filter is added as selected. The listener
            // is attached only after this loop, so these initial selections trigger no refresh or
            // tracking; the first load comes from init at the end.
            val selected = f.newsFilter == newsFeedViewModel.selectedNewsType.newsFilter
            tabLayout.addTab(tab, selected)
        }
        tabLayout.addOnTabSelectedListener(tabListener)

        // This button is only for offers list
        val viewAllOffers: Button = view.findViewById(R.id.news_feed_view_all_offers)
        val viewAllOffersBorder: View = view.findViewById(R.id.news_feed_view_all_offers_border)
        // Opens the user's active offers page in MappPageFragment. The URL is built from the
        // session user id at click time, and the link click is tracked before launching.
        viewAllOffers.setOnClickListener {
            val activity = ContextUtils.getActivity(it.context) as? PMActivity
            val session = PMApplicationSession.GetPMSession()
            val userId = session.userId
            // For example, a user id of 42 gives "/mapp/users/42/my_offers".
            val offersPath = "/mapp/users/%s/my_offers".format(userId)
            val offersUrl = "https://www.marketplace.example" + offersPath
            val b = Bundle()
            b.putString("URL", offersUrl)
            val pullObjectElement = Event.getActionObject(
                    "link",
                    "view_active_offers"
            )
            eventTrackingManager.track(
                    "click",
                    pullObjectElement,
                    eventScreenInfo,
                    null
            )
            activity?.launchFragment(b, MappPageFragment::class.java, null)
        }

        newsFeedAdapter = PMFeedUnitAdapter(1, this, homeDomain)
        newsFeedAdapter?.setContainerLayout(R.layout.news_feed_item_container_vertical)

        // configure recycler and populate
        newsFeedRecycler = view.findViewById(R.id.news_feed_recycler_view)
        // The recycler is configured only when both it and the adapter are present; the adapter
        // was just assigned above.
        newsFeedRecycler?.let {
            it.setLayoutManager(LinearLayoutManager(view.context))
            newsFeedAdapter?.let { adapter ->
                it.setup(adapter, object : OnScrollStateListener {
                    override fun onScrollUp(transY: Int, offset: Int) = Unit
                    override fun onScrollDown(transY: Int, offset: Int) = Unit

                    // Reaching the end of the list requests the next page for the current filter.
                    // That page comes back through onSuccess with isPaging true and is appended.
                    override fun onScrollEnd() {
                        val type = newsFeedViewModel.selectedNewsType
                        newsFeedViewModel.tryToLoadMore(type)
                    }
                })
            }
        }

        // setup no Data items
        val emptyImageView: ImageView = view.findViewById(R.id.news_feed_empty_image_view)
        val emptyTextView: PMTextView = view.findViewById(R.id.news_feed_empty_text_view)
        val emptyButton: PMButton = view.findViewById(R.id.news_feed_empty_button)
        val emptyLearnMore: PMTextView = view.findViewById(R.id.news_feed_empty_learn_more)

        // onLoad shows the spinner. onSuccess and onError both hide it and end by calling
        // updated() on the recycler.
        newsFeedViewModel.newsFeedLiveData.observe(
                viewLifecycleOwner,
                object : ResourceObserver<NewsFeedResponse> {
                    override fun onSuccess(data: NewsFeedResponse) {
                        // first hide spinners and buttons
                        val feedUnits = data.feed.data
                        hideLoadingSpinner()
                        // The safe cast yields null if the container does not use AppBarLayout
                        // layout params; the scroll-flag changes below are then skipped.
                        val appBarLayoutParams = newsFeedContainer.layoutParams
                                as? AppBarLayout.LayoutParams
                        val filter = newsFeedViewModel.selectedNewsType
                        // The "view all offers" button and its border are shown only for the
                        // OFFERS filter and hidden again on every other successful load.
                        if (filter.newsFilter == NewsFilter.OFFERS) {
                            ViewUtils.visible(viewAllOffers)
                        } else {
                            ViewUtils.gone(viewAllOffers)
                        }
                        if (filter.newsFilter == NewsFilter.OFFERS) {
                            ViewUtils.visible(viewAllOffersBorder)
                        } else {
                            ViewUtils.gone(viewAllOffersBorder)
                        }

                        // configure appBar for empty state
                        val emptyState = feedUnits.isEmpty() && !data.isPaging

                        // The empty state applies only to non-paging loads. Example: a refresh
                        // returning 0 units gives "static_info" and the empty views. A paging load
                        // returning 0 units gives "news" and simply appends nothing to the
                        // existing list.
                        eventProperties.put(
                                "content_type",
                                if (emptyState) "static_info" else "news"
                        )

                        if (emptyState) {
                            // The empty branch fires the screen view itself; the content branch
                            // fires it only for non-paging loads.
                            if (!trackingFired) {
                                trackingFired = true
                                trackScreenViewEvent()
                            }
                            // no scroll flags: the app bar stays in place
                            appBarLayoutParams?.scrollFlags = 0
                            newsFeedRecycler?.let { recycler ->
                                ViewUtils.gone(recycler)
                            }
                            // The filter's emptyState supplies the message, whether to show the
                            // button, the optional button text and the optional learn-more link.
                            val emptyUiFormat = filter.emptyState
                            // show image
                            ViewUtils.visible(emptyImageView)

                            // show and set text
                            TextViewUtils.setTextMakeVisible(emptyTextView, emptyUiFormat.emptyMessageRes)

                            // show/set button for tab
                            if (emptyUiFormat.showButton) {
                                ViewUtils.visible(emptyButton)
                            } else {
                                ViewUtils.gone(emptyButton)
                            }

                            // The when has no else, so it must cover every NewsFilter constant.
                            // Returning null for ACCOUNT and COMMENTS also removes any listener
                            // left on this reused button by a previous tab.
                            val buttonClickListener: View.OnClickListener? = when (filter.newsFilter) {
                                NewsFilter.ALL -> switchToFeedTabClickListener
                                NewsFilter.ORDERS -> ordersClickListener
                                NewsFilter.BUNDLES -> bundlesClickListener
                                NewsFilter.LIKES -> likesClickListener
                                NewsFilter.ACCOUNT -> null
                                NewsFilter.FOLLOWS -> followsClickListener
                                NewsFilter.OFFERS -> switchToFeedTabClickListener
                                NewsFilter.SHARES -> shareClickListener
                                NewsFilter.COMMENTS -> null
                            }
                            emptyButton.setOnClickListener(buttonClickListener)
                            // When buttonRes is null the button keeps whatever text it had before.
                            emptyUiFormat.buttonRes?.let { buttonRes ->
                                emptyButton.setText(buttonRes)
                            }

                            val linkInfo = emptyUiFormat.learnMore
                            if (linkInfo != null) {
                                ViewUtils.visible(emptyLearnMore)
                            } else {
                                ViewUtils.gone(emptyLearnMore)
                            }
                            // Inside onClick, `it` still refers to this linkInfo, so the click is
                            // tracked with the link's elementName and the clicked url opens in
                            // MappPageFragment.
                            linkInfo?.let {
                                emptyLearnMore.setLinkString(
                                        it.learnMoreRes,
                                        it.learnMoreUrl,
                                        object : TextClickListener {
                                            override fun onClick(view: View, url: String) {
                                                val activity = ContextUtils.getActivity(view.context) as? PMActivity
                                                val b = Bundle()
                                                b.putString("URL", url)
                                                trackClick("link", it.elementName)
                                                activity?.launchFragment(b, MappPageFragment::class.java, null)
                                            }
                                        }
                                )
                            }
                        } else {
                            // With content, the app bar scrolls away with the list; the empty
                            // branch sets the flags to 0 so the app bar stays fixed.
                            appBarLayoutParams?.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                            // if we write the UI correctly we should not need to hide these
                            ViewUtils.gone(emptyButton)
                            ViewUtils.gone(emptyLearnMore)
                            ViewUtils.gone(emptyTextView)
                            ViewUtils.gone(emptyImageView)
                            newsFeedRecycler?.let { recycler ->
                                ViewUtils.visible(recycler)
                            }
                            newsFeedRecycler?.let { recycler ->
                                ViewUtils.visible(recycler)
                            }

                            // A paging response appends to the current list. A non-paging response
                            // goes through addFeeds and is the point where screen-view tracking
                            // fires for content.
                            if (data.isPaging) {
                                newsFeedAdapter?.appendFeeds(data.feed)
                            } else {
                                if (!trackingFired) {
                                    trackingFired = true
                                    trackScreenViewEvent()
                                }
                                newsFeedAdapter?.addFeeds(data.feed)
                            }
                        }
                        newsFeedRecycler?.updated()
                    }

                    // A failed paging load only removes the pagination loader and shows no error.
                    // A failed non-paging load shows the recycler only when some data came with
                    // the error, and always shows the news-feed error.
                    override fun onError(error: PMApiError, data: NewsFeedResponse?) {
                        hideLoadingSpinner()
                        if (data?.isPaging == true) {
                            newsFeedAdapter?.removePaginationLoader()
                        } else {
                            newsFeedRecycler?.let {
                                if (data != null) {
                                    ViewUtils.visible(it)
                                } else {
                                    ViewUtils.gone(it)
                                }
                            }
                            showError(
                                    ActionErrorContext(
                                            error,
                                            ActionErrorContext.ActionContext.LOAD_NEWS_FEED,
                                            getString(R.string.error_news_feed)
                                    )
                            )
                        }
                        newsFeedRecycler?.updated()
                    }

                    // The incoming data is ignored; loading only shows the spinner.
                    override fun onLoad(data: NewsFeedResponse?) {
                        showLoadingSpinner()
                    }
                }
        )
        // Each read event from the view model fires a CLEAR_NEWS_BADGE notification.
        newsFeedViewModel.notificationReadLiveData.observe(
                viewLifecycleOwner,
                EventObserver {
                    PMNotificationManager.fireNotification(
                            "com.dravador.intents.CLEAR_NEWS_BADGE"
                    )
                }
        )
        // Called last, after both observers are attached, so the first result reaches them. It
        // uses the same selected type that chose the initial tab.
        newsFeedViewModel.init(newsFeedViewModel.selectedNewsType)
    }

    /**
     * Clearing trackingFired lets the screen view be tracked again after the user returns.
     */
    override fun onPause() {
        super.onPause()
        // cue tracking
        trackingFired = false
    }

    override fun onDestroyView() {
        // Unregisters the listener added in onViewCreated while this view's TabLayout is still
        // referenced.
        tabLayout.removeOnTabSelectedListener(tabListener)
        super.onDestroyView()
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(R.string.news_title)
        toolbar?.let { toolbar ->
            toolbar.removeElevation()
        }
    }

    /**
     * Follows the same path as pull-to-refresh but without the pull event: the flag suppresses
     * click tracking, and selecting tab 0 makes the listener refresh.
     */
    override fun scrollToTop() {
        isTabSwitchByRefresh = true
        newsFeedRecycler?.scrollToPosition(0)
        appBarLayout.setExpanded(true)
        tabLayout.getTabAt(0)?.select()
    }

    /**
     * Reads the view model, so it must not be called before onViewCreated.
     */
    override fun getTrackingTabName(): String {
        return newsFeedViewModel.selectedNewsType.elementName
    }

    override fun getTrackingProperties(): EventProperties<*, *> {
        return eventProperties
    }

    /**
     * Returns true only for the first call after a resume, and only when data is available. It
     * marks tracking as fired, so a later non-paging onSuccess does not fire it a second time.
     */
    override fun fireOnResumeViewTracking(): Boolean {
        val shouldFire = !trackingFired && newsFeedViewModel.isDataAvailable()
        if (shouldFire) {
            trackingFired = true
        }
        return shouldFire
    }

    override fun getListView(): View? = newsFeedRecycler
    override fun getAdapter(): Any? = newsFeedAdapter
    override fun getTrackingScreenName(): String {
        return "news"
    }

    /**
     * Sends a "click" event whose action object is built from the element type and name, together
     * with this screen's info.
     */
    fun trackClick(elementType: String, elementName: String) {
        val ao = Event.getActionObject(elementType, elementName)
        eventTrackingManager.track("click", ao, eventScreenInfo, null)
    }
}
