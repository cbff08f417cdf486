/*
 * Holds an on or off flag per visitor segment for a feature and returns the names of the segments
 * whose flag is true or false.
 */
package com.dravador.utils.visitor_features;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class VisitorFeature {

    /**
     * Starts empty, and no method in this class adds entries, so both getters return empty lists
     * until something fills it.
     */
    HashMap<VisitorSegment.VISITOR_SEGMENT, Boolean> featureSegmentMap;

    public VisitorFeature() {
        featureSegmentMap = new HashMap<VisitorSegment.VISITOR_SEGMENT, Boolean>();
    }

    public ArrayList<String> getSegmentsEnabled() {
        return getSegments(true);
    }

    public ArrayList<String> getSegmentsDisabled() {
        return getSegments(false);
    }

    private ArrayList<String> getSegments(boolean value) {
        ArrayList<String> returnValue = new ArrayList<String>();
        Iterator entrySetIterator = featureSegmentMap.entrySet().iterator();

        while (entrySetIterator.hasNext()) {
            Map.Entry<VisitorSegment.VISITOR_SEGMENT, Boolean> entry =
                    (Map.Entry<VisitorSegment.VISITOR_SEGMENT, Boolean>)entrySetIterator.next();

            // The Boolean is unboxed for the comparison, so a null value throws here. Names come
            // out in HashMap iteration order, which is unspecified.
            if (entry.getValue() == value) {
                returnValue.add(entry.getKey().name());
            }
        }

        return returnValue;
    }
}
