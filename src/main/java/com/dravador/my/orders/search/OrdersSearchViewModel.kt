/*
 * Drives the order search screen. On creation it reads the search mode and an optional starting
 * query from saved state, and publishes a one-time hint and prefill through initUiData. As the
 * user types, the pending query is recorded and uiData is republished with either one suggestion
 * echoing the keyword or an empty list. Firing the search or clicking a suggestion passes a
 * PassBackResults event to offerUiEvent, carrying the pending query or the suggestion's own query.
 */
package com.dravador.my.orders.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.dravador.app.R
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.core.viewmodel.UiState
import com.dravador.my.orders.OrderSearchMode
import com.dravador.my.orders.search.models.OrderSearchBaseUiModel
import com.dravador.my.orders.search.models.OrderSearchSuggestionUiModel

class OrdersSearchViewModel(savedStateHandle: SavedStateHandle): BaseViewModel() {
    private val _initUiData = MutableLiveData<OrderSearchInitUiData>()
    val initUiData: LiveData<OrderSearchInitUiData> = _initUiData

    private val _uiData = MutableLiveData<OrderSearchUiData>()
    val uiData: LiveData<OrderSearchUiData> = _uiData

    private val mode: OrderSearchMode
    private var query: String? = null

    init {
        // A missing mode makes construction throw, so callers must always put "ORDERS_MODE" into
        // the saved state.
        mode = savedStateHandle.get<OrderSearchMode>("ORDERS_MODE")
            ?: throw IllegalArgumentException("Value for \"ORDERS_MODE\" not present!!")

        // An empty query passed in is treated as no query at all
        val passedQuery: String? = savedStateHandle.get<String>("SEARCH_QUERY")?.takeIf { !it.isNullOrEmpty() }
        val searchBarHint = StringResOnly(
            when (mode) {
                OrderSearchMode.SalesMode -> R.string.search_my_sales
                OrderSearchMode.PurchaseMode -> R.string.search_my_purchases
            }
        )

        // The query stays null when no non-empty query was passed, so firing a search before
        // typing sends a null keyword.
        passedQuery?.also {
            query = it
        }
        _initUiData.value = OrderSearchInitUiData(searchBarHint = searchBarHint, searchBarQuery = passedQuery)
    }

    fun onFireSearchClicked() {
        offerUiEvent(PassBackResults(searchKeyword = query))
    }

    fun onSearchStringUpdated(keyword: String?) {
        // Example: typing "lamp" yields one suggestion whose query is "lamp", while clearing the
        // field yields an empty list.
        if (!keyword.isNullOrEmpty()) {
            _uiData.value = OrderSearchUiData(
                listOf(
                    OrderSearchSuggestionUiModel(
                        searchSuggestionKeyword = StringResArgs(R.string.orders_search_suggestion, *arrayOf(keyword)),
                        query = keyword
                    )
                )
            )
        } else {
            _uiData.value = OrderSearchUiData(emptyList())
        }
        // This is stored even when null or empty, so a later onFireSearchClicked passes exactly
        // the last value typed.
        query = keyword
    }

    fun onSearchSuggestionClicked(orderSearchBaseUiModel: OrderSearchBaseUiModel) {
        // Only the suggestion subtype produces an event, and any other model is ignored.
        when (orderSearchBaseUiModel) {
            is OrderSearchSuggestionUiModel -> {
                offerUiEvent(PassBackResults(searchKeyword = orderSearchBaseUiModel.query))
            }
        }
    }

    /**
     * The screen name depends only on the mode fixed at construction.
     */
    fun getTrackingScreenName(): String =
        when (mode) {
            OrderSearchMode.SalesMode -> "my_sales_search_results"
            OrderSearchMode.PurchaseMode -> "my_purchases_search_results"
        }

    data class PassBackResults(val searchKeyword: String?): UiEvent
    data class OrderSearchInitUiData(val searchBarHint: StringResOnly, val searchBarQuery: String?): UiState
    data class OrderSearchUiData(val list: List<OrderSearchBaseUiModel>): UiState

}
