/*
 * Holds one size set's measurement table for a category, in inches, centimeters and size systems.
 */
package com.dravador.db.catalog.size_sets

data class MeasurementChart(
    val id: Int,
    val categoryId: String,
    val sizeSetID: String,
    val sizeSetDisplay: String,
    val inches: List<List<String>>,
    val centimeters: List<List<String>>,
    val sizeSystems: List<List<String>>
)
