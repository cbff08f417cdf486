/*
 * Part of the Agora RTM stand-in: the in-process hub that holds the joined channels by app id and
 * channel name and passes messages and member events between them. It also keeps each channel's
 * metadata, which a show's backend sets (updateChannelMetadata) and the joined channels read and
 * are told of.
 */
package io.agora.rtm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RtmHub {
    private static final Map<String, List<RtmChannel>> CHANNELS = new HashMap<>();
    /** By channel name (the backend names a channel alone): the items by key, and the set's revision. */
    private static final Map<String, Map<String, RtmMetadataItem>> METADATA = new HashMap<>();
    private static final Map<String, Long> METADATA_REVISIONS = new HashMap<>();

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

    /** The channel's metadata as last set; no items at revision 0 before any is set. */
    static RtmMetadata metadata(String channelId) {
        synchronized (CHANNELS) {
            Map<String, RtmMetadataItem> items = METADATA.get(channelId);
            return new RtmMetadata(items == null ? new ArrayList<>() : new ArrayList<>(items.values()),
                    METADATA_REVISIONS.getOrDefault(channelId, 0L));
        }
    }

    /**
     * Sets one key of the channel's metadata (an empty value clears what it held): the key and the
     * whole set move to their next revisions, and every joined channel of that name gets the set.
     */
    public static void updateChannelMetadata(String channelId, String key, String value) {
        List<RtmChannel> joined = new ArrayList<>();
        synchronized (CHANNELS) {
            Map<String, RtmMetadataItem> items = METADATA.computeIfAbsent(channelId, c -> new LinkedHashMap<>());
            RtmMetadataItem last = items.get(key);
            items.put(key, new RtmMetadataItem(key, value, last == null ? 1 : last.getRevision() + 1, System.currentTimeMillis()));
            METADATA_REVISIONS.merge(channelId, 1L, Long::sum);
            for (List<RtmChannel> list : CHANNELS.values()) {
                for (RtmChannel channel : list) {
                    if (channel.channelId.equals(channelId)) joined.add(channel);
                }
            }
        }
        RtmMetadata metadata = metadata(channelId);
        for (RtmChannel channel : joined) channel.listener.onMetadataUpdated(metadata);
    }
}
