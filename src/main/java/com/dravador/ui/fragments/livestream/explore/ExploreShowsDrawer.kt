/*
 * The drawer of recommended shows beside a live show (its id comes under "show_id"). The live
 * show screen asks it through ExploreShowsSharedViewModel to load while opening and to clear once
 * closed; a tapped show opens in its own live show page, and bookmarks go through
 * ExploreShowsViewModel, which may ask for the push prompt.
 */
package com.dravador.ui.fragments.livestream.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.DrawerExploreShowsBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.livestream.LiveShowActivity
import com.dravador.shows.core.LivestreamsAdapter
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.LivestreamUIEvents
import com.dravador.ui.fragments.livestream.container.LiveShowContainerFragment
import com.dravador.ui.fragments.livestream.container.LiveShowContainerMode
import com.dravador.ui.fragments.livestream.launchLivestreamPage
import com.dravador.utils.view.handleDefaults
import kotlinx.coroutines.flow.onEach

/**
 * Shows the recommended shows in a two-column grid fed by ExploreShowsViewModel.dataState, and
 * asks for more whenever the list is scrolled to its last item. Loading and clearing are driven
 * from outside: the fragment set as pmTargetFragment owns an ExploreShowsSharedViewModel whose
 * requests are forwarded to loadData and clearData. The view model's UI events open a tapped show
 * in a non-scrollable live show container, or open the push prompt.
 */
class ExploreShowsDrawer : PMFragment() {

    private lateinit var viewModel: ExploreShowsViewModel
    /**
     * The binding is held only between onCreateView and onDestroyView; clearing it there drops the
     * view references while the fragment itself lives on.
     */
    private var binding: DrawerExploreShowsBinding? = null
    private lateinit var adapter: LivestreamsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, not its view, so loaded shows survive the
        // view being recreated.
        viewModel = ViewModelProvider(this, ExploreShowsViewModel.Factory(this)).get(ExploreShowsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return DrawerExploreShowsBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)
        // Item interactions go straight to the view model's handleInteraction.
        adapter = LivestreamsAdapter(fragmentComponent.timeFormatter, viewModel::handleInteraction)
        val layoutManager = GridLayoutManager(requireContext(), 2).apply {
            // The adapter decides how many of the two columns each item takes.
            spanSizeLookup = adapter.getLivestreamSpanSizeLookup()
        }
        binding.exploreList.layoutManager = layoutManager
        binding.exploreList.adapter = adapter
        binding.exploreList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This condition holds on every scroll step while the last item is visible, so
                // loadMoreData may be called many times in a row.
                if (layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                    viewModel.loadMoreData()
                }
            }
        })

        viewModel.dataState.onEach { state ->
            binding.loadingIndicator.isVisible = state is ExploreShowsViewModel.DataState.Init
            binding.emptyShowsContainer.root.isVisible =
                state is ExploreShowsViewModel.DataState.Empty || state is ExploreShowsViewModel.DataState.Error
            binding.exploreList.isVisible = state is ExploreShowsViewModel.DataState.Data
            // Any state other than Data submits an empty list, so clearing or an error also
            // empties the adapter.
            adapter.submitList((state as? ExploreShowsViewModel.DataState.Data)?.shows.orEmpty())
        }.observeOnStartIn(viewLifecycleOwner)

        // The live show screen that holds the drawer says when to load and when to clear.
        pmTargetFragment?.let { target ->
            ViewModelProvider(target).get(ExploreShowsSharedViewModel::class.java).requests.onEach { request ->
                when (request) {
                    // Loading happens only on LOAD from the holding screen; without a
                    // pmTargetFragment, nothing here calls loadData.
                    ExploreShowsSharedViewModel.Request.LOAD -> viewModel.loadData()
                    ExploreShowsSharedViewModel.Request.CLEAR -> viewModel.clearData()
                }
            }.observeOnStartIn(viewLifecycleOwner)
        }

        viewModel.uiEvents.onEach { event ->
            when (event) {
                is ExploreShowsViewModel.ExploreShowsEvent.ShowSelected -> parentActivity.launchFragmentInActivity(
                    bundleOf("KEY_SHOW_ID" to event.showId, "container_mode" to LiveShowContainerMode.NOT_SCROLLABLE),
                    LiveShowContainerFragment::class.java,
                    LiveShowActivity::class.java
                )
                is ExploreShowsViewModel.ExploreShowsEvent.PushPromptDialog ->
                    launchLivestreamPage(LivestreamUIEvents.Launch.PushPromptDialog(event.trackingInfo))
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTrackingScreenName(): String = "recommended_shows"
}
