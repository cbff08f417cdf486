/*
 * Converts Catalog.SizeSet to and from SizeSetJson for Moshi. It delegates the per-system size
 * lists to SizesAndSystemJsonAdapter and the optional measurement chart to
 * MeasurementChartJsonAdapter. Both methods convert those nested parts first, then build the
 * target in the same order: id, name, chart, size chart, system map and tags.
 */
package com.dravador.local.data.store.catalog.adapter

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.catalog.json.SizeSetJson
import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.models.catalog.Catalog
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@LocalDataScope
class SizeSetJsonAdapter
@Inject
constructor(
    private val sizesAndSystemJsonAdapter: SizesAndSystemJsonAdapter,
    private val measurementChartJsonAdapter: MeasurementChartJsonAdapter,
) : JsonAdapterMarker {
    @ToJson
    fun toJson(sizeSet: Catalog.SizeSet): SizeSetJson {
        // mapValues keeps every system key and converts only its value, so the result has the same
        // keys and size as the input. An empty map yields an empty map.
        val sizeSetBySystemMap = sizeSet.sizeSystems.mapValues { sizesAndSystemJsonAdapter.toJson(it.value) }
        // A null chart stays null without calling the chart adapter.
        val measurementChart = sizeSet.measurementChart?.let { measurementChartJsonAdapter.toJson(it) }
        return SizeSetJson(
            sizeSet.id,
            sizeSet.name,
            measurementChart,
            sizeSet.sizeChart,
            sizeSetBySystemMap,
            sizeSet.tags,
        )
    }

    @FromJson
    fun fromJson(sizeSetJson: SizeSetJson): Catalog.SizeSet {
        val sizeSetBySystemMap = sizeSetJson.sizeSystems.mapValues { sizesAndSystemJsonAdapter.fromJson(it.value) }
        val measurementChart = sizeSetJson.measurementChart?.let { measurementChartJsonAdapter.fromJson(it) }
        return Catalog.SizeSet(
            sizeSetJson.id,
            sizeSetJson.name,
            measurementChart,
            sizeSetJson.sizeChart,
            sizeSetBySystemMap,
            sizeSetJson.tags,
        )
    }
}
