/*
 * Wraps a size chart as rows of string cells.
 */
package com.dravador.db.catalog.size_sets

data class SizeChart(
    val sizeChart: List<List<String>>
)
