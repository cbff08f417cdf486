/*
 * Shows a user's recently viewed listings in a two-column grid and renders each state emitted by a
 * view model. onCreate reads the user id argument and builds the view model and adapter.
 * onViewCreated sets up the grid, asks the view model for the next page when scrolling reaches the
 * end, and observes UiModel states to switch the empty view, the recycler, the progress dialog and
 * the footer loader. The isPaginating flag is shared by the scroll listener and the observer, so
 * only one page request runs at a time.
 */
package com.dravador.my.recent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.data_model.adapters.ListingSummaryAdapter
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.data_model.models.ListingSummary
import com.dravador.data_model.view_state_models.ExperienceFooterStateModel
import com.dravador.ui.customviews.PMRecyclerView
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.FeatureManager
import com.dravador.utils.OnScrollStateListener
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.view.showError

class MyRecentViewsFragment : PMFragment() {

    private lateinit var adapter : ListingSummaryAdapter
    /**
     * Set to true by onScrollEnd just before loadMore and cleared when an Error or PaginatedData
     * state arrives. While it is true, further scroll-end events are ignored.
     */
    private var isPaginating : Boolean = false

    /**
     * Maps adapter positions to layout resources, which double as view types. Headers and the
     * empty view both report 0.
     */
    private val adapterHelper = object : PMRecyclerAdapter.PMRecyclerAdapterHelper {
        override fun getHeaderViewType(headerPosition: Int): Int = 0

        override fun getFooterViewType(footerPosition : Int): Int = R.layout.footer_with_experience_button_and_loader

        override fun getContentViewType(contentPosition: Int): Int {
            // The flag is read each time a content view type is needed, so all listing cells
            // switch layouts together when it is enabled.
            return if (featureManager.isUpdatedGridListingEnabled) {
                R.layout.listing_summary_item_v2
            } else {
                R.layout.listing_summary_item
            }
        }

        override fun getEmptyViewType(position : Int) : Int = 0
    }

    private lateinit var myViewsRecycler: PMRecyclerView
    private lateinit var emptyView : View

    private lateinit var viewModel: MyRecentViewViewModel
    private lateinit var userId: String

    /**
     * One footer instance is reused for adding, removing and span lookup. Its loader is enabled at
     * construction, so the footer shows progress whenever more pages exist.
     */
    private val footerModel: ExperienceFooterStateModel = ExperienceFooterStateModel().apply { enableLoader() }

    private val featureManager: FeatureManager = FeatureManager.getGlobalFeatureManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both the arguments bundle and the user id must be present. A missing value makes
        // requireNotNull throw IllegalArgumentException while the fragment is being created.
        this.userId = requireNotNull(requireNotNull(this.arguments).getString(ARGUMENT_USER_ID))

        val factory = MyRecentViewViewModelFactory(this.fragmentComponent, userId)
        // The provider is scoped to this fragment and returns the same view model after a
        // configuration change. In that case the factory, and the userId given to it, are not used
        // again.
        viewModel = ViewModelProvider(this, factory)[MyRecentViewViewModel::class.java]

        // The adapter is built before any view exists and lives as long as the fragment, so it is
        // kept when the view is recreated.
        adapter =
            ListingSummaryAdapter(
                this,
                adapterHelper,
                homeDomain,
                viewingDomain
            )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_my_views, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        emptyView = view.findViewById(R.id.my_views_empty)

        myViewsRecycler = view.findViewById<PMRecyclerView>(R.id.my_views_recycler).apply {
            val layoutManager = GridLayoutManager(requireContext(), 2).apply {
                // The footer spans the full grid width
                spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        // With two spans per row, each listing takes one span and the footer takes
                        // both. For example, with 10 listings and the footer at position 10, the
                        // listings fill five rows and the footer gets a row of its own.
                        override fun getSpanSize(position: Int): Int {
                            return if (position == this@MyRecentViewsFragment.adapter.getFooterObjectPosition(footerModel)) {
                                2
                            } else {
                                1
                            }
                        }
                    }
            }
            this.layoutManager = layoutManager

            setup(this@MyRecentViewsFragment.adapter, object : OnScrollStateListener {
                override fun onScrollEnd() {
                    // A null next page id means the last page is already loaded, so no request is
                    // made.
                    val nextPageId = viewModel.nextPageId
                    if (nextPageId != null && !isPaginating) {
                        isPaginating = true
                        viewModel.loadMore(userId, nextPageId)
                    }
                }

                override fun onScrollDown(transY: Int, offset: Int) {}

                override fun onScrollUp(transY: Int, offset: Int) {}
            })
        }

        viewModel.uiModelLiveData.observe(viewLifecycleOwner, object : Observer<UiModel> {
            override fun onChanged(uiModel: UiModel) {
                if (uiModel == UiModel.Loading) {
                    // Loading shows a progress dialog. The Error, Empty and FreshData branches
                    // hide it.
                    showProgressDialogWithMessage(getString(com.raltetia.roktsdk.R.string.loading))
                } else if (uiModel is UiModel.Error) {
                    // Clearing the flag lets the next scroll-end event retry the request.
                    isPaginating = false
                    hideProgressDialog()
                    val previousList = uiModel.previousList
                    with(myViewsRecycler) {
                        // If items were loaded before the error, they stay visible and no error is
                        // shown. With nothing loaded, the grid is hidden and the error appears
                        // instead.
                        if (previousList.isNotEmpty()) {
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                        }
                    }
                    if (previousList.isNotEmpty()) {
                        setContent(previousList)
                        adapter.notifyItemRangeChanged(0, previousList.size)
                    } else {
                        this@MyRecentViewsFragment.showError(uiModel.uiErrorData)
                    }
                } else if (uiModel == UiModel.Empty) {
                    hideProgressDialog()
                    with(emptyView) {
                        visibility = View.VISIBLE
                    }
                    with(myViewsRecycler) {
                        visibility = View.GONE
                    }
                } else if (uiModel is UiModel.FreshData) {
                    hideProgressDialog()
                    with(emptyView) {
                        visibility = View.GONE
                    }
                    with(myViewsRecycler) {
                        visibility = View.VISIBLE
                    }
                    val list = uiModel.list
                    // setContent removes the footer first. It is added back below only if another
                    // page exists.
                    setContent(list)
                    adapter.notifyItemRangeChanged(0, list.size)

                    if (uiModel.nextPageId != null) {
                        adapter.addFooterItemAndNotify(footerModel)
                    } else {
                        adapter.removeFooterItemAndNotify(footerModel)
                    }
                } else if (uiModel is UiModel.PaginatedData) {
                    isPaginating = false
                    with(emptyView) {
                        visibility = View.GONE
                    }
                    with(myViewsRecycler) {
                        visibility = View.VISIBLE
                    }
                    // The full accumulated list replaces the content, not just the newly loaded
                    // page.
                    setContent(uiModel.fullList)
                    adapter.notifyItemRangeChanged(adapter.itemCount, uiModel.paginatedList.size)

                    if (uiModel.nextPageId != null) {
                        adapter.addFooterItemAndNotify(footerModel)
                    } else {
                        adapter.removeFooterItemAndNotify(footerModel)
                    }
                }
            }
        })
    }

    override fun getEventScreenProperties() : EventProperties<String, Any> {
        val eventProps = EventProperties<String, Any>()
        eventProps["content_type"] = RECENTLY_VIEWED_PAGE_NAME
        return eventProps
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(getString(com.dravador.resources.R.string.my_recent_views))
    }

    /**
     * Both overrides hand views to the base class. myViewsRecycler is lateinit, so calling
     * getRecyclerView before onViewCreated throws UninitializedPropertyAccessException.
     */
    override fun getRecyclerView(): RecyclerView = myViewsRecycler

    override fun getRecyclerViewAdapter(): RecyclerView.Adapter<*> = adapter

    private fun setContent(contentItems : List<ListingSummary>) {
        // The footer is dropped before the content is swapped so it does not stay at its old
        // position. Callers re-add it when another page exists.
        adapter.removeFooterItemAndNotify(footerModel)

        adapter.setContent(contentItems)
    }

    companion object {
        /**
         * Callers must store a non-null string under this key, because onCreate requires it.
         */
        const val ARGUMENT_USER_ID = "ARGUMENT_USER_ID"
        const val RECENTLY_VIEWED_PAGE_NAME = "my_recent_views"
    }

    /**
     * The same page name is used for the tracking screen name and for the event content_type.
     */
    override fun getTrackingScreenName() : String = RECENTLY_VIEWED_PAGE_NAME
}
