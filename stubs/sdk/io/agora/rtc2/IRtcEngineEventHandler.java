/*
 * Stand-in for Agora RTC's event handler: the callbacks the app's AgoraVideoHandler overrides,
 * each doing nothing unless overridden. The stand-in RtcEngine calls them on its handlers.
 */
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {
    public void onConnectionBanned() {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onUserStateChanged(int uid, int state) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserInfoUpdated(int uid, UserInfo userInfo) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onRequestToken() {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onLocalVideoStateChanged(Constants.VideoSourceType source, int state, int error) {
    }
}
