/*
 * Reads the catalog JSON asset named by AssetMetaData with the AssetStore's Moshi adapter, and
 * keeps the last loaded catalog version as an int in SharedPreferences. Any failure while opening
 * or parsing the asset is logged and returned as null instead of being thrown.
 */
package com.dravador.local.data.store.catalog.asset.provider

import android.content.SharedPreferences
import android.content.res.AssetManager
import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.models.AssetMetaData
import com.dravador.local.data.store.stores.AssetStore
import com.dravador.models.catalog.Catalog
import javax.inject.Inject
import okio.buffer
import okio.source
import timber.log.Timber

@LocalDataScope
class CatalogAssetFileProviderImpl @Inject constructor(
    private val assetData: AssetMetaData,
    private val assetStore: AssetStore,
    private val catalogPrefs: SharedPreferences
) : CatalogAssetFileProvider {

    override fun fetchCatalogFromAsset(): Catalog? {
        return try {
            val moshi = assetStore.moshi.adapter(Catalog::class.java)
            val stream = assetStore.assetManager.open(assetData.fileName, AssetManager.ACCESS_UNKNOWN)
            // use closes the buffered source after parsing. A JSON null literal parses to null,
            // and checkNotNull then throws an IllegalStateException, which the catch below
            // handles.
            checkNotNull(stream.source().buffer().use { moshi.fromJson(it) })
        } catch (e: Exception) {
            Timber.e(e, "CatalogAssetLoadFailed")
            null
        }
    }

    override fun getCatalogAssetVersion(): Int = catalogPrefs.getInt(VERSION_KEY, 0)

    override fun setCatalogAssetVersion(version: Int) {
        catalogPrefs.edit().putInt(VERSION_KEY, version).apply()
    }

    private companion object {
        const val VERSION_KEY = "catalog_asset_version"
    }
}
