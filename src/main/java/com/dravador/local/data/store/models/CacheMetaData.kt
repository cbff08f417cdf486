/*
 * Wraps a cache key in a data class for value equality.
 */
package com.dravador.local.data.store.models

data class CacheMetaData(
    val cacheKey: String,
)
