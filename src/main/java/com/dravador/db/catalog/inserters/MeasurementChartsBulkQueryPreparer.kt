/*
 * Builds the INSERT statements for the measurement_chart table; the chart tables are stored as
 * JSON text through the shared Converters, and _id is left to the database.
 */
package com.dravador.db.catalog.inserters

import com.dravador.database.converter.Converters
import com.dravador.db.catalog.size_sets.MeasurementChart

class MeasurementChartsBulkQueryPreparer(private val converters: Converters) :
    BulkQueryPreparer<MeasurementChart> {
    override val argsCount: Int = 6

    override fun statement(): String {
        return "INSERT OR REPLACE INTO `measurement_chart` " +
                "(`category_id`,`size_set_id`,`size_set_display`,`inches`,`centimeters`,`size_systems`)"
    }

    override fun arg(index: Int, item: MeasurementChart): Any? {
        return when (index) {
            1 -> item.categoryId
            2 -> item.sizeSetID
            3 -> item.sizeSetDisplay
            4 -> converters.fromListOfListToString(item.inches)
            5 -> converters.fromListOfListToString(item.centimeters)
            6 -> converters.fromListOfListToString(item.sizeSystems)
            else -> InvalidColumnException("Column $index is not available")
        }
    }
}
