/*
 * Event name constants for third-party tracking calls: signup and order, repeated under separate
 * names for each integration.
 */
package com.dravador.utils;

public class TrackingHelpers {
    public static final String FB_EVENT_SIGNUP = "signup";
    public static final String HASOFFERS_EVENT_ORDER = "order";
    public static final String BRANCH_EVENT_SIGNUP = "signup";
    public static final String BRANCH_EVENT_ORDER = "order";
}
