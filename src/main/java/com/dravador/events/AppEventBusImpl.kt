/*
 * The AppEventBus of the application graph: events are emitted on the app scope, so a publisher
 * never waits, and each reaches every collector there at that moment in the order published.
 */
package com.dravador.events

import com.dravador.di.qualifier.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class AppEventBusImpl @Inject constructor(
    @App private val appScope: CoroutineScope
) : AppEventBus {

    private val _events = MutableSharedFlow<AppEvent>(extraBufferCapacity = EVENT_BUFFER)
    override val events: SharedFlow<AppEvent> = _events.asSharedFlow()

    override fun publish(event: AppEvent) {
        appScope.launch { _events.emit(event) }
    }

    private companion object {
        const val EVENT_BUFFER = 16
    }
}
