/*
 * Runs an order search screen in which a search widget in the toolbar sends each text change to
 * the view model, and a recycler adapter shows the suggestion lists the view model publishes. Both
 * a tapped suggestion and a fired search go to the view model, and the result reaches the caller
 * only when the view model emits a PassBackResults event. The view model and adapter are created
 * in onCreate, so they outlive view recreation, while list wiring and observers are attached per
 * view. setupToolbar assigns searchWidget, which the resumed-state hint block depends on.
 */
package com.dravador.my.orders.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.FragmentOrderSearchBinding
import com.dravador.core.string.getString
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.my.orders.search.models.OrderSearchSuggestionUiModel
import com.dravador.ui.customviews.PMSearchWidgetV2
import com.dravador.ui.item_decorators.SimpleDividerItemDecoration
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.PMSearchWidgetListener
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class OrdersSearchFragment : PMFragment() {

    private val binding by viewBinding(FragmentOrderSearchBinding::bind)

    private lateinit var viewModel: OrdersSearchViewModel

    private lateinit var adapter: OrderSearchAdapter

    internal lateinit var searchWidget: PMSearchWidgetV2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val factory = OrdersSearchViewModelFactory(this, requireArguments())
        viewModel = ViewModelProvider(this, factory).get(OrdersSearchViewModel::class.java)

        // Every tapped item is sent to the view model, but only OrderSearchSuggestionUiModel items
        // also record a list_item click event.
        adapter = OrderSearchAdapter {
            viewModel.onSearchSuggestionClicked(it)
            if (it is OrderSearchSuggestionUiModel) {
                eventTrackingManager.track(
                    "click",
                    Event.getActionObject("list_item", "search_icon"),
                    eventScreenInfo,
                    eventScreenProperties
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_order_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.searchRv.adapter = adapter
        binding.searchRv.layoutManager = LinearLayoutManager(requireContext())
        binding.searchRv.addItemDecoration(SimpleDividerItemDecoration(requireContext()))

        // The hint is resolved at once, but widget changes wait until the view is resumed and
        // touch the lateinit searchWidget, which throws if setupToolbar has not assigned it by
        // then. A null or empty query leaves the widget text as it is.
        viewModel.initUiData.observe(viewLifecycleOwner, {
            val hint = requireContext().getString(it.searchBarHint)
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                searchWidget.setHint(hint)
                if (!it.searchBarQuery.isNullOrEmpty()) {
                    searchWidget.setText(it.searchBarQuery)
                }
            }
        })

        viewModel.uiEvents.onEach {
            // The keyword goes back under the "SEARCH_QUERY" extra with RESULT_OK, and this is the
            // only path by which a search result leaves the screen.
            when (it) {
                is OrdersSearchViewModel.PassBackResults -> {
                    val data = Intent()
                    data.putExtra("SEARCH_QUERY", it.searchKeyword)
                    passBackResultsV2(Activity.RESULT_OK, data)
                }
            }
        }.observeUiEventIn(viewLifecycleOwner)

        viewModel.uiData.observe(viewLifecycleOwner, {
            // Each emission replaces the whole displayed list.
            adapter.submitList(it.list)
        })
    }

    override fun setupToolbar() {
        super.setupToolbar(R.layout.actionbar_search_v2)
        toolbar.setCloseIcon()

        val bar = toolbar.customView
        // If the toolbar has no custom view, searchWidget stays unassigned and the listener,
        // keyboard and focus tracking are never set up.
        bar?.let { customView ->
            searchWidget = customView.findViewById(R.id.searchWidget)
            searchWidget.setParentListener(searchWidgetListener)
            searchWidget.showKeyboard()
            // Allowing empty searches lets fireSearch run with blank text.
            searchWidget.setAllowEmptySearch(true)
            // The search_bar event is tracked each time the field gains focus, not only the first
            // time.
            searchWidget.editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    eventTrackingManager.track(
                        "click",
                        Event.getActionObject("button", "search_bar"),
                        eventScreenInfo,
                        eventScreenProperties
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // Swaps the close icon set in setupToolbar back to the back icon before the base class
        // tears down the view.
        toolbar?.setBackIcon()
        super.onDestroyView()
    }

    private val searchWidgetListener: PMSearchWidgetListener = object : PMSearchWidgetListener {

        override fun fireSearch(keyword: String?) {
            // The keyword argument is ignored, so the view model must already hold the text sent
            // through searchTextUpdated.
            viewModel.onFireSearchClicked()
            eventTrackingManager.track(
                "click",
                Event.getActionObject("button", "search_button"),
                eventScreenInfo,
                eventScreenProperties
            )
        }

        override fun searchTextUpdated(keyword: String?) {
            viewModel.onSearchStringUpdated(keyword)
        }

        // Back and clear actions are left to the widget, with no extra handling here.
        override fun backArrowClicked() {}

        override fun clearSearchString() {}
    }

    override fun getRecyclerView() = binding.searchRv

    override fun getRecyclerViewAdapter() = adapter

    override fun getTrackingScreenName(): String {
        // The tracking screen name is read from the view model, so it is available only after
        // onCreate has assigned viewModel.
        return viewModel.getTrackingScreenName()
    }
}
