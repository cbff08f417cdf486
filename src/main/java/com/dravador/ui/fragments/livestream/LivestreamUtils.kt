/*
 * Builds tracking events and classifies LiveShowViewModel UI states by role and phase. trackView
 * and trackClick wrap an action name with an object from Event and optional properties into
 * TrackingData. It is returned as UiEvent, so it can be emitted through the same channel as other
 * UI events.
 */
package com.dravador.ui.fragments.livestream

import com.dravador.core.viewmodel.UiEvent
import com.dravador.ui.fragments.livestream.viewmodel.LiveShowViewModel.UiState
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.TrackingData

fun trackView(
    screenName: String, screenType: String = "screen", properties: EventProperties<String, Any>? = null,
): UiEvent {
    // screenType defaults to "screen", so trackView("x") gives a "view" event for a screen object
    // named x with null properties.
    return TrackingData("view", Event.getScreenObject(screenType, screenName), properties)
}

fun trackClick(
    elementType: String, elementName: String, properties: EventProperties<String, Any>? = null,
): UiEvent {
    return TrackingData("click", Event.getActionObject(elementType, elementName), properties)
}

fun UiState.isHostPreShow(): Boolean {
    return this is UiState.PreShowScheduledHost || this is UiState.PreShowWaitingHost
}

fun UiState.isHostRejoined(): Boolean {
    return this is UiState.RejoinHost || this is UiState.RejoinCoHost
}

fun UiState.isViewerPreShow(): Boolean {
    return this is UiState.PreShowScheduledViewer || this is UiState.PreShowWaitingViewer
}

fun UiState.isLiveShow(): Boolean {
    // Covers viewer, host and co-host, while isLiveHost below leaves out the viewer.
    return this is UiState.LiveShowViewer || this is UiState.LiveShowHost || this is UiState.LiveShowCoHost
}

fun UiState.isLiveHost(): Boolean {
    return this is UiState.LiveShowHost || this is UiState.LiveShowCoHost
}
