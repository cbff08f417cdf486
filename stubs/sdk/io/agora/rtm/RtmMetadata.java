/*
 * Stand-in for Agora RTM's metadata, which no registry serves. A channel's metadata items and the revision of the whole set.
 */
package io.agora.rtm;

import java.util.ArrayList;
import java.util.List;

public class RtmMetadata {
    private final List<RtmMetadataItem> items;
    private final long majorRevision;

    public RtmMetadata(List<RtmMetadataItem> items, long majorRevision) {
        this.items = new ArrayList<>(items);
        this.majorRevision = majorRevision;
    }

    public List<RtmMetadataItem> getItems() {
        return items;
    }

    public long getMajorRevision() {
        return majorRevision;
    }

    @Override
    public String toString() {
        return "RtmMetadata{" + majorRevision + " " + items + "}";
    }
}
