/*
 * String helpers: objects to and from JSON (the saved-state and argument format of the screens),
 * an object saved with its class name, counts as short texts (1.2K, 3M), URL encoding of brand
 * names, capitalising, joining and shortening texts.
 */
package com.dravador.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Locale;

public class StringUtils {

    /** The field of a saved object's JSON that names its class; see getObject. */
    public static final String OBJECT_CLASS_KEY = "class_name";
    /** The field of a saved object's JSON that holds the object itself. */
    public static final String OBJECT_DATA_KEY = "object";

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        if (object == null) {
            return null;
        }
        return GSON.toJson(object);
    }

    public static String toJson(Object object, Type type) {
        if (object == null) {
            return null;
        }
        return GSON.toJson(object, type);
    }

    /** The object the JSON describes; null for null JSON. */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        if (json == null) {
            return null;
        }
        return GSON.fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type type) {
        if (json == null) {
            return null;
        }
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        return fromJson(json, typeToken.getType());
    }

    /**
     * The object of a saved object's JSON ({"class_name": ..., "object": {...}}), as an instance of
     * the class it names; null where the text is no such object or the class is not there.
     */
    public static Object getObject(String objectString) {
        if (objectString == null) {
            return null;
        }
        try {
            JsonObject json = JsonParser.parseString(objectString).getAsJsonObject();
            Class<?> type = Class.forName(json.get(OBJECT_CLASS_KEY).getAsString());
            return GSON.fromJson(json.get(OBJECT_DATA_KEY), type);
        } catch (RuntimeException | ClassNotFoundException e) {
            return null;
        }
    }

    /** Counts as short texts, as badges show them: 999, 1K, 1.2K, 3M (see getShortNotation). */
    public static String abbreviatedStringRepresentationOfNumber(long number) {
        return ConversionUtilsKt.getShortNotation(number);
    }

    public static String abbreviatedStringRepresentationOfNumber(int number) {
        return abbreviatedStringRepresentationOfNumber((long) number);
    }

    /** The brand name URL-encoded (UTF-8), as a channel request carries it. */
    public static String getEncodedBrand(String brand) {
        if (brand == null) {
            return null;
        }
        try {
            return URLEncoder.encode(brand, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return brand;
        }
    }

    /** The URL-decoded (UTF-8) text; text that is no valid encoding comes back as it is. */
    public static String urlDecode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    /** The text with its first letter in upper case. */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    public static String join(Iterable<? extends CharSequence> parts, String separator) {
        return String.join(separator, parts);
    }

    /** The text cut to maxLength characters, the last of them an ellipsis, where it is longer. */
    public static String ellipsize(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, Math.max(0, maxLength - 1)) + "\u2026";
    }
}
