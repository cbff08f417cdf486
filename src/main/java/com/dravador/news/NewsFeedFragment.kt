/*
 * Shows the signed-in user's news feed, with one tab per filter, pull-to-refresh, paging on scroll
 * and an empty-state panel for each filter. NewsFeedViewModel publishes UiModel states through
 * LiveData, and the observer set up in onViewCreated sends each state to a handler that updates
 * the adapter and views. Selecting a tab asks the ViewModel for the latest news of that filter.
 * Pull-to-refresh selects the first tab and raises isTabSwitchByRefresh, so the tab callback skips
 * its own load. The adapter and recycler live from onViewCreated to onDestroyView, and every
 * handler returns early while they are null.
 */
package com.dravador.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.dravador.app.R
import com.dravador.app.databinding.FragmentNewsFeedBinding
import com.dravador.application.PMApplicationSession
import com.dravador.bundles.PoshBundleContainerFragment
import com.dravador.data_model.adapters.PMFeedUnitAdapter
import com.dravador.listing.editor.v2.ui.ListingEditor
import com.dravador.listing.editor.v2.ui.ListingEditorFragment
import com.dravador.notifications.PMNotificationManager
import com.dravador.stories.creation.ui.StoriesCreationFragment
import com.dravador.ui.PMActivity
import com.dravador.ui.customviews.PMFeedRecyclerView
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.FindPeopleFragment
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.findpeople.FindPeopleFragmentV2
import com.dravador.ui.fragments.offers.ActiveOffersFragment
import com.dravador.utils.FeatureManager
import com.dravador.utils.OnScrollStateListener
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.ContextUtils
import com.dravador.utils.view.showError
import com.dravador.utils.view.viewBinding

class NewsFeedFragment : PMFragment(), TabLayout.OnTabSelectedListener {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it outlives view recreation and
     * keeps the selected filter and next page id.
     */
    private lateinit var newsViewModel: NewsFeedViewModel
    private lateinit var featureManager: FeatureManager
    private lateinit var eventTrackingManager: EventTrackingManager
    private lateinit var session: PMApplicationSession
    /**
     * Nullable because it is built in onViewCreated and cleared in onDestroyView. Handlers copy it
     * into a non-null local or return.
     */
    private var newsFeedAdapter: PMFeedUnitAdapter? = null
    private var newsFeedRecycler: PMFeedRecyclerView? = null

    /**
     * When the view binding is released, the cleanup detaches this fragment from the tab layout
     * and drops the pull-to-refresh reference.
     */
    private val binding: FragmentNewsFeedBinding by viewBinding(cleanUp = {
        newsFeedTabLayout.removeOnTabSelectedListener(this@NewsFeedFragment)
        pullToRefreshContainer = null
    }, bindingFactory = FragmentNewsFeedBinding::bind)

    /**
     * Makes sure the screen view event is sent only once per fragment instance, on the first Empty
     * or FreshData state. It is not reset in onDestroyView, so a recreated view does not send it
     * again.
     */
    private var trackingFired = false
    /**
     * Set by pull-to-refresh just before it selects tab 0. The tab callback then skips
     * getLatestNews and click tracking, because refresh() already loads. The callback clears the
     * flag again.
     */
    private var isTabSwitchByRefresh = false

    /**
     * The handlers overwrite content_type here ("news" or "static_info"). getTrackingProperties
     * returns this object, so screen tracking reports which kind of content was shown.
     */
    private val eventProperties = EventProperties<String, Any>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "news" trace is stopped in handleFreshData with false, or in handleInitialErrorState
        // with true.
        fragmentComponent.firebasePerformanceMonitoringHelper.startTrace(
            savedInstanceState,
            "news"
        )
        val factory = NewsFeedViewModelFactory(fragmentComponent, getLocalExperience())
        newsViewModel = ViewModelProvider(this, factory).get(NewsFeedViewModel::class.java)
        featureManager = fragmentComponent.featureManager
        eventTrackingManager = fragmentComponent.eventTrackingManager
        session = fragmentComponent.session
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Only inflates here. The binding delegate binds to this view later through
        // FragmentNewsFeedBinding::bind.
        return inflater.inflate(R.layout.fragment_news_feed, container, false)
    }

    /**
     * Fires the SWITCH_TAB notification with tab index 0 and pop_stack. It serves the ALL and
     * OFFERS empty states.
     */
    private val switchToFeedTabClickListener = View.OnClickListener {
        val bundle = Bundle().apply {
            putInt("TAB_INDEX", 0)
            putBoolean("pop_stack", true)
        }
        trackClick("button", "shop")
        PMNotificationManager.fireNotification("com.dravador.intents.SWITCH_TAB", bundle)
    }

    private val launchListingClickListener = View.OnClickListener {
        val activity = requireActivity() as PMActivity
        trackClick("button", "sell")
        activity.launchFragment(
            bundleOf("KEY_MODE" to ListingEditor.Mode.New),
            ListingEditorFragment::class.java,
            null
        )
    }

    private val bundlesClickListener = View.OnClickListener {
        val activity = requireActivity() as PMActivity
        trackClick("button", "my_bundles")
        activity.launchFragment(null, PoshBundleContainerFragment::class.java, null)
    }

    /**
     * Opens the closet screen for the session's displayHandle, passed under "NAME".
     */
    private val likesClickListener = View.OnClickListener {
        val activity = requireActivity() as PMActivity
        val bundle = Bundle().apply {
            putString("NAME", session.displayHandle)
        }
        trackClick("button", "share")
        activity.launchFragment(bundle, ClosetContainerFragment::class.java, null)
    }

    private val shareClickListener = View.OnClickListener {
        val bundle = Bundle().apply {
            putInt("TAB_INDEX", 0)
            putBoolean("pop_stack", true)
        }
        trackClick("button", "share")
        PMNotificationManager.fireNotification("com.dravador.intents.SWITCH_TAB", bundle)
    }

    private val followsClickListener = View.OnClickListener {
        val activity = requireActivity() as PMActivity
        trackClick("button", "find_people")
        // The feature flag decides which find-people screen opens.
        if (fragmentComponent.featureManager.isFindPeopleV2Enabled()) {
            activity.launchFragment(null, FindPeopleFragmentV2::class.java, null)
        } else {
            activity.launchFragment(null, FindPeopleFragment::class.java, null)
        }
    }

    private val storiesClickListener = View.OnClickListener {
        val activity = requireActivity() as PMActivity
        trackClick(
            "button",
            "create_posh_story",
            trackingProperties
        )
        activity.launchFragment(null, StoriesCreationFragment::class.java, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        newsFeedAdapter = PMFeedUnitAdapter(this, homeDomain)
        newsFeedAdapter?.setContainerLayout(R.layout.news_feed_item_container_vertical)
        newsFeedRecycler = binding.newsFeedRecyclerView

        pullToRefreshContainer = binding.newsFeedPullToRefresh

        // Pull-to-refresh sends a "pull" event, then raises the flag, selects the first tab and
        // refreshes. The order matters: TabLayout calls its listener synchronously inside
        // select(), so the flag must be set first.
        pullToRefreshContainer.setOnRefreshListener {
            val actionObject =
                Event.getActionObject(
                    "screen",
                    "refresh"
                )
            eventTrackingManager.track(
                "pull",
                actionObject,
                eventScreenInfo,
                null
            )

            isTabSwitchByRefresh = true

            // If tab 0 is already selected, TabLayout calls onTabReselected rather than
            // onTabSelected. Both callbacks honour and clear the flag.
            binding.newsFeedTabLayout.getTabAt(0)?.select()
            newsViewModel.refresh()
        }

        // Adds one tab per NewsFilter in enum order, and tags each tab with its NewsInfo for the
        // callbacks. The tab that matches the ViewModel's filter is added already selected, which
        // restores the selection after the view is recreated.
        NewsFilter.values().map { it.newsInfo() }.forEach { newsInfo ->
            binding.newsFeedTabLayout.addTab(
                binding.newsFeedTabLayout.newTab().apply {
                    setText(newsInfo.filterNameRes)
                    tag = newsInfo
                },
                newsInfo.newsFilter == newsViewModel.selectedNewsInfo.newsFilter
            )
        }

        // Registered after the tabs are added, so the initial selection above does not trigger
        // getLatestNews or click tracking.
        binding.newsFeedTabLayout.addOnTabSelectedListener(this)

        newsFeedRecycler?.setLayoutManager(LinearLayoutManager(view.context))
        // At the end of scrolling, the next page loads only when the ViewModel holds a nextPageId.
        // A null id means no further page is requested.
        newsFeedRecycler?.setup(newsFeedAdapter, object : OnScrollStateListener {
            override fun onScrollEnd() {
                val currentNewsInfo = newsViewModel.selectedNewsInfo
                newsViewModel.nextPageId?.let { nextPageId ->
                    newsViewModel.loadMoreNews(currentNewsInfo, nextPageId)
                }
            }

            override fun onScrollUp(transY: Int, offset: Int) {}
            override fun onScrollDown(transY: Int, offset: Int) {}
        })

        // This link is visible only under the OFFERS filter (see toggleVisibilityOfViewAllOffers).
        binding.newsFeedViewAllOffers.setOnClickListener { allOffers ->
            val activity = ContextUtils.getActivity(allOffers.context) as? PMActivity
            val actionObject = Event.getActionObject("link", "view_active_offers")
            eventTrackingManager.track(
                "click",
                actionObject,
                eventScreenInfo,
                null
            )
            activity?.launchFragment(Bundle(), ActiveOffersFragment::class.java, null)
        }

        // Passed to handleEmptyState, which sets scrollFlags to 0 so the header does not scroll
        // away over empty content. The value is null if the container's params are not
        // AppBarLayout params.
        val params: AppBarLayout.LayoutParams? =
            view.findViewById<View>(R.id.news_feed_container).layoutParams as? AppBarLayout.LayoutParams

        // requireNotNull throws if the LiveData ever emits null. The when covers every UiModel
        // case listed.
        newsViewModel.newsFeedLiveData.observe(viewLifecycleOwner) { uiModel ->
            when (val model = requireNotNull(uiModel)) {
                UiModel.Loading -> showLoadingSpinner()
                is UiModel.Empty -> handleEmptyState(model, params)
                is UiModel.FreshData -> handleFreshData(model)
                is UiModel.PaginatedData -> handlePaginatedData(model)
                is UiModel.ErrorInitialLoad -> handleInitialErrorState(model)
                is UiModel.ErrorPaginationLoad -> handlePaginationErrorState(model)
            }
        }

        // A true value means the news was marked read, so the news badge is cleared elsewhere
        // through a notification.
        newsViewModel.notificationReadLiveData.observe(viewLifecycleOwner) {
            if (requireNotNull(it)) {
                // clear news badge
                PMNotificationManager.fireNotification("com.dravador.intents.CLEAR_NEWS_BADGE")
            }
        }
    }

    /**
     * Drops the view-bound recycler and adapter, so late LiveData callbacks hit the null checks in
     * the handlers.
     */
    override fun onDestroyView() {
        newsFeedRecycler = null
        newsFeedAdapter = null
        super.onDestroyView()
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(R.string.news_title)
        toolbar?.also { toolbar ->
            toolbar.removeElevation()
        }
    }

    override fun getTrackingTabName(): String {
        return newsViewModel.selectedNewsInfo.elementName
    }

    override fun getTrackingProperties(): EventProperties<String, Any>? {
        return eventProperties
    }

    override fun getTrackingScreenName(): String {
        return "news"
    }

    /**
     * Screen view tracking on resume fires only once the ViewModel reports data.
     */
    override fun fireOnResumeViewTracking(): Boolean {
        return newsViewModel.isDataAvailable()
    }

    override fun getRecyclerView(): RecyclerView? {
        return newsFeedRecycler
    }

    override fun getRecyclerViewAdapter(): RecyclerView.Adapter<*>? {
        return newsFeedAdapter
    }

    /**
     * Behaves like onTabSelected. Tapping the current tab scrolls to the top, expands the app bar
     * and reloads that filter, unless a refresh caused the tap.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        val newsInfo = tab.tag as NewsInfo
        newsFeedRecycler?.scrollToPosition(0)
        binding.newsFeedAppBarLayout.setExpanded(true)
        setTrackingTabName(newsInfo.elementName)
        if (!isTabSwitchByRefresh) {
            newsViewModel.getLatestNews(newsInfo)
            trackClick("button", newsInfo.elementName)
        }
        isTabSwitchByRefresh = false
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    /**
     * Resets the scroll position and the header, updates the tracking tab name, then loads and
     * tracks the filter unless pull-to-refresh caused the switch.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        val newsInfo = tab.tag as NewsInfo
        newsFeedRecycler?.scrollToPosition(0)
        binding.newsFeedAppBarLayout.setExpanded(true)
        setTrackingTabName(newsInfo.elementName)
        if (!isTabSwitchByRefresh) {
            newsViewModel.getLatestNews(newsInfo)
            trackClick("button", newsInfo.elementName)
        }
        isTabSwitchByRefresh = false
    }

    private fun toggleVisibilityOfViewAllOffers(newsFilter: NewsFilter) {
        binding.newsFeedViewAllOffers.isVisible = newsFilter == NewsFilter.OFFERS
        binding.newsFeedViewAllOffersBorder.isVisible = newsFilter == NewsFilter.OFFERS
    }

    /**
     * Hides the list and fills the empty panel from uiModel.emptyState: message, optional button
     * and optional learn-more link.
     */
    private fun handleEmptyState(
        uiModel: UiModel.Empty,
        params: AppBarLayout.LayoutParams?
    ) {
        val newsFeedRecycler = newsFeedRecycler ?: return
        hideLoadingSpinner()
        newsFeedRecycler.updated()
        eventProperties.put("content_type", "static_info")
        params?.scrollFlags = 0
        if (!trackingFired) {
            trackingFired = true
            trackScreenViewEvent()
        }
        val currentNewsFilter = uiModel.newsFilter
        toggleVisibilityOfViewAllOffers(currentNewsFilter)
        newsFeedRecycler.isVisible = false
        val emptyState = uiModel.emptyState
        binding.newsFeedEmptyImageView.isVisible = true
        binding.newsFeedEmptyTextView.run {
            isVisible = true
            setText(emptyState.emptyMessageRes)
        }
        binding.newsFeedEmptyButton.isVisible = emptyState.showButton
        // Used as an expression, so the when must cover every NewsFilter. A new constant will not
        // compile until it is mapped here. A null result (COMMENTS, ACCOUNT) removes any earlier
        // listener from the reused button.
        when (currentNewsFilter) {
            NewsFilter.ALL -> switchToFeedTabClickListener
            NewsFilter.ORDERS -> launchListingClickListener
            NewsFilter.OFFERS -> switchToFeedTabClickListener
            NewsFilter.BUNDLES -> bundlesClickListener
            NewsFilter.LIKES -> likesClickListener
            NewsFilter.COMMENTS -> null
            NewsFilter.SHARES -> shareClickListener
            NewsFilter.FOLLOWS -> followsClickListener
            NewsFilter.POSH_SHOWS -> storiesClickListener
            NewsFilter.ACCOUNT -> null
        }.also {
            binding.newsFeedEmptyButton.setOnClickListener(it)
        }

        // The button text changes only when buttonRes is set. Otherwise it keeps the text it had
        // before.
        emptyState.buttonRes?.let {
            binding.newsFeedEmptyButton.setText(it)
        }

        val learnMore = emptyState.learnMore
        binding.newsFeedEmptyLearnMore.isVisible = learnMore != null

        // Each learn-more path is appended to the web base URL by plain string concatenation, with
        // no separator added.
        val baseMarketingUrl = fragmentComponent.environment.baseUrls.web
        learnMore?.also { linkData ->
            binding.newsFeedEmptyLearnMore.setLinkString(
                linkData.learnMoreRes,
                linkData.learnMorePath.map { "$baseMarketingUrl$it" }
            ) { view, url ->
                val activity = ContextUtils.getActivity(view.context) as? PMActivity
                val bundle = Bundle().apply {
                    putString("URL", url)
                }
                trackClick("link", linkData.elementName)
                activity?.launchFragment(bundle, MappPageFragment::class.java, null)
            }
        }
    }

    /**
     * Replaces all adapter contents with this first page and redraws everything, then shows or
     * hides the loader row based on nextPageId.
     */
    private fun handleFreshData(uiModel: UiModel.FreshData) {
        val newsFeedRecycler = newsFeedRecycler ?: return
        val newsFeedAdapter = newsFeedAdapter ?: return
        hideLoadingSpinner()
        newsFeedRecycler.updated()
        eventProperties.put("content_type", "news")
        toggleVisibilityOfViewAllOffers(uiModel.newsFilter)
        if (!trackingFired) {
            trackingFired = true
            trackScreenViewEvent()
        }
        hideEmptyViews()
        newsFeedRecycler.isVisible = true
        newsFeedAdapter.clearContents()
        newsFeedAdapter.appendContent(uiModel.feedItems)
        newsFeedAdapter.notifyDataSetChanged()
        paginationLoader(uiModel.nextPageId)
        fragmentComponent.firebasePerformanceMonitoringHelper.stopTrace(
            "news",
            false
        )
    }

    /**
     * fullFeedItems holds every item loaded so far, not only the new page. The adapter is refilled
     * and only the tail is reported as inserted. For example, 20 items before and 35 after give an
     * inserted range starting at 20 with a count of 15.
     */
    private fun handlePaginatedData(
        uiModel: UiModel.PaginatedData
    ) {
        val newsFeedRecycler = newsFeedRecycler ?: return
        val newsFeedAdapter = newsFeedAdapter ?: return
        newsFeedRecycler.updated()
        eventProperties.put("content_type", "news")
        toggleVisibilityOfViewAllOffers(uiModel.newsFilter)
        hideEmptyViews()
        newsFeedRecycler.isVisible = true
        val oldPosition = newsFeedAdapter.itemCount
        newsFeedAdapter.clearContents()
        newsFeedAdapter.appendContent(uiModel.fullFeedItems)
        // oldPosition is read before clearContents, so the count covers whatever the adapter held
        // before, including any loader row it reported.
        newsFeedAdapter.notifyItemRangeInserted(oldPosition, newsFeedAdapter.itemCount - oldPosition)
        paginationLoader(uiModel.nextPageId)
    }

    /**
     * Shows the error but leaves the list and empty views as they were.
     */
    private fun handleInitialErrorState(uiModel: UiModel.ErrorInitialLoad) {
        val newsFeedRecycler = newsFeedRecycler ?: return

        newsFeedRecycler.updated()
        hideLoadingSpinner()
        showError(uiModel.uiErrorData)
        fragmentComponent.firebasePerformanceMonitoringHelper.stopTrace(
            "news",
            true
        )
    }

    /**
     * Restores the items loaded before the failed page and removes the loader row. With no
     * previous items, the list is hidden and the adapter is left untouched.
     */
    private fun handlePaginationErrorState(
        uiModel: UiModel.ErrorPaginationLoad
    ) {
        val newsFeedRecycler = newsFeedRecycler ?: return
        val newsFeedAdapter = newsFeedAdapter ?: return

        newsFeedRecycler.updated()
        hideLoadingSpinner()
        val feedItems = uiModel.previousFeedItems
        newsFeedRecycler.isVisible = feedItems.isNotEmpty()
        if (feedItems.isNotEmpty()) {
            newsFeedAdapter.clearContents()
            newsFeedAdapter.appendContent(feedItems)
            newsFeedAdapter.notifyDataSetChanged()
            newsFeedAdapter.removePaginationLoader()
        }
    }

    /**
     * The loader row at the end of the list appears only while another page exists.
     */
    private fun paginationLoader(nextPageId: String?) {
        val adapter = newsFeedAdapter ?: return
        if (nextPageId == null) {
            adapter.removePaginationLoader()
        } else {
            adapter.addPaginationLoader()
        }
    }

    private fun hideEmptyViews() {
        binding.newsFeedEmptyButton.isVisible = false
        binding.newsFeedEmptyLearnMore.isVisible = false
        binding.newsFeedEmptyTextView.isVisible = false
        binding.newsFeedEmptyImageView.isVisible = false
    }

    /**
     * Reloads through the ViewModel directly, with no tab change and no pull tracking.
     */
    fun refresh() {
        newsViewModel.refresh()
    }

    /**
     * Sends a "click" event for the given element, with the fragment's screen info and optional
     * extra properties.
     */
    private fun trackClick(
        elementType: String,
        elementName: String,
        properties: EventProperties<*, *>? = null
    ) {
        val actionObject = Event.getActionObject(elementType, elementName)
        eventTrackingManager.track(
            "click",
            actionObject,
            eventScreenInfo,
            properties
        )
    }
}
