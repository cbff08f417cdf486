package com.dravador.local.data.store.catalog.asset.provider

import com.dravador.models.catalog.Catalog

interface CatalogAssetFileProvider {
    /**
     * Returns null when the bundled catalog asset cannot be read or parsed.
     */
    fun fetchCatalogFromAsset(): Catalog?

    /** The catalog version last loaded into the database; 0 before the first load. */
    fun getCatalogAssetVersion(): Int

    fun setCatalogAssetVersion(version: Int)
}
