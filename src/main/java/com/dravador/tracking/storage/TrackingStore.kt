/*
 * Holds the tracking events that wait for the next upload: add keeps one, getAll reads them in the
 * order they were added, deleteAll drops them after an upload.
 */
package com.dravador.tracking.storage

import com.dravador.models.tracking.Event

interface TrackingStore {
    suspend fun add(event: Event)

    suspend fun getAll(): List<Event>

    suspend fun deleteAll()
}
