/*
 * Hosts a paged bundle screen with either one sell tab or shop and sell tabs, depending on
 * arguments read by the view model. The view model is built from this fragment's arguments and
 * keeps the selected tab in its saved state. The pager adapter asks it for the tab count and for
 * each tab's argument bundle. The tab strip, toolbar title and analytics names are all read back
 * from the same view model, so the view model must exist before the view is created.
 */
package com.dravador.bundles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.dravador.app.R
import com.dravador.app.databinding.MyPoshbundleContainerFragmentBinding
import com.dravador.application.PMApplicationSession
import com.dravador.core.string.getString
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.viewBinding

class PoshBundleContainerFragment: PMFragment() {
    companion object {
        const val ANALYTICS_SHOP_TAB_NAME = "for_me"
        const val ANALYTICS_SELL_TAB_NAME = "by_me"
    }

    enum class MODE {
        BUY,
        SELL
    }

    /**
     * Builds one content fragment per tab and hands it the argument bundle the view model prepared
     * for that position, so tab order and count come entirely from the view model.
     */
    class PoshBundleFragmentStateAdapter(
            fragment: Fragment,
            val viewModel: PoshBundleContainerViewModel
    ): FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return viewModel.getTabCount()
        }

        override fun createFragment(position: Int): Fragment {
            val result = PoshBundleContentFragment()
            result.arguments =  viewModel.getTabArgs(position)
            return result
        }
    }

    val binding: MyPoshbundleContainerFragmentBinding by viewBinding(MyPoshbundleContainerFragmentBinding::bind)
    private lateinit var viewModel: PoshBundleContainerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to the signed-in user when no user id is passed in the arguments
        val userId = arguments?.getString("USER_ID") ?: PMApplicationSession.GetPMSession().requireUserId()
        // The arguments are passed as the factory's default args, so USER_NAME, SELL_ONLY,
        // DEFAULT_TAB and TAB_INDEX become readable through the view model's SavedStateHandle.
        val factory = PoshBundleContainerViewModelFactory(userId, this, arguments)
        viewModel = ViewModelProvider(this, factory)[PoshBundleContainerViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.my_poshbundle_container_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            myBundlesViewPager.apply {
                // Swiping is off, so pages change only through tab taps relayed by the mediator
                // below.
                this.isUserInputEnabled = false
                this.adapter = PoshBundleFragmentStateAdapter(this@PoshBundleContainerFragment, viewModel)
                // The callback is registered before restoring the position, so the restored page
                // is also reported back to the view model.
                this.registerOnPageChangeCallback(pageChangeCallback)
                // Jumps straight to the restored or default tab without animating through the
                // pages in between.
                this.setCurrentItem(viewModel.getCurrentTabIndex(), false)
            }
            // A sell-only screen has a single tab, so the tab strip is hidden.
            tabs.visibility = if (viewModel.getTabCount() > 1) View.VISIBLE else View.GONE
            TabLayoutMediator(
                tabs,
                myBundlesViewPager)
            { tab, position ->
                tab.setCustomView(R.layout.tabs_title_common_layout)
                tab.customView?.findViewById<PMTextView>(R.id.tab_title_text)?.apply {
                    // Each tab title is the string resource stored under TITLE in that position's
                    // argument bundle.
                    text = this@PoshBundleContainerFragment.context?.getString(viewModel.getTabTitle(position))
                }
            }.attach()
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        getToolbar().removeElevation()
        setTitle(context?.getString(viewModel.getToolBarTitle()))
    }

    override fun getTrackingScreenName(): String {
        return viewModel.getTrackingScreenName()
    }
    override fun getTrackingTabName(): String? {
        return viewModel.getTabAnalyticsName()
    }

    /**
     * The index is stored first because the tab analytics name is derived from it; a screen view
     * is tracked only when that name differs from the tab name already held in eventScreenInfo.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.setCurrentTabIndex(position)
            if (trackingTabName != eventScreenInfo.tabName) {
                trackScreenViewEvent()
            }
        }
    }
}
