package com.dravador.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.Log;

public class AppForegroundService extends Service {
    @NonNull
    private static final String TAG = AppForegroundService.class.getSimpleName();

    @NonNull
    private AppForegroundServiceBinder binder;

    /**
     * Intent extras are applied only on the first start command.
     */
    boolean firstTimeStart;

    public AppForegroundService() {
        super();
        firstTimeStart = true;
        binder = new AppForegroundServiceBinder(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        if (firstTimeStart) {
            // You can start this Service with a Intent that holds a Bundle so that you can custom the title and description of this
            // Service's notif. You can also start this Service with nothing set, then the Service only use the default Bundle.
            if (intent != null) {
                Log.d(TAG, "onStartCommand wth Intent: ");
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    String title = bundle.getString("TITLE");
                    String desc = bundle.getString("DESCRIPTION");
                    Log.d(TAG, "Title: " + title + ", Description: " + desc);
                    // Either value is null if its key is absent; the binder accepts nulls.
                    binder.setTitle(title);
                    binder.setDescription(desc);
                }
            } else {
                Log.d(TAG, "onStartCommand no Intent: ");
            }
            // Later start commands leave the title and description set by the first one.
            firstTimeStart = false;
        }
        // The OR evaluates to 3, the same as START_REDELIVER_INTENT alone, so a killed service is
        // restarted with its last intent.
        return Service.START_REDELIVER_INTENT | Service.START_NOT_STICKY;
    }

    @Override
    public @Nullable IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind: ");
        // Every client gets this same binder.
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
    }

    /**
     * Swiping the app away stops the service even while the activity has not finished.
     */
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.d(TAG, "onTaskRemoved: ");
        // Destroy the service and its component running in foreground when App's task is removed
        binder.terminate();
    }
}
