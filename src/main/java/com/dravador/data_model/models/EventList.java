/*
 * The parties the server lists ("data"), split by time into those on now, those still to come and
 * those over. filterParties redoes the split against the current time (parties move from coming
 * to current to past while a screen shows them); the feed shows them in that order: current,
 * then coming, then past.
 */
package com.dravador.data_model.models;

import java.util.ArrayList;
import java.util.List;

public class EventList {
    private List<PartyEvent> data = new ArrayList<>();

    private transient List<PartyEvent> currentParties;
    private transient List<PartyEvent> futureParties;
    private transient List<PartyEvent> pastParties;

    public EventList() {
    }

    public EventList(List<PartyEvent> parties) {
        setData(parties);
    }

    public void setData(List<PartyEvent> parties) {
        data = parties != null ? new ArrayList<>(parties) : new ArrayList<>();
        filterParties();
    }

    public List<PartyEvent> getData() {
        return data;
    }

    /** Splits the parties by the current time; returns those on now. */
    public synchronized List<PartyEvent> filterParties() {
        List<PartyEvent> current = new ArrayList<>();
        List<PartyEvent> future = new ArrayList<>();
        List<PartyEvent> past = new ArrayList<>();
        for (PartyEvent event : data != null ? data : new ArrayList<PartyEvent>()) {
            if (event.isHappeningNow()) {
                current.add(event);
            } else if (event.isFutureEvent()) {
                future.add(event);
            } else if (event.isPastEvent()) {
                past.add(event);
            }
        }
        currentParties = current;
        futureParties = future;
        pastParties = past;
        return current;
    }

    private void ensureFiltered() {
        if (currentParties == null) {
            filterParties();
        }
    }

    public synchronized List<PartyEvent> getCurrentParties() {
        ensureFiltered();
        return currentParties;
    }

    public synchronized List<PartyEvent> getFutureParties() {
        ensureFiltered();
        return futureParties;
    }

    public synchronized List<PartyEvent> getPastParties() {
        ensureFiltered();
        return pastParties;
    }

    /** How many parties the feed shows (those with a known start time). */
    public synchronized int getEventsCount() {
        ensureFiltered();
        return currentParties.size() + futureParties.size() + pastParties.size();
    }

    /** The party at index in feed order: current parties, then coming ones, then past ones. */
    public synchronized PartyEvent getPartyForFeedOrder(int index) {
        ensureFiltered();
        if (index < currentParties.size()) {
            return currentParties.get(index);
        }
        index -= currentParties.size();
        if (index < futureParties.size()) {
            return futureParties.get(index);
        }
        return pastParties.get(index - futureParties.size());
    }
}
