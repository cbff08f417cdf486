/*
 * Declares the contract for a live video channel built on LiveChannelHandler: a suspending role
 * switch, camera, audio and preview controls, and Flows reporting disconnects, broadcaster joins
 * and departures, and tracking events.
 */
package com.dravador.ui.fragments.livestream.models

import android.view.TextureView
import com.dravador.models.livestream.Token
import kotlinx.coroutines.flow.Flow

interface LiveStreamHandler: LiveChannelHandler {

    /**
     * Optional fields default to null, so an event can carry only the host and numeric id when
     * video status or quality is unknown.
     */
    data class VideoState(
        val hostPmUserId: String,
        val uId: Int,
        val currentUserId: String? = null,
        val videoOn: Boolean? = null,
        val videoQuality: VideoQuality? = null,
    )

    /**
     * qualityType holds the lowercase string form of each level.
     */
    enum class VideoQuality(val qualityType: String) {
        LOW("low"), HIGH("high")
    }

    /**
     * Remote-user and video updates wrap a VideoState; the local join and leave cases are
     * singletons with no payload.
     */
    sealed class VideoChannelTrackingEvent {
        // Live Stream Events
        data class RemoteUserJoinChannel(val videoState: VideoState) : VideoChannelTrackingEvent()
        data class RemoteUserLeaveChannel(val videoState: VideoState) : VideoChannelTrackingEvent()
        data class VideoStateUpdated(val videoState: VideoState) : VideoChannelTrackingEvent()
        data class UpdateVideoStreamQuality(val videoState: VideoState) : VideoChannelTrackingEvent()
        object LocalUserJoinChannel : VideoChannelTrackingEvent()
        object LocalUserLeaveChanel : VideoChannelTrackingEvent()
    }



    suspend fun switchRole(token: Token, userID: String): Int
    fun isActive() : Boolean
    fun switchCamera()
    fun muteHostAudio(state: Boolean)
    /**
     * Takes the same Int id type the broadcaster Flows emit and returns a String id.
     */
    fun getPmUserId(uId: Int) : String?
    fun switchConfig(id : Int , small: Boolean, isInPip : Boolean)
    fun userDisconnected() : Flow<Boolean>
    fun broadcasterDidJoin() : Flow<Int>
    fun broadcasterDidOffline() : Flow<Int>
    fun enableAudio()
    fun enableLocalVideo(state: Boolean)
    fun enableRemoteAudio(state: Boolean)
    fun setupVideoPreview(viewCanvas : TextureView , id: Int, small: Boolean,  muteAudio: Boolean, isInPip: Boolean)
    fun setLiveStreamEnabled(enabled: Boolean)
    fun startPreview(viewCanvas: TextureView, id : Int)
    fun disableVideoModule()
    fun stopPreview()
    fun trackStreamingEvent() : Flow<VideoChannelTrackingEvent>


}
