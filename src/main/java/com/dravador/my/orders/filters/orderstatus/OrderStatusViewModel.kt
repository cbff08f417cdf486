/*
 * Builds the order status filter rows from the repository once, at creation, using the status that
 * was selected when the screen opened. A tapped row is turned back into an OrderStatus and sent
 * out as a one-off UI event for the fragment to return.
 */
package com.dravador.my.orders.filters.orderstatus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.my.orders.filters.orderstatus.models.OrderStatusUiModel
import com.dravador.my.orders.filters.orderstatus.models.toOrderStatusUiModel
import com.dravador.my.orders.models.OrderStatus
import com.dravador.repository.metadata.MetaDataRepository

class OrderStatusViewModel(
    metaDataRepository: MetaDataRepository,
    selectedOrderStatus: OrderStatus?,
) : BaseViewModel() {

    private val _orderStatuses = MutableLiveData<List<OrderStatusUiModel>>()
    val orderStatuses: LiveData<List<OrderStatusUiModel>> get() = _orderStatuses

    init {
        // With no selected status, the value "all" is passed to every filter's conversion instead.
        val selectedStatus = selectedOrderStatus?.value ?: "all"
        // The list is set only here, so later changes to appOrderStatusFilters are not reflected
        // while this view model lives.
        _orderStatuses.value = metaDataRepository.appOrderStatusFilters.map { appOrderStatusFilter ->
            appOrderStatusFilter.toOrderStatusUiModel(selectedStatus)
        }
    }

    /**
     * Builds a new OrderStatus from the row, with its title becoming displayName, so the caller
     * gets the same type it passed in.
     */
    fun onOrderStatusClicked(orderStatusUiModel: OrderStatusUiModel) {
        offerUiEvent(
            PassBackResults(
                OrderStatus(
                    value = orderStatusUiModel.value,
                    displayName = orderStatusUiModel.title
                )
            )
        )
    }

    data class PassBackResults(val orderStatus: OrderStatus) : UiEvent
}
