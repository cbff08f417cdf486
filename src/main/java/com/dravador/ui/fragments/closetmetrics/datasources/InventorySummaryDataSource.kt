/*
 * Loads a seller's listing counts, grouped by creation date for a chosen time window, and turns
 * them into chart state: bars for the current period and an optional line for the prior period.
 * loadData first publishes a loading state. It then asks UserRepository for the summary and hands
 * the rows to setChartData, or on any exception to handleError. Both write into one shared
 * StateFlow. A prior-period load only patches priorSummaryData into the existing SummaryData, so a
 * current load must run first, and setChartData starts the prior load itself when a current load
 * ends with the toggle on.
 */
package com.dravador.ui.fragments.closetmetrics.datasources

import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.dravador.core.string.StringResOnly
import com.dravador.models.closetmetrics.inventory.InventorySummary
import com.dravador.models.closetmetrics.inventory.InventorySummaryContainer
import com.dravador.models.domains.Domain
import com.dravador.repository.v2.user.UserRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.closetmetrics.ClosetMetricsInteraction
import com.dravador.ui.fragments.closetmetrics.GroupBy
import com.dravador.ui.fragments.closetmetrics.PriorPeriodLineDataSet
import com.dravador.ui.fragments.closetmetrics.TimeWindow
import com.dravador.ui.fragments.closetmetrics.calculateMaxYAxisValue
import com.dravador.ui.fragments.closetmetrics.formatters.AllTimeFormatter
import com.dravador.ui.fragments.closetmetrics.formatters.MonthAxisFormatter
import com.dravador.ui.fragments.closetmetrics.formatters.PastYearAxisFormatter
import com.dravador.ui.fragments.closetmetrics.formatters.WeekAxisFormatter
import com.dravador.ui.fragments.closetmetrics.formatters.YearAxisFormatter
import com.dravador.ui.fragments.closetmetrics.getCurrentLabel
import com.dravador.ui.fragments.closetmetrics.getPriorLabel
import com.dravador.ui.fragments.closetmetrics.models.InventorySummaryWrapper
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class InventorySummaryDataSource(
    private val userRepository: UserRepository,
    private val userId: String,
    private val homeDomain: Domain,
    private val zone: ZoneId,
) {
    /**
     * Single holder of UI state. It starts as NoData and returns to it on clear(). Every load
     * either replaces the SummaryData held here or copies it.
     */
    private val _data: MutableStateFlow<InventorySummaryWrapper> =
        MutableStateFlow(InventorySummaryWrapper.NoData)
    val data: StateFlow<InventorySummaryWrapper> = _data
    /**
     * Captured once at construction in the given zone. The MONTH_TO_DAY default bar count and the
     * PAST_YEAR month shift keep using this instant for the life of the instance.
     */
    private val currentDateTime = ZonedDateTime.now(zone)
    /**
     * isPriorPeriod picks which period is fetched. isPriorPeriodChecked is the toggle state
     * written into the emitted SummaryData; compared with isPriorPeriod, it also decides whether a
     * prior load should follow.
     */
    suspend fun loadData(
        timeWindow: TimeWindow,
        isPriorPeriod: Boolean,
        isPriorPeriodChecked: Boolean,
    ) {
        try {
            // A prior load keeps the current chart and only clears the old prior line. A current
            // load, or a prior load with no SummaryData yet, replaces the whole state with a fresh
            // SummaryData built from just these fields, dropping earlier chart data.
            if (data.value is InventorySummaryWrapper.SummaryData && isPriorPeriod) {
                _data.emit((data.value as InventorySummaryWrapper.SummaryData).copy(
                    isLoading = true,
                    hasPriorError = false,
                    isPriorPeriodChecked = isPriorPeriodChecked,
                    priorSummaryData = null
                ))
            } else {
                _data.emit(
                    InventorySummaryWrapper.SummaryData(
                        isLoading = true,
                        hasCurrentError = false,
                        hasPriorError = false,
                        isPriorPeriodChecked = isPriorPeriodChecked,
                        timeWindow = timeWindow
                    )
                )
            }
            // The prior period is requested by appending "-1" to the window's parameter value.
            // Grouping is always by creation date, and granularity comes from the window.
            val parameterValue = if (isPriorPeriod) {
                timeWindow.parameterValue + "-1"
            } else timeWindow.parameterValue
            val inventorySummaryContainer: InventorySummaryContainer =
                userRepository.getSellerInventorySummary(
                    userId,
                    parameterValue,
                    GroupBy.CREATED_AT.parameterValue,
                    timeWindow.granularityValue
                )

            val publishedListingsCount = inventorySummaryContainer.getTotalListingsCount()
            // The chained-load flag is true when the two booleans differ, and never for ALL_TIME.
            // For example, a current load with the toggle on gives false != true, so true, and
            // setChartData then fetches the prior period.
            setChartData(
                inventorySummaryContainer.data,
                isPriorPeriod,
                publishedListingsCount,
                timeWindow,
                isPriorPeriod != isPriorPeriodChecked && timeWindow != TimeWindow.ALL_TIME
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any exception from the fetch or from charting lands here, including a failed cast in
            // setChartData. handleError runs outside the try, so an
            // exception it throws leaves loadData.
            handleError(
                timeWindow,
                isPriorPeriod,
                isPriorPeriodChecked
            )
        }
    }

    /**
     * Only changes the toggle flag on existing SummaryData; with NoData it does nothing. Cached
     * prior data is kept, so turning the toggle back on needs no fetch.
     */
    fun setPriorPeriod(isChecked: Boolean) {
        if (data.value is InventorySummaryWrapper.SummaryData) {
            _data.value =
                (data.value as InventorySummaryWrapper.SummaryData).copy(
                    isPriorPeriodChecked = isChecked
                )
        }
    }

    suspend fun handlePriorPeriodToggled(interaction: ClosetMetricsInteraction.PriorPeriodToggled) {
        val timeWindow = interaction.summaryData.timeWindow
        // The new state is the inverse of the flag in the interaction's snapshot, not of the live
        // state.
        val isChecked = !interaction.summaryData.isPriorPeriodChecked
        // A fetch happens only when the toggle is being turned on and no prior data is cached.
        // Every other case just updates the flag.
        if (isChecked && interaction.summaryData.priorSummaryData == null) {
            loadData(timeWindow, isPriorPeriod = true, isPriorPeriodChecked = true)
        } else {
            setPriorPeriod(isChecked)
        }
    }

    fun clear() {
        // setChartData casts the state to SummaryData, so a load that finishes after this reset
        // goes through handleError instead.
        _data.value = InventorySummaryWrapper.NoData
    }

    private suspend fun handleError(
        timeWindow: TimeWindow,
        isPriorPeriod: Boolean,
        isPriorPeriodChecked: Boolean
    ) {
        // A failed prior load keeps the current chart and marks only the prior error. With no
        // SummaryData yet, both error flags are set.
        if (isPriorPeriod) {
            if (data.value is InventorySummaryWrapper.SummaryData) {
                _data.emit(
                    (data.value as InventorySummaryWrapper.SummaryData).copy(
                        isLoading = false,
                        hasPriorError = true,
                        isPriorPeriodChecked = isPriorPeriodChecked,
                        timeWindow = timeWindow,
                        priorSummaryData = null
                    )
                )
            } else {
                _data.emit(
                    InventorySummaryWrapper.SummaryData(
                        isLoading = false,
                        hasCurrentError = true,
                        hasPriorError = true,
                        isPriorPeriodChecked = isPriorPeriodChecked,
                        timeWindow = timeWindow
                    )
                )
            }
        } else {
            // A failed current load still draws an empty chart. It uses zero-height bars at the x
            // positions setChartData uses for the window, a count of "0", the failed_to_load text
            // and a fixed max Y of 4.
            val defaultChartBars = mutableListOf<Pair<Float, Float>>()
            val currentLabel = timeWindow.getCurrentLabel(homeDomain)
            val publishedListingsText = when (timeWindow) {
                TimeWindow.MONTH_TO_DAY -> {
                    // The bar count follows the length of currentDateTime's month, e.g. 29 bars
                    // for February in a leap year.
                    val yearMonth = YearMonth.of(currentDateTime.year, currentDateTime.monthValue)
                    val totalMonthDays = yearMonth.lengthOfMonth()
                    for (i in 1..totalMonthDays) {
                        defaultChartBars.add(Pair(i.toFloat(), 0f))
                    }
                    val formatter = MonthAxisFormatter()
                    InventorySummaryWrapper.CurrentSummaryData(
                        BarDataSet(
                            defaultChartBars.map { BarEntry(it.first, it.second) },
                            currentLabel
                        ),
                        "0",
                        StringResOnly(R.string.failed_to_load),
                        4f,
                        formatter,
                        false,
                        LegendEntry().apply { label = currentLabel }
                    )
                }
                TimeWindow.WEEK_TO_DAY -> {
                    // Seven bars at x 1..7, matching the DayOfWeek values Monday=1 to Sunday=7
                    // that setChartData plots.
                    for (i in 1..7) {
                        defaultChartBars.add(Pair(i.toFloat(), 0f))
                    }

                    val formatter = WeekAxisFormatter()
                    InventorySummaryWrapper.CurrentSummaryData(
                        BarDataSet(
                            defaultChartBars.map { BarEntry(it.first, it.second) },
                            currentLabel
                        ),
                        "0",
                        StringResOnly(R.string.failed_to_load),
                        4f,
                        formatter,
                        false,
                        LegendEntry().apply { label = currentLabel }
                    )
                }
                TimeWindow.YEAR_TO_DAY -> {
                    // Months sit at x 0..11, matching monthValue - 1 in setChartData.
                    for (i in 0..11) {
                        defaultChartBars.add(Pair(i.toFloat(), 0f))
                    }

                    val formatter = YearAxisFormatter()
                    InventorySummaryWrapper.CurrentSummaryData(
                        BarDataSet(
                            defaultChartBars.map { BarEntry(it.first, it.second) },
                            currentLabel
                        ),
                        "0",
                        StringResOnly(R.string.failed_to_load),
                        4f,
                        formatter,
                        false,
                        LegendEntry().apply { label = currentLabel }
                    )
                }
                TimeWindow.PAST_YEAR -> {
                    // Also x 0..11; setChartData shifts months so the current month lands on 11.
                    for (i in 0..11) {
                        defaultChartBars.add(Pair(i.toFloat(), 0f))
                    }

                    val formatter = PastYearAxisFormatter()
                    InventorySummaryWrapper.CurrentSummaryData(
                        BarDataSet(
                            defaultChartBars.map { BarEntry(it.first, it.second) },
                            currentLabel
                        ),
                        "0",
                        StringResOnly(R.string.failed_to_load),
                        4f,
                        formatter,
                        false,
                        LegendEntry().apply { label = currentLabel }
                    )
                }
                TimeWindow.ALL_TIME -> {
                    // A single bar at the current year, because ALL_TIME plots by year. The
                    // dataset label is left empty, while the legend still gets currentLabel.
                    defaultChartBars.add(Pair(YearMonth.now().year.toFloat(), 0f))
                    val formatter = AllTimeFormatter()
                    InventorySummaryWrapper.CurrentSummaryData(
                        BarDataSet(
                            defaultChartBars.map { BarEntry(it.first, it.second) },
                            ""
                        ),
                        "0",
                        StringResOnly(R.string.failed_to_load),
                        4f,
                        formatter,
                        false,
                        LegendEntry().apply { label = currentLabel }
                    )
                }
                TimeWindow.CURRENT_DAY -> {
                    // This is thrown from the catch path in loadData, so it escapes loadData
                    // instead of becoming an error state.
                    error("Invalid Time Window $timeWindow")
                }
            }
            // ALL_TIME never loads a prior period (see the chained-load flag), so it is always
            // marked with a prior error. Other windows keep any prior error already recorded.
            val hasPriorError = if (timeWindow == TimeWindow.ALL_TIME) {
                true
            } else {
                if (data.value is InventorySummaryWrapper.SummaryData) {
                    (data.value as InventorySummaryWrapper.SummaryData).hasPriorError
                } else {
                    false
                }
            }
            // Existing state keeps its window and other fields. priorSummaryData is cleared so no
            // stale line sits over the empty bars.
            if (data.value is InventorySummaryWrapper.SummaryData) {
                _data.emit(
                    (data.value as InventorySummaryWrapper.SummaryData).copy(
                        isLoading = false,
                        hasCurrentError = true,
                        hasPriorError = hasPriorError,
                        isPriorPeriodChecked = isPriorPeriodChecked,
                        currentSummaryData = publishedListingsText,
                        priorSummaryData = null
                    )
                )
            } else {
                _data.emit(
                    InventorySummaryWrapper.SummaryData(
                        isLoading = false,
                        hasCurrentError = true,
                        hasPriorError = hasPriorError,
                        isPriorPeriodChecked = isPriorPeriodChecked,
                        timeWindow = timeWindow,
                        currentSummaryData = publishedListingsText
                    )
                )
            }
        }
    }

    /**
     * Maps each summary row to an (x, y) point, where x depends on the window and y is the
     * listings count. It then publishes either a prior line or a current bar set into the existing
     * SummaryData. When shouldLoadPriorData is set, it ends by loading the prior period, so the
     * caller's loadData does not return until that load ends.
     */
    private suspend fun setChartData(
        inventorySummaryList: List<InventorySummary>,
        isPriorPeriod: Boolean,
        publishedListingsCount: Int,
        timeWindow: TimeWindow,
        shouldLoadPriorData: Boolean
    ) {
        // An empty result is flagged and carried on the emitted data, so the view can tell default
        // values from real ones.
        val hasDefaultChartVales = inventorySummaryList.isEmpty()
        val chartDataList = mutableListOf<Pair<Float, Float>>()
        // Timestamps are converted to this source's zone before the day, month or year is read. A
        // row near midnight UTC can therefore land on a different day.
        inventorySummaryList.forEach { inventorySummary ->
            val dateTime = inventorySummary.createdAt.withZoneSameInstant(zone)
            val xValue = when (timeWindow) {
                TimeWindow.MONTH_TO_DAY -> {
                    dateTime.dayOfMonth
                }
                TimeWindow.WEEK_TO_DAY -> {
                    dateTime.dayOfWeek.value
                }
                TimeWindow.YEAR_TO_DAY -> {
                    dateTime.monthValue - 1
                }
                // Example with currentDateTime in March: the offset is 11 - 3 = 8. March maps to
                // 11, February to 10, and April to (4 + 8) % 12 = 0, the oldest slot.
                TimeWindow.PAST_YEAR -> {
                    // Shift months so the current month lands on the last slot (11)
                    (dateTime.monthValue + (11 - currentDateTime.monthValue)) % 12
                }
                TimeWindow.ALL_TIME -> {
                    dateTime.year
                }
                TimeWindow.CURRENT_DAY -> {
                    error("invalid time window $timeWindow")
                }
            }
            // Rows are added in the order the repository returns them; nothing here sorts or
            // merges duplicate x values.
            val yValue = inventorySummary.listingsCount.toFloat()
            chartDataList.add(Pair(xValue.toFloat(), yValue))
        }
        // This cast requires loadData to have emitted a SummaryData first. If the state is NoData
        // here, e.g. after clear(), the ClassCastException goes to loadData's catch.
        val currentData = (data.value as InventorySummaryWrapper.SummaryData)
        if (isPriorPeriod) {
            // Extend the line by one point past each end
            if (chartDataList.isNotEmpty()) {
                val firstVisibleEntry = chartDataList[0]
                chartDataList.add(
                    0,
                    Pair(firstVisibleEntry.first - 1.0f, firstVisibleEntry.second)
                )
                val lastVisibleEntry = chartDataList[chartDataList.size - 1]
                chartDataList.add(
                    Pair(lastVisibleEntry.first + 1.0f, lastVisibleEntry.second)
                )
            }
            val priorLabel = timeWindow.getPriorLabel(homeDomain)
            val priorDataSet = PriorPeriodLineDataSet(
                chartDataList.map { Entry(it.first, it.second) },
                priorLabel
            )
            // The max Y comes from this line's own yMax through calculateMaxYAxisValue.
            val priorSummaryData = InventorySummaryWrapper.PriorSummaryData(
                priorDataSet,
                calculateMaxYAxisValue(priorDataSet.yMax),
                hasDefaultChartVales
            )
            // Only the prior fields change; the current bars and hasError stay as they were.
            _data.emit(
                currentData.copy(
                    isLoading = false,
                    hasPriorError = false,
                    priorSummaryData = priorSummaryData
                )
            )
        } else {
            val currentLabel = timeWindow.getCurrentLabel(homeDomain)
            val dataset = BarDataSet(
                chartDataList.map { BarEntry(it.first, it.second) },
                currentLabel
            )

            // The singular text is used only for exactly one listing; zero and many use the
            // plural.
            val publishedListingsText = if (publishedListingsCount == 1) {
                StringResOnly(R.string.published_listing)
            } else {
                StringResOnly(R.string.published_listings)
            }
            // The axis formatter must match the x mapping above, e.g. YearAxisFormatter for x
            // 0..11 and AllTimeFormatter for year values.
            val formatter = when (timeWindow) {
                TimeWindow.MONTH_TO_DAY -> {
                    MonthAxisFormatter()
                }
                TimeWindow.WEEK_TO_DAY -> {
                    WeekAxisFormatter()
                }
                TimeWindow.YEAR_TO_DAY -> {
                    YearAxisFormatter()
                }
                TimeWindow.PAST_YEAR -> {
                    PastYearAxisFormatter()
                }
                TimeWindow.ALL_TIME -> {
                    AllTimeFormatter()
                }
                TimeWindow.CURRENT_DAY -> {
                    error("invalid time window $timeWindow")
                }
            }
            val summaryData = InventorySummaryWrapper.CurrentSummaryData(
                dataset,
                publishedListingsCount.toString(),
                publishedListingsText,
                calculateMaxYAxisValue(dataset.yMax),
                formatter,
                hasDefaultChartVales,
                LegendEntry().apply { label = currentLabel }
            )
            // A current load clears any prior line; if the toggle is on, the chained load below
            // refills it.
            _data.emit(
                currentData.copy(
                    isLoading = false,
                    hasPriorError = false,
                    hasCurrentError = false,
                    currentSummaryData = summaryData,
                    priorSummaryData = null
                )
            )
        }
        // The chained call has its own try/catch, so its failure sets only hasPriorError on the
        // state just emitted.
        if (!shouldLoadPriorData) return
        loadData(
            timeWindow,
            isPriorPeriod = true,
            isPriorPeriodChecked = true
        )
    }
}
