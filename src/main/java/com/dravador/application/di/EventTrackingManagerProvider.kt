/*
 * Supplies EventTrackingManager as a no-argument function, and invoking it forwards to
 * EventTrackingManager.getInstance() without caching anything here.
 */
package com.dravador.application.di

import com.dravador.utils.event_tracking.EventTrackingManager

internal object EventTrackingManagerProvider: () -> EventTrackingManager {
    override fun invoke(): EventTrackingManager {
        return EventTrackingManager.getInstance()
    }
}
