/*
 * The push messages the tray shows grouped: plain messages (the legacy group) and deep-link
 * messages (the rich group, one child notification each). Each list keeps the most recent
 * MAX_MESSAGES in arrival order. flush() writes both lists to the app's preferences, so the next
 * message after a restart still groups with the ones already shown; a delete from the tray clears
 * or removes the matching entries.
 */
package com.dravador.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravador.application.PMApplication;
import com.dravador.utils.event_tracking.EventProperties;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps two bounded lists of push messages in one process-wide instance, got from
 * GetMostRecentPushNotificaions and filled from the preferences as it is built. add and
 * addDeepLinkPushMessage change only the in-memory lists, so callers must call flush for them to
 * survive a restart, while the clear and remove methods flush on their own. Every public instance
 * method locks the instance, so the tray code and the message service can call from different
 * threads. The getters hand out copies, so a caller can walk a list while another thread appends.
 */
public class NMostRecentPushNotifications {
    /**
     * With 5, the sixth add drops the oldest entry, so each list holds at most five after any
     * append.
     */
    static final int MAX_MESSAGES = 5;
    private static final String PREFS_NAME = "most_recent_push_notifications";
    private static final String KEY_MESSAGES = "messages";
    private static final String KEY_DEEP_LINK_MESSAGES = "deep_link_messages";

    /**
     * Built lazily on first request; held for the life of the process.
     */
    private static NMostRecentPushNotifications instance;

    private final List<PushMessage> notifications;
    private final List<PushMessage> deepLinkNotifications;
    private final Gson gson = new Gson();

    /**
     * Each construction reads both stored lists, so a fresh instance starts with whatever the last
     * flush wrote.
     */
    public NMostRecentPushNotifications() {
        notifications = load(KEY_MESSAGES);
        deepLinkNotifications = load(KEY_DEEP_LINK_MESSAGES);
    }

    /**
     * Locked on the class so two threads asking at once cannot build two instances with separate
     * lists.
     */
    public static synchronized NMostRecentPushNotifications GetMostRecentPushNotificaions() {
        if (instance == null) {
            instance = new NMostRecentPushNotifications();
        }
        return instance;
    }

    /**
     * Not written to the preferences here; the caller decides when to flush.
     */
    public synchronized void add(PushMessage message) {
        append(notifications, message);
    }

    public synchronized void addDeepLinkPushMessage(PushMessage message) {
        append(deepLinkNotifications, message);
    }

    public synchronized int getCount() {
        return notifications.size();
    }

    public synchronized int getDeepLinkCount() {
        return deepLinkNotifications.size();
    }

    public synchronized List<PushMessage> getNotifications() {
        return new ArrayList<>(notifications);
    }

    public synchronized List<PushMessage> getDeeplinkNotifications() {
        return new ArrayList<>(deepLinkNotifications);
    }

    public synchronized void clearAllSavedPushNotifications() {
        notifications.clear();
        flush();
    }

    public synchronized void clearAllSavedDeepLinkPushNotifications() {
        deepLinkNotifications.clear();
        flush();
    }

    /**
     * Removes every entry with this id, not only the first, and flushes even when nothing matched.
     */
    public synchronized void removeDeepLinkMessage(int id) {
        for (Iterator<PushMessage> it = deepLinkNotifications.iterator(); it.hasNext(); ) {
            if (it.next().getId() == id) {
                it.remove();
            }
        }
        flush();
    }

    /**
     * How many messages each group holds, sent with the received and removed events.
     */
    public synchronized EventProperties<String, Object> getNotificationEventProperties() {
        // Counts as of this call, so a caller that removes a message first reports the size after
        // the removal.
        EventProperties<String, Object> properties = new EventProperties<>();
        properties.put("notification_count", notifications.size());
        properties.put("deep_link_notification_count", deepLinkNotifications.size());
        return properties;
    }

    /**
     * Writes both lists to the preferences.
     */
    public synchronized void flush() {
        // Without an application context nothing is written and the lists live only in memory;
        // apply writes in the background and does not report failure.
        SharedPreferences prefs = preferences();
        if (prefs != null) {
            prefs.edit()
                    .putString(KEY_MESSAGES, gson.toJson(notifications))
                    .putString(KEY_DEEP_LINK_MESSAGES, gson.toJson(deepLinkNotifications))
                    .apply();
        }
    }

    /**
     * New messages go to the end and trimming takes from index 0, so the oldest go first: five
     * stored plus one gives six, one removal brings it back to five. The loop also shortens a
     * longer loaded list on its next append.
     */
    private static void append(List<PushMessage> list, PushMessage message) {
        list.add(message);
        while (list.size() > MAX_MESSAGES) {
            list.remove(0);
        }
    }

    private List<PushMessage> load(String key) {
        SharedPreferences prefs = preferences();
        // A missing key or a missing context both give an empty list.
        String json = prefs != null ? prefs.getString(key, null) : null;
        if (json == null) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the element type, so Gson builds PushMessage
        // objects rather than maps.
        Type type = new TypeToken<ArrayList<PushMessage>>() { }.getType();
        List<PushMessage> stored = gson.fromJson(json, type);
        // Gson returns null for stored JSON that is the literal null, which becomes an empty list
        // here.
        return stored != null ? stored : new ArrayList<>();
    }

    /**
     * Null when the application has not yet set its context.
     */
    private static SharedPreferences preferences() {
        Context context = PMApplication.getContext();
        return context != null ? context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) : null;
    }

    /**
     * Stored as JSON keyed by these field names, so renaming a field makes messages saved before
     * the rename load without that value.
     */
    public static class PushMessage {
        private final int id;
        private final String message;
        private final String messageType;
        private final String rightImageUrl;
        private final String title;
        private final String deepLink;
        private final String priority;
        private final long timeStamp;

        public PushMessage(int id, String message, String messageType, String rightImageUrl,
                           String title, String deepLink, String priority, long timeStamp) {
            this.id = id;
            this.message = message;
            this.messageType = messageType;
            this.rightImageUrl = rightImageUrl;
            this.title = title;
            this.deepLink = deepLink;
            this.priority = priority;
            this.timeStamp = timeStamp;
        }

        public int getId() { return id; }
        public String getMessage() { return message; }
        public String getMessageType() { return messageType; }
        public String getRightImageUrl() { return rightImageUrl; }
        public String getTitle() { return title; }
        public String getDeepLink() { return deepLink; }
        public String getPriority() { return priority; }
        public long getTimeStamp() { return timeStamp; }
    }
}
