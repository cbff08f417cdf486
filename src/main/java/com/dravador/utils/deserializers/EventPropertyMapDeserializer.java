/*
 * Reads the properties of a stored tracking event back into EventProperties. Whole numbers come
 * back as Integer (or Long when too large for an int) rather than Gson's default Double, so a
 * count tracked as 3 is sent as 3 and not 3.0; other numbers are Double, nested objects are
 * EventProperties, arrays are lists, and null values are left out.
 */
package com.dravador.utils.deserializers;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.dravador.utils.event_tracking.EventProperties;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EventPropertyMapDeserializer implements JsonDeserializer<EventProperties> {

    @Override
    public EventProperties deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // A missing element or a JSON null gives null properties rather than an empty map.
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (!json.isJsonObject()) {
            throw new JsonParseException("event properties must be a JSON object: " + json);
        }
        // Nulls inside the top-level object are dropped by toProperties.
        return toProperties(json.getAsJsonObject());
    }

    /**
     * Builds a new map for each object, so nested objects become nested EventProperties,
     * recursively.
     */
    private static EventProperties<String, Object> toProperties(JsonObject object) {
        EventProperties<String, Object> properties = new EventProperties<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            Object value = toValue(entry.getValue());
            // An entry whose value is a JSON null is left out, so that key is absent from the map
            // rather than mapped to null.
            if (value != null) {
                properties.put(entry.getKey(), value);
            }
        }
        return properties;
    }

    private static Object toValue(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            return toProperties(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            List<Object> list = new ArrayList<>(array.size());
            for (JsonElement item : array) {
                // Unlike object entries, null array items are kept as null elements, so [1, null]
                // gives a two-element list and keeps each item's position.
                list.add(toValue(item));
            }
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            // BigDecimal holds the exact digits, so a large whole number is not rounded through a
            // double before the range checks.
            BigDecimal number = primitive.getAsBigDecimal();
            // Zero is taken as whole directly. Any other number is whole when it has no digits
            // after the point once trailing zeros are stripped: 3.0 strips to scale 0, 1E+3 to
            // scale -3, while 3.5 keeps scale 1 and goes to a double.
            if (number.signum() == 0 || number.stripTrailingZeros().scale() <= 0) {
                try {
                    // longValueExact throws when the value exceeds the long range, such as 1E+20,
                    // and that number then falls back to a double.
                    long whole = number.longValueExact();
                    if (whole >= Integer.MIN_VALUE && whole <= Integer.MAX_VALUE) {
                        // For example, 3 gives Integer 3, while 3000000000 is too large for an int
                        // and is returned as a Long.
                        return (int) whole;
                    }
                    return whole;
                } catch (ArithmeticException tooLarge) {
                    return number.doubleValue();
                }
            }
            return number.doubleValue();
        }
        // Text stays text, so a number stored as "3" comes back as the string "3", not a number.
        return primitive.getAsString();
    }
}
