/*
 * Ties the foreground service to a PMActivity's lifecycle so callers never handle binding
 * themselves. startManaging stores the extras and observes the lifecycle; on ON_CREATE the service
 * is started and bound, and once connected the binder promotes it to the foreground. On ON_DESTROY
 * it unbinds and stops observing, and stops the service only if the activity is finishing, so an
 * activity recreated after a configuration change keeps the same service.
 */
package com.dravador.service;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.Log;

import com.dravador.ui.PMActivity;

// This class is used to bind/unbind and control the foreground Service so that other components do not need to know the binding process and can rely on this to communicate with the Service.
public class AppForegroundServiceHelper implements ServiceConnection, LifecycleObserver{
    private static final String TAG = AppForegroundServiceHelper.class.getSimpleName();

    @NonNull
    private PMActivity activity;

    @Nullable
    private AppForegroundServiceBinder appForegroundService;

    @NonNull
    private Lifecycle lifecycle;

    @Nullable
    private Bundle serviceBundle;

    public AppForegroundServiceHelper(@NonNull PMActivity activity) {
        this.activity = activity;
        lifecycle = activity.getLifecycle();
    }

    public void startManaging(@Nullable Bundle bundle) {
        // Stored before addObserver because adding an observer to an already created lifecycle
        // dispatches ON_CREATE at once, and create reads this bundle.
        serviceBundle = bundle;
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void create() {
        Log.d(TAG, "create: ");
        Intent intent = new Intent(activity, AppForegroundService.class);
        if (serviceBundle != null) {
            intent.putExtras(serviceBundle);
        }
        // From Android 8 a service started this way must call startForeground within a few
        // seconds; here that happens in onBackground once the binding connects.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(intent);
        } else {
            activity.startService(intent);
        }
        activity.bindService(intent, this,
                Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause() {
        Log.d(TAG, "pause: ");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume() {
        Log.d(TAG, "resume: ");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void destroy() {
        Log.d(TAG, "destroy: ");
        activity.unbindService(this);
        activity.getLifecycle().removeObserver(this);
        // isFinishing is false when the activity is destroyed for a configuration change.
        if (activity.isFinishing()) {
            // Destroy the service and its component running in foreground only when Activity is finishing
            if (appForegroundService != null) {
                appForegroundService.terminate();
            }
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Any other binder type is ignored and the field stays null, so destroy will not call
        // terminate.
        if (service instanceof AppForegroundServiceBinder) {
            appForegroundService = (AppForegroundServiceBinder)service;
            appForegroundService.onBackground();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        appForegroundService = null;
    }
}
