/*
 * Copies the date field between CatalogDisplayMeta and its JSON form, with no other conversion.
 */
package com.dravador.local.data.store.catalog.adapter

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.catalog.json.CatalogDisplayMetaJson
import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.models.catalog.CatalogDisplayMeta
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@LocalDataScope
class CatalogDisplayMetaJsonAdapter @Inject constructor() : JsonAdapterMarker {

    @ToJson
    fun toJson(meta: CatalogDisplayMeta): CatalogDisplayMetaJson = CatalogDisplayMetaJson(meta.date)

    /**
     * The date is handed over unchanged in both directions, so a round trip keeps the same value.
     */
    @FromJson
    fun fromJson(json: CatalogDisplayMetaJson): CatalogDisplayMeta = CatalogDisplayMeta(json.date)
}
