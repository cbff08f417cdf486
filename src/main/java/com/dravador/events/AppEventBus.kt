/*
 * The app-wide bus of AppEvents: publish from anywhere, collect events to follow changes made on
 * other screens.
 */
package com.dravador.events

import kotlinx.coroutines.flow.SharedFlow

interface AppEventBus {
    val events: SharedFlow<AppEvent>

    fun publish(event: AppEvent)
}
