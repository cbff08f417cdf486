/*
 * Shows a two-column grid of liked listings for one seller and buyer pair, with optional bundle
 * id, plus filtering, paging, like and unlike, and add-to-bundle actions. onCreate builds the
 * search query from filterManager and creates a keyed PoshBundleLikesViewModel. onViewCreated
 * wires the grid and adapter listeners, then observes two streams. The ViewModel's one-off
 * UiEvents feed facets and filter intents back into handleNotification. Its UiModel LiveData
 * drives the progress dialog and the adapter content. Scrolling to the end and picking a filter
 * both write into the shared filterManager.searchModel before asking the ViewModel for the next or
 * a filtered page.
 */
package com.dravador.ui.fragments.bundle

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.application.PMApplicationSession
import com.dravador.core.viewmodel.UiEvent
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.data_model.adapters.PoshBundleLikesAdapter
import com.dravador.data_model.models.ListingSummary
import com.dravador.ui.customviews.ListingsFilterWidget
import com.dravador.ui.customviews.PMRecyclerView
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.PMFilterableFragment
import com.dravador.ui.fragments.bundle.PoshBundleLikesViewModel.ClearCount
import com.dravador.ui.fragments.bundle.PoshBundleLikesViewModel.FreshFacets
import com.dravador.ui.fragments.bundle.PoshBundleLikesViewModel.LaunchTrigger
import com.dravador.ui.fragments.bundle.UiModel.Empty
import com.dravador.ui.fragments.bundle.UiModel.Error
import com.dravador.ui.fragments.bundle.UiModel.FreshData
import com.dravador.ui.fragments.bundle.UiModel.PaginatedData
import com.dravador.ui.fragments.closet.ClosetContainerFragmentV2
import com.dravador.utils.BundleActionHelper
import com.dravador.utils.FeatureManager
import com.dravador.utils.LikeActionHelper
import com.dravador.utils.ListingLongPressActionPopupHelper
import com.dravador.utils.OnScrollStateListener
import com.dravador.utils.SearchFilterModel
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.showError
import kotlinx.coroutines.flow.onEach
import com.dravador.app.R as AppR
import com.dravador.resources.R as ResourcesR
import com.raltetia.roktsdk.R as RoktR

class PoshBundleLikesFragment : PMFilterableFragment() {
    private lateinit var session: PMApplicationSession
    private lateinit var adapter: PoshBundleLikesAdapter
    private lateinit var viewModel: PoshBundleLikesViewModel
    private lateinit var recyclerView: PMRecyclerView
    /**
     * Read at each call, so the grid item layout and the closet screen version follow the current
     * flag values.
     */
    private var featureManager: FeatureManager = FeatureManager.getGlobalFeatureManager()
    /**
     * The same instance is passed to both removeFooterItem and addFooterItem, so the adapter can
     * find and drop the loading footer it added before.
     */
    private val footer = Any()

    override fun getRecyclerView(): RecyclerView {
        return recyclerView
    }

    override fun getRecyclerViewAdapter(): RecyclerView.Adapter<*> {
        return adapter
    }

    override fun pullParametersFromState(savedInstanceState: Bundle?) {
        // The search model is set up only on first creation, not after restoring state. A model
        // handed over by the caller wins; otherwise a default model is built with six facets.
        if (savedInstanceState == null) {
            val searchModel = getFragmentDataOfType(SearchFilterModel::class.java) as SearchFilterModel?
            if (searchModel != null) {
                filterManager.searchModel = searchModel
            } else {
                // No model handed over: start a likes search with the default facets
                val model = SearchFilterModel()
                model.setFacet("category_v2")
                model.setFacet("category_feature")
                model.setFacet("color")
                model.setFacet("size")
                model.setFacet("brand")
                model.setFacet("department")
                model.setSearchTrigger("mlk")
                filterManager.searchModel = model
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        session = PMApplicationSession.GetPMSession()
        // requireNotNull throws if the fragment was launched without arguments.
        val bundle = requireNotNull(arguments)
        val bundleId = bundle.getString("BUNDLE_ID")
        val sellerId = bundle.getString("SELLER_ID")
        val buyerId = bundle.getString("BUYER_ID")
        val sellerUserName = bundle.getString("SELLER_USER_NAME")
        val buyerUserName = bundle.getString("BUYER_USER_NAME")
        // The seller and buyer ids and user names are all required, while the bundle id may be
        // null. If any required value is missing, the fragment asks its activity to finish it.
        if (sellerId != null && buyerId != null && sellerUserName != null && buyerUserName != null) {
            // True when the logged-in user is the seller. The ViewModel's isSeller then picks the
            // toolbar title and the tracking screen name.
            val isSelf = session.userId == sellerId
            val fragmentComponent = fragmentComponent
            // The query is built from the search model set in pullParametersFromState, so the
            // first load uses the same facets and trigger.
            val queryParam = filterManager.getSearchRequestString(true)
            val factory = PoshBundleLikesViewModelFactory(fragmentComponent,sellerId,
                buyerId,bundleId, sellerUserName, buyerUserName,isSelf, queryParam)
            // The ViewModel is keyed by the bundle id when there is one, otherwise by the seller id
            if (bundleId == null) {
                // ViewModelProvider.get with a key returns the same instance for that key in this
                // fragment's store, so a recreated fragment gets its existing ViewModel back.
                viewModel = ViewModelProvider(this, factory).get(sellerId, PoshBundleLikesViewModel::class.java)
            } else {
                viewModel = ViewModelProvider(this, factory).get(bundleId, PoshBundleLikesViewModel::class.java)
            }
        } else {
            parentActivity.finishFragment(this)
        }
        // The adapter is created on both branches, so the fields read in onViewCreated are set
        // before use.
        adapter = PoshBundleLikesAdapter(this, adapterHelper, homeDomain, viewingDomain)
    }

    private val adapterHelper: PMRecyclerAdapter.PMRecyclerAdapterHelper = object : PMRecyclerAdapter.PMRecyclerAdapterHelper {

        override fun getContentViewType(position: Int): Int {
            // Every content position uses the same item layout, and the flag chooses between the
            // v2 and the original grid cell.
            return if (featureManager.isUpdatedGridListingEnabled()) AppR.layout.listing_summary_item_v2 else AppR.layout.listing_summary_item
        }

        override fun getFooterViewType(position: Int): Int {
            return AppR.layout.feed_list_footer_loading
        }

        override fun getHeaderViewType(position: Int): Int {
            // Zero means no header layout is used.
            return 0
        }

        override fun getEmptyViewType(position: Int): Int {
            return AppR.layout._dressing_room_my_likes_empty
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(AppR.layout.posh_bundle_likes_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById<PMRecyclerView>(AppR.id.likes_recycler_view)
        recyclerView.setup(adapter, scrollStateListener)
        // Two columns: listings take one span each, and the footer spans the full row.
        val gridLayoutManager = GridLayoutManager(requireContext(),2)
        gridLayoutManager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.isFooter(position)) {
                    2
                } else {
                    1
                }
            }
        }
        // The lookup that ends up on the layout manager is the spanSizeLookup field. The position
        // equal to headerCount plus contentCount is the one just past the last listing. For
        // example, with no header and 10 listings, position 10 is the footer and spans 2.
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup)
        recyclerView.layoutManager = gridLayoutManager

        filterWidget = view.findViewById<ListingsFilterWidget>(AppR.id.filterWidget)
        filterWidget.setOwnerFragment(this)
        // The adapter gets the buyer id so the per-listing actions work on behalf of that buyer.
        adapter.setBuyerId(viewModel.buyerId)
        adapter.setClosetLinkClickListener(goToClosetClickListener)
        adapter.setLongClickListener(listingLongPressListener)
        adapter.setLikeListener(likeListener)
        adapter.setAddToBoxListener(addToBundleLikesListener)
        viewModel.uiEvents
            .onEach { uiEvent: UiEvent ->
                if (uiEvent is FreshFacets) {
                    saveFacetLists(uiEvent.facets)
                    handleNotification(uiEvent.intent)
                } else if (uiEvent is LaunchTrigger) {
                    handleNotification(uiEvent.intent)
                } else if (uiEvent is ClearCount) {
                    // Resets the result count kept in the shared search model.
                    filterManager.searchModel.clearCount()
                } else {
                    handleDefaults(uiEvent)
                }}.observeUiEventIn(viewLifecycleOwner)
        viewModel.uiModelLiveData.let { liveData ->
                liveData.observe(viewLifecycleOwner) { viewData: UiModel? ->
                    requireNotNull(viewData)
                    // Loading is compared by equality, while the other states are matched by type.
                    if (viewData == UiModel.Loading) {
                        showProgressDialogWithMessage(getString(RoktR.string.loading))
                    } else if (viewData is Error) {
                        hideProgressDialog()
                        showError(viewData.uiErrorData)
                    }else if (viewData is Empty) {
                        hideProgressDialog()
                        // Clears the list so the adapter has no listings to show.
                        adapter.setContent(null)
                        adapter.notifyDataSetChanged()
                    }else if (viewData is FreshData) {
                            hideProgressDialog()
                            // The footer is removed before the content is replaced. It is added
                            // back only when a non-empty next page id means more results exist.
                            adapter.removeFooterItem(footer)
                            adapter.setContent(viewData.data)
                            if (!viewData.nextPageId.isNullOrEmpty()) {
                                adapter.addFooterItem(footer)
                            }
                            adapter.notifyDataSetChanged()
                    }else if (viewData is PaginatedData) {
                        hideProgressDialog()
                        // Captured before the footer is removed. For example, 10 listings plus the
                        // footer give itemCount 11, so start is 10, the old footer slot where the
                        // appended listings begin.
                        val start = adapter.itemCount - 1
                        adapter.removeFooterItem(footer)
                        adapter.notifyItemRemoved(start)
                        adapter.appendContent(viewData.data)
                        if (!viewData.nextPageId.isNullOrEmpty()) {
                            adapter.addFooterItem(footer)
                        }
                        adapter.notifyItemRangeInserted(start, adapter.itemCount - start)
                    }
                }
            }
    }

    override fun getTrackingScreenName(): String {
        // The tracking name is chosen by the viewer's role on this bundle.
        return if (viewModel.isSeller) "seller_likes" else "my_likes"
    }

    override fun setupToolbar() {
        super.setupToolbar(AppR.layout.actionbar_common)
        // A buyer sees a title with the seller's name, and the seller sees one with the buyer's
        // name.
        if (!viewModel.isSeller) {
            setTitle(getString(ResourcesR.string.mylikes_bundle_title_buyer_format, viewModel.sellerUsername))
        } else {
            setTitle(getString(ResourcesR.string.mylikes_bundle_title_seller_format, viewModel.buyerUsername))
        }
    }

    override fun handleNotification(intent: Intent) {
        // Only the filter-selection action is handled here; any other intent is ignored.
        if (intent.action == "com.dravador.intents.FILTER_SELECTION_ACTION") {
            // When facets have not been loaded yet, count and next page id are cleared so the
            // facet request starts from scratch. The saved page id is put back afterwards, so
            // later scroll paging continues from the same place.
            if (!facetsAvailable()) {
                filterManager.searchModel.setCount("0")
                val pageId = filterManager.searchModel.nextPageId
                filterManager.searchModel.clearNextPageId()
                val params = searchManager.getSearchRequestString(false)
                viewModel.loadFacets(intent, params)
                if (pageId != null) {
                    filterManager.searchModel.setNextPageId(pageId)
                }
            } else {
                super.handleNotification(intent)
            }
        }
    }

    override fun filterContent() {
        // Setting this flag makes onScrollEnd skip loadMore while the filtered first page is
        // requested. Clearing the page id makes the query start from the first page.
        viewModel.isLoadingLikes = true
        filterManager.searchModel.clearNextPageId()
        val queryString = filterManager.getSearchRequestString(true)
        viewModel.loadFiltered(queryString)
    }

    private val listingLongPressListener = View.OnLongClickListener { view: View ->
        val ls = view.tag as ListingSummary
        // The popup gets the bundle, buyer and seller ids, so its actions apply to this pair.
        val popup = ListingLongPressActionPopupHelper(this,ls,viewModel.bundleId)
        popup.buyerId= viewModel.buyerId
        popup.sellerId=viewModel.sellerId
        popup.launchListingPopup()
        true
    }

    private val goToClosetClickListener = View.OnClickListener {
        // Go to seller's closet
        val bundle = Bundle()
        // The closet screen takes the seller id under the NAME key. The flag picks the redesigned
        // closet container or the older one.
        bundle.putString("NAME", viewModel.sellerId)
        parentActivity.launchFragment(bundle,
            if (featureManager.isClosetRedesignEnabled())
                ClosetContainerFragmentV2::class.java
            else
                ClosetContainerFragment::class.java,
            null
        )
    }

    val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val headerSize = adapter.headerCount()
            return if (headerSize + adapter.contentCount() == position) {
                2
            } else {
                1
            }
        }
    }

    private val likeListener: LikeActionHelper.Listener = object :
        LikeActionHelper.Listener {
        override fun liked(position: Int) {
            // Liking only redraws the one cell.
            adapter.notifyItemChanged(position)
        }

        override fun unliked(position: Int) {
            // Unliking drops the listing from the grid. All later items are rebound, so cells that
            // use their position in listeners see their new index.
            adapter.removeContent(position)
            adapter.notifyItemRemoved(position)
            adapter.notifyItemRangeChanged(position, adapter.itemCount)
        }
    }

    private val addToBundleLikesListener: BundleActionHelper.Listener = object :
        BundleActionHelper.Listener {
        override fun success(listing: ListingSummary?, buyerId: String?) {
            // After a successful add-to-bundle, this screen closes.
            parentActivity.finishFragment(this@PoshBundleLikesFragment)
        }

        override fun onFailureConfirmation() {}
    }

    private val scrollStateListener: OnScrollStateListener = object : OnScrollStateListener {
        override fun onScrollUp(transY: Int, scrollState: Int) {}
        override fun onScrollDown(transY: Int, scrollState: Int) {}
        override fun onScrollEnd() {
            // The next page is loaded only when no load is running and the ViewModel holds a next
            // page id. The id is copied into the search model so the built query asks for that
            // page.
            if (!viewModel.isLoadingLikes) {
                if (viewModel.nextPageId != null) {
                    filterManager.searchModel.setNextPageId(viewModel.nextPageId)
                    val formedQueryString = filterManager.getSearchRequestString(true)
                    viewModel.loadMore(formedQueryString)
                }
            }
        }
    }
}
