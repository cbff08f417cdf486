/*
 * Hosts the show-type filter screen, while the view model owns the list and the selection. Row
 * clicks go to onFilterItemClicked. The view model then publishes new lists through filterUiModel,
 * and those lists are submitted to the adapter. Pressing Done in the toolbar calls onClickingDone.
 * The result is returned only when the view model emits a PassBackResult event: the chosen item is
 * passed back with RESULT_OK under "RETURNED_RESULTS". Any other UI event goes to handleDefaults.
 */
package com.dravador.ui.fragments.livestream.search.result.filter.type

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.FragmentPoshShowTypeFilterBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.search.result.filter.type.PoshShowTypeFilterUiEvents.PassBackResult
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import java.io.Serializable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

class PoshShowTypeFilterFragment : PMFragment() {
    private val viewModel: PoshShowTypeFilterViewModel by viewModels {
        // The view model is built through this factory and, by default, is scoped to this
        // fragment, so it is kept across configuration changes.
        PoshShowTypeFilterViewModelFactory(this)
    }

    private val binding by viewBinding(FragmentPoshShowTypeFilterBinding::bind)

    override fun getTrackingScreenName(): String = "show_type"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding property binds lazily to the view inflated here, so it must not be read
        // before onViewCreated.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.fragment_posh_show_type_filter,
            container,
            false
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val poshShowTypeAdapter = PoshShowTypeAdapter(
            fonts = fragmentComponent.fonts,
            itemClickListener = { viewModel.onFilterItemClicked(it) }
        )

        with(binding.poshShowTypeFilter) {
            adapter = poshShowTypeAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // With no item animator, a selection change redraws its rows at once instead of
            // running the default change animation.
            itemAnimator = null
        }

        // Null values are skipped, so the adapter only ever receives real lists. Each emission
        // replaces the whole list and is diffed by type.
        viewModel
            .filterUiModel
            .filterNotNull()
            .onEach { items ->
                poshShowTypeAdapter.submitList(items)
            }.observeOnStartIn(viewLifecycleOwner)

        viewModel
            .uiEvents
            .onEach { event ->
                when (event) {
                    is PassBackResult ->
                        passBackResultsV2(
                            Activity.RESULT_OK,
                            Intent().putExtra("RETURNED_RESULTS", event.selectedItem as Serializable?)
                        )

                    else ->
                        handleDefaults(event)
                }
            }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        toolbar.setTitle(getString(viewModel.toolbarTitle))
        toolbar.setBackIcon()
        // Done only notifies the view model. Nothing is returned until the view model answers with
        // a PassBackResult event.
        toolbar.setNextActionButton(getString(com.dravador.resources.R.string.done)) {
            viewModel.onClickingDone()
        }
    }
}
