/*
 * Static access to the app's FiredNotifications for code that gets no injection.
 */
package com.dravador.notifications;

import com.dravador.application.PMApplication;

public class PMFiredNotifications {
    /** Takes every notification of this app off the system tray. */
    public static void cancelAllSavedNotifications() {
        PMApplication.getApplicationObject().getApplicationComponent().getFiredNotifications().cancelAll();
    }
}
