/*
 * Shows the signed-in user's offers, either sales or purchases, in a paged list. onCreate builds
 * the view model from the session user id and the MODE argument. onViewCreated creates the adapter
 * and recycler view, then observes the view model's UI model and sends each state to a handler.
 * Reaching the end of the list asks the view model for another page only while it reports a next
 * page id. Each handler either rebuilds the list or appends to it, depending on whether the
 * adapter already holds content.
 */
package com.dravador.ui.fragments.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import com.dravador.data_model.adapters.PMFeedUnitAdapter
import com.dravador.data_model.models.Feed
import com.dravador.ui.customviews.PMFeedRecyclerView
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.OnScrollStateListener
import com.dravador.utils.view.showError

class MyOffersFragment : PMFragment() {
    private lateinit var viewModel: MyOffersViewModel
    private lateinit var myOffersAdapter: PMFeedUnitAdapter
    private lateinit var recyclerView: PMFeedRecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireNotNull throws IllegalArgumentException when the session has no user id, so the
        // screen cannot open without one.
        val userId = requireNotNull(PMApplicationSession.GetPMSession().userId)
        // requireArguments throws if the fragment has no arguments, and the cast fails if MODE is
        // missing or is not an OfferMode.
        val mode = this.requireArguments().getSerializable("MODE") as OfferMode
        val factory = MyOffersViewModelFactory(this.fragmentComponent, userId, mode, localExperience)
        // The provider is scoped to this fragment, so a configuration change returns the existing
        // view model and its loaded pages; the factory's values only count on first creation.
        this.viewModel = ViewModelProvider(this, factory).get(MyOffersViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.my_offers_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        myOffersAdapter = PMFeedUnitAdapter(this, this.homeDomain)

        val mor = LinearLayoutManager(requireContext())
        recyclerView = view.findViewById(R.id.my_offers_rv)
        recyclerView.setup(myOffersAdapter, object : OnScrollStateListener {
            override fun onScrollEnd() {
                val nextPageId = viewModel.nextPageId
                // A null id means there is no further page, so no request is made.
                if (nextPageId != null) {
                    viewModel.loadMoreOffers(nextPageId)
                }
            }

            override fun onScrollUp(transY: Int, offset: Int) {}
            override fun onScrollDown(transY: Int, offset: Int) {}
        })
        recyclerView.layoutManager = mor

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // handlers run only while recyclerView and the adapter belong to a live view.
        viewModel.getMyOffersUiModelLiveData().observe(viewLifecycleOwner, { uiModel: MyOffersUIModel ->
            when (uiModel) {
                is MyOffersUIModel.Loading -> {
                    showLoadingSpinner()
                }
                is MyOffersUIModel.FreshData -> {
                    handleFreshData(uiModel)
                }
                is MyOffersUIModel.PaginatedData -> {
                    handlePaginatedData(uiModel)
                }
                is MyOffersUIModel.Error -> {
                    handleError(uiModel)
                }
                is MyOffersUIModel.PaginatedError -> {
                    handlePaginatedError(uiModel)
                }
            }
        })
    }

    override fun setupToolbar() {
        super.setupToolbar()

        when (viewModel.mode) {
            OfferMode.SALES -> setTitle(R.string.my_offers_sales)
            OfferMode.PURCHASES -> setTitle(R.string.my_offers_purchases)
        }
    }

    private fun handleFreshData(uiModel: MyOffersUIModel.FreshData) {
        hideLoadingSpinner()
        myOffersAdapter.addFeeds(uiModel.myOffers)
        recyclerView.updated()
    }

    private fun handlePaginatedData(uiModel: MyOffersUIModel.PaginatedData) {
        // The adapter is recreated with every view while the view model survives. An empty adapter
        // therefore means the earlier offers are not on screen. In that case the full list and the
        // new page are merged into one feed, so nothing already loaded is lost.
        if (myOffersAdapter.contentCount() == 0) {
            val feed = Feed()
            feed.data.addAll(uiModel.fullOffers.data)
            feed.data.addAll(uiModel.paginatedOffers.data)
            feed.more = feed.NextMaxID()

            // The merged feed takes its paging marker from the latest page, not from the earlier
            // list.
            feed.more.next_max_id = uiModel.paginatedOffers.nextPageMaxValue
            myOffersAdapter.addFeeds(feed)
        } else {
            // When content is already shown, only the new page is appended.
            myOffersAdapter.appendFeeds(uiModel.paginatedOffers)
        }
        recyclerView.updated()
    }

    private fun handleError(uiModel: MyOffersUIModel.Error) {
        hideLoadingSpinner()
        showError(uiModel.errorData)
    }

    private fun handlePaginatedError(uiModel: MyOffersUIModel.PaginatedError) {
        // The same empty-adapter check applies here. A fresh adapter is refilled with the offers
        // loaded before the failure. Otherwise only the pagination loader row is removed and the
        // shown items stay.
        if (myOffersAdapter.contentCount() == 0) {
            val feed = Feed()
            feed.data.addAll(uiModel.previousOffers.data)
            myOffersAdapter.addFeeds(feed)
        } else {
            myOffersAdapter.removePaginationLoader()
        }
        recyclerView.updated()
    }

    /**
     * Screen name for tracking, chosen by mode; the strings are used exactly as written.
     */
    override fun getTrackingScreenName(): String {
        return when (viewModel.mode) {
            OfferMode.SALES -> {
                "my_offers_sales"
            }
            OfferMode.PURCHASES -> {
                "my_offers_puchases"
            }
        }
    }

    /**
     * recyclerView is lateinit, so calling this before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    override fun getRecyclerView(): RecyclerView {
        return recyclerView
    }

    override fun getRecyclerViewAdapter(): RecyclerView.Adapter<*> {
        return myOffersAdapter
    }
}
