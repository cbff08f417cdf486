/*
 * Reads a bundled asset and parses it as JSON into the reified type using a Moshi adapter.
 */
package com.dravador.local.data.store.stores

import android.content.res.AssetManager
import com.dravador.local.data.store.di.LocalDataScope
import com.squareup.moshi.Moshi
import javax.inject.Inject
import okio.buffer
import okio.source

@LocalDataScope
class AssetStore @Inject constructor(
    @PublishedApi internal val assetManager: AssetManager,
    @PublishedApi internal val moshi: Moshi
) {
    inline fun <reified T : Any> read(name: String): T {
        val buffer = assetManager.open(name, AssetManager.ACCESS_UNKNOWN).source().buffer()
        // use closes the asset stream even when parsing throws; a JSON null fails checkNotNull.
        return buffer.use { checkNotNull(moshi.adapter(T::class.java).fromJson(it)) }
    }
}
