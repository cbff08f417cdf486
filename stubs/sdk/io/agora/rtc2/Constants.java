/*
 * Stand-in for Agora RTC's constants (the real SDK is served, but is a 109 MB video engine; the
 * app's live-show code runs against the plain stand-in RtcEngine instead): the channel profile,
 * client roles, stream types, mirror mode and the remote and local video states the app reads.
 */
package io.agora.rtc2;

public final class Constants {
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
    public static final int VIDEO_STREAM_HIGH = 0;
    public static final int VIDEO_STREAM_LOW = 1;
    public static final int VIDEO_MIRROR_MODE_AUTO = 0;
    public static final int REMOTE_VIDEO_STATE_STOPPED = 0;
    public static final int REMOTE_VIDEO_STATE_STARTING = 1;
    public static final int REMOTE_VIDEO_STATE_DECODING = 2;
    public static final int REMOTE_VIDEO_STATE_FROZEN = 3;
    public static final int REMOTE_VIDEO_STATE_FAILED = 4;
    public static final int LOCAL_VIDEO_STREAM_STATE_STOPPED = 0;
    public static final int LOCAL_VIDEO_STREAM_STATE_CAPTURING = 1;
    public static final int LOCAL_VIDEO_STREAM_STATE_ENCODING = 2;
    public static final int LOCAL_VIDEO_STREAM_STATE_FAILED = 3;

    public enum VideoSourceType { VIDEO_SOURCE_CAMERA_PRIMARY }

    public enum SimulcastStreamMode { AUTO_SIMULCAST_STREAM, DISABLE_SIMULCAST_STREAM, ENABLE_SIMULCAST_STREAM }

    private Constants() {
    }
}
