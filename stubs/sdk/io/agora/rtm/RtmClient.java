/*
 * Stand-in for Agora RTM's client, which no registry serves. Agora's chat service cannot be had,
 * so clients in this process talk through an in-process hub: a client logs in under a user id,
 * creates channels by name, and the channels carry messages and member events between the
 * clients of the same app id that joined them.
 */
package io.agora.rtm;

import android.content.Context;

import java.nio.charset.StandardCharsets;

public class RtmClient {
    public static final int CONNECTION_STATE_DISCONNECTED = 1;
    public static final int CONNECTION_STATE_CONNECTED = 3;
    public static final int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2;
    public static final int CONNECTION_CHANGE_REASON_LOGOUT = 7;

    final String appId;
    final RtmClientListener listener;
    private int logFilter;
    private String userId;

    private RtmClient(String appId, RtmClientListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("An app id is needed to create an RtmClient");
        }
        return new RtmClient(appId, listener);
    }

    public int setLogFilter(int filter) {
        logFilter = filter;
        return 0;
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (token == null || token.isEmpty() || userId == null || userId.isEmpty()) {
            callback.onFailure(new ErrorInfo(1, "login needs a token and a user id"));
            return;
        }
        synchronized (this) {
            this.userId = userId;
        }
        listener.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
        callback.onSuccess(null);
    }

    public void logout(ResultCallback<Void> callback) {
        String current;
        synchronized (this) {
            current = userId;
            userId = null;
        }
        if (current == null) {
            callback.onFailure(new ErrorInfo(101, "not logged in"));
            return;
        }
        RtmHub.leaveAll(this);
        listener.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGE_REASON_LOGOUT);
        callback.onSuccess(null);
    }

    synchronized String userId() {
        return userId;
    }

    /** A channel of this client; null when the client is not logged in. */
    public RtmChannel createChannel(String channelId, RtmChannelListener channelListener) {
        if (userId() == null || channelId == null || channelId.isEmpty()) return null;
        return new RtmChannel(this, channelId, channelListener);
    }

    public RtmMessage createMessage(byte[] rawMessage) {
        return new RtmMessage(RtmMessage.MESSAGE_TYPE_RAW, rawMessage);
    }

    public RtmMessage createMessage(String text) {
        return new RtmMessage(RtmMessage.MESSAGE_TYPE_TEXT, text.getBytes(StandardCharsets.UTF_8));
    }
}
