/*
 * Shows a two-column grid of listing summaries, with an optional promo banner as a header and a
 * footer row, fed by ListingGridWithBannerViewModel. onCreate builds the view model from the
 * fragment arguments and the session, then creates the adapter. It attaches a my-size link
 * listener only in JustPicked mode. onViewCreated sets up the grid, asks for the next page when
 * scrolling ends, and observes two streams: one-off UI events such as errors, and the UI model,
 * which switches between an empty state and the listing data. The screen-view event fires once, on
 * the first model that arrives.
 */
package com.dravador.listing.generic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.FragmentListingGridBannerBinding
import com.dravador.application.PMApplicationSession
import com.dravador.core.string.getString
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.adapters.ListingSummaryAdapter
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.ui.fragments.MySizeContainerFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.FeatureManager
import com.dravador.utils.OnScrollStateListener
import com.dravador.utils.TextClickListener
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.showError
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class ListingGridWithBannerFragment : PMFragment() {
    /**
     * Makes sure the screen view is tracked only once. It is a fragment field, so it keeps its
     * value when the view is destroyed and rebuilt, and a later Empty or Data model does not track
     * again.
     */
    private var trackingFired: Boolean = false
    private lateinit var adapter: ListingSummaryAdapter
    private lateinit var viewModel: ListingGridWithBannerViewModel
    private lateinit var trackingManager: EventTrackingManager
    private val binding by viewBinding(FragmentListingGridBannerBinding::bind)
    private lateinit var featureManager: FeatureManager

    /**
     * Gives each adapter section a layout resource as its view type. Headers use the banner
     * layout, footers use the grid footer layout, and content picks between two listing layouts
     * from a feature flag.
     */
    private val adapterHelper = object : PMRecyclerAdapter.PMRecyclerAdapterHelper {
        override fun getHeaderViewType(headerPosition: Int): Int {
            return R.layout.banner_item
        }
        override fun getContentViewType(contentPosition: Int): Int {
            // featureManager is only assigned in onCreate, so view types must not be requested
            // before then. The adapter is only bound to the recycler later, in onViewCreated.
            return if (featureManager.isUpdatedGridListingEnabled) {
                R.layout.listing_summary_item_v2
            } else {
                R.layout.listing_summary_item
            }
        }
        override fun getFooterViewType(footerPosition: Int): Int {
            return R.layout.listing_grid_footer
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackingManager = EventTrackingManager.getInstance()
        featureManager = FeatureManager.getGlobalFeatureManager()
        val session = PMApplicationSession.GetPMSession()
        val factory = ListingGridWithBannerViewModel.Factory(this, session, requireArguments())
        viewModel = ViewModelProvider(this, factory).get(ListingGridWithBannerViewModel::class.java)
        adapter = ListingSummaryAdapter(this, adapterHelper, homeDomain, viewingDomain)
        // The when has no else branch, so adding a new ListingGridMode forces a decision here
        // about the my-size link. Only JustPicked gets a listener.
        val listener = when (viewModel.mode) {
            is ListingGridMode.BrandDroppingSoon,
            is ListingGridMode.MultiBrandDroppingSoon,
            is ListingGridMode.SimilarListings -> null
            // Tracks the click with this screen's info and properties before opening the my-size
            // screen. If parentActivity is null, the click is tracked but nothing opens.
            ListingGridMode.JustPicked -> TextClickListener { _, _ ->
                trackingManager.track(
                    "click",
                    Event.getActionObject("link", "my_size"),
                    eventScreenInfo, trackingProperties
                )
                parentActivity?.launchFragment(
                    null,
                    MySizeContainerFragment::class.java,
                    null
                )
            }
        }
        adapter.setMySizeClickListener(listener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_listing_grid_banner, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val lm = GridLayoutManager(requireContext(), 2)
        // Headers and footers span both columns, so the banner and footer stretch full width while
        // each listing fills one of the two cells.
        lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.isFooter(position) || adapter.isHeader(position)) 2 else 1
            }
        }
        binding.listingRecycler.layoutManager = lm
        binding.listingRecycler.setup(adapter, object : OnScrollStateListener {
            override fun onScrollEnd() {
                viewModel.loadMore()
            }

            override fun onScrollUp(scrollY: Int, deltaY: Int) {}

            override fun onScrollDown(scrollY: Int, deltaY: Int) {}
        })

        viewModel.uiEvents.onEach {
            when (it) {
                is GridError -> {
                    // When removeFooter is set, only that footer item is removed and the grid
                    // stays visible. Otherwise the whole grid is hidden after the error is shown.
                    showError(it.uiErrorData)
                    if (it.removeFooter != null) {
                        adapter.removeFooterItemAndNotify(it.removeFooter)
                        binding.listingRecycler.visibility = View.VISIBLE
                    } else {
                        binding.listingRecycler.visibility = View.GONE
                    }
                }
                else -> handleDefaults(it)
            }
        }.observeUiEventIn(viewLifecycleOwner)

        viewModel.uiModel.observe(viewLifecycleOwner) {
            when (it) {
                is UiModel.Empty -> {
                    if(!trackingFired){
                        trackingFired = true
                        trackScreenViewEvent()
                    }
                    binding.empty.visibility = View.VISIBLE
                    // A null title or message clears the text instead of leaving text from an
                    // earlier Empty model. The message view is also hidden when it is null.
                    binding.emptyTitle.text = if (it.emptyTitle != null) {
                        getString(binding.emptyTitle.context, it.emptyTitle)
                    } else {
                        ""
                    }
                    binding.emptyMessage.text = if (it.emptyMessage != null) {
                        getString(binding.emptyMessage.context, it.emptyMessage)
                    } else {
                        ""
                    }
                    binding.emptyMessage.visibility = if(it.emptyMessage != null ) View.VISIBLE else View.GONE
                    binding.listingRecycler.visibility = View.GONE
                }
                is UiModel.Data -> {
                    if(!trackingFired){
                        trackingFired = true
                        trackScreenViewEvent()
                    }
                    binding.empty.visibility = View.GONE
                    binding.listingRecycler.visibility = View.VISIBLE
                    val listings = it.list
                    val headerBanner = it.promoBanner
                    // A new banner replaces any existing header. When the model has no banner, the
                    // header already in the adapter stays in place.
                    if (headerBanner != null) {
                        adapter.clearHeaders()
                        adapter.addHeaderItem(headerBanner)
                    }
                    adapter.setContent(listings)
                    // The footer is rebuilt from each Data model, so exactly one footer follows
                    // the content.
                    adapter.clearFooters()
                    adapter.addFooterItem(it.footer)
                    adapter.notifyDataSetChanged()
                }
            }
            // Refreshes the title on every model. launchWhenResumed suspends until the view
            // lifecycle reaches RESUMED, so the toolbar is never set up while the fragment is in
            // the background.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                setupToolbar()
            }
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // The title comes from the view model's initialTitle, not from the loaded data, so it is
        // the same for every model.
        setTitle(getString(viewModel.getInitialTitle()))
    }

    /**
     * Records the back click with this screen's tracking info before the base class handles the
     * navigation.
     */
    override fun handleBack(): Boolean {
        trackingManager.track(
            "click",
            Event.getActionObject("button", "back"),
            getEventScreenInfo(),
            getEventScreenProperties()
        )
        return super.handleBack()
    }

    override fun getTrackingScreenName(): String {
        // Both dropping-soon modes report the same screen name, so analytics does not tell them
        // apart.
        return when (viewModel.mode) {
            is ListingGridMode.BrandDroppingSoon,
            is ListingGridMode.MultiBrandDroppingSoon -> "brand_dropping_soon"
            is ListingGridMode.SimilarListings -> "similar_listings"
            ListingGridMode.JustPicked -> "just_picked_for_you"
        }
    }

    override fun getTrackingProperties(): EventProperties<String, Any> {
        return viewModel.properties
    }

    /**
     * On resume, the view is tracked only if data is already loaded. Before the first load,
     * trackingFired takes care of it when the first model arrives.
     */
    override fun fireOnResumeViewTracking(): Boolean {
        return viewModel.isDataAvailable()
    }

    /**
     * Gives the base fragment the recycler and adapter that this screen uses.
     */
    override fun getRecyclerView(): RecyclerView? {
        return binding.listingRecycler
    }

    override fun getRecyclerViewAdapter(): RecyclerView.Adapter<*>? {
        return adapter
    }
}
