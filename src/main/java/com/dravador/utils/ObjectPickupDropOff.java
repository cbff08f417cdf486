/*
 * Hands objects that cannot go into a Bundle from one screen to the next: the sender drops an
 * object off under a fresh UUID and passes only the key, the receiver picks it up by that key.
 * A pick-up removes the object, so each drop-off is redeemed once.
 */
package com.dravador.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ObjectPickupDropOff {

    private static final Map<UUID, Object> store = new HashMap<>();

    public static UUID getUniqueKey() {
        return UUID.randomUUID();
    }

    public static synchronized void dropOffDataObject(UUID key, Object data) {
        store.put(key, data);
    }

    /** The object dropped off under key, or null when there is none (or it was picked up). */
    public static synchronized Object pickupDataObject(UUID key) {
        if (key == null) {
            return null;
        }
        return store.remove(key);
    }
}
