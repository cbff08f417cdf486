/*
 * The signed-in user's saved shows (the user id comes under "USER_ID"); with none saved it shows
 * an empty card above all shows, which page on scroll. Pull to refresh reloads from the saved
 * shows; taps open what MySavedShowsViewModel asks for.
 */
package com.dravador.ui.fragments.livestream.savedshow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.FragmentSavedShowsBinding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.UiEvent
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.resources.R
import com.dravador.shows.core.LivestreamsAdapter
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.LivestreamUIEvents
import com.dravador.ui.fragments.livestream.launchLivestreamPage
import com.dravador.ui.fragments.livestream.models.ui.AllLivestreamsUiState
import com.dravador.utils.view.handleDefaults
import kotlinx.coroutines.flow.onEach

/**
 * The view model is created once per fragment, while the binding and adapter live only as long as
 * the view; paging is driven by scrolling together with the nextMaxId cursor.
 */
class MySavedShowsFragment : PMFragment() {

    private lateinit var viewModel: MySavedShowsViewModel
    private var binding: FragmentSavedShowsBinding? = null
    private lateinit var adapter: LivestreamsAdapter
    /**
     * This is the paging cursor from the latest LivestreamData; while it is null, scrolling never
     * asks for another page.
     */
    private var nextMaxId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, MySavedShowsViewModelFactory(this)).get(MySavedShowsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return FragmentSavedShowsBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)
        // Clicks on shows go straight to the view model.
        adapter = LivestreamsAdapter(fragmentComponent.timeFormatter, viewModel::handleLivestreamClickInteraction)
        val layoutManager = GridLayoutManager(requireContext(), 2).apply {
            // The adapter decides, item by item, whether an item spans one or both of the two
            // columns.
            spanSizeLookup = adapter.getLivestreamSpanSizeLookup()
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Asks for more once the last item is visible and a cursor exists; with 20 items,
                // for example, position 19 coming into view calls loadMoreData. It is called again
                // on every scroll callback for as long as that stays true.
                if (nextMaxId != null && layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                    viewModel.loadMoreData()
                }
            }
        })
        // The refresh spinner is not stopped here; the UiEvent.Loading events below switch it on
        // and off.
        binding.swipeContainer.setOnRefreshListener { viewModel.handleLoadData() }

        viewModel.livestreamData.onEach { state ->
            when (state) {
                is AllLivestreamsUiState.LivestreamData -> {
                    // The cursor is replaced by each list, so a final page with no cursor ends
                    // paging.
                    nextMaxId = state.nextMaxId
                    binding.noShowContentContainer.root.isVisible = false
                    adapter.submitList(state.list)
                }
                is AllLivestreamsUiState.Error -> binding.noShowContentContainer.root.isVisible = adapter.itemCount == 0
                null -> Unit
            }
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.uiEvents.onEach { event ->
            when (event) {
                is UiEvent.Loading -> binding.swipeContainer.isRefreshing = event.isLoading
                is LivestreamUIEvents.ShowBookmarkHUD -> showAutoHideSuccessMessage(requireContext().getString(event.hudMessage))
                is LivestreamUIEvents.PopupError -> showAlertMessage(null, event.message ?: getString(R.string.error))
                is LivestreamUIEvents.Launch -> launchLivestreamPage(event)
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // The title is whatever the view model supplies, already resolved as text.
        setTitle(viewModel.title)
    }

    override fun getTrackingScreenName(): String = "my_saved_shows"
}
