/*
 * Loads and versions the catalog display asset in the same way. It opens the asset named by the
 * "catalogDisplay"-qualified AssetMetaData, parses it into CatalogDisplay, and stores its version
 * under its own preference key, so this version is tracked apart from the catalog's.
 */
package com.dravador.local.data.store.catalog.asset.provider

import android.content.SharedPreferences
import android.content.res.AssetManager
import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.models.AssetMetaData
import com.dravador.local.data.store.stores.AssetStore
import com.dravador.models.catalog.CatalogDisplay
import javax.inject.Inject
import javax.inject.Named
import okio.buffer
import okio.source
import timber.log.Timber

@LocalDataScope
class CatalogDisplayAssetFileProviderImpl @Inject constructor(
    @Named("catalogDisplay") private val assetData: AssetMetaData,
    @Named("catalogDisplay") private val assetStore: AssetStore,
    private val catalogDisplayPrefs: SharedPreferences
) : CatalogDisplayAssetFileProvider {

    override fun fetchCatalogDisplayFromAsset(): CatalogDisplay? {
        return try {
            // Here use closes the asset stream itself, even when parsing throws. A null parse
            // result fails checkNotNull and, like any other exception, ends in a logged null
            // return.
            assetStore.assetManager.open(assetData.fileName, AssetManager.ACCESS_UNKNOWN).use { stream ->
                val moshi = assetStore.moshi.adapter(CatalogDisplay::class.java)
                checkNotNull(moshi.fromJson(stream.source().buffer()))
            }
        } catch (e: Exception) {
            Timber.e(e, "CatalogAssetLoadFailed")
            null
        }
    }

    override var catalogDisplayAssetVersion: Int
        get() = catalogDisplayPrefs.getInt(VERSION_KEY, 0)
        set(value) {
            catalogDisplayPrefs.edit().putInt(VERSION_KEY, value).apply()
        }

    private companion object {
        const val VERSION_KEY = "catalog_display_asset_version"
    }
}
