/*
 * Builds and holds the brand-grouped inventory bar chart as a StateFlow that starts at NoData.
 * loadData first marks the state as loading with the requested sort, then fetches insights grouped
 * by brand and ordered by that sort. setData turns the brand list into bar entries and stores them
 * in the chart slot for that sort; any failure goes to handleError, which stores a flat
 * placeholder chart flagged hasError instead. Each of the three sorts keeps its own chart inside
 * one BrandsData, so switching chips through handleOnChipSelected can reuse a chart instead of
 * fetching again. clear resets everything to NoData.
 */
package com.dravador.ui.fragments.closetmetrics.datasources

import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.dravador.font.Fonts
import com.dravador.models.closetmetrics.inventory.InventoryBrand
import com.dravador.models.domains.Domain
import com.dravador.repository.v2.user.UserRepository
import com.dravador.ui.fragments.closetmetrics.ClosetMetricsInteraction
import com.dravador.ui.fragments.closetmetrics.GroupBy
import com.dravador.ui.fragments.closetmetrics.calculateMaxYAxisValue
import com.dravador.ui.fragments.closetmetrics.formatters.BrandsXAxisFormatter
import com.dravador.ui.fragments.closetmetrics.models.InventoryBrandsWrapper
import com.dravador.ui.fragments.closetmetrics.splitLabel
import com.dravador.ui.fragments.closetmetrics.viewholders.InventoryBrandSort
import com.dravador.utils.getSymbol
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class InventoryBrandsDataSource(
    private val userRepository: UserRepository,
    private val fonts: Fonts,
    private val homeDomain: Domain,
    private val userId: String
) {
    /**
     * Only this class writes the state; callers observe the read-only data view below.
     */
    private val _data = MutableStateFlow<InventoryBrandsWrapper>(InventoryBrandsWrapper.NoData)
    val data: StateFlow<InventoryBrandsWrapper> = _data

    suspend fun loadData(brandSort: InventoryBrandSort) {
        try {
            // Copying the existing BrandsData keeps charts already loaded for the other sorts, and
            // setting sort here makes the chip selection visible before the request finishes.
            if (data.value is InventoryBrandsWrapper.BrandsData) {
                _data.emit((data.value as InventoryBrandsWrapper.BrandsData).copy(isLoading = true, brandSort = brandSort))
            } else {
                _data.emit(InventoryBrandsWrapper.BrandsData(isLoading = true, brandSort = brandSort))
            }
            // Any exception except cancellation from this request or from setData ends in handleError, so the chart
            // for this sort still leaves the loading state.
            val sellerInventoryResponse = userRepository.getSellerInventoryBrandInsights(
                userId = userId,
                groupBy = GroupBy.BRAND.parameterValue,
                sortBy = brandSort.parameterValue
            )
            val sellerInventoryBrands = sellerInventoryResponse.data
            setData(sellerInventoryBrands, brandSort)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            handleError(brandSort)
        }
    }

    fun clear() {
        _data.value = InventoryBrandsWrapper.NoData
    }

    suspend fun handleOnChipSelected(interaction: ClosetMetricsInteraction.BrandsChipSelected) {
        // Requires that loadData has already produced BrandsData; from NoData this cast throws.
        val dataValue = data.value as InventoryBrandsWrapper.BrandsData
        // Reload when the selected chart is missing or failed earlier
        val shouldLoad =  when(interaction.brandSort) {
            // The comparison is true both for a null chart and for one with hasError true; for
            // example, a never-loaded averageData gives null != false, which is true, so the data
            // is fetched.
            InventoryBrandSort.VALUE -> dataValue.valueData?.hasError != false
            InventoryBrandSort.AVERAGE -> dataValue.averageData?.hasError != false
            InventoryBrandSort.LISTINGS -> dataValue.listingsData?.hasError != false
        }
        if (shouldLoad) {
            loadData(interaction.brandSort)
        } else {
            // A cached, error-free chart exists for this sort, so only the selected sort changes.
            setChip(interaction.brandSort)
        }
    }

    private fun setChip(brandSort: InventoryBrandSort) {
        // Does nothing while the state is not BrandsData.
        if (data.value is InventoryBrandsWrapper.BrandsData) {
            _data.value = (data.value as InventoryBrandsWrapper.BrandsData).copy(brandSort = brandSort)
        }
    }

    private suspend fun handleError(brandSort: InventoryBrandSort) {
        // Placeholder chart of twelve empty bars
        val xAxisValues = mutableListOf<String>()
        val entries = mutableListOf<BarEntry>()
        (0..11).forEach {
            entries.add(BarEntry(it.toFloat(), 0f))
            xAxisValues.add("")
        }

        val barDataSet = BarDataSet(entries, "")
        val xAxisFormatter = BrandsXAxisFormatter(xAxisValues)

        val chartData = InventoryBrandsWrapper.ChartData(
            barDataSet = barDataSet,
            yAxisMaxValue = 4f,
            currencySymbol = null,
            xAxisValueFormatter = xAxisFormatter,
            isEmpty = false,
            hasError = true,
        )
        // Without earlier BrandsData, a new one is built holding only the failed chart and the
        // requested sort.
        val dataValue = data.value
        when (brandSort) {
            InventoryBrandSort.VALUE -> {
                if (dataValue is InventoryBrandsWrapper.BrandsData) {
                    _data.emit(dataValue.copy(valueData = chartData, isLoading = false))
                } else {
                    _data.emit(InventoryBrandsWrapper.BrandsData(valueData = chartData, isLoading = false, brandSort = brandSort))
                }

            }
            InventoryBrandSort.AVERAGE -> {
                if (dataValue is InventoryBrandsWrapper.BrandsData) {
                    _data.emit(dataValue.copy(averageData = chartData, isLoading = false))
                } else {
                    _data.emit(InventoryBrandsWrapper.BrandsData(averageData = chartData, isLoading = false, brandSort = brandSort))
                }
            }
            InventoryBrandSort.LISTINGS -> {
                if (dataValue is InventoryBrandsWrapper.BrandsData) {
                    _data.emit(dataValue.copy(listingsData = chartData, isLoading = false))
                } else {
                    _data.emit(InventoryBrandsWrapper.BrandsData(listingsData = chartData, isLoading = false, brandSort = brandSort))
                }
            }
        }
    }

    private suspend fun setData(brandList: List<InventoryBrand>, brandSort: InventoryBrandSort) {
        val xAxisValues = mutableListOf<String>()
        val firstBrand = brandList.firstOrNull()

        // The symbol comes only from the first brand's itemsPrice and is null when the list is
        // empty or that price is missing.
        val currencySymbol: String? = firstBrand?.let {
            firstBrand.itemsPrice?.let {
                it.getSymbol(homeDomain)
            }
        }

        val entries = mutableListOf<BarEntry>()
        // The index i becomes the bar's x position and matches the label's index in xAxisValues,
        // which lets the formatter map each bar to its brand name.
        brandList.forEachIndexed { i, brand ->
            val value = when (brandSort) {
                InventoryBrandSort.VALUE -> brand.itemsPrice!!.value.toFloat()
                InventoryBrandSort.AVERAGE -> brand.itemsPriceAverage!!.value.toFloat()
                InventoryBrandSort.LISTINGS -> brand.listingsCount.toFloat()
            }
            xAxisValues.add(
                splitLabel(brand.brandObject.canonicalName.orEmpty(), fonts))

            entries.add(
                BarEntry(
                    i.toFloat(),
                    value
                )
            )
        }

        // Zero bars are dropped but the rest keep their x positions, so labels stay aligned;
        // values 5, 0, 3 give bars at x=0 and x=2, with three labels.
        val entriesFilteredForZeroes = entries.filter { it.y != 0f }
        val barDataSet = BarDataSet(entriesFilteredForZeroes, " ")
        // The axis top is derived from the largest remaining bar value.
        val maxYAxis = calculateMaxYAxisValue(barDataSet.yMax)
        val xAxisFormatter = BrandsXAxisFormatter(xAxisValues)

        val chartData = InventoryBrandsWrapper.ChartData(
            barDataSet = barDataSet,
            yAxisMaxValue = maxYAxis,
            currencySymbol = currencySymbol,
            xAxisValueFormatter = xAxisFormatter,
            isEmpty = brandList.isEmpty(),
            hasError = false,
        )

        // Safe to cast only because loadData emitted BrandsData before calling here.
        val dataValue = data.value as InventoryBrandsWrapper.BrandsData
        when (brandSort) {
            InventoryBrandSort.VALUE -> _data.emit(dataValue.copy(isLoading = false, valueData = chartData))
            InventoryBrandSort.AVERAGE -> _data.emit(dataValue.copy(isLoading = false, averageData = chartData))
            InventoryBrandSort.LISTINGS -> _data.emit(dataValue.copy(isLoading = false, listingsData = chartData))
        }
    }
}
