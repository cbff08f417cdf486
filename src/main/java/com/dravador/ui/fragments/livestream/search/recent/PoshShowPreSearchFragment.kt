/*
 * The shows search page: a search field in the tool bar (filled with the query under "QUERY" when
 * opened from results) over the recent show searches, newest first. A typed query or a tapped
 * recent one is kept as recent and opens PoshShowSearchResultsFragment with it in this page's place.
 */
package com.dravador.ui.fragments.livestream.search.recent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.FragmentPoshShowPreSearchBinding
import com.dravador.ui.customviews.PMSearchWidgetV3
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.search.result.PoshShowSearchResultsFragment
import com.dravador.utils.PMSearchWidgetListener
import kotlinx.coroutines.launch

class PoshShowPreSearchFragment : PMFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return FragmentPoshShowPreSearchBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentPoshShowPreSearchBinding.bind(view)
        val adapter = PoshShowPreSearchAdapter { item, _ -> search(item.query) }
        binding.searchRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.searchRecyclerView.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.submitList(fragmentComponent.showRecentSearchRepository.getRecentSearches())
        }
    }

    override fun setupToolbar() {
        super.setupToolbar(R.layout.actionbar_search_v3)
        val searchWidget = toolbar?.customView?.findViewById<PMSearchWidgetV3>(R.id.searchWidget) ?: return
        searchWidget.setHint(getString(R.string.search_shows))
        arguments?.getString("QUERY")?.let(searchWidget::setText)
        searchWidget.parentListener = object : PMSearchWidgetListener {
            // Typing and clearing only edit the field; a search runs when it is asked for.
            override fun searchTextUpdated(searchText: String?) {}

            // The widget hands on only a query that is not blank.
            override fun fireSearch(searchText: String?) {
                searchText?.let(::search)
            }

            override fun clearSearchString() {}

            override fun backArrowClicked() {
                parentActivity.finishFragment(this@PoshShowPreSearchFragment)
            }
        }
        searchWidget.showKeyboard()
    }

    private fun search(query: String) {
        fragmentComponent.applicationScope.launch { fragmentComponent.showRecentSearchRepository.addRecentSearch(query) }
        parentActivity.finishFragment(this)
        parentActivity.launchFragment(bundleOf("QUERY" to query), PoshShowSearchResultsFragment::class.java, null)
    }

    override fun getTrackingScreenName(): String = "shows_search"
}
