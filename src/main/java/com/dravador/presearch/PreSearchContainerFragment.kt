/*
 * Hosts the pre-search screen: a toolbar search widget forwards typing, clear, back and submit
 * actions to a view model, and a tab strip over a swipe-disabled ViewPager2 shows one page
 * fragment per tab entry the view model supplies. The view model answers through a stream of UI
 * events, collected while the view is started, that toggle the tabs, refresh badge counts, focus
 * the search bar or hand results back to the caller. Results leave through passBackResultsV2,
 * either OK with a bundled payload or CANCELED on the first back press. The passingResult flag
 * records that a result has already been sent.
 */
package com.dravador.presearch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.dravador.app.R as AppR
import com.dravador.app.databinding.FragmentPreSearchContainerBinding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.utils.meta_data.Market
import com.dravador.local.data.store.session.SessionStore
import com.dravador.search.image.ImageSearchResultsFragment
import com.dravador.ui.PMActivity
import com.dravador.ui.customviews.PMSearchWidgetV3
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.PMSearchWidgetListener
import com.dravador.utils.toBundle
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

class PreSearchContainerFragment : PMFragment() {
    override fun getTrackingScreenName(): String = "search"
    override fun getTrackingProperties(): EventProperties<String, Any> =
        EventProperties<String, Any>().apply { put("content_type", "listing") }
    override fun getTabBarVisibilityMode(): PMFragment.TAB_BAR_VISIBILITY =
        PMFragment.TAB_BAR_VISIBILITY.HIDE

    private lateinit var viewModel: PreSearchContainerViewModel
    private lateinit var sessionStore: SessionStore

    private val binding by viewBinding(FragmentPreSearchContainerBinding::bind)
    private var searchWidget: PMSearchWidgetV3? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Set to true once an OK or cancelled result has been passed back; handleBack reads it to
     * decide between sending a cancel and using the base back handling.
     */
    private var passingResult = false

    private val searchWidgetListener = object : PMSearchWidgetListener {
        override fun searchTextUpdated(keyword: String?) {
            // Input is trimmed before the view model sees it, so " boots " arrives as "boots"; a
            // null keyword stays null.
            viewModel.onSearchTextUpdated(keyword?.trim())
        }

        override fun backArrowClicked() {
            viewModel.onBackPressed()
        }

        override fun fireSearch(keyword: String?) {
            // A null keyword never reaches the view model, so submitting with no text does nothing
            // here.
            keyword?.let { viewModel.fireSearch(it) }
        }

        override fun clearSearchString() {
            viewModel.onClearText()
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.onPageSelected(position)
            // The view model hears about the new page before this comparison, so
            // getTrackingTabName reads its value after that update. The screen view and tab-switch
            // events fire only when that name differs from the tab name in the current screen
            // info.
            if (trackingTabName != eventScreenInfo.tabName) {
                trackScreenViewEvent()
                viewModel.trackTabSwitch()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is assigned ahead of super.onCreate, so it is already set for anything
        // the base class runs during creation. setupToolbar and the pager adapter both depend on
        // it.
        viewModel = ViewModelProvider(
            this,
            PreSearchContainerViewModelFactory(this)
        ).get(PreSearchContainerViewModel::class.java)
        super.onCreate(savedInstanceState)
        sessionStore = fragmentComponent.sessionStore
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding delegate binds lazily to this inflated view, so binding may only be touched
        // from onViewCreated onward.
        return inflater.inflate(AppR.layout.fragment_pre_search_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.preSearchViewPager.apply {
            // Swiping is disabled, so pages change only through tab taps or the setCurrentItem
            // calls below.
            isUserInputEnabled = false
            adapter = PreSearchContainerFragmentStateAdapter(this@PreSearchContainerFragment, viewModel)
        }
        binding.tabs.setSelectedTabIndicatorColor(
            ContextCompat.getColor(
                requireContext(),
                com.dravador.resources.R.color.bgColorLightBurgundy
            )
        )
        binding.tabs.setTabTextColors(
            ContextCompat.getColor(
                requireContext(),
                com.dravador.resources.R.color.textColorGray
            ),
            ContextCompat.getColor(
                requireContext(),
                com.dravador.resources.R.color.textColorBurgundy
            )
        )
        // The tab strip is built only when there is more than one entry. With one or zero entries
        // the tabs stay hidden and no page callback is registered, so tab-switch tracking never
        // fires.
        if (viewModel.tabData.tabData.size > 1) {
            updateTabData(viewModel.tabData)
            // The limit equals the tab count, so with 3 tabs up to 3 pages are kept on each side.
            // Every page stays alive and is not recreated when the user switches tabs.
            binding.preSearchViewPager.offscreenPageLimit = viewModel.tabData.tabData.size
            viewModel.query.also {
                // With no query, the pager jumps to the stored tab without animation and the tabs
                // show. With a query, the tabs are hidden and the pager is not moved here.
                if (it.isNullOrEmpty()) {
                    binding.preSearchViewPager.setCurrentItem(viewModel.currentTabIndex, false)
                    binding.tabs.isVisible = true
                } else {
                    binding.tabs.isVisible = false
                }
            }
            binding.preSearchViewPager.registerOnPageChangeCallback(pageChangeCallback)
        } else {
            binding.tabs.isVisible = false
        }
        viewModel.uiEvents.onEach { uiEvent ->
            when (uiEvent) {
                is UiEventActions.ShowOrHideTabs -> {
                    // Each branch acts only when visibility actually changes. Showing restores the
                    // stored tab, and hiding moves to page 0, so the first page is the one on
                    // screen while the tabs are hidden. The search bar action is handled in every
                    // case.
                    when {
                        uiEvent.show && !binding.tabs.isVisible -> {
                            binding.preSearchViewPager.setCurrentItem(
                                viewModel.currentTabIndex,
                                false
                            )
                            binding.tabs.isVisible = true
                        }
                        !uiEvent.show && binding.tabs.isVisible -> {
                            binding.preSearchViewPager.setCurrentItem(
                                0,
                                false
                            )
                            binding.tabs.isVisible = false
                        }
                    }
                    viewModel.handleSearchBarAction(uiEvent.searchBarAction)
                }
                is UiEventActions.BadgeCountUpdated -> {
                    // Badge changes are applied by rebuilding every tab's view through a new
                    // mediator.
                    updateTabData(viewModel.tabData)
                }
                is UiEventActions.ShowSearchBar -> {
                    val handler = Handler(Looper.getMainLooper())
                    // Posting to the main looper runs the suffix, focus and keyboard work as a
                    // later message, after this event has been handled. Because searchWidget is
                    // read when that message runs, the calls do nothing once the view is
                    // destroyed.
                    handler.post {
                        viewModel.getSuffix()?.also {
                            searchWidget?.setSuffix(it)
                        }
                        searchWidget?.requestFocus()
                        searchWidget?.showKeyboard()
                    }
                }
                is UiEventActions.BackArrowClicked -> {
                    parentActivity?.onBackPressed()
                }
                is UiEventActions.PassBackSearchResults -> {
                    // Marked before sending, so a later back press falls through to the base
                    // handling and does not send a second, cancelled result.
                    passingResult = true
                    val intent = Intent()
                    intent.putExtra("RETURNED_RESULTS", uiEvent.resultData.toBundle())
                    passBackResultsV2(Activity.RESULT_OK, intent)
                }
                else -> handleDefaults(uiEvent)
            }
        }.observeOnStartIn(viewLifecycleOwner)
    }

    private fun updateTabData(tabsData: PreSearchContainerUiState.TabsData) {
        // Each call attaches a new mediator, which rebuilds all tabs from the adapter; a badge
        // update therefore redraws every title and badge.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(binding.tabs, binding.preSearchViewPager) { tab, position ->
            tab.setCustomView(AppR.layout.explicit_tab_custom_view)
            tab.customView?.findViewById<PMTextView>(AppR.id.tab_title_text)?.text = getString(requireContext(), tabsData.tabData[position].tabName)
            val badgeCount = viewModel.getBadgeCount(tabsData.tabData[position].tabKey)
            val badgeCountView = tab.customView?.findViewById<PMTextView>(AppR.id.badge_count)
            // A count of 5 shows "5". A count of 0 or below hides the badge with INVISIBLE, which
            // keeps its space in the tab layout.
            if (badgeCount > 0) {
                badgeCountView?.text = badgeCount.toString()
                badgeCountView?.isVisible = true
            } else {
                badgeCountView?.visibility = View.INVISIBLE
            }
        }.apply { attach() }
    }

    override fun setupToolbar() {
        super.setupToolbar(AppR.layout.actionbar_search_v3)
        toolbar.removeElevation()
        toolbar.setCloseIcon()
        val searchWidget = toolbar.customView?.findViewById<PMSearchWidgetV3>(AppR.id.searchWidget)
        // The widget is cached so that UI events and onDestroyView can reach it later.
        searchWidget?.also {  toolbar ->
            this.searchWidget = toolbar
        }
        searchWidget?.also {
            val marketLabel = Market.getMarketLabel(localExperience)
            // A query the screen was launched with is prefilled and the keyboard opened.
            viewModel.query?.let {
                it.also { searchTerm ->
                    searchWidget.setText(searchTerm)
                    searchWidget.showKeyboard()
                }
            }
            it.parentListener = searchWidgetListener
            it.setHint(getString(requireContext(), viewModel.getHintText(marketLabel)))
            // runBlocking blocks the calling thread until the session store emits its first value.
            val isHomeDomainUs = runBlocking { sessionStore.sessionInfo.first() }.homeDomain.name == "us"
            val isPoshLensEnabled = fragmentComponent.featureManager.isPoshLensEnabledFor(
                sessionStore.userSettings.value.localViewingDomain.name
            )
            val isListingLaunch = viewModel.preSearchMode.searchLaunchMode.launcher == LaunchMode.LISTING
            // Image search is shown only when all three hold: a "us" home domain, the Posh Lens
            // feature enabled for the local viewing domain, and a launch from a listing.
            it.setImageSearchVisibility(isHomeDomainUs && isPoshLensEnabled && isListingLaunch)
            it.setImageSearchClickListener {
                eventTrackingManager.track(
                    "click",
                    Event.getActionObject("button", "image_search"),
                    eventScreenInfo,
                    eventScreenProperties
                )
                (requireActivity() as PMActivity).launchFragment(null, ImageSearchResultsFragment::class.java, null)
            }
        }
    }

    override fun onDestroyView() {
        // The back icon is restored and the widget reference dropped, so posted or late UI events
        // cannot touch a destroyed view.
        toolbar?.setBackIcon()
        searchWidget = null
        super.onDestroyView()
    }

    override fun getTrackingTabName(): String = viewModel.trackingTabName

    // The first back press hands a cancelled result back instead of leaving directly
    override fun handleBack(): Boolean {
        // After any result has been sent, whether OK or cancelled, later back presses go to the
        // base handling.
        if (!passingResult) {
            passingResult = true
            passBackResultsV2(Activity.RESULT_CANCELED, Intent())
            return true
        }
        return super.handleBack()
    }

    class PreSearchContainerFragmentStateAdapter(
        fragment: Fragment,
        val viewModel: PreSearchContainerViewModel
    ) : FragmentStateAdapter(fragment) {
        /**
         * createFragment indexes tabData by position, so tabCount must not exceed the size of that
         * list.
         */
        override fun getItemCount(): Int {
            return viewModel.tabCount
        }

        override fun createFragment(position: Int): Fragment {
            val tabData = viewModel.tabData.tabData[position]
            // The destination class is instantiated reflectively, so it needs a no-argument
            // constructor and must be a PMFragment. Its launch data becomes the fragment
            // arguments.
            return (tabData.destination.newInstance() as PMFragment).also {
                it.arguments = tabData.dataToLaunch.toBundle()
            }
        }
    }
}
