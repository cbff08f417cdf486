/*
 * Stand-in for Agora RTM's metadata item, which no registry serves. One key of a channel's metadata, with its revision and update time.
 */
package io.agora.rtm;

public class RtmMetadataItem {
    private final String key;
    private final String value;
    private final long revision;
    private final long lastUpdateTs;

    public RtmMetadataItem(String key, String value, long revision, long lastUpdateTs) {
        this.key = key;
        this.value = value;
        this.revision = revision;
        this.lastUpdateTs = lastUpdateTs;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public long getRevision() {
        return revision;
    }

    public long getLastUpdateTs() {
        return lastUpdateTs;
    }

    @Override
    public String toString() {
        return key + "@" + revision + "=" + value;
    }
}
