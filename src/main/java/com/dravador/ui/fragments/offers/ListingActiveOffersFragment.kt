/*
 * Shows one listing's summary header and a paginated list of its active offers, and opens an
 * offer's details when a row is tapped. onCreate reads the listing id from the arguments and
 * builds the view model. onViewCreated binds the views, sets up the adapter and scroll listener,
 * then observes the view model's LiveData. Each emitted UI state goes to a handler that refreshes
 * the header, updates the adapter content, and adds or removes a loading footer depending on
 * whether a next page id exists. isPaginationLoading is shared between the scroll listener and the
 * pagination handlers so only one page request runs at a time.
 */
package com.dravador.ui.fragments.offers

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.R
import com.dravador.data_model.adapters.ListingActiveOffersAdapter
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.data_model.models.ListingSummary
import com.dravador.ui.PMActivity
import com.dravador.ui.customviews.PMCovershotGlideImageView
import com.dravador.ui.customviews.PMRecyclerView
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.offers.details.OfferDetailsFragment
import com.dravador.utils.OnScrollStateListener
import com.dravador.utils.getWholeNumberDisplay
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.showError

class ListingActiveOffersFragment : PMFragment() {

    /**
     * Set once in onCreate and used both for the view model factory and for the "listing_id"
     * tracking property.
     */
    private lateinit var listingId: String

    private lateinit var headerLayout: RelativeLayout
    private lateinit var listingSummaryTitle: PMTextView
    private lateinit var listingSummaryPrice: PMTextView
    private lateinit var listingStatus: PMTextView
    private lateinit var listingImage: PMCovershotGlideImageView

    private lateinit var recyclerView: PMRecyclerView

    private lateinit var viewModel: ListingActiveOffersViewModel
    private lateinit var listingActiveOffersAdapter: ListingActiveOffersAdapter

    /**
     * Set to true in onScrollEnd before a page is requested, and cleared only in
     * handlePaginatedData and handlePaginatedError.
     */
    private var isPaginationLoading = false

    /**
     * Content and footer view types are layout resource ids, while header and empty types are 0.
     */
    private val adapterHelper = object : PMRecyclerAdapter.PMRecyclerAdapterHelper {
        override fun getHeaderViewType(headerPosition: Int): Int = 0

        override fun getContentViewType(contentPosition: Int): Int = R.layout.listing_offer_list_item

        override fun getFooterViewType(footerPosition: Int): Int = R.layout.feed_list_footer_loading

        override fun getEmptyViewType(position: Int): Int = 0
    }

    /**
     * The same instance is passed to every footer add and remove call, so each call refers to the
     * one loading footer.
     */
    private val footerObject = Any()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val bundle = requireArguments()
        // A missing "LISTING_ID" string throws here, so this fragment must be launched with that
        // argument.
        listingId = bundle.getString("LISTING_ID") ?: throw IllegalArgumentException("String for \"LISTING_ID\" not found.")

        // The provider is scoped to this fragment, so it returns the existing view model when one
        // is already held for it, and the factory hands it the listing id.
        viewModel = ViewModelProvider(
            this,
            ListingActiveOffersViewModelFactory(
                requireContext(),
                fragmentComponent,
                listingId
            )
        )[ListingActiveOffersViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.listing_active_offers_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        headerLayout = view.findViewById(R.id.header_layout)
        listingSummaryTitle = view.findViewById(R.id.listing_summary_title)
        listingSummaryPrice = view.findViewById(R.id.listing_summary_price)
        listingStatus = view.findViewById(R.id.listing_status)
        listingImage = view.findViewById(R.id.listing_summary_image)

        recyclerView = view.findViewById(R.id.listing_active_offers_rv)

        // homeDomain is force-unwrapped, so it must be set by the time the view is created; a row
        // click passes only the offer id on to goToOfferDetails.
        listingActiveOffersAdapter = ListingActiveOffersAdapter(
            this,
            adapterHelper,
            fragmentComponent.timeFormatter,
            homeDomain!!,
            { contentData, _ -> goToOfferDetails(contentData.offerId) },
        )

        recyclerView.layoutManager = LinearLayoutManager(view.context)

        recyclerView.setup(listingActiveOffersAdapter, object : OnScrollStateListener {
            override fun onScrollEnd() {
                // A null next page id means the last page is loaded, so scrolling to the end
                // requests nothing.
                val nextPageId = viewModel.nextPageId

                nextPageId?.let { pageId ->
                    if (isPaginationLoading.not()) {
                        isPaginationLoading = true

                        // The flag keeps repeated scroll-end events from requesting the same page
                        // again while a load is still in progress.
                        viewModel.loadMoreActiveOffers(pageId)
                    }
                }
            }

            override fun onScrollUp(newPosition: Int, scrollDiff: Int) {}

            override fun onScrollDown(transY: Int, state: Int) {}
        }
        )

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // lateinit views touched by the handlers are always bound.
        viewModel.listingActiveOfferLiveData.observe(viewLifecycleOwner) { uiModelState ->
            requireNotNull(uiModelState)
            when (uiModelState) {
                is ListingActiveOffersUIModel.Loading -> showLoadingSpinner()
                is ListingActiveOffersUIModel.Error -> handleActiveOffersError(uiModelState)
                is ListingActiveOffersUIModel.FreshData -> handleActiveOffers(uiModelState)
                is ListingActiveOffersUIModel.PaginatedError -> handlePaginatedError(uiModelState)
                is ListingActiveOffersUIModel.PaginatedData -> handlePaginatedData(uiModelState)
            }
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(com.dravador.resources.R.string.offers)
    }

    /**
     * Only the spinner and an error are shown here, and the header and list keep whatever they
     * held before.
     */
    private fun handleActiveOffersError(uiModelState: ListingActiveOffersUIModel.Error) {
        hideLoadingSpinner()
        this.showError(uiModelState.errorData)
    }

    /**
     * On a failed page load, the list is reset to the content carried by the state and the footer
     * spinner is removed. The flag is then cleared so a later scroll end may request a page again.
     */
    private fun handlePaginatedError(uiModelState: ListingActiveOffersUIModel.PaginatedError) {
        val content = uiModelState.data
        populateHeader(content.listingSummary.data)

        listingActiveOffersAdapter.setContent(content.activeOffers)
        listingActiveOffersAdapter.removeFooterItem(footerObject)
        listingActiveOffersAdapter.notifyDataSetChanged()
        isPaginationLoading = false
    }

    private fun handleActiveOffers(uiModelState: ListingActiveOffersUIModel.FreshData) {
        hideLoadingSpinner()

        val content = uiModelState.data
        populateHeader(content.listingSummary.data)

        listingActiveOffersAdapter.setContent(content.activeOffers)
        // isNullOrEmpty treats both null and "" as no further page, so the footer is added only
        // when another page can be loaded.
        if (content.nextPageId.isNullOrEmpty().not()) {
            listingActiveOffersAdapter.addFooterItem(footerObject)
        }
        listingActiveOffersAdapter.notifyDataSetChanged()
    }

    override fun getRecyclerView() = recyclerView

    override fun getRecyclerViewAdapter() = listingActiveOffersAdapter

    private fun handlePaginatedData(uiModelState: ListingActiveOffersUIModel.PaginatedData) {
        val content = uiModelState.data
        populateHeader(content.listingSummary.data)

        // Example: with 20 rows shown and 35 offers in the state, the content is replaced and 15
        // items from position 20 are notified. If the list did not grow, the adapter is left as it
        // is.
        val oldContentCount = listingActiveOffersAdapter.contentCount()
        if (oldContentCount < content.activeOffers.size) {
            listingActiveOffersAdapter.setContent(content.activeOffers)
            listingActiveOffersAdapter.notifyItemRangeInserted(
                oldContentCount,
                content.activeOffers.size - oldContentCount
            )
        }
        // TextUtils.isEmpty treats null and "" alike, the same way as the check in
        // handleActiveOffers, so the footer goes once the last page arrives.
        if (TextUtils.isEmpty(content.nextPageId)) {
            listingActiveOffersAdapter.removeFooterItemAndNotify(footerObject)
        }

        isPaginationLoading = false
    }

    private fun populateHeader(listingSummary: ListingSummary) {
        headerLayout.visibility = View.VISIBLE
        listingSummaryTitle.text = listingSummary.title

        // The price is written only when both the price and the domain exist. Otherwise the view
        // keeps its earlier text.
        val priceMoney = listingSummary.priceMoney
        val domain = homeDomain
        if (priceMoney != null && domain != null) {
            listingSummaryPrice.text = getWholeNumberDisplay(priceMoney, domain)
        }

        // homeDomain is passed here without the null check used for the price.
        listingStatus.text = requireContext().getString(
            com.dravador.resources.R.string.listing_with_size,
            listingSummary.getSizeDisplayString(homeDomain, listingSummary.originDomain)
        )

        listingImage.loadImage(listingSummary.getRegularCovershot())
        listingImage.setListingId(listingSummary.idAsString)
    }

    private fun goToOfferDetails(offerId: String) {
        // The cast throws if the hosting activity is not a PMActivity.
        val pmActivity = requireActivity() as PMActivity
        pmActivity.launchFragment(
            bundleOf(Pair("OFFER_ID", offerId)),
            OfferDetailsFragment::class.java, null
        )
    }

    override fun getTrackingScreenName() = "listing_offers"

    /**
     * Adds the listing id to the properties built by the parent class, so screen events carry the
     * listing they concern.
     */
    override fun getTrackingProperties(): EventProperties<String, Any> {
        val superProperties = super.getTrackingProperties()
        superProperties["listing_id"] = listingId
        return superProperties
    }

    /**
     * The back click is tracked before the parent's back handling runs, and the parent's result
     * decides whether the back press was consumed.
     */
    override fun handleBack(): Boolean {
        EventTrackingManager.getInstance()
            .track(
                "click",
                Event.getActionObject("button", "back"),
                eventScreenInfo,
                trackingProperties
            )
        return super.handleBack()
    }
}
