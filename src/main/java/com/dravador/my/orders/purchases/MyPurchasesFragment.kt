/*
 * The buyer's purchases: a paged list of orders (pull to refresh, the next page on scrolling near
 * the end), an empty state, and a search bar that opens the orders search and reloads with its
 * query. Tapping an order opens its page; a re-list button opens its deep link. Progress, errors
 * and navigation come from MyPurchasesViewModel as events.
 */
package com.dravador.my.orders.purchases

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.FragmentPurchasesBinding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.my.orders.OrdersAdapter
import com.dravador.my.orders.models.InitData
import com.dravador.my.orders.models.OrderEmptyUiData
import com.dravador.my.orders.models.OrderUiData
import com.dravador.my.orders.models.OrdersUiEvents
import com.dravador.my.orders.search.OrdersSearchFragment
import com.dravador.ui.PMActivity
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
import kotlinx.coroutines.flow.onEach

/**
 * Creates its view model and the orders adapter in onCreate, so the adapter outlives each view and
 * is attached again to every new list. onViewCreated wires the list, paging, the search bar and
 * pull to refresh to the view model, then collects three flows: list data, top bar data and
 * one-time events. A search comes back through onActivityResult under request code 206, and its
 * query goes to the view model.
 */
class MyPurchasesFragment : PMFragment() {
    /**
     * Bound to the current view, so it can be read only while a view exists.
     */
    private val binding: FragmentPurchasesBinding by viewBinding(FragmentPurchasesBinding::bind)

    private lateinit var adapter: OrdersAdapter
    private lateinit var viewModel: MyPurchasesViewModel
    /**
     * Taken from fragmentComponent in onCreate and used by the adapter's handlers and the search
     * bar's click listener.
     */
    private lateinit var eventTrackingManager: EventTrackingManager

    override fun getTrackingScreenName(): String = "my_purchases"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both domains must be present: requireNotNull throws IllegalArgumentException when either
        // is null.
        val factory = PurchasesViewModelFactory(
            fragmentComponent = fragmentComponent,
            homeDomain = requireNotNull(homeDomain),
            viewingDomain = requireNotNull(viewingDomain),
        )
        // Returns the stored view model if one exists for this fragment, so the factory is used
        // only the first time.
        viewModel = ViewModelProvider(this, factory).get(MyPurchasesViewModel::class.java)
        eventTrackingManager = fragmentComponent.eventTrackingManager

        // Each handler tells the view model first and then sends a click event; the order click
        // puts the order id into a new property set merged with the screen properties.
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
            onOrderClicked = { uiModel, _ ->
                viewModel.onOrderClicked(uiModel)
                eventTrackingManager.track(
                    "click",
                    Event.getActionObject("list_item", "order"),
                    eventScreenInfo,
                    EventProperties<String, Any>()
                        .apply { put("order_id", uiModel.orderId) }
                        .mergeWith(eventScreenProperties),
                )
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_purchases, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // The base class reaches the refresh layout through this field.
        this.pullToRefreshContainer = binding.pullToRefresh
        binding.ordersRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.ordersRv.adapter = adapter
        // Paging is left to ScrollListener, which is given loadMoreOrders to call.
        binding.ordersRv.addOnScrollListener(ScrollListener(viewModel::loadMoreOrders))

        binding.searchLaunchView.setOnClickListener {
            viewModel.onSearchLaunchClicked()
            eventTrackingManager.track(
                "click",
                Event.getActionObject("button", "search_bar"),
                eventScreenInfo,
                eventScreenProperties,
            )
        }
        binding.pullToRefresh.setOnRefreshListener {
            viewModel.refreshPage()
        }

        // Collected with observeOnStartIn on the view's lifecycle, as is topBarData below.
        viewModel.uiData
            .onEach { ui ->
                when (ui) {
                    is OrderUiData -> {
                        binding.ordersRv.isVisible = true
                        binding.emptyOrdersImage.isVisible = false
                        binding.emptyMessage.isGone = true
                        // With scrollToBeginning set, the view model is told only after submitList
                        // has committed the list.
                        if (ui.scrollToBeginning) {
                            // Scrolls once the new list is committed, not against the old one.
                            adapter.submitList(ui.list) {
                                viewModel.scrollToBeginning()
                            }
                        } else {
                            adapter.submitList(ui.list)
                        }
                    }
                    is OrderEmptyUiData -> {
                        // The empty state hides the list and shows the image and a message
                        // resolved from ui.emptyMessage.
                        binding.ordersRv.isGone = true
                        binding.emptyOrdersImage.isVisible = true
                        binding.emptyMessage.isVisible = true
                        binding.emptyMessage.text = context.getString(ui.emptyMessage)
                    }
                    is InitData -> Unit
                }
            }
            .observeOnStartIn(viewLifecycleOwner)

        viewModel.topBarData
            .onEach {
                // The search bar's visibility and label both follow each topBarData emission.
                binding.searchLaunchView.isVisible = it.isSearchBarVisible
                binding.searchLaunchView.setLabel(context.getString(it.searchBarTitle))
            }
            .observeOnStartIn(viewLifecycleOwner)

        // Events are collected through observeUiEventIn, unlike the two state flows above.
        viewModel.uiEvents
            .onEach {
                when (it) {
                    is OrdersUiEvents.Progress -> {
                        // One event both shows and hides the blocking loader, chosen by isLoading;
                        // progressMessage is shown while loading.
                        if (it.isLoading) showBlockingLoader(it.progressMessage) else hideBlockingLoader()
                    }
                    is OrdersUiEvents.Error -> showError(it.uiErrorData)
                    is OrdersUiEvents.LaunchSearchFragmentForResult -> {
                        // The keys and request code 206 match what onActivityResult reads back.
                        val args = Bundle()
                        // The search mode goes in as a Parcelable and the current query as a
                        // string, possibly null.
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
                        // The page address reaches MappPageFragment under "URL".
                        args.putString("URL", it.mapPageUrl)
                        parentActivity.launchFragment(args, MappPageFragment::class.java, null)
                    }
                    is OrdersUiEvents.LaunchDeepLink -> {
                        // The deep link is built with the environment's scheme; when getDeepLink
                        // returns null, nothing is launched.
                        TargetUtils.getDeepLink(it.deepLink, fragmentComponent.environment.deepLinkScheme)?.also { link ->
                            parentActivity.launchDeeplink(link, false)
                        }
                    }
                    is OrdersUiEvents.ScrollToTop -> {
                        // The list jumps to its first row, then resetScrollToBeginning tells the
                        // view model that the scroll is done.
                        binding.ordersRv.scrollToPosition(0)
                        viewModel.resetScrollToBeginning()
                    }
                    is OrdersUiEvents.HideLoadingSpinner -> hideLoadingSpinner()
                    else -> Unit
                }
            }
            .observeUiEventIn(viewLifecycleOwner)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled result or any other request code is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 206) {
            // The intent is required; the query may be null and is passed on as it is.
            val query = requireNotNull(data).getStringExtra("SEARCH_QUERY")
            viewModel.onSearchResultReceived(query)
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // Sets the toolbar title after the base setup has run.
        setTitle(R.string.my_purchases)
    }
}
