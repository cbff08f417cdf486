/*
 * Keeps one serialized object and its version number in a SharedPreferences file, under the key
 * from cacheMetaData; read parses it back with Moshi, and version defaults to LOWEST_VERSION when
 * never written.
 */
package com.dravador.local.data.store.stores

import android.content.SharedPreferences
import androidx.core.content.edit
import com.dravador.local.data.store.models.CacheMetaData
import com.squareup.moshi.Moshi

class CacheStore(
    @PublishedApi internal val preferences: SharedPreferences,
    @PublishedApi internal val cacheMetaData: CacheMetaData,
    @PublishedApi internal val moshi: Moshi,
) {
    inline fun <reified T : Any> read(): T {
        return checkNotNull(
            moshi.adapter(T::class.java).fromJson(
                requireNotNull(preferences.getString(cacheMetaData.cacheKey, ""))
            )
        )
    }

    inline fun <reified T : Any> invalidate(myObject: T, version: Int) {
        preferences.edit {
            // Wiping first drops any other keys in this preferences file before the new payload
            // and version go in.
            clear()
            putString(cacheMetaData.cacheKey, moshi.adapter(T::class.java).toJson(myObject))
            putInt(VERSION, version)
        }
    }

    /**
     * Unlike the typed overload, keeps existing keys and stores the string as given without
     * serializing.
     */
    fun invalidate(cacheData: String, version: Int) {
        preferences.edit {
            putString(cacheMetaData.cacheKey, cacheData)
            putInt(VERSION, version)
        }
    }

    fun clear() {
        preferences.edit {
            clear()
        }
    }

    val version: Int get() {
        return preferences.getInt(VERSION, LOWEST_VERSION)
    }

    companion object {
        const val VERSION = "version"
        const val LOWEST_VERSION = 0
    }
}
