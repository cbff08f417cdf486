/*
 * Reads an object of a stored tracking event (the screen, element, media, share or notification
 * it names) back into Event.EventDetails, field by field under the names the events are sent
 * with; absent or null fields stay null, and a numeric field stored as text is read as a number.
 */
package com.dravador.utils.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.dravador.utils.event_tracking.Event;

import java.lang.reflect.Type;

public class EventDetailsDeserializer implements JsonDeserializer<Event.EventDetails> {

    @Override
    public Event.EventDetails deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Both a missing element and a JSON null give null details, not an empty object.
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (!json.isJsonObject()) {
            // Any other kind of element, such as an array or text, fails the whole parse, and the
            // message includes the element.
            throw new JsonParseException("event details must be a JSON object: " + json);
        }
        JsonObject object = json.getAsJsonObject();
        // type goes through the constructor. Every other field is read under the same key as its
        // @SerializedName in EventDetails.
        Event.EventDetails details = new Event.EventDetails(string(object, "type"));
        details.screenType = string(object, "screen_type");
        details.elementType = string(object, "element_type");
        details.notificationType = string(object, "notification_type");
        details.name = string(object, "name");
        details.tabName = string(object, "tab");
        details.id = string(object, "id");
        details.url = string(object, "url");
        details.feature = string(object, "feature");
        details.autoplay = bool(object, "autoplay");
        details.duration = decimal(object, "duration");
        details.durationWatched = decimal(object, "duration_watched");
        details.mediaType = string(object, "media_type");
        details.percentageWatched = decimal(object, "percentage_watched");
        // position is read as a decimal so that a stored 2.0 or "2" is accepted. Math.round on a
        // Float rounds half up to an int, so 2.5 gives 3 and 2.4 gives 2.
        Float position = decimal(object, "position");
        details.position = position == null ? null : Math.round(position);
        details.seen = bool(object, "seen");
        details.userId = string(object, "user_id");
        details.audio = string(object, "audio");
        return details;
    }

    /**
     * Treats an absent key and an explicit JSON null alike, so every helper below returns null in
     * both cases.
     */
    private static JsonElement value(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element;
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = value(object, name);
        // A number yields its text, so a stored 12 is read as "12".
        return element == null ? null : element.getAsString();
    }

    private static Boolean bool(JsonObject object, String name) {
        JsonElement element = value(object, name);
        if (element == null) {
            return null;
        }
        // getAsJsonPrimitive throws IllegalStateException when the value is an object or an array.
        if (element.getAsJsonPrimitive().isBoolean()) {
            return element.getAsBoolean();
        }
        // Any other primitive becomes true only when its text equals "true", ignoring case. Any
        // other text, such as "yes", and any number, including 1, give false.
        return Boolean.parseBoolean(element.getAsString());
    }

    private static Float decimal(JsonObject object, String name) {
        JsonElement element = value(object, name);
        if (element == null) {
            return null;
        }
        try {
            // getAsFloat also parses text, so "12.5" gives 12.5f. Text that does not parse throws
            // NumberFormatException, which is rethrown as a JsonParseException naming the field.
            return element.getAsFloat();
        } catch (NumberFormatException notANumber) {
            throw new JsonParseException("event detail " + name + " is not a number: " + element);
        }
    }
}
