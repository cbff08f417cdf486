/*
 * Supplies one page per entry of the view model's tabs map, keyed by pager position. Each page is
 * a new BrandListTabFragment whose arguments carry the tab's launch mode and its resolved title.
 */
package com.dravador.search.filters.ui.brand

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.getString

class BrandSearchContainerPagerStateAdapter(
    private val fragment: PMFragment,
    private val viewModel: BrandSearchContainerViewModel,
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = viewModel.tabs.size

    override fun createFragment(position: Int): Fragment {
        // Positions run from 0 to itemCount - 1, and tabs always uses the contiguous keys 0..n, so
        // getValue finds a key for every position. The getter rebuilds the map on each call.
        val tabData = viewModel.tabs.getValue(position)
        val args = bundleOf(
            "MODE" to tabData.launchMode,
            "TITLE" to fragment.getString(tabData.title)
        )
        val fragment = BrandListTabFragment().apply {
            arguments = args
        }
        return fragment
    }
}
