/*
 * Converts the top-level Catalog to and from CatalogJson by combining four injected adapters, one
 * for each nested part. The catalogue and size systems are always converted. globalFeatures and
 * colors are optional: a null stays null, and only values that are present go through their
 * adapters. The updated timestamp is copied unchanged.
 */
package com.dravador.local.data.store.catalog.adapter

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.catalog.json.CatalogJson
import com.dravador.local.data.store.catalog.json.GlobalFeaturesJson
import com.dravador.local.data.store.catalog.json.PoshColorJson
import com.dravador.local.data.store.catalog.json.SystemInfoJson
import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.models.catalog.Catalog
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * Maps [Catalog] to and from its [CatalogJson] form.
 */
@LocalDataScope
class CatalogJsonAdapter @Inject constructor(
    private val catalogueJsonAdapter: CatalogueJsonAdapter,
    private val globalFeaturesJsonAdapter: GlobalFeaturesJsonAdapter,
    private val poshColorJsonAdapter: PoshColorJsonAdapter,
    private val systemInfoJsonAdapter: SystemInfoJsonAdapter,
) : JsonAdapterMarker {

    /**
     * The ?.let and ?.map calls write null, not an empty value, when globalFeatures or colors is
     * null. sizeSystems is mapped directly, so it must be non-null, and an empty list stays empty.
     */
    @ToJson
    fun toJson(catalogData: Catalog): CatalogJson = CatalogJson(
        catalog = catalogueJsonAdapter.toJson(catalogData.catalog),
        updatedTimestamp = catalogData.updatedTimestamp,
        globalFeatures = catalogData.globalFeatures?.let { globalFeaturesJsonAdapter.toJson(it) },
        colors = catalogData.colors?.map { poshColorJsonAdapter.toJson(it) },
        sizeSystems = catalogData.sizeSystems.map { systemInfoJsonAdapter.toJson(it) },
    )

    /**
     * Reverses toJson field by field, so nulls and the order of list items come through a round
     * trip unchanged.
     */
    @FromJson
    fun fromJson(catalogJson: CatalogJson): Catalog = Catalog(
        catalog = catalogueJsonAdapter.fromJson(catalogJson.catalog),
        updatedTimestamp = catalogJson.updatedTimestamp,
        globalFeatures = catalogJson.globalFeatures?.let { json: GlobalFeaturesJson -> globalFeaturesJsonAdapter.fromJson(json) },
        colors = catalogJson.colors?.map { json: PoshColorJson -> poshColorJsonAdapter.fromJson(json) },
        sizeSystems = catalogJson.sizeSystems.map { json: SystemInfoJson -> systemInfoJsonAdapter.fromJson(json) },
    )
}
