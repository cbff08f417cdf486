/*
 * Shows the list of show-status filter choices and returns the chosen one to the calling screen.
 * The view model emits the list and events, and the fragment renders the list and forwards item
 * taps and the toolbar Done tap back to it. The view model answers Done with a PassBackResult
 * event. The fragment turns that event into an Intent result with RESULT_OK, and any other event
 * goes to the shared default handling.
 */
package com.dravador.ui.fragments.livestream.search.result.filter.status

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.databinding.FragmentPoshShowStatusFilterBinding
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import com.dravador.core.util.flow.observeOnStartIn
import java.io.Serializable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

/*
    Our fragment acts as a view from MVVM, so we simply delegate to our view model & do our best
    to not add too much more to it.
 */
class PoshShowStatusFilterFragment : PMFragment() {
    /**
     * The binding is bound to the layout inflated in onCreateView, so it is used only from
     * onViewCreated onward.
     */
    private val binding: FragmentPoshShowStatusFilterBinding by viewBinding(FragmentPoshShowStatusFilterBinding::bind)

    /**
     * viewModels scopes the view model to this fragment, and the factory is given the fragment
     * itself.
     */
    private val viewModel: PoshShowStatusFilterViewModel by viewModels {
        PoshShowStatusFilterViewModelFactory(this)
    }

    /* instantiate view */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.dravador.app.R.layout.fragment_posh_show_status_filter, container, false)
    }

    /* handle view logic */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* set recycler view's adapter */
        val adapter =
            PoshShowStatusAdapter(fragmentComponent.fonts) { item: PoshShowStatusFilterViewModel.PoshShowStatusFilterItemUiModel ->
                viewModel.onFilterItemClicked(item)
            }

        /* update recycler view */
        with(binding.poshShowStatusFilter) {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(requireContext())
            // With no item animator, a resubmitted list redraws its rows at once instead of
            // animating changes such as a selection moving.
            itemAnimator = null
        }

        /* observe data from UI model and pass it to recycler view's adapter to render */
        viewModel.filterUiModel
            .filterNotNull()
            .onEach {
                // The filterNotNull step above means the adapter only ever gets a real list, never
                // a null emission.
                adapter.submitList(it)
            }
            .observeOnStartIn(viewLifecycleOwner)

        /* observe ui events */
        viewModel
            .uiEvents
            .onEach { event ->
                when (event) {
                    is PoshShowStatusFilterUiEvents.PassBackResult -> {
                        val returnIntent = Intent()
                        returnIntent.putExtra(
                            "RETURNED_RESULTS",
                            event.selectedItem as Serializable
                        )
                        passBackResultsV2(Activity.RESULT_OK, returnIntent)
                    }

                    else -> {
                        // Every event other than PassBackResult gets the common default handling.
                        handleDefaults(event)
                    }
                }
            }
            .observeUiEventIn(viewLifecycleOwner)
    }

    /* setup toolbar */
    override fun setupToolbar() {
        super.setupToolbar()

        toolbar.apply {
            // The title text comes from the view model's toolbarTitle and is resolved to a string
            // here.
            setTitle(getString(viewModel.getToolbarTitle()))
            setBackIcon()
            setNextActionButton(getString(com.dravador.resources.R.string.done)) {
                // Done does not return a result here; the view model answers with the
                // PassBackResult event handled in onViewCreated.
                viewModel.onClickingDone()
            }
        }
    }

    /**
     * This fixed name is the one the screen reports for tracking.
     */
    override fun getTrackingScreenName(): String = "show_status"
}
