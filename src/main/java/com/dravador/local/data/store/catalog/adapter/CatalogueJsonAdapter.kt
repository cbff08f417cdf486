/*
 * Converts a Catalog.Catalogue to and from CatalogueJson by mapping its list of departments
 * through EntryJsonAdapter, one element at a time.
 */
package com.dravador.local.data.store.catalog.adapter

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.catalog.json.CatalogueJson
import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.models.catalog.Catalog
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * Moshi adapter for [Catalog.Catalogue].
 */
@LocalDataScope
class CatalogueJsonAdapter @Inject constructor(
    private val entryJsonAdapter: EntryJsonAdapter,
) : JsonAdapterMarker {

    /**
     * map keeps the order and length of the list, so three departments give three JSON entries in
     * the same order.
     */
    @ToJson
    fun toJson(catalogue: Catalog.Catalogue): CatalogueJson =
        CatalogueJson(departments = catalogue.departments.map(entryJsonAdapter::toJson))

    /**
     * Does the reverse of toJson: each JSON entry becomes exactly one department.
     */
    @FromJson
    fun fromJson(catalogJson: CatalogueJson): Catalog.Catalogue =
        Catalog.Catalogue(departments = catalogJson.departments.map(entryJsonAdapter::fromJson))
}
