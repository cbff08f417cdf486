/*
 * Shows the user's saved searches in a list, either as a standalone screen with its own toolbar or
 * as a tab inside a parent pre-search container. The view model is built in onCreate, and its UI
 * events and UI states are then collected for the lifetime of the view. States switch between the
 * list, an empty view and a network error view. Events show toasts and confirmation dialogs or
 * open a chosen search. In tab mode, selections, badge counts, toolbar and tracking are handed to
 * the parent, using a view model shared with it.
 */
package com.dravador.presearch.explicit

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.FragmentExplicitSearchBinding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.presearch.PreSearchContainerViewModel
import com.dravador.presearch.SavedSearchUnReadCount
import com.dravador.presearch.TabKey
import com.dravador.presearch.explicit.adapter.ExplicitSearchListAdapter
import com.dravador.search.results.ui.SearchResultsFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.toBundle
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class ExplicitSavedSearchFragment : PMFragment() {
    companion object {
        const val LAUNCH_DATA = "LAUNCH_DATA"
        const val TRACKING_SCREEN_NAME = "my_saved_search"
    }

    val binding: FragmentExplicitSearchBinding by viewBinding(FragmentExplicitSearchBinding::bind)
    lateinit var viewModel: ExplicitSearchViewModel
    lateinit var adapter: ExplicitSearchListAdapter

    var sharedViewModel: PreSearchContainerViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting this to false makes the fragment embed its view in the container instead of
        // showing it as a separate dialog window.
        showsDialog = false

        val experience = getLocalExperience()
        val viewModelFactory = ExplicitSearchViewModelFactory(this, experience)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(ExplicitSearchViewModel::class.java)
        adapter = ExplicitSearchListAdapter()

        // Only in tab mode is the view model scoped to the parent fragment, so both share one
        // instance. requireParentFragment throws if there is no parent. Otherwise sharedViewModel
        // stays null, and the safe calls on it below do nothing.
        if (viewModel.tabMode()) {
            val viewModelProvider = ViewModelProvider(this.requireParentFragment())
            sharedViewModel = viewModelProvider.get(PreSearchContainerViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The result of super is ignored, and the layout is inflated directly without attaching it
        // to the container.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.dravador.app.R.layout.fragment_explicit_search, container, false)
    }

    override fun setupToolbar() {
        // In tab mode no toolbar or title is set, since the fragment is hosted inside the parent
        // container.
        if (!viewModel.tabMode()) {
            super.setupToolbar()
            setTitle(getString(com.dravador.resources.R.string.my_saved_searches))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.explicitSearchListView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The list's size doesn't depend on its items, so RecyclerView can skip relayout when the
        // contents change.
        binding.explicitSearchListView.setHasFixedSize(true)
        binding.explicitSearchListView.adapter = adapter

        // Collection is tied to viewLifecycleOwner, so it follows the view and not the fragment,
        // and it can't touch the binding after the view is destroyed.
        viewModel.uiEvents.onEach { event ->
            when (event) {
                is ExplicitSearchViewModel.UiAction.ShowDeleteToast -> {
                    Toast.makeText(requireContext(), getString(requireContext(), event.message), Toast.LENGTH_SHORT)
                        .apply {
                            setGravity(Gravity.CENTER, 0, 0)
                            show()
                        }
                }

                is ExplicitSearchViewModel.UiAction.ShowConfirmationAlert -> {
                    showConfirmationMessage(
                        true,
                        getString(
                            requireContext(),
                            event.title
                        ),
                        getString(requireContext(), event.description),
                        getString(requireContext(), event.rightButton),
                        getString(requireContext(), event.leftButton)
                    ) { _, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) event.rightButtonActionClick.invoke(event.hashId)
                        else event.leftButtonActionClick.invoke()
                    }
                }

                is ExplicitSearchViewModel.UiAction.SavedSearchClicked -> {
                    // In tab mode the selection goes back through the shared view model to the
                    // parent, while standalone mode opens a new search results screen.
                    if (viewModel.tabMode()) {
                        sharedViewModel?.passBackSearchSelection(event.bundle)
                    } else {
                        parentActivity.launchFragment(
                            event.bundle.toBundle(),
                            SearchResultsFragment::class.java,
                            null
                        )
                    }
                }

                else -> {
                    // Events not matched above go to the shared default handling.
                    this.handleDefaults(event)
                }
            }
        }.observeOnStartIn(viewLifecycleOwner)

        // Each state shows exactly one of three views: the list, the network error or the empty
        // message.
        viewModel.uiData.onEach { uiStates ->
            when (uiStates) {
                ExplicitSearchViewModel.UiState.Init -> Unit
                is ExplicitSearchViewModel.UiState.EmptyState -> {
                    binding.explicitSearchListView.isVisible = false
                    binding.networkError.root.isVisible = false
                    binding.emptyNoListings.root.isVisible = true
                }

                is ExplicitSearchViewModel.UiState.SavedSearchState -> {
                    adapter.submitList(uiStates.searchData)
                    binding.explicitSearchListView.isVisible = true
                    binding.networkError.root.isVisible = false
                    binding.emptyNoListings.root.isVisible = false

                    // show the no of unread counts
                    sharedViewModel?.updateBadgeCount(
                        SavedSearchUnReadCount(
                            TabKey.SAVED,
                            uiStates.badgeCount
                        )
                    )
                }

                is ExplicitSearchViewModel.UiState.NetworkErrorState -> {
                    binding.explicitSearchListView.isVisible = false
                    binding.networkError.root.isVisible = true
                    // The listener is reset for every error state, so the refresh button always
                    // runs the callback from the latest state.
                    binding.networkError.refreshButton.setOnClickListener {
                        uiStates.onRefreshClick.invoke()
                    }
                    binding.emptyNoListings.root.isVisible = false
                }
            }
        }.observeOnStartIn(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, and the view model decides whether a fetch is needed.
        viewModel.checkToFetchData()
    }

    override fun fireOnResumeViewTracking(): Boolean {
        // In tab mode view tracking on resume is turned off, leaving the parent screen to report
        // it.
        return !viewModel.tabMode()
    }

    override fun getTrackingScreenName(): String {
        return if (viewModel.tabMode()) {
            // The cast throws if the parent is missing or is not a PMFragment, so tab mode needs a
            // PMFragment parent.
            val parentFragment = this.parentFragment as PMFragment
            parentFragment.getTrackingScreenName()
        } else TRACKING_SCREEN_NAME
    }

    override fun getEventScreenInfo(): Event.EventDetails {
        return if (viewModel.tabMode()) {
            val parentFragment = this.parentFragment as PMFragment
            parentFragment.getEventScreenInfo()
        } else {
            super.getEventScreenInfo()
        }
    }

    override fun getEventScreenProperties(): EventProperties<String, Any> {
        return if (viewModel.tabMode()) {
            val parentFragment = this.parentFragment as PMFragment
            parentFragment.getEventScreenProperties()
        } else {
            // Standalone screens report their content as listings.
            EventProperties<String, Any>().apply {
                put("content_type", "listing")
            }
        }
    }
}
