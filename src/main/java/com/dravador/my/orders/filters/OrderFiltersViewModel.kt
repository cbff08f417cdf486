/*
 * Holds the order filters being edited and turns them into display text plus a selected flag for
 * the status row and the sold-date row. It starts from the filters passed in. Each update method
 * replaces one field and republishes both rows. The click handlers emit UI events carrying the
 * current values, so the screen can open a picker or return the result.
 */
package com.dravador.my.orders.filters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dravador.app.R
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.my.orders.models.OrderRequestFilters
import com.dravador.my.orders.models.OrderStatus
import com.dravador.my.orders.models.SoldDate
import com.dravador.time.TimeFormatter

class OrderFiltersViewModel(
    private val timeFormatter: TimeFormatter,
    filters: OrderRequestFilters
) : BaseViewModel() {

    /**
     * Working copy of the filters. It is replaced through copy rather than changed in place, and
     * every event handler reads it, so each event carries the latest choices.
     */
    private var orderRequestFilters = filters

    data class FilterUiData(
        val displayString: Format,
        val isSelected: Boolean
    )

    data class OrderFiltersUiData(
        val orderStatusFilterUiData: FilterUiData,
        val soldDateFilterUiData: FilterUiData
    )

    private val _orderFiltersUiData = MutableLiveData<OrderFiltersUiData>()
    val orderFiltersUiData: LiveData<OrderFiltersUiData> = _orderFiltersUiData

    init{
        // Publishing in init gives observers both rows at once, before any update is called.
        _orderFiltersUiData.value = OrderFiltersUiData(
            getFilterUiData(orderRequestFilters.orderStatus),
            getFilterUiData(orderRequestFilters.soldDate)
        )
    }


    fun updateOrderStatus(orderStatus: OrderStatus?) {
        // Passing null clears the status filter. Both rows are rebuilt so the LiveData always
        // emits a complete pair.
        orderRequestFilters = orderRequestFilters.copy(orderStatus = orderStatus)
        _orderFiltersUiData.value = OrderFiltersUiData(
            getFilterUiData(orderRequestFilters.orderStatus),
            getFilterUiData(orderRequestFilters.soldDate)
        )
    }

    fun updateSoldDate(soldDate: SoldDate?) {
        orderRequestFilters = orderRequestFilters.copy(soldDate = soldDate)
        _orderFiltersUiData.value = OrderFiltersUiData(
            getFilterUiData(orderRequestFilters.orderStatus),
            getFilterUiData(orderRequestFilters.soldDate)
        )
    }

    /**
     * Sends every current filter, including fields still unchanged from the constructor.
     */
    fun onApplyClicked() {
        offerUiEvent(OrderFiltersUiEvent.PassBackResults(orderRequestFilters))
    }

    fun onOrderStatusClicked() {
        offerUiEvent(OrderFiltersUiEvent.LaunchOrderStatusFragmentForResult(orderRequestFilters.orderStatus))
    }

    fun onSoldDateClicked() {
        offerUiEvent(OrderFiltersUiEvent.LaunchSoldDateFragmentForResult(orderRequestFilters.soldDate))
    }

    sealed class OrderFiltersUiEvent : UiEvent {
        data class PassBackResults(val filters: OrderRequestFilters) : OrderFiltersUiEvent()
        data class LaunchOrderStatusFragmentForResult(val orderStatus: OrderStatus?) : OrderFiltersUiEvent()
        data class LaunchSoldDateFragmentForResult(val soldDate: SoldDate?) : OrderFiltersUiEvent()
    }

    /**
     * A null sold date shows the plain "all" string and is not selected. Otherwise its start and
     * end are each formatted with their year and fill the two arguments of the display format.
     */
    private fun getFilterUiData(soldDate: SoldDate?) : FilterUiData{
        val displayString : Format
        val isSelected = if(soldDate == null){
            displayString = StringResOnly(R.string.all)
            false
        } else {
            val startDate = timeFormatter.dateWithYear(soldDate.start)
            val endDate = timeFormatter.dateWithYear(soldDate.end)
            displayString = StringResArgs(R.string.sold_date_display_format, *arrayOf(startDate, endDate))
            true
        }
        return FilterUiData(displayString, isSelected)
    }

    private fun getFilterUiData(orderStatus: OrderStatus?) : FilterUiData{
        val displayString : Format
        // A status whose value is "all" is treated like null: it shows the generic string rather
        // than its own displayName and is not selected.
        val isSelected = if(orderStatus == null || orderStatus.value == "all"){
            displayString = StringResOnly(R.string.all)
            false
        } else {
            displayString = StringOnly(orderStatus.displayName)
            true
        }
        return FilterUiData(displayString, isSelected)
    }

}
