/*
 * Shows a searchable list of banks and returns the one the user picks to the caller as a fragment
 * result. Search-widget callbacks and adapter taps both feed viewModel.userInput. The view model
 * answers on two streams. uiData drives the list, empty-message visibility and a loading HUD.
 * uiEvents carries either Cancel or a Success that holds the chosen bank. The resultPassed flag is
 * shared between the Success path and handleBack, so a Success result is never followed by a
 * RESULT_CANCELED one.
 */
package com.dravador.payment.v2.ui.checkout.submission.bank

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.ActionbarSearchV3Binding
import com.dravador.app.databinding.FragmentSelectBankBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.payment.v2.ui.checkout.submission.bank.SelectBankInput.UserInput
import com.dravador.payment.v2.ui.checkout.submission.bank.SelectBankUiEvent.Cancel
import com.dravador.payment.v2.ui.checkout.submission.bank.SelectBankUiEvent.Success
import com.dravador.ui.item_decorators.SimpleDividerItemDecoration
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.base.PoshStatelessHud
import com.dravador.utils.PMSearchWidgetListener
import com.dravador.utils.blankToNull
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach

class SelectBankFragment : PMFragment() {
    private val binding by viewBinding(FragmentSelectBankBinding::bind)
    private val viewModel: SelectBankViewModel by viewModels { SelectBankViewModel.Factory(this) }

    /**
     * Becomes true once any result has been passed back. handleBack reads it to decide between
     * sending RESULT_CANCELED and deferring to the superclass.
     */
    private var resultPassed = false

    private val searchWidgetListener = object : PMSearchWidgetListener {
        override fun clearSearchString() {
            viewModel.userInput(UserInput.SearchKeyword(null))
        }

        override fun searchTextUpdated(keyword: String?) {
            // The keyword goes through blankToNull before reaching the view model, while
            // clearSearchString sends null directly.
            viewModel.userInput(UserInput.SearchKeyword(keyword.blankToNull()))
        }

        override fun backArrowClicked() {
            parentActivity.finishFragment(this@SelectBankFragment)
        }

        // Searching already happens on each text update, so the explicit search action is a no-op.
        override fun fireSearch(keyword: String?) = Unit
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_select_bank, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Row taps go into viewModel.userInput, the same entry point the search text uses.
        val adapter = SelectBankAdapter(viewModel::userInput)

        binding.banks.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(SimpleDividerItemDecoration(requireContext()))
            this.adapter = adapter
            // With no item animator, lists submitted on each search update are applied without
            // change animations.
            itemAnimator = null
        }

        viewModel.uiEvents
            .filterIsInstance<SelectBankUiEvent>()
            .onEach { event ->
                when (event) {
                    // Cancel sets no result here. It defers to the activity's back handling.
                    Cancel -> requireActivity().onBackPressed()
                    is Success -> {
                        // Set before passing the result, so a later back press reaches
                        // super.handleBack instead of also sending RESULT_CANCELED.
                        resultPassed = true
                        val intent = Intent().apply {
                            putExtra("selected_bank", event.bank)
                        }
                        passBackResultsV2(Activity.RESULT_OK, intent)
                    }
                }
            }.observeUiEventIn(viewLifecycleOwner)

        val hud = PoshStatelessHud(this)
        viewModel.uiData.onEach { data ->
            val items = data.bankItems
            // Three states are handled. Null items hide both the list and the empty message, an
            // empty list shows only the message, and a non-empty list shows only the list.
            if (items != null) {
                if (items.isNotEmpty()) {
                    binding.banks.isVisible = true
                    binding.emptyMessage.isVisible = false
                } else {
                    binding.banks.isVisible = false
                    binding.emptyMessage.isVisible = true
                }

                adapter.submitList(items)
            } else {
                binding.emptyMessage.isVisible = false
                binding.banks.isVisible = false
            }

            val loadingText = data.loadingText
            // Each emission re-evaluates the HUD: it shows while loadingText is non-null and is
            // hidden otherwise.
            if (loadingText != null) {
                hud.show(loadingText)
            } else {
                hud.hide()
            }
        }.observeOnStartIn(viewLifecycleOwner)
    }

    override fun setupToolbar() {
        setupToolbar(R.layout.actionbar_search_v3)
        val binding = ActionbarSearchV3Binding.bind(requireNotNull(toolbar.customView))
        binding.searchWidget.setHint(getString(com.dravador.resources.R.string.search_bank))
        binding.searchWidget.parentListener = searchWidgetListener
    }

    /**
     * The first back press without a prior result passes RESULT_CANCELED with an empty Intent and
     * consumes the event by returning true. Any later press, or one after Success, falls through
     * to super.handleBack.
     */
    override fun handleBack(): Boolean = if (resultPassed) {
        super.handleBack()
    } else {
        resultPassed = true
        passBackResultsV2(Activity.RESULT_CANCELED, Intent())
        true
    }
}
