/*
 * Converts Catalog.MeasurementChart to and from MeasurementChartJson for Moshi by copying inches,
 * centimeters and the measurement size system unchanged, in the same constructor order each way.
 */
package com.dravador.local.data.store.catalog.adapter

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.catalog.json.MeasurementChartJson
import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.models.catalog.Catalog
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@LocalDataScope
class MeasurementChartJsonAdapter
@Inject
constructor() : JsonAdapterMarker {
    // Values are passed as they stand, so no unit conversion between inches and centimeters
    // happens here. SizeSetJsonAdapter calls these methods only for a non-null chart.
    @ToJson
    fun toJson(measurementChart: Catalog.MeasurementChart): MeasurementChartJson =
        MeasurementChartJson(
            measurementChart.inches,
            measurementChart.centimeters,
            measurementChart.measurementSizeSystem,
        )

    @FromJson
    fun fromJson(measurementJson: MeasurementChartJson): Catalog.MeasurementChart =
        Catalog.MeasurementChart(
            measurementJson.inches,
            measurementJson.centimeters,
            measurementJson.measurementSizeSystem,
        )
}
