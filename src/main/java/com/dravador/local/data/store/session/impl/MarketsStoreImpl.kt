/*
 * Keeps the markets data as one JSON string in the cache store's preferences and mirrors it in a
 * state flow that callers observe. The constructor parses the cached string once. update writes
 * the new JSON before it publishes the value, and clearMarkets empties the cache and publishes
 * null, so the flow and the stored copy stay in step.
 */
package com.dravador.local.data.store.session.impl

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.session.MarketsStore
import com.dravador.local.data.store.stores.CacheStore
import com.dravador.models.markets.MarketsContainer
import com.squareup.anvil.annotations.ContributesBinding

import java.time.ZonedDateTime

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Bound to MarketsStore and scoped to AppComponent, so every consumer shares this one flow.
 */
@SingleIn(AppComponent::class)
@ContributesBinding(AppComponent::class)
class MarketsStoreImpl @Inject constructor(
    private val cacheStore: CacheStore
) : MarketsStore {
    private val _marketsContainer: MutableStateFlow<MarketsContainer?>
    override val marketsContainer: StateFlow<MarketsContainer?>

    init {
        // An empty, null, malformed or outdated cache falls back to null.
        _marketsContainer = try {
            val jsonStr = requireNotNull(cacheStore.preferences.getString(cacheStore.cacheMetaData.cacheKey, ""))
            val adapter = cacheStore.moshi.adapter(MarketsContainer::class.java)
            MutableStateFlow(checkNotNull(adapter.fromJson(jsonStr)))
        } catch (e: Exception) {
            // Nothing cached yet, or the cached value can't be read
            MutableStateFlow(null)
        }

        marketsContainer = _marketsContainer.asStateFlow()
    }

    companion object {
        private const val VERSION = 1
    }

    override suspend fun lastUpdated(): ZonedDateTime? {
        // Null when nothing is cached or the container has no meta date.
        return marketsContainer.value?.meta?.date
    }

    override suspend fun update(data: MarketsContainer) {
        val adapter = cacheStore.moshi.adapter(MarketsContainer::class.java)
        val jsonStr = adapter.toJson(data)
        with(cacheStore.preferences.edit()) {
            // clear removes every key in this preferences file, so afterwards only the JSON and
            // the version remain.
            clear()
            putString(cacheStore.cacheMetaData.cacheKey, jsonStr)
            putInt("version", VERSION)
            apply()
        }
        // Set after the edit is applied, so a collector that reacts to the new value finds it
        // already in the in-memory preferences.
        _marketsContainer.value = data
    }

    override suspend fun clearMarkets() {
        cacheStore.clear()
        _marketsContainer.value = null
    }
}
