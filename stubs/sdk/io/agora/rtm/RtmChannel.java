/*
 * Stand-in for Agora RTM's channel, which no registry serves. Joining puts the channel in the
 * in-process hub under its app id and name; a message sent on it reaches the listeners of every
 * other joined channel of that name, stamped with the time the hub passed it on, and joins and
 * leaves reach them as member events and member counts. Its metadata is the one the hub keeps
 * under its name.
 */
package io.agora.rtm;

import java.util.ArrayList;
import java.util.List;

public class RtmChannel {
    final RtmClient client;
    final String channelId;
    final RtmChannelListener listener;
    private RtmChannelMember self;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    public String getId() {
        return channelId;
    }

    synchronized RtmChannelMember self() {
        return self;
    }

    public void join(ResultCallback<Void> callback) {
        String userId = client.userId();
        if (userId == null) {
            callback.onFailure(new ErrorInfo(2, "log in before joining a channel"));
            return;
        }
        synchronized (this) {
            if (self != null) {
                callback.onFailure(new ErrorInfo(3, "already joined " + channelId));
                return;
            }
            self = new RtmChannelMember(userId, channelId);
        }
        RtmHub.join(this);
        callback.onSuccess(null);
    }

    public void leave(ResultCallback<Void> callback) {
        if (!RtmHub.leave(this)) {
            callback.onFailure(new ErrorInfo(4, "not in channel " + channelId));
            return;
        }
        callback.onSuccess(null);
    }

    synchronized void left() {
        self = null;
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        if (message == null) {
            callback.onFailure(new ErrorInfo(5, "no message to send"));
        } else if (self() == null) {
            callback.onFailure(new ErrorInfo(6, "join " + channelId + " before sending"));
        } else {
            RtmHub.deliver(this, message.received(System.currentTimeMillis()));
            callback.onSuccess(null);
        }
    }

    public void getMembers(ResultCallback<List<RtmChannelMember>> callback) {
        if (self() == null) {
            callback.onFailure(new ErrorInfo(7, "not in channel " + channelId));
            return;
        }
        List<RtmChannelMember> members = new ArrayList<>();
        for (RtmChannel channel : RtmHub.members(this)) {
            RtmChannelMember member = channel.self();
            if (member != null) members.add(member);
        }
        callback.onSuccess(members);
    }

    /** The channel's metadata, as the show's backend last set it (RtmHub.updateChannelMetadata). */
    public void getChannelMetadata(ResultCallback<RtmMetadata> callback) {
        if (self() == null) {
            callback.onFailure(new ErrorInfo(8, "not in channel " + channelId));
            return;
        }
        callback.onSuccess(RtmHub.metadata(channelId));
    }

    public void release() {
        RtmHub.leave(this);
    }
}
