/*
 * Drives the purchases list screen by fetching the user's purchase orders page by page from the
 * repository, mapping each summary to a row model and publishing the list state through uiData,
 * while topBarData holds the search bar's visibility and title. Full reloads go through
 * loadOrders, which starts from the first page with the current query. loadMoreOrders appends
 * later pages using the maxId cursor kept in the last published state. Progress, errors,
 * navigation and scrolling go out as events through offerUiEvent, not as state. Both load paths
 * share loadingJob: a reload cancels a running fetch, and paging is skipped while a fetch runs.
 */
package com.dravador.my.orders.purchases

import androidx.lifecycle.viewModelScope
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiState
import com.dravador.data_model.models.news.Target
import com.dravador.environment.Environment
import com.dravador.data_model.models.Domain
import com.dravador.my.orders.OrderSearchMode
import com.dravador.my.orders.models.InitData
import com.dravador.my.orders.models.LoadingUiModel
import com.dravador.my.orders.models.OrderEmptyUiData
import com.dravador.my.orders.models.OrderRequest
import com.dravador.my.orders.models.OrderUiData
import com.dravador.my.orders.models.OrderUiModel
import com.dravador.my.orders.models.OrdersBaseUiData
import com.dravador.my.orders.models.OrdersBaseUiModel
import com.dravador.my.orders.models.OrdersUiEvents
import com.dravador.my.orders.models.getQueryForDisplay
import com.dravador.my.orders.models.toOrderUiModel
import com.dravador.repository.commerce.CommerceRepository
import com.dravador.resources.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MyPurchasesViewModel(
    private val userId: String,
    private val commerceRepository: CommerceRepository,
    private val environment: Environment,
    private val homeDomain: Domain,
    private val viewingDomain: Domain,
    isSearchFSEnabled: Boolean
) : BaseViewModel() {
    /**
     * Holds the latest fetch from either loadOrders or loadMoreOrders, so each can tell whether
     * another fetch is still running.
     */
    private var loadingJob: Job? = null

    /**
     * Starts as InitData with a default payload; init reads its orderRequest for the first fetch,
     * and later states carry the query and cursor forward.
     */
    private val _uiData =
        MutableStateFlow<OrdersBaseUiData>(
            InitData(orderRequest = OrderRequest())
        )
    val uiData: StateFlow<OrdersBaseUiData> = _uiData.asStateFlow()

    data class TopBarData(val isSearchBarVisible: Boolean, val searchBarTitle: Format) : UiState

    private val _topBarData =
        MutableStateFlow(
            TopBarData(isSearchFSEnabled, StringResOnly(R.string.search_my_purchases))
        )
    val topBarData: StateFlow<TopBarData> = _topBarData.asStateFlow()

    /**
     * The first fetch starts as soon as the view model is created, with the blocking progress
     * indicator.
     */
    init {
        loadOrders(_uiData.value.orderRequest)
    }

    /**
     * showBlockingLoader picks how loading is signalled: true sends Progress(true) now and
     * Progress(false) at the end, and false ends with HideLoadingSpinner instead, which is the
     * pull-to-refresh path.
     */
    private fun loadOrders(orderRequest: OrderRequest, showBlockingLoader: Boolean = true) {
        if (showBlockingLoader) {
            offerUiEvent(OrdersUiEvents.Progress(true))
        }

        // A newer request replaces an older one, so a slow earlier response cannot overwrite the
        // result of a new search.
        if (loadingJob?.isActive == true) {
            loadingJob?.cancel()
        }
        loadingJob = viewModelScope.launch {
            try {
                val resp =
                    commerceRepository.getPurchaseOrders(userId, orderRequest)
                val next = resp.meta.nextMaxId
                val list =
                    resp.data.purchasesSummary.map { it.toOrderUiModel(homeDomain, viewingDomain) }
                // The list is copied so the loading row can be appended without changing the
                // mapped list.
                var listWithPagination = ArrayList<OrdersBaseUiModel>(list)

                if (showBlockingLoader) {
                    offerUiEvent(OrdersUiEvents.Progress(false))
                } else {
                    offerUiEvent(OrdersUiEvents.HideLoadingSpinner)
                }

                // An empty first page gives an empty state rather than a list, so paging is never
                // offered for it.
                if (list.isNotEmpty()) {
                    // A trailing loading row marks that another page can be fetched
                    if (!next.isNullOrEmpty()) {
                        listWithPagination.add(LoadingUiModel)
                    }
                    _uiData.value =
                        OrderUiData(
                            listWithPagination,
                            true,
                            orderRequest = orderRequest.copy(maxId = next)
                        )
                } else {
                    // A non-empty query picks orders_no_purchases and no query picks
                    // empty_msg_purchases, so a search with no results gets its own message.
                    val errorMsg = if (orderRequest.query.isNullOrEmpty().not())
                        R.string.orders_no_purchases
                    else
                        R.string.empty_msg_purchases
                    _uiData.value =
                        OrderEmptyUiData(StringResOnly(errorMsg), orderRequest = orderRequest)
                }
                // The title follows the request's query, so after a search the bar shows that
                // query instead of the default label.
                val searchBarTitle =
                    orderRequest.getQueryForDisplay(StringResOnly(R.string.search_my_purchases))
                _topBarData.value = topBarData.value.copy(searchBarTitle = searchBarTitle)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (showBlockingLoader) {
                    offerUiEvent(OrdersUiEvents.Progress(false))
                } else {
                    offerUiEvent(OrdersUiEvents.HideLoadingSpinner)
                }
                offerUiEvent(
                    OrdersUiEvents.Error(
                        e.toDravadorException().toUiErrorData(
                            alternateErrorFormat = StringResOnly(R.string.error_load_orders)
                        )
                    )
                )
            }
        }
    }

    /**
     * Expects the current state to be an OrderUiData and reads the list and cursor from it; a new
     * fetch starts only when a cursor exists and no other fetch is running.
     */
    fun loadMoreOrders() {
        val orderData = uiData.value as OrderUiData
        val orderRequest = orderData.orderRequest
        val maxId = orderRequest.maxId
        if (!maxId.isNullOrEmpty() && loadingJob?.isActive != true) {
            loadingJob = viewModelScope.launch {
                try {
                    val currentList = orderData.list
                    // The current list is copied so the published state is never changed in place;
                    // the new state is built on the copy.
                    val currentListWithoutLoadingUiModel = currentList.toMutableList()
                    val resp =
                        commerceRepository.getPurchaseOrders(
                            userId,
                            orderRequest.copy(
                                maxId = maxId
                            )
                        )
                    val nextPageMaxId = resp.meta.nextMaxId
                    val nextList =
                        resp.data.purchasesSummary.map {
                            it.toOrderUiModel(
                                homeDomain,
                                viewingDomain
                            )
                        }
                    // More pages remain: insert the new items ahead of the loading row
                    if (nextPageMaxId.isNullOrEmpty().not()) {
                        // The loading row may be missing after a failed page, so it is dropped,
                        // the items appended and the row added back; for example [A, B, Loading]
                        // plus [C, D] gives [A, B, C, D, Loading].
                        currentListWithoutLoadingUiModel.remove(LoadingUiModel)
                        currentListWithoutLoadingUiModel.addAll(nextList)
                        currentListWithoutLoadingUiModel.add(LoadingUiModel)
                    } else {
                        // On the last page the loading row is dropped before appending, so [A, B,
                        // Loading] plus [C, D] becomes [A, B, C, D] and paging stops.
                        currentListWithoutLoadingUiModel.remove(LoadingUiModel)
                        currentListWithoutLoadingUiModel.addAll(nextList)
                    }

                    _uiData.value =
                        OrderUiData(
                            currentListWithoutLoadingUiModel,
                            false,
                            orderRequest = orderRequest.copy(
                                maxId = nextPageMaxId
                            )
                        )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // On failure the loading row is removed but the old cursor is kept, and an
                    // error event is sent.
                    val currentList = orderData.list
                    val currentListWithoutLoadingUiModel = currentList.toMutableList()
                    currentListWithoutLoadingUiModel.remove(LoadingUiModel)
                    _uiData.value =
                        OrderUiData(currentListWithoutLoadingUiModel, false, orderRequest = orderRequest)
                    offerUiEvent(OrdersUiEvents.Error(e.toDravadorException().toUiErrorData(
                        alternateErrorFormat = StringResOnly(R.string.error_load_orders)
                    )))
                }
            }
        }
    }


    fun onOrderClicked(orderUiModel: OrderUiModel) {
        val baseUrl = environment.baseUrls.web
        // The order id is placed into the path, so order "x1" opens the web base URL followed by
        // /mapp/purchases/x1?pageName=ORDER_DETAILS&pageType=new.
        val url =
            "/mapp/purchases/%s?pageName=ORDER_DETAILS&pageType=new".format(orderUiModel.orderId)
        offerUiEvent(OrdersUiEvents.LoadMappPage("$baseUrl$url"))
    }

    fun onRePoshClicked(rePoshDeepLink: Target) {
        offerUiEvent(OrdersUiEvents.LaunchDeepLink(rePoshDeepLink))
    }

    fun onSearchLaunchClicked() {
        val currentQuery = uiData.value.orderRequest.query
        offerUiEvent(OrdersUiEvents.LaunchSearchFragmentForResult(OrderSearchMode.PurchaseMode, currentQuery))
    }

    fun onSearchResultReceived(searchQuery: String?) {
        // A new query restarts from the first page, so maxId is cleared and no cursor from the old
        // query is used.
        loadOrders(uiData.value.orderRequest.copy(query = searchQuery, maxId = null))
    }

    fun refreshPage() {
        // Keeps the current query but drops the cursor, and sends HideLoadingSpinner rather than
        // the blocking progress indicator.
        loadOrders(uiData.value.orderRequest.copy(maxId = null), false)
    }

    fun scrollToBeginning() {
        offerUiEvent(OrdersUiEvents.ScrollToTop)
    }

    fun resetScrollToBeginning() {
        // Assumes the current state is an OrderUiData and republishes it with scrollToBeginning
        // false, leaving the list and request unchanged.
        _uiData.value = (uiData.value as OrderUiData).copy(scrollToBeginning = false)
    }
}
