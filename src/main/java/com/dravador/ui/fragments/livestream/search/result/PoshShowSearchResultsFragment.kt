/*
 * Show search results for the query under "QUERY" (an optional request payload comes under
 * "KEY_PAYLOAD"): a grid of matching shows with status and type filter chips. The chips open the
 * filter sheets, whose choice comes back under "RETURNED_RESULTS"; the search bar opens the shows
 * search page with the query, and taps on shows go through PoshShowSearchResultsViewModel.
 */
package com.dravador.ui.fragments.livestream.search.result

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.FragmentPoshShowSearchResultsBinding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.shows.core.LivestreamsAdapter
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.LivestreamUIEvents
import com.dravador.ui.fragments.livestream.launchLivestreamPage
import com.dravador.ui.fragments.livestream.models.ui.AllLivestreamsUiState
import com.dravador.ui.fragments.livestream.search.recent.PoshShowPreSearchFragment
import com.dravador.ui.fragments.livestream.search.result.filter.PoshShowStatusFilter
import com.dravador.ui.fragments.livestream.search.result.filter.PoshShowTypeFilter
import com.dravador.ui.fragments.livestream.search.result.filter.status.PoshShowStatusFilterFragment
import com.dravador.ui.fragments.livestream.search.result.filter.type.PoshShowTypeFilterFragment
import com.dravador.utils.view.handleDefaults
import java.io.Serializable
import kotlinx.coroutines.flow.onEach

/**
 * User actions go to the view model as Input.UserInput values, and everything it renders comes
 * back as one uiData state. Filter choices return through onActivityResult and are matched by
 * request code.
 */
class PoshShowSearchResultsFragment : PMFragment() {

    private lateinit var viewModel: PoshShowSearchResultsViewModel
    private var binding: FragmentPoshShowSearchResultsBinding? = null
    private lateinit var adapter: LivestreamsAdapter
    /**
     * This is the paging cursor from the latest LivestreamData; while it is null, scrolling never
     * sends LoadMore.
     */
    private var nextMaxId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, PoshShowSearchResultsViewModelFactory(this))
            .get(PoshShowSearchResultsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return FragmentPoshShowSearchResultsBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)
        // Taps on shows go to the view model as input rather than opening anything here.
        adapter = LivestreamsAdapter(fragmentComponent.timeFormatter) {
            viewModel.userInput(Input.UserInput.HandleAdapterClickItem(it))
        }
        val layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = adapter.getLivestreamSpanSizeLookup()
        }
        binding.showsList.layoutManager = layoutManager
        binding.showsList.adapter = adapter
        binding.showsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Sends LoadMore once the last item is visible and a cursor exists; with 20 items,
                // for example, position 19 coming into view triggers it. It is sent again on every
                // scroll callback for as long as that holds.
                if (nextMaxId != null && layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                    viewModel.userInput(Input.UserInput.LoadMore)
                }
            }
        })
        // The chip only tells the view model it was tapped; the view model answers with a launch
        // event carrying the current selection.
        binding.showsStatusFilter.setOnClickListener { viewModel.userInput(Input.UserInput.ShowStatusFilterClicked) }
        binding.showsTypeFilter.setOnClickListener { viewModel.userInput(Input.UserInput.ShowTypeFilterClicked) }
        with(binding.toolbarPoshShowSearchResults) {
            back.leftNavButton.setOnClickListener { parentActivity.finishFragment(this@PoshShowSearchResultsFragment) }
            searchLaunchToolbar.setOnClickListener {
                // The view model supplies the query to open the search page with, through
                // LaunchPoshShowPreSearchScreen.
                viewModel.userInput(Input.UserInput.LaunchPoshShowPreSearchScreen)
            }
        }

        // Each emission redraws the whole screen: the query label, both chips and the list.
        viewModel.uiData.onEach { data ->
            val context = requireContext()
            binding.toolbarPoshShowSearchResults.searchLaunchToolbar.setLabel(data.query)
            binding.showsStatusFilter.text = context.getString(data.showStatus.label)
            // The background is a drawable resource id, so it has to be resolved against the
            // context each time.
            binding.showsStatusFilter.background = ContextCompat.getDrawable(context, data.showStatus.background)
            binding.showsTypeFilter.text = context.getString(data.showType.label)
            binding.showsTypeFilter.background = ContextCompat.getDrawable(context, data.showType.background)
            when (val shows = data.liveStreamData) {
                is AllLivestreamsUiState.LivestreamData -> {
                    nextMaxId = shows.nextMaxId
                    binding.noShowContentContainer.root.isVisible = false
                    // The scroll waits for submitList's commit callback so that it lands on the
                    // new list; ResetScrollToTop then clears the flag so that a later emission
                    // does not jump to the top again.
                    adapter.submitList(shows.list) {
                        if (shows.scrollToTop) {
                            binding.showsList.scrollToPosition(0)
                            viewModel.userInput(Input.UserInput.ResetScrollToTop)
                        }
                    }
                }
                is AllLivestreamsUiState.Error -> binding.noShowContentContainer.root.isVisible = adapter.itemCount == 0
                null -> Unit
            }
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.uiEvents.onEach { event ->
            when (event) {
                is PoshShowSearchResultsUiEvents.LaunchShowStatusFilter -> parentActivity.launchFragmentForResult(
                    bundleOf("SELECTED_FILTER_TYPE" to event.selectedFilter),
                    PoshShowStatusFilterFragment::class.java, null, this, STATUS_FILTER_REQUEST
                )
                is PoshShowSearchResultsUiEvents.LaunchShowTypeFilter -> parentActivity.launchFragmentForResult(
                    bundleOf("SELECTED_FILTER_TYPE" to event.selectedFilter),
                    PoshShowTypeFilterFragment::class.java, null, this, TYPE_FILTER_REQUEST
                )
                is PoshShowSearchResultsUiEvents.LaunchPoshShowPreSearchScreen -> parentActivity.launchFragment(
                    bundleOf("QUERY" to event.query), PoshShowPreSearchFragment::class.java, null
                )
                is LivestreamUIEvents.ShowBookmarkHUD -> showAutoHideSuccessMessage(requireContext().getString(event.hudMessage))
                is LivestreamUIEvents.PopupError -> showAlertMessage(null, event.message.orEmpty())
                is LivestreamUIEvents.Launch -> launchLivestreamPage(event)
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTrackingScreenName(): String = "shows_search_results"

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled sheet, or one that returns no data, leaves both filters unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            // The safe cast ignores a returned value of the wrong type, so a status code never
            // reaches the type filter and the other way round.
            STATUS_FILTER_REQUEST -> (data.returnedResult() as? PoshShowStatusFilter)?.let(viewModel::updateShowStatusFilter)
            TYPE_FILTER_REQUEST -> (data.returnedResult() as? PoshShowTypeFilter)?.let(viewModel::updateShowTypeFilter)
        }
    }

    /**
     * API 33 added the typed getSerializableExtra; older versions fall back to the deprecated
     * untyped one, and both read the same key.
     */
    private fun Intent.returnedResult(): Serializable? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializableExtra("RETURNED_RESULTS", Serializable::class.java)
        } else {
            @Suppress("DEPRECATION")
            getSerializableExtra("RETURNED_RESULTS")
        }

    companion object {
        /**
         * The two codes must differ, because onActivityResult routes each result by code alone.
         */
        private const val STATUS_FILTER_REQUEST = 501
        private const val TYPE_FILTER_REQUEST = 502
    }
}
