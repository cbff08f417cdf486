/*
 * Builds an autoplay media analytics event for live show playback and sends it to the UI as
 * tracking data under the caller's action type.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData

fun LiveShowViewModel.trackPlayerVideo(durationWatched: Float, actionType: String) {
    // Records whether the viewer's sound is currently on.
    val soundState: String = if (this._soundState.value.on) "enable" else "disable"
    val eventDetails = Event.EventDetails()
    eventDetails.autoplay = true
    eventDetails.durationWatched = durationWatched
    // Silent shows are reported as audio media.
    eventDetails.mediaType = if (this.isSilentShow()) {
        "live_show_audio"
    } else {
        "live_show"
    }
    eventDetails.type = "media"
    eventDetails.audio = soundState
    offerUiEvent(TrackingData(actionType, eventDetails))
}
