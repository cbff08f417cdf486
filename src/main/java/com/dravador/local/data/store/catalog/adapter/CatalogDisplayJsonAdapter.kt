/*
 * Converts a CatalogDisplay to and from its JSON form by handing each part to an injected adapter.
 * Each value in the data map goes through CategoryDisplayDataJsonAdapter, while the keys are
 * carried over unchanged. The meta part goes through CatalogDisplayMetaJsonAdapter.
 */
package com.dravador.local.data.store.catalog.adapter

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.catalog.json.CatalogDisplayJson
import com.dravador.local.data.store.catalog.json.CategoryDisplayDataJson
import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.models.catalog.CatalogDisplay
import com.dravador.models.catalog.CategoryDisplayData
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * Moshi adapter for the [CatalogDisplay] object.
 */
@LocalDataScope
class CatalogDisplayJsonAdapter @Inject constructor(
    private val categoryDisplayJsonAdapter: CategoryDisplayDataJsonAdapter,
    private val catalogDisplayMetaJsonAdapter: CatalogDisplayMetaJsonAdapter,
) : JsonAdapterMarker {

    /**
     * mapValues keeps every key and its order and converts only the values, so two categories
     * yield a JSON map with the same two keys.
     */
    @ToJson
    fun toJson(catalogDisplay: CatalogDisplay): CatalogDisplayJson =
        CatalogDisplayJson(
            data = catalogDisplay.data.mapValues { (_, categoryDisplayData: CategoryDisplayData) -> categoryDisplayJsonAdapter.toJson(categoryDisplayData) },
            meta = catalogDisplayMetaJsonAdapter.toJson(catalogDisplay.meta),
        )

    /**
     * Reverses toJson, so a round trip keeps the same keys, and an empty data map stays empty.
     */
    @FromJson
    fun fromJson(catalogDisplayJson: CatalogDisplayJson): CatalogDisplay =
        CatalogDisplay(
            data = catalogDisplayJson.data.mapValues { (_, value: CategoryDisplayDataJson) -> categoryDisplayJsonAdapter.fromJson(value) },
            meta = catalogDisplayMetaJsonAdapter.fromJson(catalogDisplayJson.meta),
        )
}
