/*
 * One batch of tracked events as the tracking endpoint takes it: the request (its id, and "at",
 * the time the batch is sent, which the sender sets) and the events in the order they were
 * tracked. Gson writes it with the default naming, so the JSON keys are "request" and "events".
 */
package com.dravador.utils.event_tracking;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class EventContainer {
    Request request = new Request();
    List<Event> events = new ArrayList<>();

    public EventContainer() {
        request.id = UUID.randomUUID().toString();
    }

    public void addEvent(Event event) {
        events.add(event);
    }
}
