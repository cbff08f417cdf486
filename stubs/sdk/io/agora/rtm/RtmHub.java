/*
 * Part of the Agora RTM stand-in: the in-process hub that holds the joined channels by app id and
 * channel name and passes messages and member events between them.
 */
package io.agora.rtm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class RtmHub {
    private static final Map<String, List<RtmChannel>> CHANNELS = new HashMap<>();

    private RtmHub() {
    }

    private static String key(RtmChannel channel) {
        return channel.client.appId + "/" + channel.channelId;
    }

    static List<RtmChannel> members(RtmChannel channel) {
        synchronized (CHANNELS) {
            List<RtmChannel> joined = CHANNELS.get(key(channel));
            return joined == null ? new ArrayList<>() : new ArrayList<>(joined);
        }
    }

    static void join(RtmChannel channel) {
        List<RtmChannel> joined;
        synchronized (CHANNELS) {
            List<RtmChannel> list = CHANNELS.get(key(channel));
            if (list == null) {
                list = new ArrayList<>();
                CHANNELS.put(key(channel), list);
            }
            list.add(channel);
            joined = new ArrayList<>(list);
        }
        for (RtmChannel other : joined) {
            if (other != channel) other.listener.onMemberJoined(channel.self());
        }
        for (RtmChannel member : joined) member.listener.onMemberCountUpdated(joined.size());
    }

    /** Takes the channel out of the hub; false when it had not joined. */
    static boolean leave(RtmChannel channel) {
        RtmChannelMember member = channel.self();
        List<RtmChannel> remaining;
        synchronized (CHANNELS) {
            List<RtmChannel> list = CHANNELS.get(key(channel));
            if (list == null || !list.remove(channel)) return false;
            if (list.isEmpty()) CHANNELS.remove(key(channel));
            remaining = new ArrayList<>(list);
        }
        channel.left();
        for (RtmChannel other : remaining) {
            other.listener.onMemberLeft(member);
            other.listener.onMemberCountUpdated(remaining.size());
        }
        return true;
    }

    static void leaveAll(RtmClient client) {
        List<RtmChannel> ofClient = new ArrayList<>();
        synchronized (CHANNELS) {
            for (List<RtmChannel> list : CHANNELS.values()) {
                for (RtmChannel channel : list) {
                    if (channel.client == client) ofClient.add(channel);
                }
            }
        }
        for (RtmChannel channel : ofClient) leave(channel);
    }

    static void deliver(RtmChannel from, RtmMessage message) {
        RtmChannelMember sender = from.self();
        for (RtmChannel other : members(from)) {
            if (other != from) other.listener.onMessageReceived(message, sender);
        }
    }
}
