/*
 * Delivers an action fired through PMNotificationManager at once, on the firing thread, to the
 * listeners registered for it here, with the data fired along (or null).
 */
package com.dravador.notifications;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SynchronousBroadcastManager {
    private static final SynchronousBroadcastManager instance = new SynchronousBroadcastManager();

    /**
     * Listeners for each action, held strongly. An action's list stays in the map after its last
     * listener is removed, and sendSynchronousBroadcast treats an empty list like a missing one.
     */
    private final Map<String, List<SynchronousBroadcastListener>> listeners = new HashMap<>();

    public static SynchronousBroadcastManager getSyncronousBroadcastManager() {
        return instance;
    }

    /**
     * A listener already in the action's list, by equals, is not added again.
     */
    public synchronized void registerSynchronousBroadcastListener(String action, SynchronousBroadcastListener listener) {
        List<SynchronousBroadcastListener> list = listeners.get(action);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(action, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void unregisterSynchronousBroadcastListener(String action, SynchronousBroadcastListener listener) {
        List<SynchronousBroadcastListener> list = listeners.get(action);
        if (list != null) {
            list.remove(listener);
        }
    }

    /**
     * Runs on the caller's thread and returns only after every listener has been called. The
     * listeners are copied under the lock and called outside it, so a listener may register or
     * unregister during the broadcast. Such changes take effect from the next broadcast.
     */
    public void sendSynchronousBroadcast(String action, Object data) {
        List<SynchronousBroadcastListener> snapshot;
        synchronized (this) {
            List<SynchronousBroadcastListener> list = listeners.get(action);
            if (list == null || list.isEmpty()) {
                return;
            }
            snapshot = new ArrayList<>(list);
        }
        for (SynchronousBroadcastListener listener : snapshot) {
            listener.handleSynchronousBroadcastMsg(action, data);
        }
    }
}
