/*
 * The app's in-process event bus. Screens and controllers register a listener for an action
 * (such as "com.dravador.intents.LOGIN_COMPLETE") and are handed an Intent with that action when
 * anyone fires it; data fired with an action travels as the Intent's "RESULT" bundle. Listeners
 * are called on the main thread; synchronous listeners of the same action are told at once, on
 * the firing thread, through SynchronousBroadcastManager.
 */
package com.dravador.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PMNotificationManager {
    public static final String RESULT = "RESULT";

    private static final PMNotificationManager instance = new PMNotificationManager();

    private final Map<String, List<PMNotificationListener>> listeners = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static PMNotificationManager getNotificationManager() {
        return instance;
    }

    /** Registers the listener for the action; registering it twice has no further effect. */
    public synchronized void registerForEvent(String action, PMNotificationListener listener) {
        List<PMNotificationListener> list = listeners.get(action);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(action, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void unRegisterForEvent(String action, PMNotificationListener listener) {
        List<PMNotificationListener> list = listeners.get(action);
        if (list != null) {
            list.remove(listener);
            if (list.isEmpty()) {
                listeners.remove(action);
            }
        }
    }

    /** Removes the listener from every action it was registered for. */
    public synchronized void unregisterAllEvents(PMNotificationListener listener) {
        for (String action : new ArrayList<>(listeners.keySet())) {
            unRegisterForEvent(action, listener);
        }
    }

    public static void fireNotification(String action) {
        fireNotification(new Intent(action));
    }

    public static void fireNotification(String action, Bundle data) {
        fireNotification(new Intent(action), data);
    }

    public static void fireNotification(Intent intent, Bundle data) {
        if (data != null) {
            intent.putExtra(RESULT, data);
        }
        fireNotification(intent);
    }

    public static void fireNotification(Intent intent) {
        instance.deliver(intent);
    }

    private void deliver(Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        SynchronousBroadcastManager.getSyncronousBroadcastManager()
                .sendSynchronousBroadcast(action, intent.getBundleExtra(RESULT));
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyListeners(intent);
        } else {
            mainHandler.post(() -> notifyListeners(intent));
        }
    }

    /**
     * Calls every listener registered for the intent's action when it is fired; a listener that
     * unregisters while an earlier one is being called is not called.
     */
    private void notifyListeners(Intent intent) {
        List<PMNotificationListener> snapshot;
        synchronized (this) {
            List<PMNotificationListener> list = listeners.get(intent.getAction());
            if (list == null) {
                return;
            }
            snapshot = new ArrayList<>(list);
        }
        for (PMNotificationListener listener : snapshot) {
            boolean registered;
            synchronized (this) {
                List<PMNotificationListener> list = listeners.get(intent.getAction());
                registered = list != null && list.contains(listener);
            }
            if (registered) {
                listener.handleNotification(intent);
            }
        }
    }
}
