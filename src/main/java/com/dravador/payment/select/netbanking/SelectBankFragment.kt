/*
 * Shows a searchable list of net-banking banks and returns the one the user picks to the calling
 * screen. SelectBankViewModel supplies the screen state: Data shows the list, and Empty hides it
 * and shows a message. The search widget in the toolbar sends each text change to the view model
 * as a query. Tapping a bank passes it back with RESULT_OK and logs a click event. A
 * FallbackToPreviousScreen event closes the fragment.
 */
package com.dravador.payment.select.netbanking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.FragmentSelectBankBinding
import com.dravador.core.string.getString
import com.dravador.core.util.submitListSafe
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.models.payment.NetBankingDatum
import com.dravador.payment.select.netbanking.SelectBankViewModel.SelectBankUiEvents
import com.dravador.payment.select.netbanking.SelectBankViewModel.SelectBankUiModel
import com.dravador.payment.select.netbanking.adapter.NetBankingAdapter
import com.dravador.ui.customviews.PMSearchWidgetV3
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.item_decorators.SimpleDividerItemDecoration
import com.dravador.utils.PMSearchWidgetListener
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SelectBankFragment : PMFragment() {

    /**
     * Set in onCreate, so onViewCreated and the toolbar search listener can rely on it being
     * ready.
     */
    private lateinit var viewModel: SelectBankViewModel
    private val binding by viewBinding(FragmentSelectBankBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = SelectNetBankingViewModelFactory(fragmentComponent)
        viewModel = ViewModelProvider(this, factory)[SelectBankViewModel::class.java]
    }

    override fun getTrackingScreenName() = "more_banks"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_select_bank, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Puts the chosen bank into the result intent under "selected_bank" before logging the
        // click. The click is logged with the screen properties plus content=bank.
        val bankSelectionListener = { item: NetBankingDatum ->
            passBackResultsV2(Activity.RESULT_OK, Intent().apply {
                putExtra(
                    "selected_bank", item
                )
            })

            fragmentComponent.eventTrackingManager.track(
                "click",
                Event.getActionObject("list_item", "pay_now"),
                eventScreenInfo,
                eventScreenProperties.mergeWith(eventPropertiesOf("content" to "bank"))
            )
        }

        val adapter = NetBankingAdapter(bankSelectionListener)
        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so updates stop
        // once the view is destroyed and do not touch a dead binding.
        viewModel.uiModel.observe(viewLifecycleOwner, Observer {
            when (it) {
                is SelectBankUiModel.Data -> {
                    binding.banks.visibility = VISIBLE
                    binding.emptyMessage.visibility = GONE
                    // Launched in the view's lifecycle scope, so the list submission is cancelled
                    // if the view goes away. The scroll to position 0 runs after the new list is
                    // applied, so each new search result starts at its first bank.
                    viewLifecycleOwner.lifecycleScope.launch {
                        adapter.submitListSafe(it.list) {
                            binding.banks.scrollToPosition(0)
                        }
                    }
                }

                is SelectBankUiModel.Empty -> {
                    binding.banks.visibility = GONE
                    binding.emptyMessage.visibility = VISIBLE
                    // emptyMessage carries a string resource id, which is resolved here against
                    // the current context.
                    binding.emptyMessage.text = requireContext().getString(it.emptyMessage)
                }
            }
        })

        // Only FallbackToPreviousScreen is handled here; every other event goes to handleDefaults.
        viewModel.uiEvents.onEach {
            if (it is SelectBankUiEvents.FallbackToPreviousScreen) {
                parentActivity.finishFragment(this)
            } else {
                handleDefaults(it)
            }
        }.observeUiEventIn(viewLifecycleOwner)

        binding.banks.apply {
            layoutManager = LinearLayoutManager(this@SelectBankFragment.context)
            this.adapter = adapter
            addItemDecoration(SimpleDividerItemDecoration(requireContext()))
            // With no item animator, lists replaced by search updates appear without change
            // animations.
            itemAnimator = null
        }
    }

    /**
     * Attached to the search widget in setupToolbar. Clearing the search sends a null query, which
     * the view model receives the same way as a typed keyword.
     */
    private val searchWidgetListener = object : PMSearchWidgetListener {
        override fun backArrowClicked() {
            parentActivity.finishFragment(this@SelectBankFragment)
        }

        override fun clearSearchString() {
            viewModel.searchQueryUpdated(null)
        }

        override fun searchTextUpdated(keyword: String?) {
            viewModel.searchQueryUpdated(keyword)
        }

        // Does nothing, because filtering already follows searchTextUpdated on each text change.
        override fun fireSearch(keyword: String?) {}
    }

    override fun setupToolbar() {
        super.setupToolbar(R.layout.actionbar_search_v3)
        // If the action bar layout has no custom view, the widget is never wired, and search and
        // its back arrow do nothing.
        toolbar.customView?.let { customView ->
            val searchWidget = customView.findViewById<PMSearchWidgetV3>(R.id.searchWidget)
            searchWidget.parentListener = searchWidgetListener
            searchWidget.setHint(requireContext().getString(R.string.search_bank))
        }
    }
}
