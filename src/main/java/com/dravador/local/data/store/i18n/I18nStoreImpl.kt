/*
 * Holds the app's i18n data in memory and mirrors it as JSON in cache preferences. The constructor
 * seeds the data from the bundled provider when the cache version is below VERSION, and otherwise
 * from the cached JSON. update serializes new data, rewrites the preferences and swaps the
 * in-memory copy.
 */
package com.dravador.local.data.store.i18n

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.stores.CacheStore
import com.dravador.models.i18n.I18n
import com.squareup.anvil.annotations.ContributesBinding
import java.time.ZonedDateTime
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesBinding(AppComponent::class)
class I18nStoreImpl @Inject constructor(
    private val cacheStore: CacheStore,
    i18nJsonProvider: I18nJsonProvider
) : I18nStore {
    /**
     * An AtomicReference, so a value set by update is visible to readers on other threads.
     */
    private val _i18n: AtomicReference<I18n> = AtomicReference()

    init {
        val data = if (cacheStore.version < VERSION) {
            val data = i18nJsonProvider.data()
            val i18nJsonString = cacheStore.moshi
                .adapter(I18n::class.java)
                .toJson(data)
            // clear removes every other key in these preferences before the data and version are
            // written, and apply persists the change in the background.
            with(cacheStore.preferences.edit()) {
                clear()
                putString(cacheStore.cacheMetaData.cacheKey, i18nJsonString)
                putInt("version", VERSION)
                apply()
            }
            data
        } else {
            val i18nString = cacheStore.preferences
                .getString(cacheStore.cacheMetaData.cacheKey, "")!!
            cacheStore.moshi
                .adapter(I18n::class.java)
                .fromJson(i18nString)!!
        }
        _i18n.set(data)
    }

    override val i18n: I18n
        get() = _i18n.get()

    /**
     * The date comes from the in-memory data's meta, not from the time it was stored.
     */
    override fun lastUpdated(): ZonedDateTime = i18n.meta.date

    override fun update(data: I18n) {
        with(cacheStore) {
            val jsonString = moshi
                .adapter(I18n::class.java)
                .toJson(data)
            with(preferences.edit()) {
                clear()
                putString(cacheMetaData.cacheKey, jsonString)
                putInt("version", VERSION)
                apply()
            }
        }
        // This is set after the edit is queued, so i18n can already return the new data before the
        // disk write finishes.
        _i18n.set(data)
    }

    companion object {
        private const val VERSION = 4
    }
}
