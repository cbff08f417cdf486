/*
 * The recent-searches page of the pre-search screen. It shows the rows PreSearchViewModel builds
 * (all categories, recent search bubbles, saved searches, server suggestions, the all-market
 * escape hatch) above the pre-search feed. Typing, submitting and clearing in the container's
 * search bar reach it through the container's view model; a chosen search goes back the same way,
 * or through passBackResultsV2 when the page stands alone. Deep-link launches open the results or
 * brand channel here instead.
 */
package com.dravador.presearch.recent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.categories.CategoriesFragment
import com.dravador.categories.CategoriesViewModel
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.data_model.adapters.PMFeedUnitAdapter
import com.dravador.data_model.models.CategoryContainerInfo
import com.dravador.presearch.PreSearchContainerFragment
import com.dravador.presearch.PreSearchContainerViewModel
import com.dravador.presearch.SearchBarInteraction
import com.dravador.presearch.recent.PreSearchViewModel.PreSearchData
import com.dravador.presearch.recent.PreSearchViewModel.PreSearchUiActions
import com.dravador.presearch.recent.PreSearchViewModel.PreSearchUiState
import com.dravador.search.results.ui.SearchResultsFragment
import com.dravador.ui.fragments.ChannelContainerFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.toBundle
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.trackEvent
import kotlinx.coroutines.flow.onEach

class PreSearchFragment : PMFragment() {

    private lateinit var viewModel: PreSearchViewModel
    /**
     * The container's view model when this page is one of its tabs, null when it stands alone.
     */
    private var sharedViewModel: PreSearchContainerViewModel? = null
    private val preSearchAdapter = PreSearchAdapter()
    private var feedAdapter: PMFeedUnitAdapter? = null
    private var listView: RecyclerView? = null
    /**
     * What the category screen handed back, kept until the view model asks to finish so it can
     * go on to whoever opened the search.
     */
    private var categoryResults: Bundle? = null

    private val isHosted: Boolean
        get() = parentFragment is PreSearchContainerFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, PreSearchViewModelFactory(this, localExperience))
            .get(PreSearchViewModel::class.java)
        if (isHosted) {
            sharedViewModel = ViewModelProvider(requireParentFragment()).get(PreSearchContainerViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_pre_search, container, false)
    }

    override fun setupToolbar() {
        // As a tab the container owns the toolbar and its search bar.
        if (!isHosted) {
            super.setupToolbar()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val feed = PMFeedUnitAdapter(this, homeDomain)
        feedAdapter = feed
        listView = view.findViewById<RecyclerView>(R.id.pre_search_list).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = ConcatAdapter(preSearchAdapter, feed)
        }

        viewModel.uiData.onEach { state ->
            when (state) {
                PreSearchUiState.Init -> Unit
                is PreSearchUiState.Data -> showData(state)
            }
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.uiEvents.onEach { event ->
            when (event) {
                is PreSearchUiActions.Track -> trackEvent(eventTrackingManager, event.data)
                is PreSearchUiActions.CategoryClickEvent -> launchCategories(event.requestCode)
                is PreSearchUiActions.TriggerSearch -> parentActivity.launchFragment(
                    bundleOf(SearchResultsFragment.SEARCH_MODE to event.mode),
                    SearchResultsFragment::class.java,
                    null
                )
                is PreSearchUiActions.PassBackResults -> passBack(event.resultData)
                is PreSearchUiActions.LaunchChannelContainer -> parentActivity.launchFragmentDelayed(
                    bundleOf(
                        "KEYWORD_SOURCE" to event.launchInfo.keywordSource,
                        "CHANNEL_GROUP" to event.launchInfo.channelGroup,
                        "CHANNEL_TYPE" to event.launchInfo.channelType,
                        "CHANNEL_SAVE_SEARCH" to event.launchInfo.channelSaveSearch,
                        "ID" to event.launchInfo.channel,
                    ),
                    ChannelContainerFragment::class.java,
                    event.model
                )
                is PreSearchUiActions.FinishFragment -> {
                    val results = categoryResults ?: Bundle()
                    categoryResults = null
                    passBack(results.keySet().associateWith { key -> results.get(key) })
                }
                is PreSearchUiActions.ScrollToTop -> listView?.scrollToPosition(0)
                is PreSearchUiActions.BackClickEvent -> parentActivity.onBackPressed()
                else -> handleDefaults(event)
            }
        }.observeOnStartIn(viewLifecycleOwner)

        sharedViewModel?.searchBarInteraction?.onEach { action ->
            when (action) {
                is SearchBarInteraction.SearchTextUpdated -> viewModel.createDataBasedOnQuery(action.keyword)
                is SearchBarInteraction.FireSearch -> viewModel.fireSearch(action.keyword)
                SearchBarInteraction.ClearText -> viewModel.onClearText()
            }
        }?.observeOnStartIn(viewLifecycleOwner)
    }

    /**
     * The feed row is shown by the feed adapter under the other rows; an update without one
     * empties it.
     */
    private fun showData(state: PreSearchUiState.Data) {
        preSearchAdapter.submitList(state.items.filterNot { it is PreSearchData.FeedData })
        val feedData = state.items.filterIsInstance<PreSearchData.FeedData>().firstOrNull()
        feedAdapter?.apply {
            if (feedData != null) {
                addFeeds(feedData.feedItems)
            } else {
                clearContents()
                notifyDataSetChanged()
            }
        }
        state.toolBarSuffix?.let { sharedViewModel?.setSearchSuffix(requireContext().getString(it)) }
        if (state.hideKeyboard) {
            hideKeyboard()
        } else {
            sharedViewModel?.showKeyBoard()
        }
    }

    /**
     * Opens category browsing for the page's department; every department when it has none.
     */
    private fun launchCategories(requestCode: Int) {
        val info = CategoryContainerInfo().apply {
            department = viewModel.searchLaunchMode.depId
            if (department == null) {
                isAllDepartmentSet = true
            }
        }
        parentActivity.launchFragmentForResult(
            bundleOf("MODE" to CategoriesViewModel.MODE.SEARCH),
            CategoriesFragment::class.java,
            info,
            this,
            requestCode
        )
    }

    /**
     * A tab hands the choice to the container, which returns it to the caller; a page on its
     * own returns it itself. Entries without a value are left out.
     */
    private fun passBack(resultData: Map<String, Any?>) {
        val container = sharedViewModel
        if (container != null) {
            container.passBackSearchSelection(resultData.mapNotNull { (key, value) -> value?.let { key to it } }.toMap())
        } else {
            passBackResultsV2(Activity.RESULT_OK, Intent().putExtra("RETURNED_RESULTS", resultData.toBundle()))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PreSearchViewModel.CATEGORY_REQUEST) {
            categoryResults = data?.getBundleExtra("RETURNED_RESULTS")
            viewModel.handleCategoryRequest(resultCode)
        }
    }

    override fun onDestroyView() {
        listView = null
        feedAdapter = null
        super.onDestroyView()
    }

    override fun fireOnResumeViewTracking(): Boolean = !isHosted

    override fun getTrackingScreenName(): String =
        (parentFragment as? PMFragment)?.takeIf { isHosted }?.getTrackingScreenName() ?: "search"

    override fun getEventScreenInfo(): Event.EventDetails =
        (parentFragment as? PMFragment)?.takeIf { isHosted }?.getEventScreenInfo() ?: super.getEventScreenInfo()

    override fun getEventScreenProperties(): EventProperties<String, Any> =
        (parentFragment as? PMFragment)?.takeIf { isHosted }?.getEventScreenProperties() ?: super.getEventScreenProperties()
}
