/*
 * Stand-in for Agora RTM's channel listener, which no registry serves. Channel events: member count, messages, members joining and leaving, attributes and metadata.
 */
package io.agora.rtm;

import java.util.List;

public interface RtmChannelListener {
    void onMemberCountUpdated(int count);

    void onMessageReceived(RtmMessage message, RtmChannelMember member);

    void onMemberJoined(RtmChannelMember member);

    void onMemberLeft(RtmChannelMember member);

    void onAttributesUpdated(List<RtmChannelAttribute> channelAttributes);

    void onMetadataUpdated(RtmMetadata metadata);
}
