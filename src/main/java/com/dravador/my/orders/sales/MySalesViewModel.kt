/*
 * Drives the sales list screen: fetches the seller's sale orders page by page with the current
 * query and filters, maps them to rows and publishes them through uiData, while topBarData holds
 * the search bar, the filter count, the selection bar and the actions button. Choosing a bulk
 * action (download shipping labels or mark orders shipped) switches to selection mode, where rows
 * carry check marks and taps toggle them; Next runs the action on the checked orders, and Back
 * leaves selection mode. Progress, errors, alerts and navigation leave as UI events.
 */
package com.dravador.my.orders.sales

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.core.viewmodel.UiState
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.news.Target
import com.dravador.environment.Environment
import com.dravador.my.orders.OrderSearchMode
import com.dravador.my.orders.actions.OrderAction
import com.dravador.my.orders.actions.getTrackingLabel
import com.dravador.my.orders.models.InitData
import com.dravador.my.orders.models.LoadingUiModel
import com.dravador.my.orders.models.OrderEmptyUiData
import com.dravador.my.orders.models.OrderRequest
import com.dravador.my.orders.models.OrderRequestFilters
import com.dravador.my.orders.models.OrderUiData
import com.dravador.my.orders.models.OrderUiModel
import com.dravador.my.orders.models.OrdersBaseUiData
import com.dravador.my.orders.models.OrdersBaseUiModel
import com.dravador.my.orders.models.OrdersUiEvents
import com.dravador.my.orders.models.SelectionDescriptionUiModel
import com.dravador.my.orders.models.getQueryForDisplay
import com.dravador.my.orders.models.toOrderUiModel
import com.dravador.repository.commerce.CommerceRepository
import com.dravador.resources.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Shares three pieces of state across all handlers: the published list data, whose OrderRequest
 * holds the query, filters and next-page cursor; the top bar state; and mode with the chosen
 * action. loadOrders replaces the list from page one and loadMoreOrders appends to it, both
 * through one tracked job. onOrderActionReceived must run before onNextClicked does anything.
 * Selection ends through exitSelectionMode, called from onBackPressed, onAlertDialogDismissed or a
 * finished reload.
 */
class MySalesViewModel(
    private val userId: String,
    private val commerceRepository: CommerceRepository,
    private val environment: Environment,
    private val homeDomain: Domain,
    private val viewingDomain: Domain
) : BaseViewModel() {

    /**
     * SELECTION_MODE is set only by onOrderActionReceived and cleared only by exitSelectionMode.
     */
    enum class Mode { ORDER_LOAD_MODE, SELECTION_MODE }

    sealed class SalesUiEvents : UiEvent {
        data class LaunchFilterFragmentForResult(val filters: OrderRequestFilters) : SalesUiEvents()

        data class LaunchActionOptions(val orderActions: List<OrderAction>) : SalesUiEvents()
    }

    /**
     * loadOrders sets the title, filter count and actions visibility after each fetch.
     * publishSelection and exitSelectionMode keep mode and isAllChecked in step with the rows.
     */
    data class TopBarData(
        val searchBarTitle: Format,
        val isFilterAndSearchVisible: Boolean,
        val filterCount: Int,
        val selectionText: Format,
        val isAllChecked: Boolean,
        val mode: Mode,
        val isActionsVisible: Boolean
    ) : UiState

    /**
     * The page fetch in flight. loadOrders cancels it before starting and loadMoreOrders returns
     * while it is active, so two page fetches never write the list at once.
     */
    private var loadingJob: Job? = null

    /**
     * The action chosen in the actions sheet; set while in selection mode.
     */
    private var currentOrderAction: OrderAction? = null

    var mode: Mode = Mode.ORDER_LOAD_MODE
        private set

    /**
     * Starts with a default request so the orderRequest getter works during init; no later write
     * is null, so its requireNotNull holds.
     */
    private val _uiData = MutableLiveData<OrdersBaseUiData>(InitData(orderRequest = OrderRequest()))
    val uiData: LiveData<OrdersBaseUiData> = _uiData

    private val _topBarData = MutableLiveData(
        TopBarData(
            searchBarTitle = StringResOnly(R.string.search_my_sales),
            isFilterAndSearchVisible = true,
            filterCount = 0,
            selectionText = StringResOnly(R.string.select_all),
            isAllChecked = false,
            mode = Mode.ORDER_LOAD_MODE,
            isActionsVisible = false
        )
    )
    val topBarData: LiveData<TopBarData> = _topBarData

    /**
     * The tracking name of the chosen bulk action, or an empty one outside selection mode.
     */
    val currentOrderActionTrackingLabel: String
        get() = currentOrderAction?.getTrackingLabel().orEmpty()

    /**
     * After a non-empty page its maxId is the next page's cursor; after an empty page it is the
     * request as sent. Handlers that restart from page one copy it with maxId = null.
     */
    private val orderRequest: OrderRequest
        get() = requireNotNull(_uiData.value).orderRequest

    init {
        loadOrders(orderRequest)
    }

    /**
     * Replaces the list with the first page of request. When showBlockingLoader is false, as
     * refreshPage passes, the blocking progress is skipped and the load ends with
     * HideLoadingSpinner instead.
     */
    private fun loadOrders(request: OrderRequest, showBlockingLoader: Boolean = true) {
        if (showBlockingLoader) offerUiEvent(OrdersUiEvents.Progress(true))
        // Cancelling first means a newer query or filter wins: an older response, including a
        // pending next page, can't overwrite it.
        loadingJob?.cancel()
        loadingJob = viewModelScope.launch {
            try {
                val response = commerceRepository.getSaleOrders(userId, request)
                val next = response.meta.nextMaxId
                val list = ArrayList<OrdersBaseUiModel>(
                    response.data.salesSummary.map { it.toOrderUiModel(homeDomain, viewingDomain) }
                )
                endLoading(showBlockingLoader)
                // A new first page drops any selection, so the mode resets before its rows are
                // published.
                if (mode == Mode.SELECTION_MODE) exitSelectionMode()
                if (list.isNotEmpty()) {
                    // The trailing LoadingUiModel marks that another page exists; loadMoreOrders
                    // removes it before appending.
                    if (!next.isNullOrEmpty()) list.add(LoadingUiModel)
                    // Stores the cursor in the request so loadMoreOrders resumes there; a null or
                    // empty cursor ends paging.
                    _uiData.value = OrderUiData(list, true, orderRequest = request.copy(maxId = next))
                } else {
                    // The first-time text shows only with no query and no filters object. An empty
                    // query counts as none, but a blank filters object picks the no-match text.
                    val message = if (request.query.isNullOrEmpty() && request.filters == null) {
                        R.string.no_sales_yet
                    } else {
                        R.string.orders_no_sales
                    }
                    _uiData.value = OrderEmptyUiData(StringResOnly(message), orderRequest = request)
                }
                // Updated in both the filled and empty cases, so the title, filter badge and
                // actions button follow the request just shown.
                updateTopBar { current ->
                    current.copy(
                        searchBarTitle = request.getQueryForDisplay(StringResOnly(R.string.search_my_sales)),
                        filterCount = request.filters.count(),
                        isActionsVisible = list.isNotEmpty()
                    )
                }
            } catch (e: CancellationException) {
                // Rethrown so a job cancelled by a newer load ends with no error event and no
                // loader change.
                throw e
            } catch (e: Exception) {
                // The previous list and request stay published; only the loader closes and an
                // error goes out.
                endLoading(showBlockingLoader)
                offerUiEvent(
                    OrdersUiEvents.Error(
                        e.toDravadorException().toUiErrorData(alternateErrorFormat = StringResOnly(R.string.error_load_orders))
                    )
                )
            }
        }
    }

    private fun endLoading(showBlockingLoader: Boolean) {
        offerUiEvent(if (showBlockingLoader) OrdersUiEvents.Progress(false) else OrdersUiEvents.HideLoadingSpinner)
    }

    /**
     * Status and sold date both set gives 2, only one of them gives 1, and a null filters object
     * gives 0.
     */
    private fun OrderRequestFilters?.count(): Int =
        if (this == null) 0 else listOfNotNull(orderStatus, soldDate).size

    /**
     * requireNotNull holds because the top bar starts with a value. Coroutines in viewModelScope
     * run on the main thread, where LiveData.value must be set.
     */
    private inline fun updateTopBar(change: (TopBarData) -> TopBarData) {
        _topBarData.value = change(requireNotNull(_topBarData.value))
    }

    /**
     * Appends the next page when a cursor exists and no fetch is running; in selection mode the
     * new rows carry check marks too.
     */
    fun loadMoreOrders() {
        val orderData = _uiData.value as? OrderUiData ?: return
        val maxId = orderData.orderRequest.maxId
        // No cursor means the last page is shown. An active job means a fetch is already running,
        // so repeated scroll triggers start nothing.
        if (maxId.isNullOrEmpty() || loadingJob?.isActive == true) return
        loadingJob = viewModelScope.launch {
            // Works on the list as it was when the call started, minus the footer, so new rows
            // follow the last order.
            val list = orderData.list.toMutableList()
            list.remove(LoadingUiModel)
            try {
                val response = commerceRepository.getSaleOrders(userId, orderData.orderRequest)
                val next = response.meta.nextMaxId
                // The flags follow the mode when the page arrives, so rows added during selection
                // match the marked ones.
                val selecting = mode == Mode.SELECTION_MODE
                response.data.salesSummary.mapTo(list) {
                    it.toOrderUiModel(homeDomain, viewingDomain, selecting, !selecting)
                }
                if (!next.isNullOrEmpty()) list.add(LoadingUiModel)
                _uiData.value = orderData.copy(
                    list = list,
                    scrollToBeginning = false,
                    orderRequest = orderData.orderRequest.copy(maxId = next)
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The footer is dropped but the cursor kept, so a later call retries the same
                // page.
                _uiData.value = orderData.copy(list = list, scrollToBeginning = false)
                offerUiEvent(
                    OrdersUiEvents.Error(
                        e.toDravadorException().toUiErrorData(alternateErrorFormat = StringResOnly(R.string.error_load_orders))
                    )
                )
            }
        }
    }

    /**
     * In selection mode a tap toggles the row's check mark; otherwise it opens the order's page.
     */
    fun onOrderClicked(orderUiModel: OrderUiModel, position: Int) {
        // position indexes the published list directly, which in selection mode starts with the
        // description row; orderUiModel must be the row at that position.
        if (mode == Mode.SELECTION_MODE) {
            val orderData = _uiData.value as? OrderUiData ?: return
            val list = orderData.list.toMutableList()
            list[position] = orderUiModel.copy(isCheckMarkChecked = !orderUiModel.isCheckMarkChecked)
            publishSelection(orderData.copy(list = list, scrollToBeginning = false))
        } else {
            // For order id 123 this yields /mapp/sales/123?pageName=ORDER_DETAILS&pageType=new,
            // placed after the web base URL.
            val url = "/mapp/sales/%s?pageName=ORDER_DETAILS&pageType=new".format(orderUiModel.orderId)
            offerUiEvent(OrdersUiEvents.LoadMappPage("${environment.baseUrls.web}$url"))
        }
    }

    fun onRePoshClicked(rePoshDeepLink: Target) {
        offerUiEvent(OrdersUiEvents.LaunchDeepLink(rePoshDeepLink))
    }

    fun onSearchLaunchClicked() {
        offerUiEvent(OrdersUiEvents.LaunchSearchFragmentForResult(OrderSearchMode.SalesMode, orderRequest.query))
    }

    fun onSearchResultReceived(searchQuery: String?) {
        // The filters stay, a null query clears the search, and paging restarts from page one.
        loadOrders(orderRequest.copy(query = searchQuery, maxId = null))
    }

    fun onFilterClicked() {
        offerUiEvent(SalesUiEvents.LaunchFilterFragmentForResult(orderRequest.filters ?: OrderRequestFilters()))
    }

    fun onFilterApplied(filters: OrderRequestFilters) {
        loadOrders(orderRequest.copy(filters = filters, maxId = null))
    }

    fun onActionBtnClicked() {
        offerUiEvent(SalesUiEvents.LaunchActionOptions(OrderAction.values().toList()))
    }

    /**
     * Enters selection mode for the chosen action: every order row gets an unchecked check mark,
     * with a description row on top.
     */
    fun onOrderActionReceived(action: OrderAction) {
        // With no orders shown, nothing changes and the mode stays as it was.
        val orderData = _uiData.value as? OrderUiData ?: return
        currentOrderAction = action
        mode = Mode.SELECTION_MODE
        val description = when (action) {
            OrderAction.DOWNLOAD_SHIPPING_LABELS -> R.string.select_orders_to_download_labels
            OrderAction.MARK_ORDERS_SHIPPED -> R.string.select_orders_to_mark_shipped
        }
        // Non-order rows such as the loading footer pass through unchanged. Every order starts
        // unchecked, whatever was checked before.
        val rows = orderData.list.map {
            if (it is OrderUiModel) it.copy(isCheckMarkVisible = true, isCheckMarkChecked = false, isRightArrowVisible = false) else it
        }
        // The description goes first, shifting every order down by one. mode is already
        // SELECTION_MODE here, so publishSelection hides the actions button.
        publishSelection(
            orderData.copy(
                list = listOf(SelectionDescriptionUiModel(StringResOnly(description))) + rows,
                scrollToBeginning = true,
                orderAction = action,
                mode = Mode.SELECTION_MODE
            )
        )
    }

    fun onSelectAllClicked() {
        val orderData = _uiData.value as? OrderUiData ?: return
        // Toggles: if every order is checked, all are cleared; otherwise all are checked. Three
        // rows with two checked become three checked, and three of three become none.
        val checkAll = !orderData.list.filterIsInstance<OrderUiModel>().all { it.isCheckMarkChecked }
        publishSelection(
            orderData.copy(
                list = orderData.list.map { if (it is OrderUiModel) it.copy(isCheckMarkChecked = checkAll) else it },
                scrollToBeginning = false
            )
        )
    }

    /**
     * Reads mode, so callers must set it first. isAllChecked is false when there are no orders,
     * and the actions button shows only outside selection mode with orders present.
     */
    private fun publishSelection(orderData: OrderUiData) {
        _uiData.value = orderData
        val orders = orderData.list.filterIsInstance<OrderUiModel>()
        updateTopBar {
            it.copy(
                mode = mode,
                isAllChecked = orders.isNotEmpty() && orders.all { order -> order.isCheckMarkChecked },
                isActionsVisible = mode == Mode.ORDER_LOAD_MODE && orders.isNotEmpty()
            )
        }
    }

    /**
     * Runs the chosen action on the checked orders; with none checked it asks the user to pick
     * some first.
     */
    fun onNextClicked() {
        // Outside selection mode no action is chosen, so the tap is ignored.
        val action = currentOrderAction ?: return
        val orderData = _uiData.value as? OrderUiData ?: return
        val orderIds = orderData.list.filterIsInstance<OrderUiModel>()
            .filter { it.isCheckMarkChecked }
            .map { it.orderId }
        // With nothing checked, the description's prompt is shown again and no request is made.
        if (orderIds.isEmpty()) {
            offerUiEvent(
                OrdersUiEvents.ShowAlertMessage(
                    alertMessage = StringResOnly(
                        when (action) {
                            OrderAction.DOWNLOAD_SHIPPING_LABELS -> R.string.select_orders_to_download_labels
                            OrderAction.MARK_ORDERS_SHIPPED -> R.string.select_orders_to_mark_shipped
                        }
                    )
                )
            )
            return
        }
        // Not kept in loadingJob, so a reload does not cancel this request.
        viewModelScope.launch {
            offerUiEvent(OrdersUiEvents.Progress(true))
            try {
                when (action) {
                    OrderAction.DOWNLOAD_SHIPPING_LABELS -> commerceRepository.downloadShippingLabels(userId, orderIds)
                    OrderAction.MARK_ORDERS_SHIPPED -> commerceRepository.markOrdersShipped(userId, orderIds)
                }
                offerUiEvent(OrdersUiEvents.Progress(false))
                // The alert can't be cancelled and asks for its dismiss callback;
                // onAlertDialogDismissed then ends selection and reloads.
                offerUiEvent(
                    OrdersUiEvents.ShowAlertMessage(
                        alertMessage = StringResOnly(
                            when (action) {
                                OrderAction.DOWNLOAD_SHIPPING_LABELS -> R.string.shipping_labels_sent
                                OrderAction.MARK_ORDERS_SHIPPED -> R.string.orders_marked_shipped
                            }
                        ),
                        isCancellable = false,
                        shouldFireOnDismissCallback = true
                    )
                )
            } catch (e: Exception) {
                // Selection and check marks stay after a failure, so Next can be tapped again.
                offerUiEvent(OrdersUiEvents.Progress(false))
                offerUiEvent(
                    OrdersUiEvents.Error(
                        e.toDravadorException().toUiErrorData(alternateErrorFormat = StringResOnly(R.string.error_processing_order))
                    )
                )
            }
        }
    }

    /**
     * After a finished action's alert, selection mode ends and the list reloads.
     */
    fun onAlertDialogDismissed() {
        // Exiting here updates the top bar at once, before the reload returns.
        exitSelectionMode()
        loadOrders(orderRequest.copy(maxId = null))
    }

    /**
     * Resets only the mode, the action and the top bar. Rows keep their check marks until
     * onBackPressed rewrites them or a reload replaces them.
     */
    private fun exitSelectionMode() {
        mode = Mode.ORDER_LOAD_MODE
        currentOrderAction = null
        updateTopBar { it.copy(mode = Mode.ORDER_LOAD_MODE, isAllChecked = false) }
    }

    fun refreshPage() {
        loadOrders(orderRequest.copy(maxId = null), false)
    }

    fun scrollToBeginning() {
        offerUiEvent(OrdersUiEvents.ScrollToTop)
    }

    /**
     * Back leaves selection mode (restoring the plain list) and is then consumed; otherwise the
     * screen handles it.
     */
    fun onBackPressed(): Boolean {
        // Returning false leaves Back to the screen outside selection mode.
        if (mode != Mode.SELECTION_MODE) return false
        val orderData = _uiData.value as? OrderUiData
        // Exiting before publishSelection lets it see ORDER_LOAD_MODE and show the actions button
        // again.
        exitSelectionMode()
        if (orderData != null) {
            publishSelection(
                orderData.copy(
                    list = orderData.list
                        .filterNot { it is SelectionDescriptionUiModel }
                        .map { if (it is OrderUiModel) it.copy(isCheckMarkVisible = false, isCheckMarkChecked = false, isRightArrowVisible = true) else it },
                    scrollToBeginning = false,
                    orderAction = null,
                    mode = Mode.ORDER_LOAD_MODE
                )
            )
        }
        return true
    }
}
