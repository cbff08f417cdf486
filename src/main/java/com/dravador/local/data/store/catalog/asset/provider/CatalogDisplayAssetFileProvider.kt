package com.dravador.local.data.store.catalog.asset.provider

import com.dravador.models.catalog.CatalogDisplay

interface CatalogDisplayAssetFileProvider {
    /**
     * Returns null when the bundled display asset cannot be read or parsed.
     */
    fun fetchCatalogDisplayFromAsset(): CatalogDisplay?

    /** The catalog display version last loaded into the database; 0 before the first load. */
    var catalogDisplayAssetVersion: Int
}
