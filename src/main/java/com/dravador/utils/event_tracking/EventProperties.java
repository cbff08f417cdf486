/*
 * The free-form properties of a tracked event (property name to value), serialized as a JSON
 * object with the event.
 */
package com.dravador.utils.event_tracking;

import java.util.HashMap;
import java.util.Map;

public class EventProperties<K, V> extends HashMap<K, V> {

    public EventProperties() {
        super();
    }

    public EventProperties(Map<? extends K, ? extends V> properties) {
        super(properties);
    }
}
