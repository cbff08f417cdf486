/*
 * Stand-in for Agora RTC's engine. The real SDK is served but is a 109 MB native video engine, and
 * this machine has no camera and no Agora network, so the app's live-show code runs against this
 * plain engine: it keeps the settings the app gives it (role, profile, encoder, canvases, mutes),
 * joins and leaves one channel at a time and tells its handlers of the connection state, renews
 * the token of the joined channel, and reports the local camera as failed when a preview starts,
 * since there is none. It carries no audio or video and never reports a remote user.
 */
package io.agora.rtc2;

import android.content.Context;

import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RtcEngine {
    static final int ERR_INVALID_ARGUMENT = -2;
    static final int ERR_NOT_SUPPORTED = -4;
    static final int ERR_NOT_IN_CHANNEL = -7;
    static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    static final int CONNECTION_STATE_DISCONNECTED = 1;
    static final int CONNECTION_STATE_CONNECTED = 3;
    static final int CONNECTION_CHANGED_JOIN_SUCCESS = 1;
    static final int CONNECTION_CHANGED_LEAVE_CHANNEL = 5;
    static final int LOCAL_VIDEO_STREAM_ERROR_DEVICE_NOT_FOUND = 8;

    private static RtcEngine instance;

    private final String appId;
    private final List<IRtcEngineEventHandler> handlers = new CopyOnWriteArrayList<>();
    private int logLevel;
    private int audioScenario;
    private int channelProfile;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private ClientRoleOptions clientRoleOptions;
    private boolean videoEnabled;
    private boolean audioEnabled = true;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean remoteAudioMuted;
    private boolean remoteVideoMuted;
    private boolean previewing;
    private VideoEncoderConfiguration encoderConfiguration;
    private Constants.SimulcastStreamMode simulcastMode;
    private SimulcastStreamConfig simulcastConfig;
    private VideoCanvas localCanvas;
    private int localRenderMode;
    private final java.util.Map<Integer, VideoCanvas> remoteCanvases = new java.util.HashMap<>();
    private final java.util.Map<Integer, Integer> remoteStreamTypes = new java.util.HashMap<>();
    private String channel;
    private String account;
    private String token;

    private RtcEngine(String appId, IRtcEngineEventHandler handler) {
        this.appId = appId;
        if (handler != null) handlers.add(handler);
    }

    /** The one engine of the process, made on the first call; later calls return it. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("An app id is needed to create an RtcEngine");
        }
        if (instance == null) instance = new RtcEngine(appId, handler);
        return instance;
    }

    /** Leaves the channel and drops the engine; the next create makes a new one. */
    public static synchronized void destroy() {
        if (instance != null) {
            instance.leaveChannel();
            instance.handlers.clear();
            instance = null;
        }
    }

    public void addHandler(IRtcEngineEventHandler handler) {
        if (!handlers.contains(handler)) handlers.add(handler);
    }

    public void removeHandler(IRtcEngineEventHandler handler) {
        handlers.remove(handler);
    }

    public int setLogLevel(int level) {
        logLevel = level;
        return 0;
    }

    public int setAudioScenario(int scenario) {
        audioScenario = scenario;
        return 0;
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        return setClientRole(role, null);
    }

    public int setClientRole(int role, ClientRoleOptions options) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) return ERR_INVALID_ARGUMENT;
        clientRole = role;
        clientRoleOptions = options;
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int disableVideo() {
        videoEnabled = false;
        if (previewing) stopPreview();
        return 0;
    }

    public int enableAudio() {
        audioEnabled = true;
        return 0;
    }

    public int disableAudio() {
        audioEnabled = false;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        remoteAudioMuted = muted;
        return 0;
    }

    public int muteAllRemoteVideoStreams(boolean muted) {
        remoteVideoMuted = muted;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        if (configuration == null) return ERR_INVALID_ARGUMENT;
        encoderConfiguration = configuration;
        return 0;
    }

    public int setDualStreamMode(Constants.SimulcastStreamMode mode, SimulcastStreamConfig config) {
        simulcastMode = mode;
        simulcastConfig = config;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        if (canvas != null) localRenderMode = canvas.renderMode;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas == null || canvas.uid == 0) return ERR_INVALID_ARGUMENT;
        remoteCanvases.put(canvas.uid, canvas);
        return 0;
    }

    public int setRemoteVideoStreamType(int uid, int streamType) {
        if (streamType != Constants.VIDEO_STREAM_HIGH && streamType != Constants.VIDEO_STREAM_LOW) return ERR_INVALID_ARGUMENT;
        remoteStreamTypes.put(uid, streamType);
        return 0;
    }

    public int setRemoteRenderMode(int uid, int renderMode, int mirrorMode) {
        VideoCanvas canvas = remoteCanvases.get(uid);
        if (canvas == null) return ERR_INVALID_ARGUMENT;
        canvas.renderMode = renderMode;
        return 0;
    }

    public int setLocalRenderMode(int renderMode, int mirrorMode) {
        localRenderMode = renderMode;
        if (localCanvas != null) localCanvas.renderMode = renderMode;
        return 0;
    }

    /** There is no camera here: a preview of an enabled video module reports the camera as failed. */
    public int startPreview() {
        if (!videoEnabled && localCanvas == null) return ERR_NOT_SUPPORTED;
        previewing = true;
        for (IRtcEngineEventHandler h : handlers) {
            h.onLocalVideoStateChanged(Constants.VideoSourceType.VIDEO_SOURCE_CAMERA_PRIMARY,
                    Constants.LOCAL_VIDEO_STREAM_STATE_FAILED, LOCAL_VIDEO_STREAM_ERROR_DEVICE_NOT_FOUND);
        }
        return 0;
    }

    public int stopPreview() {
        if (!previewing) return 0;
        previewing = false;
        for (IRtcEngineEventHandler h : handlers) {
            h.onLocalVideoStateChanged(Constants.VideoSourceType.VIDEO_SOURCE_CAMERA_PRIMARY,
                    Constants.LOCAL_VIDEO_STREAM_STATE_STOPPED, 0);
        }
        return 0;
    }

    /** There is one camera at most, and none here. */
    public int switchCamera() {
        return ERR_NOT_SUPPORTED;
    }

    /** Joins one channel under the user's account; a second join before leaving is rejected. */
    public int joinChannelWithUserAccount(String token, String channelName, String userAccount, ChannelMediaOptions options) {
        if (channelName == null || channelName.isEmpty() || userAccount == null || userAccount.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        synchronized (this) {
            if (channel != null) return ERR_JOIN_CHANNEL_REJECTED;
            channel = channelName;
            account = userAccount;
            this.token = token;
        }
        for (IRtcEngineEventHandler h : handlers) {
            h.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGED_JOIN_SUCCESS);
        }
        return 0;
    }

    public int renewToken(String token) {
        if (token == null || token.isEmpty()) return ERR_INVALID_ARGUMENT;
        synchronized (this) {
            if (channel == null) return ERR_NOT_IN_CHANNEL;
            this.token = token;
        }
        return 0;
    }

    public int leaveChannel() {
        synchronized (this) {
            if (channel == null) return 0;
            channel = null;
            account = null;
            token = null;
        }
        remoteCanvases.clear();
        remoteStreamTypes.clear();
        for (IRtcEngineEventHandler h : handlers) {
            h.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGED_LEAVE_CHANNEL);
        }
        return 0;
    }
}
