/*
 * Stand-in for Agora RTM's client listener, which no registry serves. Client-level events: connection state, peer messages and token expiry.
 */
package io.agora.rtm;

import java.util.Map;

public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);

    void onTokenExpired();

    void onTokenPrivilegeWillExpire();

    void onPeersOnlineStatusChanged(Map<String, Integer> peersOnlineStatus);

    void onUserMetadataUpdated(String userId, RtmMetadata metadata);
}
