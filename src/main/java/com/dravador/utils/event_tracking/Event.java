/*
 * One click-stream event as EventTrackingManager stores and sends it: who (user, visitor, market,
 * domain), when, the verb, the object acted on, the screen it happened on, further "with" objects
 * and free-form properties. EventDetails describes one such object; the static builders make the
 * kinds the screens use (screen, action element, media, share, notification, widget, "with").
 */
package com.dravador.utils.event_tracking;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Event {

    public double at;
    public String base_exp;
    public String exp;
    public String user_id;
    public String visitor_id;
    public String domain;
    public String verb;
    public EventDetails direct_object;
    public EventDetails on;
    public EventDetails[] with;
    public EventProperties properties;

    /**
     * One object of an event. type says which kind it is; the other fields are set as that kind
     * needs them, and Gson leaves the unset (null) ones out of the JSON.
     */
    public static class EventDetails {
        @SerializedName("type")
        public String type;
        @SerializedName("screen_type")
        public String screenType;
        @SerializedName("element_type")
        public String elementType;
        @SerializedName("notification_type")
        public String notificationType;
        @SerializedName("name")
        public String name;
        @SerializedName("tab")
        public String tabName;
        @SerializedName("id")
        public String id;
        @SerializedName("url")
        public String url;
        @SerializedName("feature")
        public String feature;
        @SerializedName("autoplay")
        public Boolean autoplay;
        @SerializedName("duration")
        public Float duration;
        @SerializedName("duration_watched")
        public Float durationWatched;
        @SerializedName("media_type")
        public String mediaType;
        @SerializedName("percentage_watched")
        public Float percentageWatched;
        @SerializedName("position")
        public Integer position;
        @SerializedName("seen")
        public Boolean seen;
        @SerializedName("user_id")
        public String userId;
        @SerializedName("audio")
        public String audio;
        @SerializedName("show_id")
        public String showId;
        @SerializedName("host_id")
        public String hostId;
        @SerializedName("quality")
        public String quality;

        public EventDetails() {
        }

        public EventDetails(String type) {
            this.type = type;
        }

        public String getTabName() {
            return tabName;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }

        /** Sets a text field by its JSON key (type, screen_type, element_type, name, tab, id, url, ...). */
        public void put(String key, String value) {
            switch (key) {
                case "type": type = value; break;
                case "screen_type": screenType = value; break;
                case "element_type": elementType = value; break;
                case "notification_type": notificationType = value; break;
                case "name": name = value; break;
                case "tab": tabName = value; break;
                case "id": id = value; break;
                case "url": url = value; break;
                case "feature": feature = value; break;
                case "media_type": mediaType = value; break;
                case "user_id": userId = value; break;
                case "audio": audio = value; break;
                case "show_id": showId = value; break;
                case "host_id": hostId = value; break;
                case "quality": quality = value; break;
                default: throw new IllegalArgumentException("No text field " + key);
            }
        }

        /** The same as put, for Kotlin's details["key"] = value. */
        public void set(String key, String value) {
            put(key, value);
        }
    }

    public static EventDetails getScreenObject(String screenType, String screenName) {
        return getScreenObject(screenType, screenName, null);
    }

    public static EventDetails getScreenObject(String screenType, String screenName, String tabName) {
        EventDetails details = new EventDetails("screen");
        details.screenType = screenType;
        details.name = screenName;
        details.tabName = tabName;
        return details;
    }

    public static EventDetails getActionObject(String elementType, String elementName) {
        EventDetails details = new EventDetails("element");
        details.elementType = elementType;
        details.name = elementName;
        return details;
    }

    public static EventDetails getMediaObject(boolean autoplay, float duration, float durationWatched,
                                              String mediaType, float percentageWatched, Integer position,
                                              boolean seen, String userId, String audio) {
        EventDetails details = new EventDetails("media");
        details.autoplay = autoplay;
        details.duration = duration;
        details.durationWatched = durationWatched;
        details.mediaType = mediaType;
        details.percentageWatched = percentageWatched;
        details.position = position;
        details.seen = seen;
        details.userId = userId;
        details.audio = audio;
        return details;
    }

    public static EventDetails getShareObjectWithName(String type, String name, String url) {
        EventDetails details = new EventDetails(type);
        details.name = name;
        details.url = url;
        return details;
    }

    public static EventDetails getShareObjectWithId(String type, String id, String url) {
        EventDetails details = new EventDetails(type);
        details.id = id;
        details.url = url;
        return details;
    }

    public static EventDetails getNotificationObject(String feature, String notificationType) {
        EventDetails details = new EventDetails("notification");
        details.feature = feature;
        details.notificationType = notificationType;
        return details;
    }

    public static EventDetails getWidgetObject(String widgetName) {
        EventDetails details = new EventDetails("widget");
        details.name = widgetName;
        return details;
    }

    /**
     * "with" objects go in an array, so a single one is returned as an array of one.
     */
    public static EventDetails[] getWithObject(String type, String name) {
        EventDetails details = new EventDetails(type);
        details.name = name;
        return new EventDetails[]{details};
    }

    /**
     * A new map with first's entries, then second's on top; either may be null.
     */
    @SuppressWarnings("unchecked")
    public static EventProperties<String, Object> merge(Map<String, ?> first, Map<String, ?> second) {
        EventProperties<String, Object> merged = new EventProperties<>();
        if (first != null) {
            merged.putAll((Map<String, Object>) first);
        }
        if (second != null) {
            merged.putAll((Map<String, Object>) second);
        }
        return merged;
    }
}
