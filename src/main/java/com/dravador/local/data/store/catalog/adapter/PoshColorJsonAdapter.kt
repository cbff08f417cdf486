/*
 * Converts Catalog.PoshColor to and from PoshColorJson for Moshi by copying the name and rgb
 * values unchanged, in the same order each way, with no state or dependencies.
 */
package com.dravador.local.data.store.catalog.adapter

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.catalog.json.PoshColorJson
import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.models.catalog.Catalog
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@LocalDataScope
class PoshColorJsonAdapter
@Inject
constructor() : JsonAdapterMarker {
    @ToJson
    fun toJson(poshColor: Catalog.PoshColor): PoshColorJson = PoshColorJson(poshColor.name, poshColor.rgb)

    @FromJson
    fun fromJson(poshColorJson: PoshColorJson): Catalog.PoshColor =
        Catalog.PoshColor(poshColorJson.name, poshColorJson.rgb)
}
