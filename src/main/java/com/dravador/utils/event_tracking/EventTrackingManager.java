/*
 * Stores analytics events as JSON rows in a local content-provider table and uploads the pending
 * ones in batches. Each track call builds an Event with session, visitor and time data, serializes
 * it with a Gson set up with custom deserializers, and inserts it as a NEW row. A single-thread
 * scheduler runs the dispatch task at the configured interval and on flush. With a network
 * connected, the task marks NEW rows PROCESSING and posts them together, then deletes them on
 * success or resets them to NEW on error. One lock serializes inserts, the dispatch read and
 * status updates, and guards lastUsedDatetime.
 */
package com.dravador.utils.event_tracking;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dravador.application.PMApplication;
import com.dravador.application.PMApplicationSession;
import com.dravador.application.di.ApplicationComponent;
import com.dravador.db.PMDbContentProvider;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.local.data.store.feature.visitor.VisitorFeatureStore;
import com.dravador.utils.DateUtils;
import com.dravador.utils.deserializers.EventDetailsDeserializer;
import com.dravador.utils.deserializers.EventPropertyMapDeserializer;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Singleton created lazily by SingletonHolder on the first getInstance call; its constructor reads
 * the application component and starts the recurring dispatch, so the first run comes one interval
 * after that call.
 */
public class EventTrackingManager {

    /**
     * Only whole seconds are used, so 1500 ms schedules every 1 s, and anything under one second
     * becomes 0, which scheduleWithFixedDelay rejects with IllegalArgumentException.
     */
    private final Duration eventDuration;
    /**
     * Rows store the ordinal, so NEW is 0 (the value the dispatch query selects), PROCESSING 1 and
     * SENT 2; reordering these constants changes the meaning of rows already stored.
     */
    enum EVENT_STATUS {NEW, PROCESSING, SENT, DELETED};
    ScheduledExecutorService scheduleTaskExecutor;

    private final VisitorFeatureStore visitorFeatureStore;
    /**
     * Timestamp given to the last stored event; null means the next event keeps the current time
     * as is.
     */
    Date lastUsedDatetime = null;
    Gson gsonObject;
    /**
     * Held while inserting, while reading and marking pending rows, and while applying status
     * batches, so these never interleave.
     */
    private Object lock = new Object();
    /**
     * Optional listener that gets each Event after it is stored, on the tracking thread and while
     * the lock is held.
     */
    EventTrackingCallback eventTrackingCallback;
    private EventTrackingManager() {
        Gson gson = new GsonBuilder().registerTypeAdapter(EventProperties.class, new EventPropertyMapDeserializer()).
                registerTypeAdapter(Event.EventDetails.class, new EventDetailsDeserializer()).create();
        gsonObject = gson;
        ApplicationComponent applicationComponent =
                PMApplication.getApplicationObject().getApplicationComponent();
        visitorFeatureStore = applicationComponent.getVisitorFeatureStore();
        eventDuration = applicationComponent.getEnvironment().getEventTrackingInterval();

        startRecurringTask();
    }

    public void setEventTrackingCallback(EventTrackingCallback eventTrackingCallback){
        this.eventTrackingCallback = eventTrackingCallback;
    }
    private void startRecurringTask() {
        scheduleTaskExecutor = Executors.newScheduledThreadPool(1);

        long eventDurationInSeconds = eventDuration.getSeconds();
        // Dispatch stored events repeatedly, waiting the configured interval between runs.
        scheduleTaskExecutor.scheduleWithFixedDelay(runnable, eventDurationInSeconds, eventDurationInSeconds, TimeUnit.SECONDS);
    }

    /**
     * Queues an immediate dispatch on the same single thread, so it runs after any dispatch
     * already in progress rather than alongside it.
     */
    public void flush()
    {
        if (scheduleTaskExecutor != null) {
            scheduleTaskExecutor.submit(runnable);
        }
    }

    private static class SingletonHolder {
        public static final EventTrackingManager INSTANCE = new EventTrackingManager();
    }

    public static EventTrackingManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Deprecated
    public void track(String action, String elementType, String elementName, String screenName,
                      String screenType, EventProperties properties) {
        Event event = construct(action, elementType, elementName, screenName,
                screenType, properties);
        trackEvent(event);
    }

    public void track(String action, Event.EventDetails direct_object) {
        track(action, direct_object, null);
    }

    /**
     * A null map leaves event.properties as Event initializes it; a non-null one is wrapped in
     * EventProperties, and on is cleared explicitly.
     */
    public void track(String action, Event.EventDetails direct_object, Map properties) {
        Event event = getNewEvent(action);
        event.direct_object = direct_object;
        event.on = null;
        if(properties != null) {
            event.properties = new EventProperties(properties);
        }
        trackEvent(event);
    }

    public void track(String action, Event.EventDetails direct_object, Event.EventDetails on, Map properties) {
        Event event = getNewEvent(action);
        event.direct_object = direct_object;
        event.on = on;
        if(properties != null) {
            event.properties = new EventProperties(properties);
        }
        trackEvent(event);
    }

    public void track(String action, Event.EventDetails direct_object, Event.EventDetails[] with, Map properties) {
        Event event = getNewEvent(action);
        event.direct_object = direct_object;
        event.with = with;
        if(properties != null) {
            event.properties = new EventProperties(properties);
        }
        trackEvent(event);
    }

    /**
     * Serialization, insertion and the callback all happen under the lock, so a dispatch never
     * reads between them and callbacks fire in insertion order.
     */
    public void trackEvent(Event event) {
        synchronized (lock) {
            String eventJson = getEventJson(event);
            trackEvent(eventJson);

            if(eventTrackingCallback != null) {
                eventTrackingCallback.track(event);
            }
        }
    }

    private void trackEvent(String event) {

        //Store the event record in the local database sorted in the order
        //in which they were received. Make the current time UTC time string
        Date dNow = new Date();
        //If this is the first event or it is different from the last event we tracked no need
        //to adjust the time stamp and possibly bump it up by a millisecond.
        if(lastUsedDatetime == null ) {
            Timber.v("PMEVENT: first time");
            lastUsedDatetime = dNow;
        } else {
            // Example: the last stamp is 10:00:00.005 and the clock reads 10:00:00.005 (or earlier
            // after a clock change), so this event gets 10:00:00.006; a later clock reading is
            // used unchanged.
            if(!dNow.after(lastUsedDatetime)) {
                Timber.v("PMEVENT: Same time!!");
                //Ok same or earlier time bump up 1 ms to the last date.
                dNow = new Date(lastUsedDatetime.getTime() + 1);
            }
            Timber.v("PMEVENT: new time");
            lastUsedDatetime = dNow;
        }

        String dateString = DateUtils.getTimeStampStringFromUTCDate(dNow);
        Timber.v("PMEVENT: %s", dateString);

        ContentValues values = new ContentValues();

        values.put("event_data", event);
        values.put("event_status", EVENT_STATUS.NEW.ordinal());
        values.put("insert_dtm", dateString);

        PMApplication.getContext().getContentResolver()
                .insert(PMDbContentProvider.CONTENT_URI_EVENTS, values);
    }

    /**
     * Serializes a single Event for storage and the whole EventContainer for upload with the same
     * configured Gson.
     */
    private String getEventJson(Object event) {
        String eventStr = gsonObject.toJson(event);
        return eventStr;
    }

    /**
     * Parses a stored event_data string using the registered deserializers for EventProperties and
     * EventDetails.
     */
    public Event getEventFromJson(String eventJson) {
        return gsonObject.fromJson(eventJson,Event.class);
    }

    /**
     * Fills the fields shared by events built here: creation time, global and local markets, user
     * id, visitor id, viewing domain and verb.
     */
    private Event getNewEvent(String action) {
        Event event = new Event();
        event.at = DateUtils.getEpochTime();

        PMApplicationSession appSession = PMApplicationSession.GetPMSession();
        event.base_exp = appSession.getGlobalMarket();
        event.exp = appSession.getLocalMarket();
        event.user_id = appSession.getUserId();
        event.visitor_id = visitorFeatureStore.getVisitorId();
        event.domain = appSession.getLocalViewingDomain();
        event.verb = action;
        return event;
    }

    /**
     * Example: action "view" with elementType "screen" makes the screen itself the direct object
     * and sets no on; action "tap" on a "button" makes an action object and puts the screen from
     * screenType and screenName in on.
     */
    Event construct(String action, String elementType, String elementName, String screenName,
                    String screenType, EventProperties properties) {
        Event event = getNewEvent(action);

        if ("view".equals(action) && "screen".equals(elementType)) {
            event.direct_object = Event.getScreenObject(elementType, elementName, null);
        }
        else {
            event.direct_object = Event.getActionObject(elementType, elementName);
            event.on = Event.getScreenObject(screenType, screenName, null);
        }

        event.properties = properties;
        return event;
    }

    /**
     * With no connected network the task does nothing and rows stay NEW for a later run;
     * exceptions are caught because a periodic task that throws is not run again.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            ConnectivityManager cm = (ConnectivityManager)PMApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
            if (isConnected) {
                try {
                    dispatchAllEvents();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Under the lock, each NEW row is added to the container and marked PROCESSING so later runs
     * skip it while the upload is pending; the post happens outside the lock so tracking is not
     * held up by the network.
     */
    private void dispatchAllEvents() {
        boolean hasEvents = false;
        EventContainer newEvents = new EventContainer();

        final List<String> newEventsList =  new ArrayList<>();
        synchronized (lock) {
            Cursor cursor = PMApplication.getContext().getContentResolver().query(PMDbContentProvider.CONTENT_URI_EVENTS, null,
                    "select * from events WHERE event_status=0 ORDER BY insert_dtm asc ", null, null);

            // An empty result leaves hasEvents false, so nothing is posted.
            if (cursor != null && cursor.getCount() > 0) {
                hasEvents = true;
                cursor.moveToFirst();

                int id = cursor.getColumnIndex("_id");
                int innerEvent = cursor.getColumnIndex("event_data");
                int insertionTime = cursor.getColumnIndex("insert_dtm");
                while (!cursor.isAfterLast()) {
                    String eventString = cursor.getString(innerEvent);
                    String eventTime = cursor.getString(insertionTime);
                    int eventId = cursor.getInt(id);

                    newEventsList.add(Integer.toString(eventId));
                    Event event = getEventFromJson(eventString);
                    {
                        Timber.v("PMEVENTSEND----------");
                        Timber.v("PMEVENTSEND %s",event.verb);
                        Timber.v("PMEVENTSEND %s", eventTime);
                        Timber.v("PMEVENTSEND ----------");
                    }

                    newEvents.addEvent(event);
                    ContentValues values = new ContentValues();
                    values.put("event_status", EVENT_STATUS.PROCESSING.ordinal());
                    String whereClause = "_id=?";
                    String[] whereArgs = new String[]{Integer.toString(eventId)};
                    PMApplication.getContext().getContentResolver().update(PMDbContentProvider.CONTENT_URI_EVENTS, values, whereClause, whereArgs);
                    cursor.moveToNext();
                }
                // The rows that held the last stamp are no longer NEW, so the next tracked event
                // starts again from the current clock.
                lastUsedDatetime = null;
            }
            cleanupCursor(cursor);
        }

        if (hasEvents) {
            // Stamps the batch with its send time, separate from each event's own at.
            newEvents.request.at = DateUtils.getEpochTime();

            PMApiV2.postClickStreamTracking(getEventJson(newEvents), new PMApiResponseHandler<Void>() {
                @Override
                public void handleResponse(PMApiResponse<Void> response) {
                    // On error the rows go back to NEW and are retried on a later run; on success
                    // they are deleted.
                    if(response.hasError()) {
                        updateEventStatus(newEventsList, EVENT_STATUS.NEW);
                    } else {
                        updateEventStatus(newEventsList, EVENT_STATUS.SENT);
                    }
                }
            });
        }
    }

    /**
     * SENT deletes the listed rows and NEW resets their status; any other status builds an empty
     * batch. All operations go to the provider in one applyBatch call under the lock.
     */
    private void updateEventStatus(List<String> events, EVENT_STATUS status) {
        synchronized (lock) {
            ArrayList<ContentProviderOperation> updateEventsList = new ArrayList<>();// operations for every event to update
            if (status == EVENT_STATUS.SENT) {
                for (String eventId : events) {
                    ContentProviderOperation operation = ContentProviderOperation
                            .newDelete(PMDbContentProvider.CONTENT_URI_EVENTS).withSelection("_id = ?", new String[]{eventId}).build();
                    updateEventsList.add(operation);
                }

            } else if (status == EVENT_STATUS.NEW) {
                for (String eventId : events) {
                    ContentProviderOperation operation = ContentProviderOperation
                            .newUpdate(PMDbContentProvider.CONTENT_URI_EVENTS).withSelection("_id = ?", new String[]{eventId})
                            .withValue("event_status", EVENT_STATUS.NEW.ordinal()).build();
                    updateEventsList.add(operation);

                }
            }

            try {
                PMApplication.getContext().getContentResolver().applyBatch(PMDbContentProvider.AUTHORITY, updateEventsList);
            }catch(RemoteException | OperationApplicationException e){}
        }
    }

    private void cleanupCursor(Cursor cursor) {
        if (cursor != null)
            cursor.close();
    }

    public interface EventTrackingCallback {
        void track(Event event);
    }
}
