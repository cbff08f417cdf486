/*
 * Runs a tabbed brand search screen. A ViewPager2 gets its pages from a state adapter built on the
 * view model, and its tab labels come from the view model's tab map. A search widget in the
 * toolbar sends every text change to the view model's query. The view model sends back UI events,
 * which this fragment turns into a result for the caller or the launch of a user-list or channel
 * screen. The launch mode decides which search widget the toolbar shows. Selecting a page records
 * the tab in the view model and sends a click event.
 */
package com.dravador.search.filters.ui.brand

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.dravador.app.R
import com.dravador.app.databinding.FragmentBrandSearchContainerBinding
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.resources.R as ResourcesR
import com.dravador.ui.customviews.PMSearchWidgetV2
import com.dravador.ui.customviews.PMSearchWidgetV4
import com.dravador.ui.fragments.ChannelContainerFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.UserListV2Fragment
import com.dravador.utils.PMSearchWidgetListener
import com.dravador.utils.toBundle
import com.dravador.utils.event_tracking.Event.getActionObject
import com.dravador.utils.view.getString
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

/**
 * The view model holds the query, the tabs, the current tab and the launch mode, so this state
 * survives when the view is recreated.
 */
class BrandSearchContainerFragment : PMFragment() {

    private val binding by viewBinding(FragmentBrandSearchContainerBinding::bind)
    private val viewModel: BrandSearchContainerViewModel by viewModels { BrandSearchContainerViewModel.Factory(this) }
    // Used for the on-ramp redesign launch
    private var onRampSearchWidget: PMSearchWidgetV4? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_brand_search_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = BrandSearchContainerPagerStateAdapter(this, viewModel)
        binding.viewpager.apply {
            this.adapter = adapter
            // Swiping is turned off, so the user can change pages only by tapping a tab.
            this.isUserInputEnabled = false
            registerOnPageChangeCallback(onPageChangeCallback)
        }

        TabLayoutMediator(binding.tabs, binding.viewpager) { tab, position ->
            tab.text = getPageTitle(position)
        }.attach()

        // With one page or none, the tab strip is hidden because there is nothing to choose
        // between.
        if (adapter.itemCount <= 1) binding.tabs.visibility = View.GONE

        // Restores the tab saved in the view model without animation. The page callback is already
        // registered, so restoring a nonzero tab also runs onPageSelected and its tracking.
        binding.viewpager.setCurrentItem(viewModel.currentTab, false)

        // Events are collected only while the view's lifecycle owner is active.
        viewModel.uiEvents.onEach { event ->
            when (event) {
                is BrandSearchUiEvents.PassBackResults -> {
                    val intent = Intent().apply {
                        // The caller reads the returned data from this bundle under the
                        // "RETURNED_RESULTS" key.
                        putExtra("RETURNED_RESULTS", event.data.toBundle())
                    }

                    passBackResultsV2(Activity.RESULT_OK, intent)
                }
                is BrandSearchUiEvents.LaunchUserList -> {
                    parentActivity?.launchFragment(event.searchTrigger.toBundle(),
                            UserListV2Fragment::class.java,
                            event.peopleFilterModel)
                }
                is BrandSearchUiEvents.LaunchChannel -> {
                    parentActivity?.launchFragment(event.searchTrigger.toBundle(),
                            ChannelContainerFragment::class.java,
                            event.searchFilterModel)
                }
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    // Used for launches other than the on-ramp redesign
    private var searchWidget: PMSearchWidgetV2? = null

    /**
     * Both branches bind the same searchListener and prefill the widget with the current query, so
     * a recreated toolbar keeps what the user typed.
     */
    override fun setupToolbar() {
        super.setupToolbar(R.layout.actionbar_search_v2_with_right_button)
        toolbar.removeElevation()

        if (toolbar.customView != null) {
            // In on-ramp redesign mode the V4 widget is used, the left button is hidden, and a
            // Done button is added. Other modes use the V2 widget.
            if (viewModel.launchMode.isOnRampRedesign) {
                onRampSearchWidget = toolbar.customView?.findViewById(R.id.onRampSearchWidget)
                onRampSearchWidget?.setHint(getString(ResourcesR.string.search_brands))
                onRampSearchWidget?.visibility = View.VISIBLE
                onRampSearchWidget?.parentListener = searchListener
                onRampSearchWidget?.setTrackClickSearch(object : PMSearchWidgetV4.TrackSearchClick {
                    override fun searchClicked() {
                        eventTrackingManager.track("click", getActionObject("button", "search_bar"), eventScreenInfo, trackingProperties)
                    }
                })

                onRampSearchWidget?.setText(viewModel.query.value)
                onRampSearchWidget?.showKeyboard()

                toolbar.hideLeftButton()
                // Done returns RESULT_OK with an Intent that carries no extras, unlike the
                // PassBackResults event, which attaches RETURNED_RESULTS.
                toolbar.setNextActionButton("Done") {
                    eventTrackingManager.track("click", getActionObject("button", "done"), eventScreenInfo, eventScreenProperties)
                    passBackResultsV2(Activity.RESULT_OK, Intent())
                }
            } else {
                searchWidget = toolbar.customView?.findViewById(R.id.searchWidget)
                searchWidget?.setHint(getString(ResourcesR.string.search_for_a_brand))
                searchWidget?.setParentListener(searchListener)
                searchWidget?.visibility = View.VISIBLE
                searchWidget?.setText(viewModel.query.value)
                searchWidget?.showKeyboard()
            }
        }
    }

    private val searchListener = object : PMSearchWidgetListener {
        override fun fireSearch(keyword: String?) {
            // Don't do anything since we are checking after every input char.
        }

        // The search is driven by text changes here, not by fireSearch. Each keystroke, including
        // an empty or null keyword, goes straight to updateQuery.
        override fun searchTextUpdated(keyword: String?) {
            viewModel.updateQuery(keyword)
        }

        override fun backArrowClicked() {
            parentActivity.onBackPressed()
        }

        override fun clearSearchString() {
        }

    }

    /**
     * BRAND_BROWSE_FOLLOW mode reports "on_ramp_follow_more_brands". Every other mode reports
     * "all_brands".
     */
    override fun getTrackingScreenName(): String =
            if (viewModel.launchMode.mode == BrandSearchMode.BRAND_BROWSE_FOLLOW)
                "on_ramp_follow_more_brands"
            else
                "all_brands"


    override fun handleBack(): Boolean {
        eventTrackingManager.track("click", getActionObject("button", "back"), eventScreenInfo, eventScreenProperties)
        return super.handleBack()
    }

    private fun getPageTitle(position: Int) : String {
        // getValue throws if the position has no entry in the tabs map, so every adapter position
        // needs a matching tab.
        return this.getString(viewModel.tabs.getValue(position).title)
    }

    /**
     * For example, if the current tab's title resolves to "Following", this returns "following".
     * With no tabs, the superclass value is used.
     */
    override fun getTrackingTabName(): String? {
        return if (viewModel.tabs.isNotEmpty()) {
            getPageTitle(viewModel.currentTab).lowercase()
        } else {
            super.getTrackingTabName()
        }
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // currentTab must be set first, because trackingTabName reads viewModel.currentTab.
            // Reversing these lines would report the previously selected tab.
            viewModel.currentTab = position
            eventScreenInfo.tabName = trackingTabName
            eventTrackingManager.track(
                "click",
                getActionObject("button", trackingTabName),
                eventScreenInfo,
                trackingProperties
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Adds the callback back after onStop removed it; removing first keeps a single copy.
        binding.viewpager.unregisterOnPageChangeCallback(onPageChangeCallback)
        binding.viewpager.registerOnPageChangeCallback(onPageChangeCallback)
    }

    override fun onStop() {
        super.onStop()
        // Removes the callback while stopped; onStart registers it again.
        binding.viewpager.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

}
