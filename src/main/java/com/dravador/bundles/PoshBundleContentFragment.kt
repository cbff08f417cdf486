package com.dravador.bundles

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.BundlesIndexFilterWidgetBinding
import com.dravador.app.databinding.MyPoshbundleContentFragmentBinding
import com.dravador.application.PMApplicationSession
import com.dravador.core.EventObserver
import com.dravador.core.string.getString
import com.dravador.data_model.adapters.PMFeedUnitAdapter
import com.dravador.notifications.PMNotificationManager
import com.dravador.ui.customviews.PMFeedRecyclerView
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.StyleRequestFragment
import com.dravador.ui.fragments.poshbundlesfilter.MyPoshBundlesFilterActionSheet
import com.dravador.utils.OnScrollStateListener
import com.dravador.utils.TextClickListener
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.event_tracking.track
import com.dravador.utils.exhaustive
import com.dravador.utils.view.showError
import com.dravador.utils.view.viewBinding

/**
 * PoshBundleContentFragment displays the posh bundle collections in a feed
 * PoshBundleContentFragment is hosted by a container fragment
 */
class PoshBundleContentFragment : PMFragment() {
    /**
     * Binds lazily to the view returned by onCreateView, so it can only be read between
     * onViewCreated and the view's destruction.
     */
    private val binding by viewBinding(MyPoshbundleContentFragmentBinding::bind)
    /**
     * Set in onViewCreated from the binding, while the adapter and tracking manager below are set
     * in onCreate; reading any of these lateinit fields before its assignment throws.
     */
    private lateinit var poshBundleRecyclerView: PMFeedRecyclerView
    private lateinit var filterLayoutBinding: BundlesIndexFilterWidgetBinding
    private lateinit var bundleFeedAdapter: PMFeedUnitAdapter
    private lateinit var trackingManager: EventTrackingManager
    /**
     * Overwritten in onCreate from the ENABLE_FILTER argument, and then consulted on every data,
     * empty-state and view-creation pass to show or hide the filter widget.
     */
    private var enableFilterWidget: Boolean = true
    private lateinit var viewModel: PoshBundleContentViewModel
    /**
     * Sends the help page path and its analytics screen name through handleInteraction, so the tap
     * is tracked before the view model handles it.
     */
    private val needHelpClickListener = TextClickListener { _, _ ->
        handleInteraction(
            BundleInteraction.HelpAction(
                "/mapp/bundles_help",
                "bundle_learn_more_screen"
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setShowsDialog(false)
        hideActionBar(true)
        val args = requireArguments()
        // MODE is required: a missing or differently typed value makes this cast throw.
        val mode = args.getSerializable("MODE") as PoshBundleContainerFragment.MODE
        // getBoolean returns false when the key is absent, so sell-only and the filter widget are
        // both off unless the caller sets them.
        val sellOnly = args.getBoolean("SELL_ONLY")

        enableFilterWidget = args.getBoolean("ENABLE_FILTER")
        val name = args.getString("USER_NAME")
        // A missing USER_NAME argument falls back to the signed-in session's user name.
        val userName = name ?: PMApplicationSession.GetPMSession().userName
        val userId = args.getString("USER_ID")
            ?: throw IllegalArgumentException("String for \"USER_ID\" not found.")

        // The adapter is built once per fragment instance, not per view, so each view made in
        // onViewCreated reuses the same adapter and its contents.
        bundleFeedAdapter = PMFeedUnitAdapter(this, homeDomain).apply {
            setTargetActionHandler(fragmentComponent.targetActionHandler)
        }
        // Every target action from feed rows goes through handleInteraction, the same path as the
        // filter and help taps.
        bundleFeedAdapter.setTargetActionListener(this::handleInteraction)
        val factory =
            PoshBundleContentViewModelFactory(this, fragmentComponent, userId, userName, mode, sellOnly, localExperience)
        // With this fragment as owner, the provider returns the existing view model when one is
        // already stored; the factory and its arguments are only used to create the first one.
        viewModel = ViewModelProvider(this, factory)[PoshBundleContentViewModel::class.java]
        trackingManager = EventTrackingManager.getInstance()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated manually with attachToRoot false; the binding delegate binds to this root
        // later.
        val rootView = inflater.inflate(com.dravador.app.R.layout.my_poshbundle_content_fragment, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        poshBundleRecyclerView = binding.bundleIndexListView
        poshBundleRecyclerView.layoutManager = LinearLayoutManager(view.context)
        poshBundleRecyclerView.setup(
            bundleFeedAdapter,
            object : OnScrollStateListener {
                // Reaching the end of the list is the only pagination trigger; the scroll up and
                // down callbacks are deliberately empty.
                override fun onScrollEnd() {
                    viewModel.loadMore()
                }

                override fun onScrollUp(transY: Int, offset: Int) {}
                override fun onScrollDown(transY: Int, offset: Int) {}
            }
        )
        filterLayoutBinding = binding.bundlesIndexFilterWidget
        if (enableFilterWidget) {
            filterLayoutBinding.root.visibility = View.VISIBLE
        } else {
            filterLayoutBinding.root.visibility = View.GONE
        }
        // The widget tap goes through handleInteraction, so it is tracked before the view model
        // receives FilterAction.
        filterLayoutBinding.root.setOnClickListener {
            handleInteraction(BundleInteraction.FilterAction)
        }
        binding.swipeContainer.setOnRefreshListener {
            viewModel.refreshData()
        }

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and re-registered with each new view.
        viewModel.launchAction.observe(
            viewLifecycleOwner,
            EventObserver { action ->
                when (action) {
                    is LaunchAction.BundleFilter -> {
                        launchFilter(action.filter)
                    }
                    is LaunchAction.BundleHelpPage -> {
                        val params = Bundle()
                        params.putString("URL", action.bundleLearnMoreURL)
                        params.putString(
                            "ANALYTICS_PAGE_NAME",
                            action.analyticsScreenBundleLearnMore
                        )
                        parentActivity.launchFragment(
                            params,
                            MappPageFragment::class.java,
                            null
                        )
                    }
                    is LaunchAction.Closet -> {
                        // The closet is opened by user name only, via the delayed launch variant.
                        val closetParams = Bundle()
                        closetParams.putString("NAME", action.userName)
                        parentActivity.launchFragmentDelayed(
                            closetParams,
                            ClosetContainerFragment::class.java,
                            null
                        )
                    }
                    is LaunchAction.StyleMe -> {
                        // A loading dialog is shown before the style request screen is launched;
                        // nothing in this fragment dismisses it.
                        showProgressDialogWithMessage(getString(com.dravador.app.R.string.loading))
                        val data = Bundle()
                        data.putSerializable(
                            "STYLE_REQUEST_TYPE",
                            StyleRequestFragment.StyleRequestType.GENERAL
                        )
                        parentActivity.launchFragment(
                            data,
                            StyleRequestFragment::class.java,
                            null
                        )
                    }
                    is LaunchAction.ShopNow -> {
                        // Asks for a switch to tab index 0 with pop_stack set, through a
                        // notification rather than a fragment launch.
                        val params = Bundle()
                        params.putInt("TAB_INDEX", 0)
                        params.putBoolean("pop_stack", true)
                        PMNotificationManager.fireNotification("com.dravador.intents.SWITCH_TAB", params)
                    }
                }
            }
        ).exhaustive
        viewModel.poshBundleFeedData.observe(viewLifecycleOwner) { data ->
            when (data) {
                is PoshBundleUiData.Empty -> handleEmptyState(data.filter, data.state)
                is PoshBundleUiData.Data -> {
                    // A removed item forces a full reset through resetData; every other data
                    // update goes through the incremental path.
                    if (data.itemRemoved) {
                        resetData(data)
                    } else {
                        handleBundleFeedData(data)
                    }
                }
            }
        }
        viewModel.poshBundleUiActions.observe(
            viewLifecycleOwner,
            EventObserver { model ->
                when (model) {
                    UiModel.Loading -> {
                        // Only turns the spinner on when it is off, so repeated Loading events do
                        // not restart it.
                        if (!binding.swipeContainer.isRefreshing) {
                            binding.swipeContainer.isRefreshing = true
                        }
                    }
                    is UiModel.Error -> {
                        // An error hides the filter widget even when enableFilterWidget is true;
                        // the next data or empty state restores it.
                        filterLayoutBinding.root.visibility = View.GONE
                        binding.swipeContainer.isRefreshing = false
                        showError(model.uiErrorData)
                    }
                    is UiModel.HideProgress -> {
                        binding.swipeContainer.isRefreshing = false
                    }
                }
            }
        )
    }

    private fun handleBundleFeedData(data: PoshBundleUiData.Data) {
        binding.swipeContainer.isRefreshing = false
        if (enableFilterWidget) {
            filterLayoutBinding.root.visibility = View.VISIBLE
        } else {
            filterLayoutBinding.root.visibility = View.GONE
        }
        // A filter id with no display string leaves the label empty.
        filterLayoutBinding.filterLabel.text = viewModel.filterToDisplayString[data.filter] ?: ""
        poshBundleRecyclerView.updated()
        // INVISIBLE rather than GONE keeps the empty view's layout space while the list is shown.
        binding.poshBundleEmptyView.root.visibility = View.INVISIBLE
        poshBundleRecyclerView.visibility = View.VISIBLE
        if (!data.filterApplied) {
            // The old item count is read before clearContents(), because clearing changes
            // itemCount. Rows present in both lists are notified as changed, and the difference
            // as inserted or removed.
            val oldCount = bundleFeedAdapter.itemCount
            bundleFeedAdapter.clearContents()
            bundleFeedAdapter.appendContent(data.feedItems)
            val newCount = bundleFeedAdapter.itemCount
            // Example: 12 old rows and 15 new ones give 12 changed rows, then 3 inserted at
            // position 12; 15 old and 10 new give 10 changed, then 5 removed at position 10.
            bundleFeedAdapter.notifyItemRangeChanged(
                0,
                minOf(oldCount, newCount)
            )
            if (newCount > oldCount) {
                bundleFeedAdapter.notifyItemRangeInserted(oldCount, newCount - oldCount)
            } else if (oldCount > newCount) {
                bundleFeedAdapter.notifyItemRangeRemoved(newCount, oldCount - newCount)
            }
        } else {
            // When a filter has just been applied the whole list is rebound, because old and new
            // rows are unrelated.
            bundleFeedAdapter.clearContents()
            bundleFeedAdapter.appendContent((data.feedItems))
            bundleFeedAdapter.notifyDataSetChanged()
        }
        // Runs after the new contents are appended, so the loader row is placed relative to the
        // fresh list.
        paginationLoader(data.nextPageId)
    }

    /**
     * Unlike handleBundleFeedData, this also clears the feed count and leaves the spinner, filter
     * widget and empty view as they are.
     */
    private fun resetData(data: PoshBundleUiData.Data) {
        bundleFeedAdapter.clearContents()
        bundleFeedAdapter.clearFeedCount()
        bundleFeedAdapter.appendContent((data.feedItems))
        paginationLoader(data.nextPageId)
        // Notified after paginationLoader, so the loader row change is covered by this single full
        // refresh.
        bundleFeedAdapter.notifyDataSetChanged()
    }

    private fun paginationLoader(nextPageId: String?) {
        // A null next page id means no further pages, so the trailing loader row is taken away;
        // any id keeps or adds it.
        if (nextPageId == null) {
            bundleFeedAdapter.removePaginationLoader()
        } else {
            bundleFeedAdapter.addPaginationLoader()
        }
    }

    private fun handleInteraction(bundleInteraction: BundleInteraction) {
        // handle analytics
        bundleInteraction.getTrackingData()?.let {
            trackingManager.track(
                it,
                eventScreenInfo,
                eventScreenProperties
            )
        }

        // handle event
        viewModel.handleBundleInteraction(bundleInteraction)
    }

    private fun handleEmptyState(filter: String, state: EmptyState) {
        if (enableFilterWidget) {
            filterLayoutBinding.root.visibility = View.VISIBLE
        } else {
            filterLayoutBinding.root.visibility = View.GONE
        }
        binding.swipeContainer.isRefreshing = false
        poshBundleRecyclerView.updated()
        poshBundleRecyclerView.visibility = View.GONE
        filterLayoutBinding.filterLabel.text = viewModel.filterToDisplayString[filter] ?: ""
        // This local shadows the binding property; inside the with block, root and the views
        // belong to the empty view only.
        val binding = binding.poshBundleEmptyView
        with(binding) {
            if (state.actionButtonVisibility) {
                poshBundleEmptyActionButton.visibility = View.VISIBLE
            } else {
                poshBundleEmptyActionButton.visibility = View.GONE
            }
            // The button text is set even when the button is hidden.
            poshBundleEmptyActionButton.text = getString(requireContext(), state.emptyActionButtonText)
            poshBundleEmptyActionButton.setOnClickListener {
                // The listener re-checks visibility; when the button is shown,
                // emptyActionButtonInteraction must be non-null or requireNotNull throws.
                if (state.actionButtonVisibility) {
                    handleInteraction(requireNotNull(state.emptyActionButtonInteraction))
                }
            }
            val helpText = resources.getString(com.dravador.app.R.string.poshbundle_needhelp_msg)
            val clickLinkTextMap = ArrayList<String>(1).apply { add("") }
            // Wires the help text's link to needHelpClickListener, the same route as the help
            // action.
            poshBundleEmptyNeedHelpText.setLinkString(helpText, clickLinkTextMap, needHelpClickListener)
            if (state.accessHelp) {
                poshBundleEmptyNeedHelpText.visibility = View.VISIBLE
            } else {
                poshBundleEmptyNeedHelpText.visibility = View.GONE
            }
            poshBoxEmptyText.visibility = View.VISIBLE
            poshBoxEmptyText.text = getString(requireContext(), state.emptyContentText)
            // Shows the empty view, while the list above was set to GONE.
            root.visibility = View.VISIBLE
        }
    }

    /**
     * Exposes the list and adapter to the PMFragment base class.
     */
    override fun getRecyclerView(): RecyclerView? = poshBundleRecyclerView

    override fun getRecyclerViewAdapter(): RecyclerView.Adapter<*>? = bundleFeedAdapter

    /**
     * Screen info and properties come from the hosting fragment; if the parent is missing or not a
     * PMFragment, this cast throws.
     */
    override fun getEventScreenInfo(): Event.EventDetails =
        (parentFragment as PMFragment).eventScreenInfo

    override fun getEventScreenProperties(): EventProperties<String, Any> =
        (parentFragment as PMFragment).eventScreenProperties

    override fun fireOnResumeViewTracking(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result with FILTER_CODE, whatever its resultCode, must carry RETURNED_RESULTS with a
        // SELECT_ID string, or this throws.
        if (requestCode == FILTER_CODE) {
            val data = data?.getBundleExtra("RETURNED_RESULTS")?: throw IllegalArgumentException("Required value was null.")
            val newFilterId = data.getString("SELECT_ID")?: throw IllegalArgumentException("String for \"SELECT_ID\" not found.")
            // The chosen filter id is handed to the view model, whose output then arrives through
            // poshBundleFeedData.
            viewModel.getBundles(newFilterId, true)
        }
    }

    private fun launchFilter(filter: String) {
        val data = Bundle()
        // The current filter id is passed in as SELECT_ID, the same key the sheet's result is read
        // from in onActivityResult.
        data.putString("SELECT_ID", filter)
        // Passing this fragment and FILTER_CODE routes the sheet's result back to onActivityResult
        // above.
        parentActivity.launchAsDialog(
            data,
            MyPoshBundlesFilterActionSheet::class.java,
            null,
            this,
            FILTER_CODE,
            PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
        )
    }

    companion object {
        /**
         * Pairs the filter sheet launch with its result in onActivityResult.
         */
        private const val FILTER_CODE = 160
    }
}
