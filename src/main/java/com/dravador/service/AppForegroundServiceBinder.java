/*
 * Binder that AppForegroundService hands to bound clients so they can put the service in the
 * foreground with an ongoing notification, set that notification's title and description, and stop
 * the service. The notification is built from the title and description fields at the moment
 * onBackground runs, so setTitle and setDescription must come before it; later calls do not change
 * a notification already shown.
 */
package com.dravador.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Binder;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.dravador.app.R;
import com.dravador.notifications.channel.NotificationChannelManager;

public class AppForegroundServiceBinder extends Binder {
    AppForegroundService service;

    /**
     * Fixed id, so a repeated onBackground call replaces the same notification rather than posting
     * a second one.
     */
    private static final int NOTIFICATION_ID = 1234;

    @Nullable
    private String title;

    @Nullable
    private String description;

    AppForegroundServiceBinder(AppForegroundService service) {
        super();
        this.service = service;
    }

    public void onBackground() {
        // Puts the Service in the foreground with an ongoing notification
        Intent spamIntent = new Intent(service, SimpleLaunchActivity.class);
        // SINGLE_TOP reuses the activity if it is already on top instead of stacking another
        // instance.
        spamIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE is required for pending intents on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(service, 0, spamIntent, PendingIntent.FLAG_IMMUTABLE);
        // On Android 8 and later, this channel must already be registered (the app creates it at
        // start) for the notification to show.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, NotificationChannelManager.FOREGROUND_CHANNEL_ID);
        builder.setColor(ContextCompat.getColor(service, R.color.bgColorLightBurgundy));
        Notification notification = builder.setContentTitle(title)
                .setContentText(description)
                .setSmallIcon(R.drawable.ic_dravador_notification_white)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .build();
        notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
        service.startForeground(NOTIFICATION_ID, notification);
    }

    public void terminate() {
        service.stopSelf();
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    public void setDescription(@Nullable String description) {
        this.description = description;
    }
}
