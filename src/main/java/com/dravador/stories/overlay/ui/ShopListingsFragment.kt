/*
 * Shows, in a two-column grid, the listings tagged in a story, either while the story is being
 * created or while it is being viewed. The fragment arguments choose the mode, which sets the
 * adapter's remove-or-normal mode, the title plural, the tracking name and the view model built by
 * the factory. The view model's flow state drives the progress dialog, the error display or the
 * grid data. Each removal in creation mode updates the view model and the title count, and adds to
 * a list that is sent back to the caller as an Intent result.
 */
package com.dravador.stories.overlay.ui

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.data_model.adapters.ListingSummaryAdapter
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.data_model.models.ListingSummary
import com.dravador.resources.R
import com.dravador.stories.overlay.model.TaggedListing
import com.dravador.stories.overlay.utils.TagListingCallback
import com.dravador.stories.overlay.viewmodel.FlowState
import com.dravador.stories.overlay.viewmodel.ShopListingsViewModel
import com.dravador.stories.overlay.viewmodel.ShopListingsViewModelFactory
import com.dravador.ui.customviews.PMRecyclerView
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.FeatureManager
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.showError
import com.dravador.app.R as AppR

/**
 * Shows the listings tagged in a story, either while creating it or while viewing it.
 */
class ShopListingsFragment : PMFragment(), TagListingCallback {

    /**
     * View model for the view
     */
    private lateinit var viewModel: ShopListingsViewModel

    /**
     * The view mode for this fragment
     */
    private lateinit var mode: ViewMode

    /**
     * The list for the recycler view
     */
    private lateinit var recyclerView: PMRecyclerView

    /**
     * The adapter for the recycler view
     */
    private lateinit var adapter: ListingSummaryAdapter

    /**
      * The current count of the listings being shown
     */
    private var numListings: Int = 0

    /**
     * Check if we have returned data to parent fragment
     */
    private var resultPassed = false

    /**
     * The list of removed listings from the view
     */
    private var removedListings: ArrayList<TaggedListing> = arrayListOf()

    /**
     * Read only when an item's view type is requested, which happens after onCreate has assigned
     * it.
     */
    private lateinit var featureManager: FeatureManager

    companion object {
        /**
         * Argument flag that asks for the removed-listings result on back press; when absent it
         * reads as false, so back press sends nothing.
         */
        const val ARGS_PASS_RESULT_BACK = "ARGS_PASS_RESULT_BACK"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().apply {
            // Inverted, so an unset flag marks the result as already passed and handleBack then
            // falls through to the default behaviour.
            resultPassed = requireArguments().getBoolean(ARGS_PASS_RESULT_BACK).not()
            numListings = this.getInt("TAGGED_LISTINGS_COUNT")
            val storyId = this.getString("STORY_ID")
            val localId = this.getString("LOCAL_ID")

            // A story id wins when both ids are present; with neither, error throws
            // IllegalStateException and the fragment cannot be created.
            mode = when {
                storyId != null -> ViewMode.Consumption(storyId)
                localId != null -> ViewMode.Creation(localId)
                else -> error("Local/Server id is required")
            }
        }
        // adapterHelper and spanSizeLookup are property initializers, so they already exist here
        // even though they are declared further down.
        adapter = ListingSummaryAdapter(this, this, adapterHelper, homeDomain)

        if (mode is ViewMode.Creation) {
            adapter.setMode(ListingSummaryAdapter.Mode.REMOVE)
        } else {
            adapter.setMode(ListingSummaryAdapter.Mode.NORMAL)
        }

        // get the feature toggle manager
        featureManager = FeatureManager.getGlobalFeatureManager()

        // The factory receives the mode, so the view model knows which id it loads listings for.
        viewModel = ViewModelProvider(
            owner = this,
            factory = ShopListingsViewModelFactory(fragmentComponent, mode)
        )[ShopListingsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            AppR.layout.fragment_shop_listings,
            container,
            false
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // getRecyclerView depends on this lateinit and throws if it is called before the view
        // exists.
        recyclerView = view.findViewById(AppR.id.shop_list_view)

        // Create a gridLayoutManager with 2 columns
        val gridManager = GridLayoutManager(requireContext(), 2)
        // set the span size lookup
        gridManager.setSpanSizeLookup(spanSizeLookup)

        recyclerView.layoutManager = gridManager
        recyclerView.setup(adapter, null)

        // the observer for the shops list
        viewModel.flowState.observe(viewLifecycleOwner) {
            when (it) {
                is FlowState.Loading -> {
                    // The dialog stays up until an Error or Finished state arrives, which hides
                    // it.
                    showProgressDialogWithMessage(getString(com.raltetia.roktsdk.R.string.loading))
                }
                is FlowState.Error -> {
                    hideProgressDialog()
                    showError(it.uiErrorData)
                }
                is FlowState.Finished -> {
                    updateView(it.listingSummaryData)
                }
            }
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // The first title uses the count passed in the arguments; removeTag keeps it current
        // afterwards.
        updateTitle(numListings)
        toolbar.setCloseIcon()
        toolbar.setLeftButtonOnClickListener { parentActivity.finishFragment(this) }
    }

    /**
     * Picks the plural resource by mode; for example, a count of 3 selects the "other" form and
     * formats 3 into it.
     */
    private fun updateTitle(numListings: Int) {
        val title = when (mode) {
            is ViewMode.Creation -> {
                resources.getQuantityString(R.plurals.tagged_listings, numListings, numListings)
            }

            is ViewMode.Consumption -> {
                resources.getQuantityString(R.plurals.shop_listing, numListings, numListings)
            }
        }

        setTitle(title)
    }

    /**
     * Only content and footer rows get real layouts; empty and header rows report type 0.
     */
    private val adapterHelper = object : PMRecyclerAdapter.PMRecyclerAdapterHelper {
        override fun getEmptyViewType(position: Int): Int {
            return 0
        }

        override fun getContentViewType(contentPosition: Int): Int {
            return if (featureManager.isUpdatedGridListingEnabled()) {
                AppR.layout.listing_summary_item_v2
            } else {
                AppR.layout.listing_summary_item
            }
        }

        override fun getHeaderViewType(headerPosition: Int): Int {
            return 0
        }

        override fun getFooterViewType(footerPosition: Int): Int {
            return AppR.layout.footer_with_experience_button_and_loader
        }
    }

    /**
     * Handles the back pressed event for the fragment
     *
     * @return Boolean True, if the back pressed is handled by the fragment
     *                 False, otherwise
     */
    override fun handleBack(): Boolean {
        // The first back press sends the removed listings and consumes the event; any later press
        // returns false and is handled by the default behaviour.
        return if (!resultPassed) {
            resultPassed = true
            returnData()
            true
        } else {
            false
        }
    }

    override fun getRecyclerViewAdapter(): RecyclerView.Adapter<*> {
        return adapter
    }

    override fun getRecyclerView(): RecyclerView {
        return recyclerView
    }

    override fun getTrackingScreenName(): String {
        return when (mode) {
            is ViewMode.Creation -> "tagged_listings"

            is ViewMode.Consumption -> "shop_listings"
        }
    }

    /**
     * The listing id is stored under "lister_id" in the screen properties before the click event
     * is tracked.
     */
    override fun removeTag(listing: ListingSummary) {
        (eventScreenProperties as MutableMap<String, Any>).apply {
            put("lister_id", listing.idAsString)
        }

        EventTrackingManager.getInstance().track(
            "click",
            Event.getActionObject("button", "remove_listing"),
            eventScreenInfo,
            (eventScreenProperties as MutableMap<String?, Any?>?)
        )

        viewModel.removeListing(listing.idAsString)
        // The count is decremented before the title is rebuilt, so a story with 3 tags shows 2
        // after one removal.
        updateTitle(--numListings)
        // The list accumulates, so every result that is sent carries all listings removed so far,
        // not just the latest one.
        removedListings.add(TaggedListing(listing.idAsString, listing.smallCovershot))
        // Each removal posts its own return 300 ms later on the calling thread's looper, so
        // several quick removals send several results, each holding the full list.
        Handler().postDelayed({
            returnData()
        }, 300)
    }

    /**
     * Called only for the Finished state, where it replaces the grid contents with the new list.
     */
    private fun updateView(listingSummaryData: List<ListingSummary>) {
        hideProgressDialog()
        recyclerView.setListData(listingSummaryData)
        recyclerView.updateList()
    }

    /**
     * Return the final results to the parent fragment
     */
    private fun returnData() {
        // If nothing was removed, the extra is an empty list; TaggedListing must be Parcelable for
        // this call.
        val data = Intent().apply {
            putParcelableArrayListExtra(
                "LISTING_DATA",
                removedListings
            )
        }
        // Always reports RESULT_OK, whether or not any tag was removed.
        passBackResultsV2(RESULT_OK, data)
    }

    private val spanSizeLookup: GridLayoutManager.SpanSizeLookup =
        object : GridLayoutManager.SpanSizeLookup() {
            // With 1 header and 4 items, position 0 takes 2 spans, positions 1–4 take 1 span each,
            // and position 5, the footer, takes 2 spans.
            override fun getSpanSize(position: Int): Int {
                // header and footer use more span
                val lastIndex = adapter.headerCount() + adapter.contentCount()
                return if (position >= adapter.headerCount() && lastIndex != position) {
                    // Regular item
                    1
                } else {
                    // Header or footer
                    2
                }
            }
        }

    /**
     * Sealed, so the when blocks in updateTitle and getTrackingScreenName must cover both modes
     * and need no else branch.
     */
    sealed class ViewMode {
        data class Creation(val localId: String) : ViewMode()
        data class Consumption(val storyId: String) : ViewMode()
    }

}
