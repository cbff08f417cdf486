package com.dravador.utils.visitor_features;

import com.dravador.bson.ObjectId;

public class VisitorSegment {

    public static enum VISITOR_SEGMENT {
        A,
        B,
        C,
        D,
        E,
        F,
        G,
        H,
        I,
        J
    }

    /**
     * Reads index 11, so the id needs at least 12 bytes. Example: last byte 0xFF is 255, 255 % 10
     * = 5, 65 + 5 = 70, which gives F. Of the 256 byte values, A to F each get 26 and G to J each
     * get 25.
     */
    public static VISITOR_SEGMENT computeVisitorSegmentFromVisitorId(ObjectId visitorId) {
        byte[] visitorIdBytes = visitorId.toByteArray();

        //Get the last byte
        int lastByte = visitorIdBytes[11] & 0xFF;

        //Map to the ASCII value of a letter from 'A' to 'J'
        int computedValue = lastByte % 10 + 65;

        //Convert to enum
        String computedValueStr = (char) computedValue + new String();
        VISITOR_SEGMENT computedSegment = VISITOR_SEGMENT.valueOf(computedValueStr);

        return computedSegment;
    }
}
