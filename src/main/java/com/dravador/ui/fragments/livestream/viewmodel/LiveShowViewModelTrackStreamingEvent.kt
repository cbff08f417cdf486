/*
 * Turns video-channel events into analytics events, using the shared currentVideoState map, keyed
 * by uId, to suppress duplicates so that connect, disconnect, quality "switch" and video on/off
 * are reported only when the stored state actually changes. Each branch updates the map first and
 * then emits through offerUiEvent or trackMediaEvent. A local leave closes out the session: it
 * reports video-off for every user still showing video, empties the map, then tracks the leave
 * itself.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.ui.fragments.livestream.models.LiveStreamHandler
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData

suspend fun LiveShowViewModel.trackStreamingEvent(event: LiveStreamHandler.VideoChannelTrackingEvent) {

    // The logged-in user's id is read once and reused as user_id in payloads and as hostPmUserId
    // on stored states.
    val id = sessionStore.loggedInUser().id
    when (event) {
        LiveStreamHandler.VideoChannelTrackingEvent.LocalUserJoinChannel -> {
            val details = Event.EventDetails()
                .also {
                    it["type"] = "show"
                    it["id"] = showId
                }
            offerUiEvent(TrackingData("join", details))
        }
        LiveStreamHandler.VideoChannelTrackingEvent.LocalUserLeaveChanel -> {
            // This must run before the clear below, because it reads each stored state to emit a
            // synthetic video-off event for users whose video was on.
            currentVideoState.forEach { entry ->
                if (entry.value.videoOn == true) {
                    trackMediaEvent(LiveStreamHandler.VideoChannelTrackingEvent.VideoStateUpdated(
                        entry.value.copy(videoOn = false)
                    ))?.let { offerUiEvent(it) }
                }
            }
            currentVideoState.clear()
            offerUiEvent(trackLeaveChannel())
        }
        is LiveStreamHandler.VideoChannelTrackingEvent.RemoteUserJoinChannel -> {
            // Only an unseen uId is stored and tracked, so a repeated join for the same uId emits
            // nothing.
            if (currentVideoState[event.videoState.uId] == null) {
                currentVideoState[event.videoState.uId] = event.videoState.copy(hostPmUserId = id)
                // The payload uses the host id carried by the incoming event, not the logged-in id
                // that was just stored.
                val (attributes, pageObject) = remoteUserEventDetails(event.videoState.hostPmUserId)
                offerUiEvent(TrackingData(action = "connect",
                    directObject = attributes,
                    screen = pageObject))
            }
        }
        is LiveStreamHandler.VideoChannelTrackingEvent.RemoteUserLeaveChannel -> {
            val currentValue = currentVideoState[event.videoState.uId]
            // An entry is dropped and reported only when one exists; an unknown uId leaves the map
            // untouched and emits nothing.
            if (currentValue != null) {
                currentVideoState.remove(event.videoState.uId)
                val (attributes, pageObject) = remoteUserEventDetails(event.videoState.hostPmUserId)
                offerUiEvent(TrackingData(action = "disconnect",
                    directObject = attributes,
                    screen = pageObject))
            }
        }
        is LiveStreamHandler.VideoChannelTrackingEvent.UpdateVideoStreamQuality -> {
            val currentValue = currentVideoState[event.videoState.uId]
            // For example, stored quality A and incoming A emits nothing, while incoming B stores
            // B and emits one switch event; an unknown uId is ignored.
            if (currentValue != null && currentValue.videoQuality != event.videoState.videoQuality) {
                currentVideoState[event.videoState.uId] = currentValue.copy(videoQuality = event.videoState.videoQuality)
                val details = Event.EventDetails()
                    .also {
                        it["type"] = "media"
                        it["show_id"] = showId
                        it["host_id"] = event.videoState.hostPmUserId
                        it["media_type"] = "live_show_video"
                        // The quality field is null when the incoming state has no quality set.
                        it["quality"] = event.videoState.videoQuality?.qualityType
                        it["user_id"] = id
                    }
                offerUiEvent(TrackingData("switch", details))
            }
        }
        is LiveStreamHandler.VideoChannelTrackingEvent.VideoStateUpdated -> {
            var shouldTrack = false
            // uId 0 is the local user, whose state may not be stored yet
            if (event.videoState.uId == 0) {
                // When nothing is stored yet, a default state built from the logged-in id is
                // compared instead of skipping the event.
                val currentValue = currentVideoState.getOrDefault(event.videoState.uId, LiveStreamHandler.VideoState(currentUserId = id, uId = 0, hostPmUserId = id))
                if (currentValue.videoOn != event.videoState.videoOn) {
                    currentVideoState[event.videoState.uId] =
                        currentValue.copy(currentUserId = id, hostPmUserId = id, videoOn = event.videoState.videoOn)
                    shouldTrack = true
                }
            } else {
                val currentValue = currentVideoState[event.videoState.uId]
                if (currentValue != null && currentValue.videoOn != event.videoState.videoOn) {
                    currentVideoState[event.videoState.uId] =
                        currentValue.copy(hostPmUserId = id, videoOn = event.videoState.videoOn)
                    shouldTrack = true
                }
            }
            // The original event is tracked, not the stored copy with its rewritten ids.
            if(shouldTrack)  trackMediaEvent(event)?.let { offerUiEvent(it) }
        }
    }
}
