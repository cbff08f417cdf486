/*
 * Loads a seller's sales summary for a chosen time window and turns it into chart series,
 * publishing every step through one state flow. The public handlers for the time window, the
 * prior-period toggle and the metric chip check whether the current SummaryData already holds a
 * usable series or whether a request is needed. loadData emits a loading copy of the state and
 * fetches the data. setChartData then turns the points into bars for the current period or a line
 * for the prior one, and stores them in the field for the selected metric. When the prior period
 * is checked, a current load chains a second, prior-period loadData. Failures go to handleError,
 * which stores zero-valued placeholder series so the chart still has something to draw.
 */
package com.dravador.ui.fragments.closetmetrics.datasources

import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.dravador.models.closetmetrics.sales.SalesSummary
import com.dravador.models.domains.Domain
import com.dravador.repository.v2.user.UserRepository
import com.dravador.ui.fragments.closetmetrics.ClosetMetricsInteraction
import com.dravador.ui.fragments.closetmetrics.GroupBy
import com.dravador.ui.fragments.closetmetrics.PriorPeriodLineDataSet
import com.dravador.ui.fragments.closetmetrics.TimeWindow
import com.dravador.ui.fragments.closetmetrics.calculateMaxYAxisValue
import com.dravador.ui.fragments.closetmetrics.getCurrentLabel
import com.dravador.ui.fragments.closetmetrics.getPriorLabel
import com.dravador.ui.fragments.closetmetrics.formatters.AllTimeFormatter
import com.dravador.ui.fragments.closetmetrics.formatters.DayFormatter
import com.dravador.ui.fragments.closetmetrics.formatters.MonthAxisFormatter
import com.dravador.ui.fragments.closetmetrics.formatters.PastYearAxisFormatter
import com.dravador.ui.fragments.closetmetrics.formatters.WeekAxisFormatter
import com.dravador.ui.fragments.closetmetrics.formatters.YearAxisFormatter
import com.dravador.ui.fragments.closetmetrics.models.SalesSummaryWrapper
import com.dravador.utils.CurrencyUtils
import com.dravador.utils.getSymbol
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * zone places each point's timestamp on the x axis and fixes currentDateTime. The constructor's
 * currencySymbol is only used by the error placeholders; successful loads read the symbol from the
 * response.
 */
class SalesSummaryDataSource(
    private val userRepository: UserRepository,
    private val homeDomain: Domain,
    private val userId: String,
    private val currencySymbol: String,
    private val zone: ZoneId,
) {
    /**
     * Starts as NoData. Every handler reads the latest value to choose between reusing cached
     * series and loading, so all state changes go through this flow.
     */
    private val _data: MutableStateFlow<SalesSummaryWrapper> =
        MutableStateFlow(SalesSummaryWrapper.NoData)
    val data: StateFlow<SalesSummaryWrapper> = _data
    /**
     * Captured once, in zone, when the instance is built. The month-to-day placeholder length and
     * the past-year x shift both depend on it, so they stay fixed for the life of this instance.
     */
    private val currentDateTime = ZonedDateTime.now(zone)

    /**
     * isPriorPeriod picks which request is made and which set of fields gets filled.
     * isPriorPeriodChecked is stored in the state. Outside ALL_TIME, when it differs from
     * isPriorPeriod, setChartData chains a prior-period load after the current one.
     */
    suspend fun loadData(
        timeWindow: TimeWindow,
        salesSort: SalesSort,
        isPriorPeriod: Boolean,
        isPriorPeriodChecked: Boolean
    ) {
        try {
            val currentData = (data.value as? SalesSummaryWrapper.SummaryData)
            // For the same window, the existing state is copied, so series already loaded for
            // other metrics and for the prior period stay cached. A different window starts a
            // fresh SummaryData, which drops every cached series.
            if (currentData != null && currentData.timeWindow == timeWindow){
                _data.emit(
                    currentData.copy(
                        isLoading = true,
                        isPriorPeriodChecked = isPriorPeriodChecked,
                        salesSort = salesSort
                    )
                )
            } else {
                _data.emit(
                    SalesSummaryWrapper.SummaryData(
                        isLoading = true,
                        isPriorPeriodChecked = isPriorPeriodChecked,
                        timeWindow = timeWindow,
                        salesSort = salesSort
                    )
                )
            }
            // The "-1" suffix requests the period preceding the selected one
            val timeFrameValues = if (isPriorPeriod)
                // Example: the window's parameter value with "-1" appended is sent only for
                // prior-period loads; current loads send the value unchanged.
                timeWindow.parameterValue + "-1"
            else
                timeWindow.parameterValue
            // Points are grouped by timestamp at the window's granularity. Any exception thrown by
            // this suspending call lands in the catch below.
            val response = userRepository.getSellerSalesSummary(
                userId,
                timeFrameValues,
                GroupBy.TIMESTAMP.parameterValue,
                timeWindow.granularityValue
            )
            val responseList = response.data
            // The orders total is formatted with two decimals here; setChartData prefixes a
            // currency symbol when the response supplies one.
            val ordersTotalFormatted =
                CurrencyUtils.getPriceAsFormattedString(response.getTotalOrdersSoldValue(), 2)
            val listingsTotal = response.getTotalListingsSold()
            // Worked case for the last argument: a current load (false) with the prior box checked
            // (true) in WEEK_TO_DAY gives true, so the prior series is fetched next. The chained
            // prior load passes true and true, which gives false and ends the chain. ALL_TIME
            // never chains.
            setChartData(
                responseList,
                isPriorPeriod,
                ordersTotalFormatted,
                listingsTotal,
                salesSort,
                timeWindow,
                isPriorPeriod != isPriorPeriodChecked && timeWindow != TimeWindow.ALL_TIME
            )
        } catch (ex: Exception){
            if (ex is CancellationException) throw ex
            // The exception itself is dropped; only the request's parameters are passed on, so the
            // placeholder fills the same field a success would have filled.
            handleError(timeWindow, isPriorPeriod, isPriorPeriodChecked, salesSort)
        }
    }

    /**
     * Only flips the flag on an existing SummaryData, with no request; with NoData it does
     * nothing.
     */
    private fun setPriorPeriod(isChecked: Boolean){
        (data.value as? SalesSummaryWrapper.SummaryData)?.also {
            _data.value = it.copy(isPriorPeriodChecked = isChecked)
        }
    }

    /**
     * Drops every cached series. The next handleOnTimeWindowSelected then compares against
     * MONTH_TO_DAY as the default window.
     */
    fun clear(){
        _data.value = SalesSummaryWrapper.NoData
    }

    suspend fun handleOnTimeWindowSelected(timeWindow: TimeWindow){
        val summaryData = data.value as? SalesSummaryWrapper.SummaryData
        // The elvis binds tighter than ==, so with NoData the comparison uses MONTH_TO_DAY.
        // Selecting MONTH_TO_DAY before anything is loaded therefore returns without loading, and
        // reselecting the window already shown is also a no-op.
        if (summaryData?.timeWindow ?: TimeWindow.MONTH_TO_DAY == timeWindow) return
        // The prior-period flag and the metric chip carry over to the new window, defaulting to
        // unchecked and SALES.
        val isPriorPeriodChecked: Boolean = summaryData?.isPriorPeriodChecked ?: false
        val salesSort: SalesSort = summaryData?.salesSort ?: SalesSort.SALES
        // Always a current-period load; if the flag is checked, setChartData chains the
        // prior-period load itself.
        loadData(timeWindow, salesSort, false, isPriorPeriodChecked)
        // ALL_TIME never chains a prior load, so the checked flag is re-applied directly once the
        // load returns.
        if (isPriorPeriodChecked && timeWindow == TimeWindow.ALL_TIME){
            setPriorPeriod(true)
        }
    }

    /**
     * Works from the state carried by the interaction rather than from data.value.
     */
    suspend fun handlePriorPeriodToggled(interaction: ClosetMetricsInteraction.SalesPriorPeriodToggled) {
        val timeWindow = interaction.summaryData.timeWindow
        val isPriorPeriodChecked = !interaction.summaryData.isPriorPeriodChecked
        // A prior series counts as not loaded when it is null or has hasError set, so an earlier
        // failed attempt is retried on the next toggle.
        val dataIsNotLoaded = when (interaction.summaryData.salesSort) {
            SalesSort.SALES -> interaction.summaryData.priorSalesData?.hasError ?: true
            SalesSort.NET_EARNINGS -> interaction.summaryData.priorEarningsData?.hasError ?: true
            SalesSort.LISTINGS_SOLD -> interaction.summaryData.priorListingsData?.hasError ?: true
            SalesSort.ORDERS -> interaction.summaryData.priorOrdersData?.hasError ?: true
        }
        // Turning the box on without a usable prior series fetches only the prior period. Turning
        // it off, or on with a series already cached, just flips the flag.
        if (isPriorPeriodChecked && dataIsNotLoaded) {
            loadData(timeWindow, interaction.summaryData.salesSort, true, true)
        } else {
            setPriorPeriod(isPriorPeriodChecked)
        }
    }

    suspend fun handleOnChipSelected(salesSort: SalesSort){
        // The cast is unchecked, so this handler expects a SummaryData to be present; with NoData
        // it throws.
        val summaryData = data.value as SalesSummaryWrapper.SummaryData
        // Same null-or-error test as for the prior series, applied to the current series of the
        // newly chosen metric.
        val dataIsNotLoaded = when (salesSort) {
            SalesSort.SALES -> summaryData.currentSalesData?.hasError ?: true
            SalesSort.NET_EARNINGS -> summaryData.currentEarningsData?.hasError ?: true
            SalesSort.LISTINGS_SOLD -> summaryData.currentListingsData?.hasError ?: true
            SalesSort.ORDERS -> summaryData.currentOrdersData?.hasError ?: true
        }
        if (dataIsNotLoaded) {
            val isPriorPeriodChecked = summaryData.isPriorPeriodChecked
            val timeWindow = summaryData.timeWindow
            // Reloads the current period for the new metric in the same window. Because the window
            // matches, loadData keeps the existing state and its other cached series.
            loadData(timeWindow, salesSort, false, isPriorPeriodChecked)
            // The same ALL_TIME re-apply as in handleOnTimeWindowSelected.
            if (isPriorPeriodChecked && summaryData.timeWindow == TimeWindow.ALL_TIME) {
                setPriorPeriod(true)
            }
        } else {
            // The series for this metric is cached, so the selected chip changes and the prior
            // series is fetched only if the box is checked and it is not loaded yet.
            setChip(salesSort)
            val priorIsNotLoaded = when (salesSort) {
                SalesSort.SALES -> summaryData.priorSalesData?.hasError ?: true
                SalesSort.NET_EARNINGS -> summaryData.priorEarningsData?.hasError ?: true
                SalesSort.LISTINGS_SOLD -> summaryData.priorListingsData?.hasError ?: true
                SalesSort.ORDERS -> summaryData.priorOrdersData?.hasError ?: true
            }
            if (summaryData.isPriorPeriodChecked && summaryData.timeWindow != TimeWindow.ALL_TIME && priorIsNotLoaded) {
                loadData(summaryData.timeWindow, salesSort, true, true)
            }
        }
    }

    /**
     * Does nothing when the state is NoData, for example after clear() during a request. Otherwise
     * it stores a zero-valued placeholder in the field for the requested metric and period, clears
     * isLoading, and restores the request's window, sort and flag.
     */
    private suspend fun handleError(timeWindow: TimeWindow, isPriorPeriod: Boolean, isPriorPeriodChecked: Boolean, salesSort: SalesSort){
        (data.value as? SalesSummaryWrapper.SummaryData)?.also { summaryData ->
            if (isPriorPeriod){
                // A single zero point at x=0 for the prior line.
                val salesData = listOf(0.0f to 0.0f)
                val label = timeWindow.getPriorLabel(homeDomain)
                val set = PriorPeriodLineDataSet(salesData.map { Entry(it.first, it.second) }, label)
                // Fixed 4f maximum. The third argument is true here, where setChartData passes
                // false on success.
                val chartData = SalesSummaryWrapper.LineChartData(
                    set,
                    4f,
                    true,
                    false
                )
                when (salesSort){
                    SalesSort.SALES -> {
                        _data.emit(
                            summaryData.copy(
                                isLoading = false,
                                isPriorPeriodChecked = isPriorPeriodChecked,
                                timeWindow = timeWindow,
                                salesSort = salesSort,
                                priorSalesData = chartData
                            )
                        )
                    }
                    SalesSort.NET_EARNINGS -> {
                        _data.emit(
                            summaryData.copy(
                                isLoading = false,
                                isPriorPeriodChecked = isPriorPeriodChecked,
                                timeWindow = timeWindow,
                                salesSort = salesSort,
                                priorEarningsData = chartData
                            )
                        )
                    }
                    SalesSort.LISTINGS_SOLD -> {
                        _data.emit(
                            summaryData.copy(
                                isLoading = false,
                                isPriorPeriodChecked = isPriorPeriodChecked,
                                timeWindow = timeWindow,
                                salesSort = salesSort,
                                priorListingsData = chartData
                            )
                        )
                    }
                    SalesSort.ORDERS -> {
                        _data.emit(
                            summaryData.copy(
                                isLoading = false,
                                isPriorPeriodChecked = isPriorPeriodChecked,
                                timeWindow = timeWindow,
                                salesSort = salesSort,
                                priorOrdersData = chartData
                            )
                        )
                    }
                }
            } else {
                // The current-period placeholder repeats the x range a successful load uses for
                // the window, all with y=0, so the axis still spans the whole period.
                val salesData = mutableListOf<Pair<Float, Float>>()
                val label = timeWindow.getCurrentLabel(homeDomain)
                val legend = LegendEntry()
                legend.label = label
                // Sits where a success build puts symbol plus formatted total, so the total slot
                // shows the symbol followed by a dash.
                val tooltipSymbol = currencySymbol + "-"
                val chartData = when (timeWindow) {
                    TimeWindow.MONTH_TO_DAY -> {
                        // Days 1 to lengthOfMonth of currentDateTime's month, for example 28 bars
                        // for a non-leap February, matching the dayOfMonth x values used on
                        // success.
                        val totalDays = YearMonth.of(currentDateTime.year, currentDateTime.monthValue).lengthOfMonth()
                        (1..totalDays).forEach { day -> salesData.add(day.toFloat() to 0f) }
                        SalesSummaryWrapper.BarChartData(
                            BarDataSet(salesData.map { BarEntry(it.first, it.second) }, label),
                            tooltipSymbol,
                            0,
                            4f,
                            MonthAxisFormatter(),
                            false,
                            true,
                            null,
                            legend
                        )
                    }
                    TimeWindow.CURRENT_DAY -> {
                        // A single bar at x=0, while a successful CURRENT_DAY load puts its points
                        // at x=1.
                        salesData.add(0f to 0f)
                        SalesSummaryWrapper.BarChartData(
                            BarDataSet(salesData.map { BarEntry(it.first, it.second) }, label),
                            tooltipSymbol,
                            0,
                            4f,
                            DayFormatter(),
                            false,
                            true,
                            null,
                            legend
                        )
                    }
                    // 1 to 7 matches the dayOfWeek values, Monday=1 to Sunday=7.
                    TimeWindow.WEEK_TO_DAY -> {
                        (1..7).forEach { day -> salesData.add(day.toFloat() to 0f) }
                        SalesSummaryWrapper.BarChartData(
                            BarDataSet(salesData.map { BarEntry(it.first, it.second) }, label),
                            tooltipSymbol,
                            0,
                            4f,
                            WeekAxisFormatter(),
                            false,
                            true,
                            null,
                            legend
                        )
                    }
                    // 0 to 11 matches the monthValue - 1 x values used for YEAR_TO_DAY.
                    TimeWindow.YEAR_TO_DAY -> {
                        (0..11).forEach { month -> salesData.add(month.toFloat() to 0f) }
                        SalesSummaryWrapper.BarChartData(
                            BarDataSet(salesData.map { BarEntry(it.first, it.second) }, label),
                            tooltipSymbol,
                            0,
                            4f,
                            YearAxisFormatter(),
                            false,
                            true,
                            null,
                            legend
                        )
                    }
                    // Twelve slots, the same 0 to 11 range that the shifted PAST_YEAR x values
                    // fall into.
                    TimeWindow.PAST_YEAR -> {
                        (0..11).forEach { month -> salesData.add(month.toFloat() to 0f) }
                        SalesSummaryWrapper.BarChartData(
                            BarDataSet(salesData.map { BarEntry(it.first, it.second) }, label),
                            tooltipSymbol,
                            0,
                            4f,
                            PastYearAxisFormatter(),
                            false,
                            true,
                            null,
                            legend
                        )
                    }
                    TimeWindow.ALL_TIME -> {
                        // One bar at the current year. The set has an empty label and no legend
                        // entry is passed, just as the success path leaves the ALL_TIME legend
                        // label unset.
                        salesData.add(YearMonth.now().year.toFloat() to 0f)
                        SalesSummaryWrapper.BarChartData(
                            BarDataSet(salesData.map { BarEntry(it.first, it.second) }, ""),
                            tooltipSymbol,
                            0,
                            4f,
                            AllTimeFormatter(),
                            false,
                            true,
                            null,
                            null
                        )
                    }
                }
                // Only the current series for the requested metric is replaced; other cached
                // series stay as they were.
                when (salesSort){
                    SalesSort.SALES -> {
                        _data.emit(
                            summaryData.copy(
                                isLoading = false,
                                isPriorPeriodChecked = isPriorPeriodChecked,
                                timeWindow = timeWindow,
                                salesSort = salesSort,
                                currentSalesData = chartData
                            )
                        )
                    }
                    SalesSort.NET_EARNINGS -> {
                        _data.emit(
                            summaryData.copy(
                                isLoading = false,
                                isPriorPeriodChecked = isPriorPeriodChecked,
                                timeWindow = timeWindow,
                                salesSort = salesSort,
                                currentEarningsData = chartData
                            )
                        )
                    }
                    SalesSort.LISTINGS_SOLD -> {
                        _data.emit(
                            summaryData.copy(
                                isLoading = false,
                                isPriorPeriodChecked = isPriorPeriodChecked,
                                timeWindow = timeWindow,
                                salesSort = salesSort,
                                currentListingsData = chartData
                            )
                        )
                    }
                    SalesSort.ORDERS -> {
                        _data.emit(
                            summaryData.copy(
                                isLoading = false,
                                isPriorPeriodChecked = isPriorPeriodChecked,
                                timeWindow = timeWindow,
                                salesSort = salesSort,
                                currentOrdersData = chartData
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Maps each response point to an (x, y) pair and builds either a prior-period line or a
     * current-period bar set. It then stores the result in the metric's field with isLoading
     * cleared, and finally chains the prior load if asked.
     */
    private suspend fun setChartData(
        responseList: List<SalesSummary>,
        isPriorPeriod: Boolean,
        ordersTotal: String,
        listingsTotal: Int,
        salesSort: SalesSort,
        timeWindow: TimeWindow,
        shouldLoadPriorData: Boolean
    ){
        val selectedFrameIsEmpty = responseList.isEmpty()
        val salesData = responseList.map {
            // Timestamps are moved into zone before the day, weekday, month or year is read, so a
            // point near midnight UTC lands on the local day.
            val time = it.timestamp.withZoneSameInstant(zone)
            val xValue = when (timeWindow) {
                TimeWindow.MONTH_TO_DAY -> time.dayOfMonth
                TimeWindow.CURRENT_DAY -> 1
                TimeWindow.WEEK_TO_DAY -> time.dayOfWeek.value
                TimeWindow.YEAR_TO_DAY -> time.monthValue - 1
                // The months are rotated so that the current month sits at 11 and the month after
                // it a year ago sits at 0. Example with currentDateTime in March: the shift is 8,
                // so April gives (4+8)%12=0, January gives 9, and March gives 11.
                TimeWindow.PAST_YEAR ->
                    (time.monthValue + (11 - currentDateTime.monthValue)) % 12
                // Raw year numbers are used as x, giving one bar per year.
                TimeWindow.ALL_TIME -> time.year
            }
            // Each request yields one metric only, which is why every metric has its own cached
            // fields and why switching chips may trigger a reload.
            val yValue = when(salesSort){
                SalesSort.SALES -> it.ordersGMV.value.toFloat()
                SalesSort.NET_EARNINGS -> it.sellerEarnings.value.toFloat()
                SalesSort.LISTINGS_SOLD -> it.itemsSold.toFloat()
                SalesSort.ORDERS -> it.ordersSold.toFloat()
            }
            xValue.toFloat() to yValue
        }.toMutableList()
        // loadData emitted a SummaryData before the request, so this cast holds on the normal
        // path. The new series is copied into that state, which keeps the window, flag and sort
        // emitted there.
        val summaryData = (data.value as SalesSummaryWrapper.SummaryData)
        if (isPriorPeriod){
            // first() and last() need at least one point, so an empty prior response is not padded.
            if (salesData.isNotEmpty()) {
                val firstItem = salesData.first()
                val lastItem = salesData.last()
                // Pad the line on both sides so it spans the whole chart
                if (timeWindow == TimeWindow.CURRENT_DAY) {
                    // Example with the single CURRENT_DAY point at x=1: the line becomes 0, 0.95, 1,
                    // 1.05 and 2. The outer and near points are all y=0, so the lone value shows as a
                    // narrow spike centred on the bar.
                    salesData.add(0, firstItem.first - 0.05f to 0f)
                    salesData.add(0, firstItem.first - 1 to 0f)
                    salesData.add(lastItem.first + 0.05f to 0f)
                    salesData.add(lastItem.first + 1 to 0f)
                } else {
                    // Other windows repeat the first and last y one step outward. For example,
                    // month-to-day days 1 to 31 gain x=0 with day 1's value and x=32 with day 31's
                    // value, so the line reaches both chart edges.
                    salesData.add(0, firstItem.first - 1 to firstItem.second)
                    salesData.add(lastItem.first + 1 to lastItem.second)
                }
            }
            val label = timeWindow.getPriorLabel(homeDomain)
            val set = PriorPeriodLineDataSet(salesData.map { Entry(it.first, it.second) }, label)
            // The padding reuses existing y values or zero, so it never raises set.yMax.
            val axisMaximum = calculateMaxYAxisValue(set.yMax)
            val chartData = SalesSummaryWrapper.LineChartData(
                set,
                axisMaximum,
                false,
                selectedFrameIsEmpty
            )

            when (salesSort){
                SalesSort.SALES -> _data.emit(summaryData.copy(isLoading = false, priorSalesData = chartData))
                SalesSort.NET_EARNINGS -> _data.emit(summaryData.copy(isLoading = false, priorEarningsData = chartData))
                SalesSort.LISTINGS_SOLD -> _data.emit(summaryData.copy(isLoading = false, priorListingsData = chartData))
                SalesSort.ORDERS -> _data.emit(summaryData.copy(isLoading = false, priorOrdersData = chartData))
            }
        } else {
            val label = timeWindow.getCurrentLabel(homeDomain)
            val set = BarDataSet(salesData.map { BarEntry(it.first, it.second) }, label)
            val axisMaximum = calculateMaxYAxisValue(set.yMax)
            val formatter : ValueFormatter = when (timeWindow){
                TimeWindow.MONTH_TO_DAY -> MonthAxisFormatter()
                TimeWindow.CURRENT_DAY -> DayFormatter()
                TimeWindow.WEEK_TO_DAY -> WeekAxisFormatter()
                TimeWindow.YEAR_TO_DAY -> YearAxisFormatter()
                TimeWindow.PAST_YEAR -> PastYearAxisFormatter()
                TimeWindow.ALL_TIME -> AllTimeFormatter()
            }
            // The symbol comes from the first point's GMV amount. With an empty response it is
            // null, and the total is shown without a symbol.
            val currencySymbol = responseList.firstOrNull()?.ordersGMV?.getSymbol(homeDomain)
            val legendEntry = LegendEntry()
            // ALL_TIME gets a legend entry without a label.
            if (timeWindow != TimeWindow.ALL_TIME)
                legendEntry.label = label
            val totalValueLabel = if (currencySymbol != null)
                currencySymbol + ordersTotal
            else
                ordersTotal
            // listingsTotal comes from the response totals, not from summing the points. The
            // seventh argument is false here and true in handleError's placeholders.
            val chartData = SalesSummaryWrapper.BarChartData(
                set,
                totalValueLabel,
                listingsTotal,
                axisMaximum,
                formatter,
                selectedFrameIsEmpty,
                false,
                currencySymbol,
                legendEntry
            )
            when (salesSort){
                SalesSort.SALES -> _data.emit(summaryData.copy(isLoading = false, currentSalesData = chartData))
                SalesSort.NET_EARNINGS -> _data.emit(summaryData.copy(isLoading = false, currentEarningsData = chartData))
                SalesSort.LISTINGS_SOLD -> _data.emit(summaryData.copy(isLoading = false, currentListingsData = chartData))
                SalesSort.ORDERS -> _data.emit(summaryData.copy(isLoading = false, currentOrdersData = chartData))
            }
        }
        // Runs after the current series is emitted, so the bars appear before the prior line
        // arrives. The nested call passes true and true, which cannot chain again.
        if (shouldLoadPriorData) {
            loadData(timeWindow, salesSort, true, true)
        }
    }

    /**
     * Only changes the visible metric and makes no request; with NoData it does nothing.
     */
    private fun setChip(salesSort: SalesSort){
        (data.value as? SalesSummaryWrapper.SummaryData)?.also {
            _data.value = it.copy(salesSort = salesSort)
        }
    }
}
