/*
 * Part of the stand-in backend (stubs/server): the in-memory state: users, sessions, listings,
 * likes, comments, bundles, offers, orders, addresses, payment methods, shows, stories, news and
 * uploaded media, seeded from seed.json. Every record is a JSON object as the seed writes it; the
 * views turn records into the shapes the app reads.
 */
package com.dravador.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

final class Store {
    static final String[] COLLECTIONS = {"users", "listings", "comments", "bundles", "offers", "orders",
            "addresses", "payment_methods", "shows", "stories", "news",
            "events", "styling_requests", "views", "reports", "votes", "deleted_listings"};

    private final Map<String, Map<String, JsonObject>> records = new HashMap<>();
    /** Session token to user id. */
    private final Map<String, String> sessions = new HashMap<>();
    /** "userId/listingId" of every like, in the order given. */
    private final Set<String> likes = new LinkedHashSet<>();
    private final Map<String, byte[]> media = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    /** The seed's "meta": domains, countries, currencies, markets and visitor feature settings. */
    final JsonObject meta;

    Store(JsonObject seed) {
        meta = seed.has("meta") ? seed.getAsJsonObject("meta") : new JsonObject();
        for (String name : COLLECTIONS) {
            Map<String, JsonObject> byId = new LinkedHashMap<>();
            JsonArray array = seed.has(name) ? seed.getAsJsonArray(name) : new JsonArray();
            for (JsonElement element : array) {
                JsonObject record = element.getAsJsonObject();
                byId.put(record.get("id").getAsString(), record);
            }
            records.put(name, byId);
        }
        if (seed.has("likes")) {
            for (JsonElement like : seed.getAsJsonArray("likes")) {
                JsonObject l = like.getAsJsonObject();
                likes.add(l.get("user_id").getAsString() + "/" + l.get("listing_id").getAsString());
            }
        }
    }

    /** The id the seed's "departments" give a department's name (the app's own ids), else the name's key. */
    String departmentId(String name) {
        JsonObject ids = meta.has("departments") ? meta.getAsJsonObject("departments") : new JsonObject();
        for (String key : ids.keySet()) if (key.equalsIgnoreCase(name)) return ids.get(key).getAsString();
        return Api.nameKey(name);
    }

    static Store fromSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read seed.json", e);
        }
    }

    synchronized String newId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    static String now() {
        return time(OffsetDateTime.now(ZoneOffset.UTC));
    }

    /** A time with its seconds always written (toString drops ":00"), as the app's date readers expect. */
    static String time(OffsetDateTime t) {
        return t.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"));
    }

    synchronized JsonObject get(String collection, String id) {
        return id == null ? null : records.get(collection).get(id);
    }

    synchronized List<JsonObject> all(String collection) {
        return new ArrayList<>(records.get(collection).values());
    }

    synchronized void put(String collection, JsonObject record) {
        records.get(collection).put(record.get("id").getAsString(), record);
    }

    synchronized JsonObject remove(String collection, String id) {
        return records.get(collection).remove(id);
    }

    /** The user with this id, username or email. */
    synchronized JsonObject findUser(String handle) {
        if (handle == null) return null;
        JsonObject byId = records.get("users").get(handle);
        if (byId != null) return byId;
        for (JsonObject user : records.get("users").values()) {
            if (handle.equalsIgnoreCase(string(user, "username")) || handle.equalsIgnoreCase(string(user, "email"))) {
                return user;
            }
        }
        return null;
    }

    synchronized String openSession(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        return token;
    }

    synchronized String userForToken(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** Ends the session with this token or session id; false when there is none. */
    synchronized boolean closeSession(String tokenOrId) {
        return sessions.remove(tokenOrId) != null;
    }

    synchronized boolean like(String userId, String listingId) {
        return likes.add(userId + "/" + listingId);
    }

    synchronized boolean unlike(String userId, String listingId) {
        return likes.remove(userId + "/" + listingId);
    }

    synchronized boolean hasLiked(String userId, String listingId) {
        return userId != null && likes.contains(userId + "/" + listingId);
    }

    synchronized int likeCount(String listingId) {
        int count = 0;
        for (String like : likes) if (like.endsWith("/" + listingId)) count++;
        return count;
    }

    /** Listings the user liked, most recent like first. */
    synchronized List<String> likedBy(String userId) {
        List<String> out = new ArrayList<>();
        for (String like : likes) if (like.startsWith(userId + "/")) out.add(0, like.substring(userId.length() + 1));
        return out;
    }

    synchronized List<JsonObject> commentsOf(String listingId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : records.get("comments").values()) {
            if (listingId.equals(string(c, "listing_id"))) out.add(c);
        }
        return out;
    }

    synchronized void putMedia(String id, byte[] bytes) {
        media.put(id, bytes);
    }

    /** Uploaded media, else the picture the seed ships for a seeded record (resources/media/ID.png), else null. */
    synchronized byte[] media(String id) {
        if (media.containsKey(id)) return media.get(id);
        try (InputStream in = Store.class.getResourceAsStream("/media/" + id + ".png")) {
            return in == null ? null : in.readAllBytes();
        } catch (java.io.IOException e) {
            return null;
        }
    }

    static String string(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static <T> List<T> page(Collection<T> items, String maxId, int count, List<String> nextMaxId) {
        List<T> list = new ArrayList<>(items);
        int from = 0;
        try {
            if (maxId != null && !maxId.isEmpty()) from = Math.max(0, Integer.parseInt(maxId));
        } catch (NumberFormatException ignored) {
            from = 0;
        }
        int to = Math.min(list.size(), from + count);
        if (to < list.size()) nextMaxId.add(String.valueOf(to));
        return from >= list.size() ? new ArrayList<>() : list.subList(from, to);
    }
}
