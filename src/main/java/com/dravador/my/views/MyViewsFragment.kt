/*
 * Shows the user's recently viewed listings in a two-column grid, loaded page by page through
 * MyViewsViewModel. onCreate reads the user id, onViewCreated binds views and builds the adapter,
 * and onActivityCreated gets the view model, observes its results and requests the first page.
 * Reaching the scroll end asks for the next page only while the view model holds a next page id
 * and its isPaginating flag is false. That flag is set before each request and cleared on every
 * success or error.
 */
package com.dravador.my.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.dravador.app.R
import com.dravador.data_model.adapters.ListingSummaryAdapter
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.data_model.models.ListingSummary
import com.dravador.data_model.view_state_models.ExperienceFooterStateModel
import com.dravador.core.error.DravadorException
import com.dravador.http.resource.ResourceObserver
import com.dravador.ui.customviews.PMRecyclerView
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.model.ActionErrorContext
import com.dravador.utils.OnScrollStateListener
import com.dravador.utils.event_tracking.EventProperties

/**
 * Shows the list of most recent listings viewed by the user
 */
class MyViewsFragment : PMFragment() {

    companion object {
        const val ARGUMENT_USER_ID = "ARGUMENT_USER_ID"
        /**
         * Used both as the tracking screen name and as the content_type event property.
         */
        const val RECENTLY_VIEWED_PAGE_NAME = "my_recent_views"
    }

    private lateinit var emptyView: View
    private lateinit var myViewsRecycler: PMRecyclerView
    private lateinit var adapter: ListingSummaryAdapter
    private lateinit var userId: String
    private lateinit var viewModel: MyViewsViewModel

    /**
     * Footer and content rows use their layout resource ids as view types; header and empty types
     * return 0.
     */
    private val adapterHelper = object: PMRecyclerAdapter.PMRecyclerAdapterHelper {
        override fun getHeaderViewType(headerPosition: Int): Int {
            return 0
        }

        override fun getEmptyViewType(position: Int): Int {
            return 0
        }

        override fun getFooterViewType(footerPosition: Int): Int {
            return R.layout.footer_with_experience_button_and_loader
        }

        override fun getContentViewType(contentPosition: Int): Int {
            return R.layout.listing_summary_item
        }
    }

    /**
     * One footer instance is reused so that removing, re-adding and locating the loader row always
     * refer to the same object.
     */
    private val footerModel = ExperienceFooterStateModel().apply {
        enableLoader()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireNotNull throws if the arguments or the user id are missing, so the fragment
        // cannot start without ARGUMENT_USER_ID.
        userId = requireNotNull(requireNotNull(arguments).getString(ARGUMENT_USER_ID))
    }

    override fun getTrackingScreenName(): String {
        return RECENTLY_VIEWED_PAGE_NAME
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false, so the container only supplies layout params.
        return inflater.inflate(R.layout.fragment_my_views, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bind views
        emptyView = view.findViewById(R.id.my_views_empty)
        myViewsRecycler = view.findViewById(R.id.my_views_recycler)

        // Set up the recycler view
        val layoutManager = GridLayoutManager(view.context, 2)
        layoutManager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == adapter.getFooterObjectPosition(footerModel)) {
                    2
                }
                else {
                    1
                }
            }
        }
        myViewsRecycler.layoutManager = layoutManager
        adapter = ListingSummaryAdapter(this, adapterHelper, homeDomain)
        myViewsRecycler.setup(adapter, object : OnScrollStateListener {
            override fun onScrollDown(transY: Int, offset: Int) {
            }

            override fun onScrollUp(transY: Int, offset: Int) {
            }

            override fun onScrollEnd() {
                // make call to retrieve the next page of results
                viewModel.nextPageId?.let {
                    // The null check on nextPageId stops paging after the last page, and this flag
                    // blocks a second request while one is in flight.
                    if (!viewModel.isPaginating) {
                        retrieveLastSeenListing(it, true)
                    }
                }
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the view model keeps its list across configuration changes
        // and the first call then re-posts the stored data instead of fetching again.
        viewModel = ViewModelProviders.of(this).get(MyViewsViewModel::class.java)

        // Setup liveData
        viewModel.lastSeenApiLiveData.observe(viewLifecycleOwner, object : ResourceObserver<List<ListingSummary>> {
            override fun onSuccess(data: List<ListingSummary>) {
                // The footer is removed before any result is applied, so it is never left behind.
                hideProgressDialog()
                // remove the footerModel
                adapter.removeFooterItemAndNotify(footerModel)
                if (data.isNotEmpty()) {
                    emptyView.visibility = View.GONE
                    myViewsRecycler.visibility = View.VISIBLE
                    // update the adapter
                    adapter.setContent(data)
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                    // if there is more to be paginated then re-add the footer
                    if (viewModel.nextPageId != null) {
                        // Re-added only while another page exists, so the loader disappears after
                        // the last page.
                        adapter.addFooterItemAndNotify(footerModel)
                    }
                }
                else {
                    emptyView.visibility = View.VISIBLE
                    myViewsRecycler.visibility = View.GONE
                }
                // Clearing the flag lets the next scroll end request another page.
                viewModel.isPaginating = false
            }

            // The view model posts errors for the first and later page requests alike.
            override fun onError(error: DravadorException, data: List<ListingSummary>?) {
                // The items already shown stay in the adapter; with nextPageId unchanged, a later
                // scroll end retries the same page.
                hideProgressDialog()
                // remove the footer
                adapter.removeFooterItemAndNotify(footerModel)
                // show the error
                showError(
                    ActionErrorContext(
                        null,
                        ActionErrorContext.ActionContext.LOAD_MY_VIEWS,
                        getString(R.string.my_views_load_error)
                    )
                )
                viewModel.isPaginating = false
            }

            override fun onLoad(data: List<ListingSummary>?) {
                // The view model posts loading only for requests without a page id, so the dialog
                // appears on the first load and not while paging.
                showProgressDialogWithMessage(getString(R.string.loading))
            }
        })

        // Make the first call
        retrieveLastSeenListing(null, false)
    }

    override fun getEventScreenProperties(): EventProperties<String, Any> {
        val eventProperties = EventProperties<String, Any>().apply {
            put("content_type", RECENTLY_VIEWED_PAGE_NAME)
        }
        return eventProperties
    }

    override fun setupToolbar() {
        super.setupToolbar()
        super.setTitle(getString(R.string.my_recent_views))
    }

    /**
     * Retrieves the last seen listings for the user
     */
    private fun retrieveLastSeenListing(nextPageId: String?, pagination: Boolean) {
        // Set before the request so scroll-end callbacks during it are ignored; false for the
        // first load.
        viewModel.isPaginating = pagination
        viewModel.retrieveLastSeenListings(userId, nextPageId, pagination)
    }
}
