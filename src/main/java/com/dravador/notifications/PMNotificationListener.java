/*
 * Receives the app's in-process notifications (broadcast intents by action) that it registered
 * for with the notification manager.
 */
package com.dravador.notifications;

import android.content.Intent;

public interface PMNotificationListener {
    void handleNotification(Intent intent);
}
