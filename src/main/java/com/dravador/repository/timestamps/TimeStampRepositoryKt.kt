/*
 * Gives Java callers a blocking check of whether the cached catalog timestamp is older than the
 * server's.
 */
@file:JvmName("TimeStampRepositoryKt")

package com.dravador.repository.timestamps

import java.util.Date

import kotlin.DeprecationLevel

import kotlinx.coroutines.runBlocking

@Deprecated(
    "Use suspend function when moving to kotlin",
    level = DeprecationLevel.ERROR
)
@Throws(InterruptedException::class)
fun TimeStampRepository.checkCatalogLastUpdatedBeforeJava(lastUpdatedAtServer: Date)  = runBlocking{
    val lastCacheUpdateTimeStamp = getTimeStamp("CATALOG_UPDATE_DTM")
    // Yields true when no row or date is stored; a cached date equal to the server's gives false,
    // because before is strict.
    lastCacheUpdateTimeStamp?.lastUpdateDtm?.before(lastUpdatedAtServer) ?: true
}
