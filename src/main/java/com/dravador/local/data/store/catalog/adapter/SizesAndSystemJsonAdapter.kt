/*
 * Converts Catalog.SizesAndSystem to and from SizesAndSystemJson for Moshi by mapping its size
 * list through the injected SizeJsonAdapter one element at a time.
 */
package com.dravador.local.data.store.catalog.adapter

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.catalog.json.SizesAndSystemJson
import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.models.catalog.Catalog
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@LocalDataScope
class SizesAndSystemJsonAdapter
@Inject
constructor(
    private val sizeJsonAdapter: SizeJsonAdapter,
) : JsonAdapterMarker {
    // Unlike the lists in EntryJsonAdapter, sizeList is not nullable here. Order and length are
    // kept, so an empty list maps to an empty list.
    @ToJson
    fun toJson(size: Catalog.SizesAndSystem): SizesAndSystemJson =
        SizesAndSystemJson(size.sizeList.map { sizeJsonAdapter.toJson(it) })

    @FromJson
    fun fromJson(sizeJson: SizesAndSystemJson): Catalog.SizesAndSystem =
        Catalog.SizesAndSystem(sizeJson.sizeList.map { sizeJsonAdapter.fromJson(it) })
}
