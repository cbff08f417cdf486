/*
 * Loads a seller's order insights, grouped by order type, and publishes them as a StateFlow of
 * SalesOrdersWrapper holding one pie chart per chip: sales value, listings sold and orders.
 * loadData first emits a loading state and then fetches from the repository. After that, setData
 * fills the selected chip's slice, or handleError marks that slice as failed. The chip and
 * time-window handlers either refetch or just switch the chip on the cached state. The flow starts
 * at NoData, and clear resets it.
 */
package com.dravador.ui.fragments.closetmetrics.datasources

import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.dravador.models.closetmetrics.sales.OrderType
import com.dravador.models.closetmetrics.sales.SalesOrders
import com.dravador.models.domains.Domain
import com.dravador.repository.v2.user.UserRepository
import com.dravador.ui.fragments.closetmetrics.GroupBy
import com.dravador.ui.fragments.closetmetrics.TimeWindow
import com.dravador.ui.fragments.closetmetrics.models.SalesOrdersWrapper
import com.dravador.utils.getSymbol
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SalesOrdersDataSource(private val userRepository: UserRepository, private val homeDomain: Domain, private val userId: String) {

    /**
     * Every method reads data.value and writes a modified copy back, so this single value holds
     * all chips' results for one time window.
     */
    private val _data: MutableStateFlow<SalesOrdersWrapper> = MutableStateFlow(SalesOrdersWrapper.NoData)
    val data: StateFlow<SalesOrdersWrapper> = _data

    suspend fun loadData(ordersChip: OrdersChip, timeWindow: TimeWindow) {
        try {
            val currData = data.value
            // When the time window is unchanged, the other chips' loaded slices are kept. A new
            // window starts a fresh OrdersData, because the old slices describe another period.
            if (currData is SalesOrdersWrapper.OrdersData && currData.timeWindow == timeWindow) {
                _data.emit(currData.copy(isLoading = true, ordersChip = ordersChip, timeWindow = timeWindow))
            } else {
                _data.emit(SalesOrdersWrapper.OrdersData(isLoading = true, ordersChip = ordersChip, timeWindow = timeWindow))
            }

            // The request does not depend on the chip. setData picks which metric of the response
            // to chart.
            val salesOrdersList = userRepository.getSellerOrdersInsights(userId, timeWindow.parameterValue, GroupBy.ORDER_TYPE.parameterValue)
            setData(ordersChip, salesOrdersList.data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            handleError(ordersChip, timeWindow)
        }
    }

    fun clear() {
        _data.value = SalesOrdersWrapper.NoData
    }

    suspend fun handleOnChipSelected(ordersChip: OrdersChip) {
        val currData = data.value
        // Treats a slice as needing a load when it is missing as well as when it failed, since `!=
        // false` is true for null. For example, a null salesData triggers a fetch.
        val hasError =
            if (currData is SalesOrdersWrapper.OrdersData) {
                when (ordersChip) {
                    OrdersChip.SALES -> currData.salesData?.hasError != false
                    OrdersChip.LISTINGS_SOLD -> currData.listingsData?.hasError != false
                    OrdersChip.ORDERS -> currData.ordersData?.hasError != false
                }
            } else true
        val timeWindow =
            if (currData is SalesOrdersWrapper.OrdersData) {
                currData.timeWindow
            } else TimeWindow.MONTH_TO_DAY
        // A chip whose slice already loaded successfully is only switched to, with no network
        // call.
        if (hasError) loadData(ordersChip, timeWindow)
        else setChip(ordersChip)
    }

    suspend fun handleOnTimeWindowSelected(timeWindow: TimeWindow) {
        val currData = data.value
        // Keeps the current chip across a window change, falling back to SALES when nothing is
        // loaded yet.
        if (currData is SalesOrdersWrapper.OrdersData) {
            loadData(currData.ordersChip, timeWindow)
        } else loadData(OrdersChip.SALES, timeWindow)
    }

    /**
     * Does nothing unless the state is already OrdersData.
     */
    private fun setChip(ordersChip: OrdersChip) {
        val currData = data.value
        if (currData is SalesOrdersWrapper.OrdersData) {
            _data.value = currData.copy(ordersChip = ordersChip)
        }
    }

    private suspend fun handleError(ordersChip: OrdersChip, timeWindow: TimeWindow) {
        val currData = data.value
        // The error slice has isEmpty false, so a failed load stays distinguishable from a
        // successful result with no nonzero values.
        val errorPieChartData =
            SalesOrdersWrapper.PieChartData(
                pieDataSet = PieDataSet(emptyList(), ""),
                hasError = true,
                entryOrderTypes = emptyList(),
                isEmpty = false
            )
        when (ordersChip) {
            OrdersChip.SALES -> {
                if (currData is SalesOrdersWrapper.OrdersData) {
                    // Only the failed chip's slice is replaced. The other chips' slices survive,
                    // and isLoading is cleared.
                    _data.emit(currData.copy(isLoading = false, salesData = errorPieChartData))
                } else {
                    // With no prior OrdersData, the new state carries only the error slice for
                    // this chip.
                    _data.emit(
                        SalesOrdersWrapper.OrdersData(
                            isLoading = false,
                            ordersChip = ordersChip,
                            timeWindow = timeWindow,
                            salesData = errorPieChartData
                        )
                    )
                }
            }
            OrdersChip.LISTINGS_SOLD -> {
                if (currData is SalesOrdersWrapper.OrdersData) {
                    _data.emit(currData.copy(isLoading = false, listingsData = errorPieChartData))
                } else {
                    _data.emit(
                        SalesOrdersWrapper.OrdersData(
                            isLoading = false,
                            ordersChip = ordersChip,
                            timeWindow = timeWindow,
                            listingsData = errorPieChartData
                        )
                    )
                }
            }
            OrdersChip.ORDERS -> {
                if (currData is SalesOrdersWrapper.OrdersData) {
                    _data.emit(currData.copy(isLoading = false, ordersData = errorPieChartData))
                } else {
                    _data.emit(
                        SalesOrdersWrapper.OrdersData(
                            isLoading = false,
                            ordersChip = ordersChip,
                            timeWindow = timeWindow,
                            ordersData = errorPieChartData
                        )
                    )
                }
            }
        }
    }

    private suspend fun setData(ordersChip: OrdersChip, salesOrdersList: List<SalesOrders>) {
        val orderTypeList = arrayListOf<OrderType>()
        val dataPoints = arrayListOf<PieEntry>()

        // Each order type becomes one pie entry, valued by the chip's metric and labelled with the
        // type's display text.
        salesOrdersList.forEach { order ->
            val value = when (ordersChip) {
                OrdersChip.SALES -> order.ordersGMV.value.toFloat()
                OrdersChip.LISTINGS_SOLD -> order.itemsSold.toFloat()
                OrdersChip.ORDERS -> order.ordersSold.toFloat()
            }
            val display = order.orderType
            // orderTypeList keeps every order type, including those filtered out below for a zero
            // value, so it can be longer than the data set.
            orderTypeList.add(display)
            dataPoints.add(PieEntry(value, display.display))
        }

        // Zero slices are dropped. For example, values [12, 0, 5] give two slices, and isEmpty is
        // true only when every value is zero or the list is empty.
        val updatedDataPoints = dataPoints.filter { it.value != 0f }
        val symbol =
            when (ordersChip) {
                OrdersChip.SALES -> {
                    // Only sales values carry a currency symbol, taken from the first order's GMV.
                    // It is null when the list is empty.
                    salesOrdersList.firstOrNull()?.ordersGMV?.getSymbol(homeDomain)
                }
                else -> null
            }
        val pieChartData =
            SalesOrdersWrapper.PieChartData(
                pieDataSet = PieDataSet(updatedDataPoints, ""),
                hasError = false,
                currencySymbol = symbol,
                entryOrderTypes = orderTypeList,
                isEmpty = updatedDataPoints.isEmpty()
            )
        // The cast relies on loadData having emitted an OrdersData before the fetch.
        val currData = data.value as SalesOrdersWrapper.OrdersData

        // Stores the slice under the chip it was built for and ends the loading state.
        when (ordersChip) {
            OrdersChip.SALES -> _data.emit(currData.copy(isLoading = false, salesData = pieChartData))
            OrdersChip.LISTINGS_SOLD -> _data.emit(currData.copy(isLoading = false, listingsData = pieChartData))
            OrdersChip.ORDERS -> _data.emit(currData.copy(isLoading = false, ordersData = pieChartData))
        }
    }
}
