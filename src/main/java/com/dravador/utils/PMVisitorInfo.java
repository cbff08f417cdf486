/*
 * Keeps a per-install visitor identity in shared preferences: a generated ObjectId string, a
 * segment derived once from that id, and a logout flag. A lazily created singleton owns the
 * preferences handle. setupVisitorID must run before getVisitorId can return anything but null.
 */
package com.dravador.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravador.application.PMApplication;
import com.dravador.bson.ObjectId;
import com.dravador.utils.visitor_features.VisitorSegment;

public class PMVisitorInfo {
    SharedPreferences visitorIdCache;

    public static PMVisitorInfo getVisitorInfoObject() {
        return PMVisitorInfo.SingletonHolder.INSTANCE;
    }

    private PMVisitorInfo() {
        Context context = PMApplication.getContext();
        visitorIdCache = context.getSharedPreferences("visitorIdCache", 0);
    }

    /**
     * Holder idiom: the instance is built on the first call to getVisitorInfoObject, so the
     * application context must be available by then.
     */
    private static class SingletonHolder {
        public static final PMVisitorInfo INSTANCE = new PMVisitorInfo();
    }

    public void setupVisitorID() {
        String visitorId = visitorIdCache.getString("visitorId", null);
        // Both the id and the segment are written only when missing, so repeated calls keep the
        // same values across launches.
        if (visitorId == null) {
            visitorId = ObjectId.get().toString();
            visitorIdCache.edit().putString("visitorId", visitorId).commit();
        }
        if (!visitorIdCache.contains("visitorSegment")) {
            setVisitorSegment(new ObjectId(visitorId));
        }
    }

    private void setVisitorSegment(ObjectId visitorId) {
        VisitorSegment.VISITOR_SEGMENT segment = VisitorSegment.computeVisitorSegmentFromVisitorId(visitorId);
        visitorIdCache.edit().putString("visitorSegment", segment.name()).commit();
    }

    public String getVisitorId() {

        return visitorIdCache.getString("visitorId", null);
    }

    public VisitorSegment.VISITOR_SEGMENT getVisitorSegment() {
        // Falls back to segment A when no segment has been stored; a stored name that is not in
        // the enum would make valueOf throw.
        return VisitorSegment.VISITOR_SEGMENT.valueOf(visitorIdCache.getString("visitorSegment", "A"));
    }

    public void setLogout(boolean logout) {
        visitorIdCache.edit().putBoolean("logout", logout).commit();
    }

    public boolean getLogout() {

        return visitorIdCache.getBoolean("logout", false);
    }

}
