/*
 * Stand-in for Agora RTM's message, which no registry serves. A chat message: type 1 is text, type 2 raw bytes; the hub stamps the time it passed the message on.
 */
package io.agora.rtm;

import java.nio.charset.StandardCharsets;

public class RtmMessage {
    public static final int MESSAGE_TYPE_TEXT = 1;
    public static final int MESSAGE_TYPE_RAW = 2;

    private final int messageType;
    private final byte[] rawMessage;
    private long serverReceivedTs;

    RtmMessage(int messageType, byte[] rawMessage) {
        this.messageType = messageType;
        this.rawMessage = rawMessage;
    }

    public int getMessageType() {
        return messageType;
    }

    public byte[] getRawMessage() {
        return rawMessage;
    }

    public String getText() {
        return new String(rawMessage, StandardCharsets.UTF_8);
    }

    public long getServerReceivedTs() {
        return serverReceivedTs;
    }

    RtmMessage received(long timestamp) {
        RtmMessage copy = new RtmMessage(messageType, rawMessage);
        copy.serverReceivedTs = timestamp;
        return copy;
    }
}
