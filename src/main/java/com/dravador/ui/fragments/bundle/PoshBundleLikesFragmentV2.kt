/*
 * Shows the liked listings for one buyer and seller pair in a two-column grid, with filtering and
 * page-by-page loading. onCreate reads the arguments and picks or builds a
 * PoshBundleLikesViewModel. onViewCreated then wires the adapter, listeners and grid and observes
 * the view model's UiModel stream, which replaces, appends or clears the adapter's content. Paging
 * and filtering both go through filterManager's search model: reaching the end of the list copies
 * the view model's next-page cursor into it, while filtering clears that cursor. A single
 * loading-footer marker follows the content only while another page exists.
 */
package com.dravador.ui.fragments.bundle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.data_model.adapters.PoshBundleLikesAdapter
import com.dravador.data_model.models.ListingSummary
import com.dravador.ui.customviews.PMRecyclerView
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.PMFilterableFragment
import com.dravador.utils.BundleActionHelper
import com.dravador.utils.LikeActionHelper
import com.dravador.utils.ListingLongPressActionPopupHelper
import com.dravador.utils.OnScrollStateListener
import com.dravador.utils.SearchFilterModel
import com.dravador.utils.exhaustive
import com.dravador.utils.view.showError

class PoshBundleLikesFragmentV2 : PMFilterableFragment() {

    /**
     * Assigned only in onCreate when all four id and username arguments are present, and every
     * later callback and lifecycle method reads it.
     */
    private lateinit var viewModel: PoshBundleLikesViewModel
    private lateinit var adapter: PoshBundleLikesAdapter
    private lateinit var session: PMApplicationSession
    private lateinit var recyclerView: PMRecyclerView

    // Marker item shown as the loading footer while more pages are available
    private val footer = Any()

    /**
     * Tells the adapter which layout resource each kind of row uses, and that resource id serves
     * as the view type for listings, the loading footer and the empty state.
     */
    private val adapterHelper = object : PMRecyclerAdapter.PMRecyclerAdapterHelper {

        override fun getContentViewType(contentPosition: Int): Int = R.layout.listing_summary_item

        override fun getFooterViewType(footerPosition: Int): Int = R.layout.feed_list_footer_loading

        override fun getHeaderViewType(headerPosition: Int): Int = 0

        override fun getEmptyViewType(position: Int): Int = R.layout._dressing_room_my_likes_empty

    }

    /**
     * Expects the adapter to have tagged each listing view with its ListingSummary. The popup gets
     * the bundle id plus the buyer and seller ids, and returning true consumes the long press.
     */
    private val listingLongPressListener = View.OnLongClickListener { v ->
        val summary = v.tag as ListingSummary
        ListingLongPressActionPopupHelper(this, summary, viewModel.bundleId)
            .apply {
                buyerId = viewModel.buyerId
                sellerId = viewModel.sellerId
            }
            .launchListingPopup()
        true
    }

    /**
     * Opens the seller's closet by passing the seller id under the NAME key.
     */
    private val goToClosetClickListener = View.OnClickListener {
        val bundle = Bundle().apply {
            putString("NAME", viewModel.sellerId)
        }
        parentActivity.launchFragment(bundle, ClosetContainerFragment::class.java, null)
    }

    // The item right after the content (the footer) spans the full row
    val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // With no headers and 20 listings, content fills positions 0 to 19, so position 20 takes
        // both columns of the two-column grid while every listing takes one.
        override fun getSpanSize(position: Int): Int =
            when (position) {
                adapter.headerCount() + adapter.contentCount() -> 2
                else -> 1
            }
    }

    private val likeListener = object : LikeActionHelper.Listener {
        override fun liked(position: Int) {
            adapter.notifyItemChanged(position)
        }

        override fun unliked(position: Int) {
            // The row is dropped from the content and announced as removed. The rows from that
            // position on are then rebound, because each of them has shifted up by one.
            adapter.removeContent(position)
            adapter.notifyItemRemoved(position)
            adapter.notifyItemRangeChanged(position, adapter.itemCount)
        }
    }

    private val addToBundleLikesListener = object : BundleActionHelper.Listener {
        override fun success(summary: ListingSummary?, buyerId: String?) {
            // Once a listing is added to the bundle, this screen closes.
            parentActivity.finishFragment(this@PoshBundleLikesFragmentV2)
        }

        override fun onFailureConfirmation() {}
    }

    private val scrollStateListener = object : OnScrollStateListener {
        override fun onScrollDown(transY: Int, offset: Int) {}

        override fun onScrollUp(transY: Int, offset: Int) {}

        override fun onScrollEnd() {
            // The first check stops a second request while one is in flight, and the second stops
            // paging once the view model holds no further cursor.
            if (!viewModel.isLoadingLikes && viewModel.nextPageId != null) {
                filterManager.apply {
                    // The cursor goes into the search model, and the request string keeps it, so
                    // the request asks for the next page.
                    searchModel.nextPageId = viewModel.nextPageId
                }
                viewModel.loadMore(filterManager.getSearchRequestString(true))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        session = PMApplicationSession.GetPMSession()

        // requireNotNull throws if the fragment starts without arguments. A missing bundle id is
        // allowed, but a missing seller id, buyer id or username closes the fragment without
        // creating a view model.
        requireNotNull(arguments).let { bundle ->
            bundle.getString("BUNDLE_ID").also {
                bundleId: String? ->
                val buyerId: String?
                val sellerUsername: String?
                val buyerUsername: String?

                val sellerId = bundle.getString("SELLER_ID")
                buyerId = bundle.getString("BUYER_ID")
                sellerUsername = bundle.getString("SELLER_USER_NAME")
                buyerUsername = bundle.getString("BUYER_USER_NAME")

                if (sellerId == null || buyerId == null || sellerUsername == null || buyerUsername == null) {
                    parentActivity.finishFragment(this)
                } else {
                    // The current user counts as the seller when the session's user id matches the
                    // seller id. This later picks the tracking name and the toolbar title.
                    val isSeller = session.userId == sellerId

                    val viewModelFactory = PoshBundleLikesViewModelFactory(
                        fragmentComponent,
                        sellerId,
                        buyerId,
                        bundleId,
                        sellerUsername,
                        buyerUsername,
                        isSeller,
                        filterManager.searchRequestString
                    )

                    // ViewModelProvider keeps one instance per key for this fragment, keyed by the
                    // bundle id when there is one and by the seller id otherwise. The factory,
                    // holding the current search request string, is used only when no instance
                    // exists yet for that key.
                    viewModel = when (bundleId) {
                        null -> ViewModelProvider(this, viewModelFactory)
                            .get(sellerId, PoshBundleLikesViewModel::class.java)
                        else -> ViewModelProvider(this, viewModelFactory)
                            .get(bundleId, PoshBundleLikesViewModel::class.java)
                    }
                }
            }
        }

        adapter = PoshBundleLikesAdapter(
            this,
            adapterHelper,
            homeDomain,
            viewingDomain
        )
    }

    override fun pullParametersFromState(savedInstanceState: Bundle?) {
        // Runs only on a fresh start. A SearchFilterModel handed in as fragment data is reused;
        // otherwise a new model asks for the category, feature, color, size, brand and department
        // facets with the mlk trigger.
        if (savedInstanceState == null) {
            val fragmentData = getFragmentDataOfType(SearchFilterModel::class.java) as SearchFilterModel?
            if (fragmentData != null) {
                filterManager.searchModel = fragmentData
            } else {
                filterManager.apply {
                    val searchModel = SearchFilterModel().apply {
                        setFacet("category_v2")
                        setFacet("category_feature")
                        setFacet("color")
                        setFacet("size")
                        setFacet("brand")
                        setFacet("department")
                        searchTrigger = "mlk"
                    }
                    this.searchModel = searchModel
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class's view is discarded and this layout is inflated instead, and it must
        // contain likes_recycler_view and filterWidget for onViewCreated.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.posh_bundle_likes_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById<PMRecyclerView>(R.id.likes_recycler_view).apply {
            // The scroll listener attached here is what triggers loading the next page at the end
            // of the list.
            setup(this@PoshBundleLikesFragmentV2.adapter, scrollStateListener)
        }

        val footerSpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                when (adapter.isFooter(position)) {
                    true -> 2
                    else -> 1
                }
        }

        // Two columns per row, so the loading footer needs a span of 2 to fill its row.
        val layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = footerSpanSizeLookup
            spanSizeLookup = this@PoshBundleLikesFragmentV2.spanSizeLookup
        }
        recyclerView.layoutManager = layoutManager

        filterWidget = view.findViewById(R.id.filterWidget)
        filterWidget.ownerFragment = this

        adapter.apply {
            setBuyerId(viewModel.buyerId)
            setClosetLinkClickListener(goToClosetClickListener)
            setLongClickListener(listingLongPressListener)
            setLikeListener(likeListener)
            setAddToBoxListener(addToBundleLikesListener)
        }

        // Observed with the view's lifecycle, so updates stop reaching the adapter once the view
        // is destroyed.
        viewModel.uiModelLiveData.observe(viewLifecycleOwner, { model ->
            requireNotNull(model)
            when (model) {
                // Every other state hides this dialog before it changes the list.
                UiModel.Loading -> showProgressDialogWithMessage(getString(R.string.loading))

                is UiModel.Error -> {
                    hideProgressDialog()
                    showError(model.uiErrorData)
                }

                is UiModel.Empty -> {
                    hideProgressDialog()
                    with(adapter) {
                        // Clears all listings, and notifyDataSetChanged redraws every row.
                        setContent(null)
                        notifyDataSetChanged()
                    }
                }

                is UiModel.FreshData -> {
                    hideProgressDialog()

                    with(adapter) {
                        // Removing the marker before the content is replaced keeps at most one
                        // footer, since the same object is added back only when another page
                        // exists.
                        removeFooterItem(footer)
                        setContent(model.data)

                        // An empty cursor is treated like null here, so no footer is shown.
                        if (!(model.nextPageId.isNullOrEmpty())) {
                            addFooterItem(footer)
                        }

                        notifyDataSetChanged()
                    }
                }

                is UiModel.PaginatedData -> {
                    hideProgressDialog()

                    with(adapter) {
                        // Item count before this page, less the footer. With 20 listings and a
                        // footer, itemCount is 21, so this is 20, the footer's row, which is
                        // removed; after appending 20 more and re-adding the footer it is 41, so
                        // 21 rows (the listings and the footer) are inserted at row 20.
                        val previousItemCount = itemCount - 1
                        removeFooterItem(footer)
                        notifyItemRemoved(previousItemCount)
                        appendContent(model.data)

                        if (!(model.nextPageId.isNullOrEmpty())) {
                            addFooterItem(footer)
                        }
                        val newItemCount = itemCount
                        notifyItemRangeInserted(previousItemCount, newItemCount - previousItemCount)
                    }
                }
            }.exhaustive
        })
    }

    override fun getTrackingScreenName(): String =
        if (viewModel.isSeller) "seller_likes" else "my_likes"

    override fun setupToolbar() {
        super.setupToolbar(R.layout.actionbar_common)

        // The seller's title names the buyer, and the buyer's title names the seller.
        if (viewModel.isSeller) {
            setTitle(getString(
                R.string.mylikes_bundle_title_seller_format,
                viewModel.buyerUsername
            ))
        } else {
            setTitle(getString(
                R.string.mylikes_bundle_title_buyer_format,
                viewModel.sellerUsername
            ))
        }
    }

    override fun filterContent() {
        // Marking the load as running first keeps onScrollEnd from requesting another page while
        // this flag is set. Clearing the cursor makes the filtered request start from the first
        // page rather than after the last page scrolled to.
        viewModel.isLoadingLikes = true
        filterManager.searchModel.clearNextPageId()
        viewModel.loadFiltered(filterManager.searchRequestString)
    }
}
