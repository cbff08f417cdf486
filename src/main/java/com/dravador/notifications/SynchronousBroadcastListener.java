/*
 * Callback contract receiving a broadcast string plus an untyped payload object.
 */
package com.dravador.notifications;

public interface SynchronousBroadcastListener {
    void handleSynchronousBroadcastMsg(String broadcastString, Object o);
}
