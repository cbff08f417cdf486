/*
 * Declares suspend lookups that return a MeasurementChart or null, by category and size set or by
 * category alone.
 */
package com.dravador.db.catalog.size_sets

interface MeasurementChartDao {
    suspend fun getMeasurementChart(categoryId: String, sizeSetId: String): MeasurementChart?

    suspend fun getMeasurementChartFromCategory(categoryId: String): MeasurementChart?
}
