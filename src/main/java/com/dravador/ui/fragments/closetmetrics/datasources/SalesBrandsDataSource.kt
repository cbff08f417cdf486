/*
 * Loads a seller's per-brand sales insights from the user repository and turns them into bar-chart
 * data, published through a StateFlow. One BrandsData state holds a chart slot for each sort
 * (sales, average price, listings), plus the selected sort and time window. loadData marks the
 * state as loading and fetches one sort. Then setData, or handleError on failure, fills only that
 * sort's slot. The chip and time-window handlers either reuse a cached slot or reload, and
 * handleOnChipSelected expects a load to have already produced BrandsData.
 */
package com.dravador.ui.fragments.closetmetrics.datasources

import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.dravador.font.Fonts
import com.dravador.models.closetmetrics.sales.SalesBrand
import com.dravador.models.domains.Domain
import com.dravador.repository.v2.user.UserRepository
import com.dravador.ui.fragments.closetmetrics.ClosetMetricsInteraction
import com.dravador.ui.fragments.closetmetrics.GroupBy
import com.dravador.ui.fragments.closetmetrics.TimeWindow
import com.dravador.ui.fragments.closetmetrics.calculateMaxYAxisValue
import com.dravador.ui.fragments.closetmetrics.formatters.BrandsXAxisFormatter
import com.dravador.ui.fragments.closetmetrics.models.SalesBrandsWrapper
import com.dravador.ui.fragments.closetmetrics.splitLabel
import com.dravador.ui.fragments.closetmetrics.viewholders.SalesBrandSort
import com.dravador.utils.getSymbol
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SalesBrandsDataSource(
    private val userRepository: UserRepository,
    private val fonts: Fonts,
    private val homeDomain: Domain,
    private val userId: String,
) {

    /**
     * Starts as NoData, and clear() puts it back, so a later time-window change falls back to
     * all-time sales.
     */
    private val _data = MutableStateFlow<SalesBrandsWrapper>(SalesBrandsWrapper.NoData)
    val data: StateFlow<SalesBrandsWrapper> = _data

    suspend fun loadData(
        brandSort: SalesBrandSort,
        timeWindow: TimeWindow = TimeWindow.ALL_TIME,
    ) {
        try {
            // When the window is unchanged, the charts already loaded for other sorts are kept and
            // only the sort and loading flag change. A new window, or no data yet, starts a fresh
            // BrandsData so charts from another window are dropped.
            if (data.value is SalesBrandsWrapper.BrandsData && ((data.value as SalesBrandsWrapper.BrandsData).timeWindow == timeWindow)) {
                val current = (data.value as SalesBrandsWrapper.BrandsData)
                _data.emit(
                    current.copy(
                        isLoading = true,
                        brandSort = brandSort,
                        timeWindow = timeWindow
                    )
                )
            } else {
                _data.emit(SalesBrandsWrapper.BrandsData(isLoading = true, brandSort = brandSort, timeWindow = timeWindow))
            }


            val result = userRepository.getSellerSalesBrandInsights(
                userId = userId,
                timeWindow = timeWindow.parameterValue,
                groupBy = GroupBy.BRAND.parameterValue,
                sortBy = brandSort.parameterValue,

                )
            // setData casts the state to BrandsData, which the emits above have just ensured.
            setData(result.data, brandSort)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any exception but cancellation, from the fetch or from building the chart, leaves an error chart in
            // the slot for this sort.
            handleError(brandSort, timeWindow)
        }
    }

    fun clear() {
        _data.value = SalesBrandsWrapper.NoData
    }

    suspend fun handleOnChipSelected(interaction: ClosetMetricsInteraction.BrandsSalesChipSelected) {
        val salesData = data.value as SalesBrandsWrapper.BrandsData
        // Reload when the chart for the chosen sort is missing or failed to load
        val dataToRefresh = when (interaction.brandSort) {
            // A null slot means this sort was never loaded for the current window, so it counts as
            // needing a reload, as does a slot with hasError. For example, after sales loads,
            // choosing AVERAGE finds averageData null and fetches it.
            SalesBrandSort.SALES -> salesData.salesData?.hasError ?: true
            SalesBrandSort.AVERAGE -> salesData.averageData?.hasError ?: true
            SalesBrandSort.LISTINGS -> salesData.listingsData?.hasError ?: true
        }

        if (dataToRefresh) {
            loadData(
                brandSort = interaction.brandSort,
                timeWindow = salesData.timeWindow
            )
        } else {
            // The slot already holds a good chart, so only the visible sort changes and no request
            // is made.
            setChip(interaction.brandSort)
        }
    }

    suspend fun handleOnTimeWindowSelected(timeWindow: TimeWindow) {
        when (val salesData = data.value) {
            is SalesBrandsWrapper.BrandsData -> {
                loadData(
                    brandSort = salesData.brandSort,
                    timeWindow = timeWindow
                )
            }
            else -> {
                // With no loaded state, all-time sales are fetched whatever window was chosen.
                loadData(
                    timeWindow = TimeWindow.ALL_TIME,
                    brandSort = SalesBrandSort.SALES
                )
            }
        }
    }

    /**
     * Does nothing unless the state is BrandsData.
     */
    private fun setChip(brandSort: SalesBrandSort) {
        when (val salesData = data.value) {
            is SalesBrandsWrapper.BrandsData -> {
                _data.value = salesData.copy(
                    brandSort = brandSort
                )
            }
            else -> {}
        }
    }

    private suspend fun handleError(brandSort: SalesBrandSort, timeWindow: TimeWindow) {
        // Placeholder chart of twelve empty bars shown in the error state
        val xAxisLabels = ArrayList<String>()
        val values = ArrayList<BarEntry>(10)
        repeat(12){
            xAxisLabels.add(
                ""
            )
            values.add(
                BarEntry(
                    it.toFloat(),
                    0f
                )
            )
        }
        // Every placeholder bar is zero, so a fixed axis maximum gives the empty chart a visible
        // height. hasError lets a later chip tap retry this sort.
        val yAxisMax = 4f
        val dataSet = BarDataSet(values, "")
        val xAxisFormatter = BrandsXAxisFormatter(xAxisLabels)
        val chartData = SalesBrandsWrapper.ChartData(
            barDataSet = dataSet,
            yAxisMaxValue = yAxisMax,
            currencySymbol = null,
            xAxisValueFormatter = xAxisFormatter,
            hasError = true,
            isEmpty = false
        )

        // The else branches build a new state holding only this slot when the state is no longer
        // BrandsData, for example after clear() ran during the fetch.
        val salesData = data.value
        when (brandSort) {
            SalesBrandSort.SALES -> {
                if (salesData is SalesBrandsWrapper.BrandsData) {
                    _data.emit(salesData.copy(
                        isLoading = false,
                        salesData = chartData
                    ))
                } else {
                    _data.emit(SalesBrandsWrapper.BrandsData(isLoading = false, brandSort =  brandSort, timeWindow = timeWindow, salesData = chartData))
                }
            }
            SalesBrandSort.AVERAGE -> {
                if (salesData is SalesBrandsWrapper.BrandsData) {
                    _data.emit(salesData.copy(
                        isLoading = false,
                        averageData = chartData
                    ))
                } else {
                    _data.emit(SalesBrandsWrapper.BrandsData(isLoading = false, brandSort =  brandSort, timeWindow = timeWindow, averageData = chartData))
                }
            }
            SalesBrandSort.LISTINGS -> {
                if (salesData is SalesBrandsWrapper.BrandsData) {
                    _data.emit(salesData.copy(
                        isLoading = false,
                        listingsData = chartData
                    ))
                } else {
                    _data.emit(SalesBrandsWrapper.BrandsData(isLoading = false, brandSort =  brandSort, timeWindow = timeWindow, listingsData = chartData))
                }
            }
        }
    }
    private suspend fun setData(brandList: List<SalesBrand>, brandSort: SalesBrandSort) {
        val xAxisLabels = ArrayList<String>()
        val firstBrand = brandList.firstOrNull()
        // The currency symbol is taken from the first brand only and used for the whole chart. It
        // is null when the list is empty.
        val symbol = firstBrand?.let { brand ->
            brand.ordersGMV?.let { it.getSymbol(homeDomain) }
        }
        // LISTINGS falls to the else branch and plots the count of items sold rather than a money
        // value.
        val values = brandList.mapIndexed { index, brand ->
            val brandMetric = when (brandSort) {
                SalesBrandSort.SALES -> {
                    brand.ordersGMV.value
                }
                SalesBrandSort.AVERAGE -> {
                    brand.salesPriceAverage.value
                }
                else -> {
                    brand.itemsSold
                }
            }

            // A label is added for every brand before zero bars are filtered, and each entry keeps
            // its original index as x. For example, brands A=5, B=0, C=3 give bars at x=0 and x=2,
            // with labels [A, B, C].
            xAxisLabels.add(splitLabel(brand.brandObject.canonicalName.orEmpty(), fonts))
            BarEntry(index.toFloat(), brandMetric.toFloat())
        }.filterNot { it.y == 0f }

        val dataSet = BarDataSet(values, " ")
        // yMax is taken over the bars that are left after zero values are removed.
        val yAxisMax = calculateMaxYAxisValue(dataSet.yMax)
        val xAxisFormatter = BrandsXAxisFormatter(xAxisLabels)
        // isEmpty checks the unfiltered list, so brands that all have zero values give isEmpty
        // false with no bars.
        val chartData = SalesBrandsWrapper.ChartData(
            barDataSet = dataSet,
            yAxisMaxValue = yAxisMax,
            currencySymbol = symbol,
            xAxisValueFormatter = xAxisFormatter,
            hasError = false,
            isEmpty = brandList.isEmpty()
        )
        // This cast assumes loadData's loading emit is still the current state.
        val salesData = data.value as SalesBrandsWrapper.BrandsData
        when (brandSort) {
            SalesBrandSort.SALES -> {
                _data.emit(salesData.copy(
                    isLoading = false,
                    salesData = chartData
                ))
            }
            SalesBrandSort.AVERAGE -> {
                _data.emit(salesData.copy(
                    isLoading = false,
                    averageData = chartData
                ))
            }
            SalesBrandSort.LISTINGS -> {
                _data.emit(salesData.copy(
                    isLoading = false,
                    listingsData = chartData
                ))
            }
        }
    }
}
