/*
 * The app-wide store of tracking events waiting for upload, kept in memory in the order they were
 * added; a mutex keeps adds, reads and deletes from overlapping.
 */
package com.dravador.tracking.storage

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.models.tracking.Event
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@SingleIn(AppComponent::class)
@ContributesBinding(AppComponent::class)
class TrackingStoreImpl @Inject constructor() : TrackingStore {

    private val mutex = Mutex()
    private val events = mutableListOf<Event>()

    override suspend fun add(event: Event) {
        mutex.withLock { events.add(event) }
    }

    override suspend fun getAll(): List<Event> = mutex.withLock { events.toList() }

    override suspend fun deleteAll() {
        mutex.withLock { events.clear() }
    }
}
