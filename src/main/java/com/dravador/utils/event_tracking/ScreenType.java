/*
 * Screen-type string constants; SCREEN matches the literal that EventTrackingManager.construct
 * checks to treat a view as a screen view.
 */
package com.dravador.utils.event_tracking;

public class ScreenType {

    public static final String SCREEN = "screen";
    public static final String SYSTEM_ERROR = "system_error";
    public static final String ALERT = "alert";
    public static final String INLINE_BANNER = "inline_banner";
    public static final String INTERSTETIAL = "interstetial";
    public static final String ACTION_SHEET = "action_sheet";
    public static final String POPUP = "popup";

}
