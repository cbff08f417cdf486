/*
 * The signed-in user's liked listings: a two-column grid with the filter bar above it, paged as the
 * grid reaches its end. A search handed in as fragment data (a deep link's filters) starts the
 * page filtered; without one the page searches the likes with the default facets. Picking a filter
 * first loads the facets of the current search, then runs the search again. Tapping a listing opens
 * it; sharing opens the share flow.
 */
package com.dravador.my.likes

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.MyLikesFragmentBinding
import com.dravador.core.string.getString
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.listing.details.ListingDetailsFragment
import com.dravador.listing.summary.ListingSummaryViewModel.ListingSummaryUiData
import com.dravador.listing.summary.ListingSummaryViewModel.ListingSummaryUiEvents
import com.dravador.listing.summary.adapter.ListingSummaryAdapter
import com.dravador.listing.summary.adapter.ListingSummaryInteraction
import com.dravador.listing.summary.datasource.MyLikesListingSummaryDataSource
import com.dravador.listing.summary.models.ListingSummaryGridViewExperience
import com.dravador.listing.summary.utils.getListingSummarySpanSizeLookup
import com.dravador.ui.fragments.PMFilterableFragment
import com.dravador.ui.fragments.social.share.flow.ShareFlowFragment
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.utils.SearchFilterModel
import com.dravador.utils.event_tracking.track
import com.dravador.utils.view.handleDefaults
import kotlinx.coroutines.flow.onEach

/**
 * Sets up its search model and view model in onCreate. onViewCreated then wires the grid, paging
 * at the end of the list, and two observers: one for list data, which switches between the grid
 * and two empty states, and one for events, which save facets, replay filter intents and open
 * listing or share screens. Filter picks come in through handleNotification, and filterContent
 * reruns the search.
 */
class MyLikesFragment : PMFilterableFragment() {

    /**
     * Built in onCreate; the same view model serves every view the fragment creates.
     */
    private lateinit var viewModel: MyLikesViewModel
    private lateinit var adapter: ListingSummaryAdapter
    /**
     * Set in onViewCreated and cleared in onDestroyView, so code that can run without a view reads
     * it through a null check.
     */
    private var binding: MyLikesFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The search model is set only on a first creation; when the fragment is restored, the
        // existing one is left as it is.
        if (savedInstanceState == null) {
            // A SearchFilterModel handed in as fragment data is used as it is. Otherwise a new one
            // asks for six facets and carries the likes trigger.
            filterManager.searchModel = getFragmentDataOfType(SearchFilterModel::class.java) ?: SearchFilterModel().apply {
                setFacet("category_v2")
                setFacet("category_feature")
                setFacet("color")
                setFacet("size")
                setFacet("brand")
                setFacet("department")
                setSearchTrigger(SEARCH_TRIGGER)
            }
        }
        val userId = fragmentComponent.session.requireUserId()
        // The data source and the default search model share the same SEARCH_TRIGGER.
        val dataSource = MyLikesListingSummaryDataSource(userId, SEARCH_TRIGGER, fragmentComponent.userRepository)
        // The initial request string is built with true, as in filterContent; paging and facet
        // loads pass false.
        val factory = MyLikesViewModelFactory(
            dataSource,
            requireNotNull(homeDomain),
            viewingDomain,
            ListingSummaryGridViewExperience.StandardExperience,
            filterManager.getSearchRequestString(true),
            fragmentComponent
        )
        // ViewModelProvider returns the view model already stored for this fragment if there is
        // one, so the factory and its request string matter only the first time.
        viewModel = ViewModelProvider(this, factory)[MyLikesViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.my_likes_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = MyLikesFragmentBinding.bind(view)
        this.binding = binding
        // The base class reaches the filter bar through filterWidget, and setOwnerFragment ties
        // the bar back to this fragment.
        filterWidget = binding.filterWidget
        binding.filterWidget.setOwnerFragment(this)

        adapter = ListingSummaryAdapter(::handleInteraction)
        val list = binding.likedListingsListView
        // The grid has two spans; the adapter-based lookup decides how many of them each item
        // fills.
        list.layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = getListingSummarySpanSizeLookup(adapter)
        }
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // dy > 0 limits this to downward scrolls, and canScrollVertically(1) is false once the
            // list cannot move further down.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // At the end of the grid the next page of the same search is asked for.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    viewModel.loadMore(filterManager.getSearchRequestString(false))
                }
            }
        })

        viewModel.listingSummaryUiData.observe(viewLifecycleOwner) { data ->
            val context = requireContext()
            when (data) {
                is ListingSummaryUiData.Data -> {
                    showEmpty(first = false, empty = false)
                    // Position 0 is taken in the commit callback, after submitList has applied the
                    // new list.
                    adapter.submitList(data.list) {
                        if (data.consumeScrollTop) list.scrollToPosition(0)
                    }
                }
                is ListingSummaryUiData.EmptyUiData -> {
                    showEmpty(first = false, empty = true)
                    // The empty text is resolved from the data's message resource with the current
                    // context.
                    binding.myViewsEmpty.text = context.getString(data.emptyMessage)
                }
                is ListingSummaryUiData.EmptyUiDataFirstTime -> {
                    showEmpty(first = true, empty = true)
                    binding.emptyFirstTitle.text = context.getString(data.emptyTitle)
                    binding.emptyFirstBody.text = context.getString(data.emptyBody)
                }
            }
        }

        viewModel.uiEvents.onEach { event ->
            when (event) {
                is MyLikesViewModel.FreshFacets -> {
                    // Facets are saved before the intent is handed back, so the second pass
                    // through handleNotification runs against them.
                    saveFacetLists(event.facets)
                    handleNotification(event.intent)
                }
                is MyLikesViewModel.LaunchTrigger -> handleNotification(event.intent)
                is MyLikesViewModel.ClearCount -> filterManager.searchModel.clearCount()
                is ListingSummaryUiEvents.LaunchListingDetails -> parentActivity.launchFragment(
                    bundleOf("ID" to event.listingSummaryUiModel.listingId), ListingDetailsFragment::class.java, null
                )
                is ListingSummaryUiEvents.LaunchShare -> parentActivity.launchFragment(
                    bundleOf("MODE" to ShareFlowMode.ListingMode(event.listingSummaryUiModel.listingId)),
                    ShareFlowFragment::class.java,
                    null
                )
                is ListingSummaryUiEvents.FallBackToPreviousScreen -> parentActivity.finishFragment(this)
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    /**
     * Shows one of three views: the grid when not empty, myViewsEmpty when empty and not first,
     * and myViewsEmptyFirst when empty and first. For example, first = true and empty = true hides
     * the grid and myViewsEmpty and shows only myViewsEmptyFirst.
     */
    private fun showEmpty(first: Boolean, empty: Boolean) {
        // Does nothing when no view exists.
        val binding = binding ?: return
        binding.likedListingsListView.isVisible = !empty
        binding.myViewsEmpty.isVisible = empty && !first
        binding.myViewsEmptyFirst.isVisible = empty && first
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no views after they are destroyed.
        binding = null
    }

    /**
     * Null whenever no view exists.
     */
    override fun getRecyclerView(): RecyclerView? = binding?.likedListingsListView

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(com.dravador.resources.R.string.my_likes)
    }

    override fun getTrackingScreenName(): String = "my_likes"

    /**
     * A filter pick needs the facets of the current search first; once they are there the base
     * page handles it.
     */
    override fun handleNotification(intent: Intent) {
        // An intent with any other action is dropped here and never reaches the base class.
        if (intent.action != FILTER_SELECTION_ACTION) return
        if (!facetsAvailable()) {
            // The count reads "0" while the facets load.
            filterManager.searchModel.setCount("0")
            // The intent goes to the view model; the FreshFacets and LaunchTrigger events above
            // hand an intent back to this method.
            viewModel.loadFacets(intent, searchManager.getSearchRequestString(false))
        } else {
            super.handleNotification(intent)
        }
    }

    override fun filterContent() {
        // The next page id is cleared before the new request string is built with true.
        filterManager.searchModel.clearNextPageId()
        viewModel.loadData(filterManager.getSearchRequestString(true))
    }

    private fun handleInteraction(interaction: ListingSummaryInteraction) {
        // Tracking runs only when the interaction carries tracking data; the view model gets every
        // interaction either way.
        interaction.trackingData?.apply {
            eventTrackingManager.track(this, eventScreenInfo, eventScreenProperties)
        }
        viewModel.handleListingSummaryInteraction(interaction)
    }

    private companion object {
        /** mlk: the likes search, as the server's tracking names it. */
        const val SEARCH_TRIGGER = "mlk"
        /**
         * handleNotification compares each intent's action to this string.
         */
        const val FILTER_SELECTION_ACTION = "com.dravador.intents.FILTER_SELECTION_ACTION"
    }
}
