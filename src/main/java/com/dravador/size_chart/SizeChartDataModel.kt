/*
 * Pairs a category string with its size chart as one value.
 */
package com.dravador.size_chart

import com.dravador.db.catalog.size_sets.SizeChart

data class SizeChartDataModel(val category: String, val sizeChartInfo: SizeChart)
