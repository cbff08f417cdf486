/*
 * Shows the seller's sales list and acts as a thin view over MySalesViewModel, which owns all
 * list, selection and filter state. onCreate builds the view model and the OrdersAdapter, and
 * onViewCreated wires view listeners and observers of uiData, topBarData and uiEvents. Events from
 * the view model open the search, filter and action-sheet screens with request codes 206, 203 and
 * 208; their results return through onActivityResult back into the view model. The toolbar's
 * nextButton comes from setupToolbar, and most clicks are also reported to EventTrackingManager
 * with the screen info and properties.
 */
package com.dravador.my.orders.sales

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.FragmentSalesBinding
import com.dravador.core.string.getString
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.my.orders.OrdersAdapter
import com.dravador.my.orders.actions.OrderAction
import com.dravador.my.orders.actions.OrderActionBottomSheetDialog
import com.dravador.my.orders.filters.OrderFiltersFragment
import com.dravador.my.orders.models.InitData
import com.dravador.my.orders.models.OrderEmptyUiData
import com.dravador.my.orders.models.OrderRequestFilters
import com.dravador.my.orders.models.OrderUiData
import com.dravador.my.orders.models.OrdersUiEvents
import com.dravador.my.orders.search.OrdersSearchFragment
import com.dravador.ui.PMActivity
import com.dravador.ui.customviews.PMButton
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.target.TargetUtils
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.ScrollListener
import com.dravador.utils.view.hideBlockingLoader
import com.dravador.utils.view.showBlockingLoader
import com.dravador.utils.view.showError
import com.dravador.utils.view.viewBinding
import java.util.Locale
import kotlinx.coroutines.flow.onEach

class MySalesFragment : PMFragment() {
    private val binding: FragmentSalesBinding by viewBinding(FragmentSalesBinding::bind)

    private lateinit var adapter: OrdersAdapter
    /**
     * Assigned only in setupToolbar; any read before that throws
     * UninitializedPropertyAccessException, which is why the topBarData observer touches it inside
     * launchWhenResumed.
     */
    private lateinit var nextButton: PMButton
    lateinit var viewModel: MySalesViewModel
    private lateinit var eventTrackingManager: EventTrackingManager

    override fun getTrackingScreenName(): String = "my_sales"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireNotNull throws IllegalArgumentException if homeDomain or viewingDomain is still
        // null when onCreate runs.
        val factory = SalesViewModelFactory(
            fragmentComponent = fragmentComponent,
            homeDomain = requireNotNull(homeDomain),
            viewingDomain = requireNotNull(viewingDomain),
        )
        // Scoped to this fragment, so the same MySalesViewModel instance and its state are
        // returned again across configuration changes.
        viewModel = ViewModelProvider(this, factory).get(MySalesViewModel::class.java)
        eventTrackingManager = fragmentComponent.eventTrackingManager

        // The adapter is built in onCreate, before any view exists, and is reattached to the
        // RecyclerView on each onViewCreated; each click lambda calls the view model first and
        // only then records the tracking event.
        adapter = OrdersAdapter(
            onRePoshClicked = { target ->
                viewModel.onRePoshClicked(target)
                eventTrackingManager.track(
                    "click",
                    Event.getActionObject("button", "relist"),
                    eventScreenInfo,
                    eventScreenProperties,
                )
            },

            onOrderClicked = { uiModel, position ->
                viewModel.onOrderClicked(uiModel, position)
                eventTrackingManager.track(
                    "click",
                    Event.getActionObject("list_item", "order"),
                    eventScreenInfo,
                    EventProperties<String, Any>()
                        .apply {
                            // The clicked order's id is added first, and the shared screen
                            // properties are then merged into the same map.
                            put("order_id", uiModel.orderId)
                        }
                        .mergeWith(eventScreenProperties),
                )
            }

        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base result is ignored; the layout is inflated without attaching, and the binding
        // delegate then binds to this returned view.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_sales, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // Hands the swipe layout to the PMFragment base so it can control the refresh indicator,
        // for example through hideLoadingSpinner.
        this.pullToRefreshContainer = binding.pullToRefresh
        binding.ordersRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.ordersRv.adapter = adapter

        // loadMoreOrders is passed as a function reference, so the listener calls the view model
        // directly and holds no fragment state.
        val scrollListener = ScrollListener(viewModel::loadMoreOrders)
        binding.ordersRv.addOnScrollListener(scrollListener)

        binding.searchLaunchView.setOnClickListener {
            viewModel.onSearchLaunchClicked()
            eventTrackingManager.track(
                "click",
                Event.getActionObject("button", "search_bar"),
                eventScreenInfo,
                eventScreenProperties,
            )
        }

        binding.filterIcon.setOnClickListener {
            viewModel.onFilterClicked()
            eventTrackingManager.track(
                "click",
                Event.getActionObject("button", "filter"),
                eventScreenInfo,
                eventScreenProperties,
            )
        }
        binding.actionBtn.setOnClickListener {
            viewModel.onActionBtnClicked()
            eventTrackingManager.track(
                "click",
                Event.getActionObject("button", "actions"),
                eventScreenInfo,
                eventScreenProperties,
            )
        }

        // Unlike the other buttons, toggling select-all sends no tracking event.
        binding.selectAllContainer.setOnClickListener {
            viewModel.onSelectAllClicked()
        }

        binding.pullToRefresh.setOnRefreshListener {
            viewModel.refreshPage()
        }

        // InitData leaves every view as it is, so the screen keeps its inflated state until the
        // first list or empty state arrives.
        viewModel.uiData.observe(viewLifecycleOwner) { ui ->
            when (ui) {
                is OrderUiData -> {
                    binding.ordersRv.isVisible = true
                    binding.emptyOrdersImage.isVisible = false
                    binding.emptyMessage.isGone = true
                    // The scroll is requested in the submitList commit callback, which runs after
                    // the new list has been applied; scrolling earlier would act on the old
                    // contents.
                    if (ui.scrollToBeginning) {
                        adapter.submitList(ui.list) {
                            viewModel.scrollToBeginning()
                        }
                    }
                    else {
                        adapter.submitList(ui.list)
                    }
                }
                is OrderEmptyUiData -> {
                    binding.ordersRv.isGone = true
                    binding.emptyOrdersImage.isVisible = true
                    binding.emptyMessage.isVisible = true
                    // ui.emptyMessage is resolved through the core getString extension on the
                    // context, not through a plain resource lookup.
                    binding.emptyMessage.text = context.getString(ui.emptyMessage)
                }
                is InitData -> {}
            }
        }

        viewModel.topBarData.observe(viewLifecycleOwner) {
            binding.searchLaunchView.setLabel(context.getString(it.searchBarTitle))
            binding.filterIcon.isVisible = it.isFilterAndSearchVisible
            binding.searchLaunchView.isVisible = it.isFilterAndSearchVisible

            // A count of zero uses INVISIBLE, which keeps the badge's layout space; a count of 3
            // shows the badge with the text "3".
            if (it.filterCount == 0) {
                binding.filterCount.isInvisible = true
            }
            else {
                binding.filterCount.isVisible = true
                binding.filterCount.text = it.filterCount.toString()
            }
            val selectionText = context.getString(it.selectionText)
            binding.selectAllText.text = selectionText
            binding.selectAllCheckbox.isChecked = it.isAllChecked
            // Selection mode swaps the search bar for the select-all row and disables
            // pull-to-refresh, so a refresh cannot start while orders are selected.
            when(it.mode) {
                MySalesViewModel.Mode.ORDER_LOAD_MODE -> {
                    binding.searchContainer.isVisible = true
                    binding.selectAllContainer.isGone = true
                    binding.pullToRefresh.isEnabled = true
                }
                MySalesViewModel.Mode.SELECTION_MODE -> {
                    binding.searchContainer.isGone = true
                    binding.selectAllContainer.isVisible = true
                    binding.pullToRefresh.isEnabled = false
                }
            }
            binding.actionBtn.isVisible = it.isActionsVisible

            // Each emission launches a coroutine that waits until the fragment is at least
            // resumed, so the toolbar button is updated only after it exists.
            lifecycleScope.launchWhenResumed {
                nextButton.isVisible = it.mode == MySalesViewModel.Mode.SELECTION_MODE
            }
        }

        // uiEvents is a flow collected against viewLifecycleOwner, so events are handled only
        // while the view exists.
        viewModel.uiEvents
            .onEach {
                when (it) {
                    is OrdersUiEvents.Progress -> {
                        if (it.isLoading) {
                            showBlockingLoader(it.progressMessage)
                        } else hideBlockingLoader()
                    }
                    is OrdersUiEvents.Error -> showError(it.uiErrorData)
                    is OrdersUiEvents.LaunchSearchFragmentForResult -> {
                        // The mode and the current query go to the search screen; its reply comes
                        // back as request code 206 under the same SEARCH_QUERY key.
                        val args = Bundle()
                        args.putParcelable("ORDERS_MODE", it.mode)
                        args.putString("SEARCH_QUERY", it.searchQuery)
                        (requireActivity() as PMActivity).launchFragmentForResult(
                            args,
                            OrdersSearchFragment::class.java,
                            null,
                            this,
                            206
                        )
                    }
                    is OrdersUiEvents.LoadMappPage -> {
                        val args = Bundle()
                        args.putString("URL", it.mapPageUrl)
                        // The map page is opened with launchFragment and no request code, so no
                        // result from it reaches onActivityResult.
                        parentActivity.launchFragment(args, MappPageFragment::class.java, null)
                    }
                    is OrdersUiEvents.LaunchDeepLink ->{
                        val scheme = fragmentComponent.environment.deepLinkScheme
                        // If getDeepLink returns null, nothing is launched and the event is
                        // dropped.
                        TargetUtils.getDeepLink(it.deepLink,scheme)?.also { link ->
                            parentActivity.launchDeeplink(link,false)
                        }
                    }
                    is OrdersUiEvents.ShowAlertMessage -> {
                        val title = it.alertTitle?.let { context.getString(it) }
                        val message = it.alertMessage?.let { context.getString(it) }
                        // Inside this lambda, it still refers to the alert event, so the view
                        // model hears of the dismissal only when the event asked for it.
                        showAlertMessage(title, message, it.isCancellable) { _ ->
                            if (it.shouldFireOnDismissCallback) {
                                viewModel.onAlertDialogDismissed()
                            }
                        }
                    }
                    is MySalesViewModel.SalesUiEvents.LaunchFilterFragmentForResult -> {
                        val args = Bundle()
                        // The filter screen reads and returns the filters under the same "filters"
                        // key, which is read back for request code 203.
                        args.putParcelable("filters", it.filters)
                        (requireActivity() as PMActivity).launchFragmentForResult(
                            args,
                            OrderFiltersFragment::class.java,
                            null,
                            this,
                            203
                        )
                    }

                    is MySalesViewModel.SalesUiEvents.LaunchActionOptions -> {
                        val args = Bundle()
                        // A flag key is written only for each action present in the list; for
                        // example, a list holding only MARK_ORDERS_SHIPPED yields a bundle with
                        // just is_mark_shipped_enabled set to true.
                        it.orderActions.forEach { action ->
                            when(action) {
                                OrderAction.DOWNLOAD_SHIPPING_LABELS -> {
                                    args.putSerializable("is_bulk_download_enabled", true)
                                }
                                OrderAction.MARK_ORDERS_SHIPPED -> {
                                    args.putSerializable("is_mark_shipped_enabled", true)
                                }
                            }
                        }
                        (requireActivity() as PMActivity).launchAsDialog(
                            args,
                            OrderActionBottomSheetDialog::class.java,
                            null,
                            this,
                            208,
                            PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
                        )
                    }
                    is OrdersUiEvents.ScrollToTop -> {
                        // Unlike the scrollToBeginning path above, this scrolls at once without
                        // waiting for a pending list update.
                        binding.ordersRv.scrollToPosition(0)
                    }
                    is OrdersUiEvents.HideLoadingSpinner -> hideLoadingSpinner()
                    else -> {}
                }
            }
            .observeUiEventIn(viewLifecycleOwner)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or otherwise non-OK results are ignored for every request code, and unknown
        // codes with RESULT_OK are ignored too.
        if (resultCode == Activity.RESULT_OK) {
            // 203: filters, 206: orders search, 208: order actions
            when (requestCode) {
                203 -> {
                    val filters = data?.getParcelableExtra<OrderRequestFilters>("filters")
                    // An OK result without data or without the "filters" extra throws
                    // IllegalArgumentException here.
                    viewModel.onFilterApplied(requireNotNull(filters))
                }
                206 -> {
                    // Only the intent itself is required; getStringExtra can still return null,
                    // and that null is passed on as the query.
                    val query = requireNotNull(data).getStringExtra("SEARCH_QUERY")
                    viewModel.onSearchResultReceived(query)
                }
                208 -> {
                    // The result must carry an OrderAction under "order_action"; a missing or
                    // differently typed extra makes this cast throw.
                    val action = requireNotNull(data).getSerializableExtra("order_action") as OrderAction
                    viewModel.onOrderActionReceived(action)
                    eventTrackingManager.track(
                        "click",
                        Event.getActionObject("button", when(action) {
                            OrderAction.DOWNLOAD_SHIPPING_LABELS -> "download_shipping_labels"
                            OrderAction.MARK_ORDERS_SHIPPED -> "mark_as_shipped"
                        }),
                        eventScreenInfo,
                        eventScreenProperties,
                    )
                }
            }
        }
    }

    override fun setupToolbar() {
        super.setupToolbar(R.layout.actionbar_common)
        setTitle(R.string.my_sales)

        // The double-bang requires actionbar_common to supply a custom view; the button lookup
        // also requires that view to contain the nextButton id.
        this.nextButton = toolbar.customView!!.findViewById(R.id.nextButton)
        this.nextButton.setOnClickListener {
            eventTrackingManager.track(
                "click",
                Event.getActionObject("button", "done"),
                eventScreenInfo,
                EventProperties<String, Any>()
                    .apply {
                        // The label is read before onNextClicked runs, so the event records the
                        // action that was pending when the user pressed done.
                        put("cause", viewModel.currentOrderActionTrackingLabel)
                    }
                    .mergeWith(eventScreenProperties),
            )
            viewModel.onNextClicked()
        }
        // Uppercasing uses the device's default locale, so the result follows that locale's casing
        // rules.
        nextButton.text = getString(R.string.done).uppercase(Locale.getDefault())
        // Sets the first visibility from the current mode; later changes come from the topBarData
        // observer.
        nextButton.isVisible = viewModel.mode == MySalesViewModel.Mode.SELECTION_MODE
    }

    override fun handleBack(): Boolean {
        // The view model's return value tells the base class whether the back press was consumed,
        // for example to leave selection mode instead of closing the screen.
        return viewModel.onBackPressed()
    }
}
