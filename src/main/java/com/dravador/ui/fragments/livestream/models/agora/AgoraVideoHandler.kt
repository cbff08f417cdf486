/*
 * Adapts an Agora RtcEngine to the app's LiveStreamHandler interface for one live stream session.
 * Construction configures the engine for the host or audience role and registers this object as
 * the engine's event handler. Engine callbacks are turned into values on Kotlin channels, which
 * callers read through the flow getters. The role, the isActive flag and the activeStreams map are
 * shared across setup, join, quality switching and callbacks. Tracking events for a remote user
 * are only emitted once onUserInfoUpdated has recorded that uid in activeStreams.
 */
package com.dravador.ui.fragments.livestream.models.agora

import android.view.TextureView
import com.dravador.models.livestream.Token
import com.dravador.ui.fragments.livestream.models.LiveStreamHandler
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.SimulcastStreamConfig
import io.agora.rtc2.UserInfo
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import timber.log.Timber

/**
 * Role is a var because switchRole flips it after a token renewal, and isHost reads it on every
 * call.
 */
class AgoraVideoHandler(
    private val rtcEngine: RtcEngine,
    private var role: Role
) : IRtcEngineEventHandler(), LiveStreamHandler {

    companion object {
        /**
         * BROADCASTER is the only role isHost treats as the host, so it selects the host engine
         * setup and the host disconnect signal.
         */
        enum class Role {
            AUDIENCE,
            BROADCASTER,
        }
    }

    /**
     * Set to true by joins, preview setup and setLiveStreamEnabled(true), and set to false by
     * leaveChannel and setLiveStreamEnabled(false); onLocalVideoStateChanged reports nothing while
     * it is false.
     */
    private var isActive: Boolean = false
    /**
     * These channels have no buffer, so trySend succeeds only while a collector is suspended
     * waiting; a value sent with no waiting collector is dropped.
     */
    private val _tokenExpire = Channel<Boolean>()
    private val _broadcasterJoined = Channel<Int>()
    private val _broadcasterOffline = Channel<Int>()
    private val _userDisconnected = Channel<Boolean>()
    /**
     * Holds up to 10 tracking events. When the buffer is full, trySend returns a failure and that
     * event is lost.
     */
    private val _trackEvent =
        Channel<LiveStreamHandler.VideoChannelTrackingEvent>(10)
    /**
     * Maps an Agora uid to the id taken from that user's account string. Entries are added or
     * overwritten by onUserInfoUpdated and never removed, so a uid that leaves and rejoins keeps
     * its id.
     */
    private val activeStreams = mutableMapOf<Int, String>()

    /**
     * The role's channel profile and client role are applied before addHandler, so callbacks only
     * start arriving once the engine is configured.
     */
    init {
        rtcEngine.setLogLevel(0)
        if (isHost()) {
            setUpHostParams()
        } else {
            setUpAudienceParams()
        }
        rtcEngine.setAudioScenario(3)
        rtcEngine.addHandler(this)
    }

    /**
     * Sets the channel profile first and then the audience client role, with latency level 2
     * passed through ClientRoleOptions.
     */
    private fun setUpAudienceParams() {
        rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
        val clientRoleOptions = ClientRoleOptions()
        clientRoleOptions.audienceLatencyLevel = 2
        rtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE, clientRoleOptions)
    }

    /**
     * Sets the broadcaster role without ClientRoleOptions. switchRole reuses this when an audience
     * member becomes host.
     */
    private fun setUpHostParams() {
        rtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
        rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
    }

    override fun onConnectionBanned() {
        Timber.d("onConnectionBanned")
        super.onConnectionBanned()
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        super.onConnectionStateChanged(state, reason)
        Timber.d("onConnectionStateChanged $state $reason")
        // Only the host reacts, and only to reason code 3; any other reason, or any state change
        // seen by an audience member, is just logged.
        if (isHost() && reason == 3) {
            _userDisconnected.trySend(true)
        }
    }

    override fun onUserStateChanged(uid: Int, state: Int) {
        Timber.d("onUserStateChanged  $uid $state")
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        super.onUserJoined(uid, elapsed)
        Timber.d("onUserJoined  $uid")
        // Every remote join marks the session active and sends the uid, whether or not it is in
        // activeStreams. The tracking event needs a known mapping.
        isActive = true
        _broadcasterJoined.trySend(uid)
        if (activeStreams.containsKey(uid)) {
            val state =
                LiveStreamHandler.VideoState(hostPmUserId = activeStreams[uid]!!, uId = uid)
            val event =
                LiveStreamHandler.VideoChannelTrackingEvent.RemoteUserJoinChannel(videoState = state)
            _trackEvent.trySend(event)
        }
    }

    override fun onUserInfoUpdated(uid: Int, userInfo: UserInfo) {
        Timber.d("onUserInfoUpdated  $uid")
        activeStreams[uid] = getPmUserId(userInfo)
    }

    /**
     * Keeps the text before the first underscore, so "ab12_x_y" gives "ab12". An account with no
     * underscore is returned whole.
     */
    private fun getPmUserId(userInfo: UserInfo): String {
        return userInfo.userAccount.split("_").first()
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        super.onUserOffline(uid, reason)
        Timber.d("onUserOffline  $uid $reason")
        // The leave event is sent only for a mapped uid, while the offline uid is always sent. The
        // map entry stays in place afterwards.
        if (activeStreams.containsKey(uid)) {
            val state =
                LiveStreamHandler.VideoState(hostPmUserId = activeStreams[uid]!!, uId = uid)
            val event =
                LiveStreamHandler.VideoChannelTrackingEvent.RemoteUserLeaveChannel(videoState = state)
            _trackEvent.trySend(event)
        }
        _broadcasterOffline.trySend(uid)
    }

    /**
     * This callback and onTokenPrivilegeWillExpire both feed the same _tokenExpire channel.
     */
    override fun onRequestToken() {
        _tokenExpire.trySend(true)
    }

    override fun onTokenPrivilegeWillExpire(token: String) {
        _tokenExpire.trySend(true)
    }

    /**
     * consumeAsFlow gives a flow that can be collected only once; a second collection throws
     * IllegalStateException.
     */
    override fun broadcasterDidJoin(): Flow<Int> {
        return _broadcasterJoined.consumeAsFlow()
    }

    override fun broadcasterDidOffline(): Flow<Int> {
        return _broadcasterOffline.consumeAsFlow()
    }

    override fun switchCamera() {
        rtcEngine.switchCamera()
    }

    /**
     * The host stops the local camera preview. An audience member has no preview, so all remote
     * audio is muted instead.
     */
    override fun stopPreview() {
        if (isHost()) {
            rtcEngine.stopPreview()
        } else {
            rtcEngine.muteAllRemoteAudioStreams(true)
        }
    }

    override fun setLiveStreamEnabled(enabled: Boolean) {
        if (enabled) {
            isActive = true
            rtcEngine.enableVideo()
            rtcEngine.enableAudio()
        } else {
            isActive = false
            rtcEngine.disableVideo()
            rtcEngine.disableAudio()
        }
    }

    /**
     * Passing true disables the audio module and mutes the local audio stream; passing false
     * enables the module and unmutes.
     */
    override fun muteHostAudio(state: Boolean) {
        Timber.d("muteHostAudio $state")
        if (!state) {
            rtcEngine.enableAudio()
        } else {
            rtcEngine.disableAudio()
        }
        rtcEngine.muteLocalAudioStream(state)
    }

    override fun enableRemoteAudio(state: Boolean) {
        rtcEngine.muteAllRemoteAudioStreams(state)
    }

    /**
     * Passing true disables the video module and mutes local video, and passing false enables and
     * unmutes, the same pattern as muteHostAudio.
     */
    override fun enableLocalVideo(state: Boolean) {
        Timber.d("enableLocalVideo $state")
        if (!state) {
            rtcEngine.enableVideo()
        } else {
            rtcEngine.disableVideo()
        }
        rtcEngine.muteLocalVideoStream(state)
    }


    override fun disableVideoModule() {
        rtcEngine.disableVideo()
    }

    /**
     * id == 0 is host
     */
    override fun setupVideoPreview(
        viewCanvas: TextureView,
        id: Int,
        small: Boolean,
        muteAudio: Boolean,
        isInPip: Boolean
    ) {
        // Render mode: 1 for small or picture-in-picture views, 2 otherwise
        val renderMode =
            if (small || isInPip) 1 else 2
        // An id of 0 sets up the host's camera: the main stream is 1280x720 at 30 fps in fixed
        // portrait, plus a 640x360, 30 fps, bitrate 800 simulcast stream. Viewers get that second
        // stream when switchConfig asks for VIDEO_STREAM_LOW.
        if (id == 0) {
            isActive = true
            rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
            val videoEncoderConfiguration = VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_1280x720,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            )
            rtcEngine.setVideoEncoderConfiguration(videoEncoderConfiguration)
            val streamConfig = SimulcastStreamConfig().apply {
                dimensions = VideoEncoderConfiguration.VD_640x360
                framerate = 30
                bitrate = 800
            }
            rtcEngine.setDualStreamMode(
                Constants.SimulcastStreamMode.ENABLE_SIMULCAST_STREAM,
                streamConfig
            )
            val canvas = VideoCanvas(viewCanvas)
            canvas.renderMode = renderMode
            rtcEngine.setupLocalVideo(canvas)
            rtcEngine.startPreview()
        } else {
            // For a remote uid, the stream type and render mode are chosen through switchConfig
            // before the canvas is bound, so the first frames arrive at the requested quality.
            isActive = true
            rtcEngine.enableVideo()
            rtcEngine.enableAudio()
            rtcEngine.muteAllRemoteAudioStreams(muteAudio)
            switchConfig(id, small, isInPip)
            rtcEngine.setupRemoteVideo(VideoCanvas(viewCanvas, renderMode, id))

        }
    }

    /**
     * Only a positive id selects a remote stream and can send a quality event. Otherwise only the
     * local render mode changes. Example: small=false and isInPip=true give VIDEO_STREAM_LOW,
     * render mode 1, and an UpdateVideoStreamQuality event with quality LOW if the uid is mapped.
     */
    override fun switchConfig(id: Int, small: Boolean, isInPip: Boolean) {
        if (id > 0) {
            val remoteVideo =
                if (small || isInPip) Constants.VIDEO_STREAM_LOW else Constants.VIDEO_STREAM_HIGH
            rtcEngine.setRemoteVideoStreamType(id, remoteVideo)
            if (activeStreams.containsKey(id)) {
                val state =
                    LiveStreamHandler.VideoState(
                        hostPmUserId = activeStreams[id]!!,
                        uId = id,
                        videoQuality = remoteVideo.toTrackingVideoQuality()
                    )
                _trackEvent.trySend(LiveStreamHandler.VideoChannelTrackingEvent.UpdateVideoStreamQuality(state))
            }
        }
        val renderMode =
            if (small || isInPip) 1 else 2
        if (id > 0) {
            rtcEngine.setRemoteRenderMode(id, renderMode, Constants.VIDEO_MIRROR_MODE_AUTO)
        } else {
            rtcEngine.setLocalRenderMode(renderMode, Constants.VIDEO_MIRROR_MODE_AUTO)
        }
    }

    /**
     * Any value other than the two stream-type constants falls back to LOW.
     */
    private fun Int.toTrackingVideoQuality(): LiveStreamHandler.VideoQuality {
        return when (this) {
            Constants.VIDEO_STREAM_HIGH -> LiveStreamHandler.VideoQuality.HIGH
            Constants.VIDEO_STREAM_LOW -> LiveStreamHandler.VideoQuality.LOW
            else -> LiveStreamHandler.VideoQuality.LOW
        }
    }

    private fun isHost(): Boolean {
        return role == Role.BROADCASTER
    }

    override fun isActive(): Boolean {
        return isActive
    }

    override fun trackStreamingEvent(): Flow<LiveStreamHandler.VideoChannelTrackingEvent> {
        return _trackEvent.consumeAsFlow()
    }

    override fun userDisconnected(): Flow<Boolean> {
        return _userDisconnected.consumeAsFlow()
    }

    /**
     * Only id 0 does anything. Local video is muted before the preview starts, so the camera shows
     * on screen without being published.
     */
    override fun startPreview(viewCanvas: TextureView, id: Int) {
        if (id == 0) {
            rtcEngine.enableVideo()
            rtcEngine.muteLocalVideoStream(true)
            rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
            rtcEngine.setupLocalVideo(VideoCanvas(viewCanvas))
            rtcEngine.startPreview()
        }
    }

    override fun getPmUserId(uId: Int): String? {
        return activeStreams[uId]
    }

    /**
     * isActive is cleared before leaving, so local video state callbacks that arrive during the
     * leave are ignored.
     */
    override fun leaveChannel() {
        isActive = false
        rtcEngine.leaveChannel()
    }

    override fun onTokenWillExpire(): Flow<Boolean> {
        return _tokenExpire.consumeAsFlow()
    }

    /**
     * Returns a flow over the same channel as onTokenWillExpire, so one channel carries both
     * expiry callbacks.
     */
    override fun onTokenExpired(): Flow<Boolean> {
        return _tokenExpire.consumeAsFlow()
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
        Timber.d("onRemoteVideoStateChanged  status $state  uid: $uid  reason: $reason ")
        // STOPPED marks the stream inactive. DECODING, STARTING, FROZEN and FAILED all mark it
        // active. Any other state, or an unmapped uid, gives null and no event.
        val videoState = when (state) {
            Constants.REMOTE_VIDEO_STATE_STOPPED -> {
                if (activeStreams.containsKey(uid)) {
                    LiveStreamHandler.VideoState(
                        uId = uid,
                        hostPmUserId = activeStreams[uid]!!,
                        videoOn = false
                    )
                } else {
                    null
                }
            }
            Constants.REMOTE_VIDEO_STATE_DECODING,
            Constants.REMOTE_VIDEO_STATE_STARTING,
            Constants.REMOTE_VIDEO_STATE_FROZEN,
            Constants.REMOTE_VIDEO_STATE_FAILED -> {
                if (activeStreams.containsKey(uid)) {
                    LiveStreamHandler.VideoState(
                        uId = uid,
                        hostPmUserId = activeStreams[uid]!!,
                        videoOn = true
                    )
                } else {
                    null
                }
            }
            else -> {
                null
            }
        }

        videoState?.let {
            val event = LiveStreamHandler.VideoChannelTrackingEvent.VideoStateUpdated(videoState)
            _trackEvent.trySend(event)
        }
    }

    /**
     * The error argument is not read. Local states are reported with uid 0 and assetId "0", the
     * same id-0 convention used for the host elsewhere.
     */
    override fun onLocalVideoStateChanged(source: Constants.VideoSourceType, state: Int, error: Int) {
        if (isActive) {
            val videoState = when (state) {
                Constants.LOCAL_VIDEO_STREAM_STATE_STOPPED -> {
                    LiveStreamHandler.VideoState(
                        uId = 0,
                        hostPmUserId = "0",
                        videoOn = false
                    )
                }
                Constants.LOCAL_VIDEO_STREAM_STATE_CAPTURING,
                Constants.LOCAL_VIDEO_STREAM_STATE_ENCODING,
                Constants.LOCAL_VIDEO_STREAM_STATE_FAILED -> {
                    LiveStreamHandler.VideoState(
                        uId = 0,
                        hostPmUserId = "0",
                        videoOn = true
                    )
                }
                else -> {
                    null
                }
            }
            videoState?.let {
                val event = LiveStreamHandler.VideoChannelTrackingEvent.VideoStateUpdated(videoState)
                _trackEvent.trySend(event)
            }
        }
    }


    /**
     * A silent show skips enableVideo and turns off auto-subscribe for both audio and video, so
     * the user joins without receiving media.
     */
    override suspend fun joinChannel(token: Token, userID: String, isSilentShow: Boolean): Int {
        if (!isSilentShow) {
            rtcEngine.enableVideo()
        }
        val options = ChannelMediaOptions()
        options.autoSubscribeVideo = !isSilentShow
        options.autoSubscribeAudio = !isSilentShow
        var status = rtcEngine.joinChannelWithUserAccount(
            token.data.token,
            token.data.channel,
            userID,
            options
        )
        Timber.d("joinChannel audience status $status")
        // When the first attempt returns -17, the handler leaves and retries once with the same
        // token, user and options. Whatever the retry returns is final.
        if (status == -17) {
            leaveChannel()
            status = rtcEngine.joinChannelWithUserAccount(
                token.data.token,
                token.data.channel,
                userID,
                options
            )
        }
        // LocalUserJoinChannel is emitted only for status 0. Every other status is returned to the
        // caller without an event.
        if (status == 0) {
            _trackEvent.trySend(LiveStreamHandler.VideoChannelTrackingEvent.LocalUserJoinChannel)
        }
        return status
    }

    /**
     * Renews the token on the current connection without leaving or rejoining, and returns the
     * engine's result code.
     */
    override suspend fun reJoinChannel(token: Token, userID: String): Int {
        return rtcEngine.renewToken(token.data.token)
    }

    /**
     * Either way, the role changes only after a successful renewal; on a nonzero result the role
     * and the engine settings stay as they were.
     */
    override suspend fun switchRole(token: Token, userID: String): Int {
        var response = 0
        when (role) {
            Role.AUDIENCE -> {
                response = rtcEngine.renewToken(token.data.token)
                if (response == 0) {
                    role = Role.BROADCASTER
                    setUpHostParams()
                    rtcEngine.startPreview()
                    rtcEngine.enableAudio()
                    rtcEngine.enableVideo()
                    rtcEngine.muteLocalAudioStream(false)
                    rtcEngine.muteLocalVideoStream(false)
                }
            }
            // After a successful renewal the former host stops previewing, mutes its own audio and
            // video, and unmutes all remote video so it can watch as a viewer.
            Role.BROADCASTER -> {
                response = rtcEngine.renewToken(token.data.token)
                if (response == 0) {
                    role = Role.AUDIENCE
                    setUpAudienceParams()
                    rtcEngine.stopPreview()
                    rtcEngine.muteLocalAudioStream(true)
                    rtcEngine.muteLocalVideoStream(true)
                    rtcEngine.muteAllRemoteVideoStreams(false)
                }
            }
        }
        return response
    }

    override fun enableAudio() {
        rtcEngine.enableAudio()
    }

    override fun destroy() {}

}
