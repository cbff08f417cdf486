/*
 * Part of the stand-in backend (stubs/server): the handlers of stories (v3 StoryService and
 * UploadService: a story shell, its media and overlay, the shell's fields and submission, get,
 * like, share, report, statuses, delete, tagged listings), shows (v3 ShowService: the shows feed
 * and shows by tag) and news (U3 getNewsFeed, markNotificationAsRead), plus the feed units they
 * answer in and the news items that likes, comments and offers leave for the user they reach.
 * JSON names follow StoryDeserializer, network/json/livestream and data_model news.
 */
package com.dravador.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Social {
    private static final int PAGE = 48;
    private final Store store;
    private final Views views;

    Social(Store store) {
        this.store = store;
        this.views = new Views(store);
    }

    /** One feed unit holding one item of the given content type. */
    static JsonObject unit(String id, String contentType, JsonObject item) {
        JsonObject unit = new JsonObject();
        unit.addProperty("id", id);
        unit.addProperty("type", contentType);
        unit.addProperty("content_type", contentType);
        unit.addProperty("count", 1);
        JsonArray content = new JsonArray();
        content.add(item);
        unit.add("data", content);
        unit.add("content", content);
        return unit;
    }

    /** A page of feed units from max_id on, with the next page's marker under "more". */
    static Api.Response feed(List<JsonObject> units, String maxId) {
        List<String> next = new ArrayList<>();
        JsonArray array = new JsonArray();
        Store.page(units, maxId, PAGE, next).forEach(array::add);
        JsonObject body = new JsonObject();
        body.add("data", array);
        JsonObject more = new JsonObject();
        more.addProperty("next_max_id", next.isEmpty() ? null : next.get(0));
        body.add("more", next.isEmpty() ? JsonNull.INSTANCE : more);
        body.addProperty("raw_total", units.size());
        return new Api.Response(200, body);
    }

    /** Leaves a news item for userId about what actorId did to a listing; none for one's own acts. */
    static void news(Store store, String userId, String type, String actorId, String listingId) {
        if (userId == null || userId.equals(actorId)) return;
        JsonObject n = new JsonObject();
        n.addProperty("id", store.newId("n"));
        n.addProperty("user_id", userId);
        n.addProperty("type", type);
        n.addProperty("actor_id", actorId);
        n.addProperty("listing_id", listingId);
        n.addProperty("created_at", Store.now());
        store.put("news", n);
    }

    private String caller(Request r) {
        return store.userForToken(r.token);
    }

    // ---- stories ----

    private JsonObject storyJson(JsonObject t, String callerId, String baseUrl) {
        JsonObject json = new JsonObject();
        String id = Store.string(t, "id");
        json.addProperty("id", id);
        json.addProperty("status", t.has("status") ? Store.string(t, "status") : "published");
        json.addProperty("story_type", "original");
        json.addProperty("activity_at", Store.string(t, "created_at"));
        JsonObject media = new JsonObject();
        String mediaId = t.has("media_id") ? Store.string(t, "media_id") : id;
        String url = baseUrl + "/media/" + mediaId;
        boolean video = "video".equals(Store.string(t, "media_type"));
        media.addProperty("id", mediaId);
        media.addProperty("media_type", video ? "video" : "image");
        if (video) {
            JsonObject v = new JsonObject();
            v.addProperty("360p", url);
            v.addProperty("720p", url);
            media.add("video_media_content", v);
        } else {
            JsonObject image = new JsonObject();
            image.addProperty("default", url);
            media.add("image_media_content", image);
        }
        media.add("thumbnail_content", Views.image(baseUrl, mediaId));
        media.addProperty("processing_status", t.has("media_id") || t.has("media_type") ? "completed" : "pending");
        media.addProperty("processed_at", Store.string(t, "created_at"));
        media.addProperty("duration", video ? 15000 : 5000);
        json.add("media", media);
        json.addProperty("caller_story_viewed", false);
        json.add("creator", views.userReference(store.get("users", Store.string(t, "user_id"))));
        json.addProperty("overlay_baked", t.has("overlay_id"));
        json.add("overlay_media", t.has("overlay_id") ? Views.image(baseUrl, Store.string(t, "overlay_id")) : JsonNull.INSTANCE);
        json.add("overlay", t.has("overlay") ? t.get("overlay") : new JsonArray());
        JsonArray users = new JsonArray();
        for (JsonElement u : array(t, "tagged_user_ids")) {
            JsonObject user = store.get("users", u.getAsString());
            if (user != null) users.add(views.userReference(user));
        }
        json.add("tagged_users", users);
        json.add("tagged_posts", taggedListings(t, callerId, baseUrl));
        json.add("tagged_brands", new JsonArray());
        json.addProperty("schema_version", 1);
        json.addProperty("like_count", array(t, "liker_ids").size());
        json.addProperty("caller_has_liked", callerId != null && array(t, "liker_ids").contains(new JsonPrimitive(callerId)));
        json.add("feed_context", JsonNull.INSTANCE);
        return json;
    }

    private static JsonArray array(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private JsonArray taggedListings(JsonObject t, String callerId, String baseUrl) {
        JsonArray posts = new JsonArray();
        for (JsonElement id : array(t, "listing_ids")) {
            JsonObject l = store.get("listings", id.getAsString());
            if (l != null && !"draft".equals(Store.string(l, "status"))) posts.add(views.listingSummary(l, callerId, baseUrl));
        }
        return posts;
    }

    /** A story is seen by others only once it is published. */
    private JsonObject visibleStory(Request r) {
        JsonObject t = store.get("stories", r.path("storyId"));
        if (t == null) return null;
        boolean own = Store.string(t, "user_id").equals(caller(r));
        return own || !t.has("status") || "published".equals(Store.string(t, "status")) ? t : null;
    }

    Api.Response createStory(Request r) {
        String userId = caller(r);
        if (userId == null || !userId.equals(r.path("userId"))) return Api.error(401, "AuthenticationError", "Sign in to post a story.");
        JsonObject t = new JsonObject();
        t.addProperty("id", store.newId("t"));
        t.addProperty("user_id", userId);
        t.addProperty("status", "draft");
        t.addProperty("created_at", Store.now());
        store.put("stories", t);
        JsonObject id = new JsonObject();
        id.addProperty("id", Store.string(t, "id"));
        JsonObject body = new JsonObject();
        body.add("data", id);
        return new Api.Response(200, body);
    }

    private JsonObject ownStory(Request r) {
        JsonObject t = store.get("stories", r.path("storyId"));
        return t != null && Store.string(t, "user_id").equals(caller(r)) ? t : null;
    }

    /** Media ("media") or overlay ("overlay") of the caller's story draft. */
    Api.Response uploadStoryFile(Request r, String kind) {
        JsonObject t = ownStory(r);
        if (t == null) return Api.error(404, "NotFoundError", "No such story of yours.");
        byte[] bytes = r.files.isEmpty() ? null : r.files.values().iterator().next();
        if (bytes == null || bytes.length == 0) return Api.error(400, "ValidationError", "No file was sent.");
        String type = r.param("content_type");
        if (!"image".equals(type) && !"video".equals(type)) return Api.error(422, "ValidationError", "content_type is image or video.");
        String mediaId = store.newId("m");
        store.putMedia(mediaId, bytes);
        if ("media".equals(kind)) {
            t.addProperty("media_id", mediaId);
            t.addProperty("media_type", type);
        } else {
            t.addProperty("overlay_id", mediaId);
        }
        return new Api.Response(204, null);
    }

    /**
     * Applies a story shell: its overlays and tagged users, listings and brands, or its status.
     * A story is submitted only with its media, and then published; tagged listings must exist.
     */
    Api.Response updateStory(Request r) {
        JsonObject t = ownStory(r);
        if (t == null) return Api.error(404, "NotFoundError", "No such story of yours.");
        String raw = r.param("story");
        JsonElement parsed = raw == null ? null : JsonParser.parseString(raw);
        if (parsed == null || !parsed.isJsonObject()) return Api.error(422, "ValidationError", "The story shell is missing.");
        JsonObject shell = parsed.getAsJsonObject();
        if (shell.has("tagged_post_ids") && shell.get("tagged_post_ids").isJsonArray()) {
            for (JsonElement id : shell.getAsJsonArray("tagged_post_ids")) {
                if (store.get("listings", id.getAsString()) == null) return Api.error(422, "ValidationError", "No listing " + id.getAsString());
            }
            t.add("listing_ids", shell.getAsJsonArray("tagged_post_ids"));
        }
        if (shell.has("tagged_user_ids") && shell.get("tagged_user_ids").isJsonArray()) t.add("tagged_user_ids", shell.getAsJsonArray("tagged_user_ids"));
        if (shell.has("overlay") && shell.get("overlay").isJsonArray()) t.add("overlay", shell.getAsJsonArray("overlay"));
        if ("submitted".equals(Store.string(shell, "status"))) {
            if (!t.has("media_id")) return Api.error(409, "StateError", "Upload the story's media before submitting it.");
            t.addProperty("status", "published");
            t.addProperty("created_at", Store.now());
        }
        return new Api.Response(204, null);
    }

    Api.Response story(Request r, String baseUrl) {
        JsonObject t = visibleStory(r);
        if (t == null) return Api.error(404, "NotFoundError", "No such story.");
        JsonObject body = new JsonObject();
        body.add("data", storyJson(t, caller(r), baseUrl));
        return new Api.Response(200, body);
    }

    Api.Response storyListings(Request r, String baseUrl) {
        JsonObject t = visibleStory(r);
        if (t == null) return Api.error(404, "NotFoundError", "No such story.");
        JsonObject body = new JsonObject();
        body.add("data", taggedListings(t, caller(r), baseUrl));
        body.add("more", JsonNull.INSTANCE);
        return new Api.Response(200, body);
    }

    Api.Response likeStory(Request r, boolean like) {
        String userId = caller(r);
        if (userId == null || !userId.equals(r.query.get("actor_id"))) return Api.error(401, "AuthenticationError", "Sign in to like.");
        JsonObject t = visibleStory(r);
        if (t == null) return Api.error(404, "NotFoundError", "No such story.");
        JsonArray likers = array(t, "liker_ids");
        JsonPrimitive me = new JsonPrimitive(userId);
        if (like && !likers.contains(me)) {
            likers.add(me);
            news(store, Store.string(t, "user_id"), "story_like", userId, null);
        } else if (!like) {
            likers.remove(me);
        }
        return new Api.Response(204, null);
    }

    /** Sharing puts the story on the sharer's own news as a "story_share". */
    Api.Response shareStory(Request r) {
        String userId = caller(r);
        if (userId == null || !userId.equals(r.path("userId"))) return Api.error(401, "AuthenticationError", "Sign in to share.");
        JsonObject t = visibleStory(r);
        if (t == null) return Api.error(404, "NotFoundError", "No such story.");
        array(t, "sharer_ids").add(userId);
        news(store, Store.string(t, "user_id"), "story_share", userId, null);
        return new Api.Response(204, null);
    }

    /** Records the caller's report of a story with its reason. */
    Api.Response reportStory(Request r) {
        String userId = caller(r);
        String reason = r.param("reason");
        if (userId == null || !userId.equals(r.param("user_id"))) return Api.error(401, "AuthenticationError", "Sign in to report.");
        if (reason == null || reason.isEmpty()) return Api.error(422, "ValidationError", "A reason is needed.");
        JsonObject t = visibleStory(r);
        if (t == null) return Api.error(404, "NotFoundError", "No such story.");
        JsonObject report = new JsonObject();
        report.addProperty("user_id", userId);
        report.addProperty("reason", reason);
        array(t, "reports").add(report);
        return new Api.Response(204, null);
    }

    Api.Response storyStatuses(Request r) {
        String userId = caller(r);
        if (userId == null || !userId.equals(r.path("userId"))) return Api.error(401, "AuthenticationError", "Sign in.");
        JsonArray list = new JsonArray();
        String ids = r.query.get("ids");
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            JsonObject t = store.get("stories", id.trim());
            if (t == null || !userId.equals(Store.string(t, "user_id"))) continue;
            JsonObject status = new JsonObject();
            status.addProperty("id", id.trim());
            status.addProperty("status", t.has("status") ? Store.string(t, "status") : "published");
            list.add(status);
        }
        JsonObject body = new JsonObject();
        body.add("data", list);
        return new Api.Response(200, body);
    }

    Api.Response deleteStory(Request r) {
        JsonObject t = ownStory(r);
        if (t == null) return Api.error(404, "NotFoundError", "No such story of yours.");
        store.remove("stories", Store.string(t, "id"));
        return new Api.Response(204, null);
    }

    // ---- shows ----

    private JsonObject showJson(JsonObject s, String callerId, String baseUrl) {
        JsonObject json = new JsonObject();
        JsonObject host = store.get("users", Store.string(s, "host_id"));
        json.addProperty("id", Store.string(s, "id"));
        json.addProperty("title", Store.string(s, "title"));
        json.add("creator", views.userReference(host));
        JsonArray hosts = new JsonArray();
        hosts.add(views.userReference(host));
        json.add("hosts", hosts);
        json.addProperty("scheduled_start_at", Store.string(s, "start_at"));
        json.add("scheduled_end_at", JsonNull.INSTANCE);
        json.addProperty("start_at", "in_progress".equals(Store.string(s, "status")) ? Store.string(s, "start_at") : null);
        json.add("end_at", JsonNull.INSTANCE);
        JsonArray posts = new JsonArray();
        JsonArray featured = new JsonArray();
        for (JsonElement id : array(s, "listing_ids")) {
            JsonObject l = store.get("listings", id.getAsString());
            if (l == null || "draft".equals(Store.string(l, "status"))) continue;
            posts.add(views.listingSummary(l, callerId, baseUrl));
            featured.add(id.getAsString());
        }
        json.add("tagged_posts", posts);
        json.add("featured_post_ids", featured);
        json.add("cover_shot", posts.size() > 0 ? posts.get(0).getAsJsonObject().get("cover_shot") : Views.image(baseUrl, "none"));
        json.addProperty("status", Store.string(s, "status"));
        json.add("live_viewer_count", JsonNull.INSTANCE);
        json.addProperty("origin_domain", host != null && host.has("home_domain") ? Store.string(host, "home_domain") : "us");
        json.addProperty("caller_has_bookmarked", false);
        JsonArray tags = new JsonArray();
        for (JsonElement tag : array(s, "tags")) {
            JsonObject t = new JsonObject();
            t.addProperty("id", tag.getAsString());
            t.addProperty("display", tag.getAsString());
            tags.add(t);
        }
        json.add("show_tags", tags);
        json.add("promo_videos", new JsonArray());
        json.addProperty("type", s.has("type") ? Store.string(s, "type") : "live");
        JsonObject settings = new JsonObject();
        settings.addProperty("is_post_submissions_enabled", false);
        settings.addProperty("is_guest_listing_slide_show_enabled", false);
        json.add("settings", settings);
        json.addProperty("post_submissions_count", 0);
        json.addProperty("stream_provider", "agora");
        json.addProperty("chat_provider", "agora");
        return json;
    }

    /** Shows that are on or to come (with the tag, when one is given): live ones first, then by start. */
    Api.Response shows(Request r, String baseUrl, String tag) {
        List<JsonObject> shows = new ArrayList<>();
        for (JsonObject s : store.all("shows")) {
            String status = Store.string(s, "status");
            if (!"scheduled".equals(status) && !"in_progress".equals(status)) continue;
            if (tag != null && !array(s, "tags").contains(new JsonPrimitive(tag))) continue;
            shows.add(s);
        }
        shows.sort(Comparator.comparing((JsonObject s) -> "in_progress".equals(Store.string(s, "status")) ? 0 : 1)
                .thenComparing(s -> Store.string(s, "start_at")));
        List<JsonObject> units = new ArrayList<>();
        for (JsonObject s : shows) units.add(unit("show-" + Store.string(s, "id"), "show", showJson(s, caller(r), baseUrl)));
        return feed(units, r.query.get("max_id"));
    }

    // ---- news ----

    private JsonObject newsItem(JsonObject n, JsonObject user, String baseUrl) {
        JsonObject json = new JsonObject();
        JsonObject actor = store.get("users", Store.string(n, "actor_id"));
        JsonObject listing = store.get("listings", Store.string(n, "listing_id"));
        String type = Store.string(n, "type");
        String what = type.startsWith("offer_") ? type.substring(6) + " your offer on" : switch (type) {
            case "like" -> "liked";
            case "comment" -> "commented on";
            case "offer" -> "made an offer on";
            case "story_like" -> "liked your story";
            case "story_share" -> "shared your story";
            default -> type.replace('_', ' ');
        };
        json.addProperty("id", Store.string(n, "id"));
        json.addProperty("message", "@" + Store.string(actor, "username") + " " + what
                + (listing == null ? "" : " " + Store.string(listing, "title")));
        String lastRead = Store.string(user, "last_viewed_notification");
        json.addProperty("isRead", lastRead != null && Store.string(n, "created_at").compareTo(lastRead) <= 0);
        json.addProperty("createdAt", Store.string(n, "created_at"));
        json.addProperty("type", type);
        JsonObject actorInfo = new JsonObject();
        actorInfo.addProperty("type", "user");
        actorInfo.addProperty("count", 1);
        JsonArray actors = new JsonArray();
        actors.add(views.userReference(actor));
        actorInfo.add("data", actors);
        json.add("actor", actorInfo);
        if (listing != null) {
            JsonObject content = new JsonObject();
            content.addProperty("type", "listing");
            content.addProperty("count", 1);
            JsonArray listings = new JsonArray();
            listings.add(views.listingSummary(listing, Store.string(user, "id"), baseUrl));
            content.add("data", listings);
            json.add("content", content);
            JsonObject target = new JsonObject();
            target.addProperty("route", "listing/" + Store.string(listing, "id"));
            json.add("target", target);
        }
        return json;
    }

    /** The user's news, newest first; a filter other than "all" keeps that kind ("like", "comment", "offer"...). */
    Api.Response newsFeed(Request r, String baseUrl) {
        String userId = caller(r);
        if (userId == null || !userId.equals(r.path("userId"))) return Api.error(401, "AuthenticationError", "Sign in.");
        String filter = r.path("filter") == null || r.path("filter").isEmpty() ? "all" : r.path("filter");
        JsonObject user = store.get("users", userId);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : store.all("news")) {
            if (!userId.equals(Store.string(n, "user_id"))) continue;
            if (!"all".equals(filter) && !Store.string(n, "type").startsWith(filter)) continue;
            mine.add(n);
        }
        mine.sort(Comparator.comparing((JsonObject n) -> Store.string(n, "created_at")).thenComparing(n -> Store.string(n, "id")).reversed());
        List<JsonObject> units = new ArrayList<>();
        for (JsonObject n : mine) units.add(newsUnit(n, user, baseUrl));
        return feed(units, r.query.get("max_id"));
    }

    /** Marks every news item up to this one read. */
    Api.Response markNewsRead(Request r) {
        String userId = caller(r);
        if (userId == null || !userId.equals(r.path("userId"))) return Api.error(401, "AuthenticationError", "Sign in.");
        JsonObject n = store.get("news", r.path("notificationId"));
        if (n == null || !userId.equals(Store.string(n, "user_id"))) return Api.error(404, "NotFoundError", "No such notification.");
        store.get("users", userId).addProperty("last_viewed_notification", Store.string(n, "created_at"));
        return new Api.Response(204, null);
    }

    /**
     * A news item as the news feed shows it: a unit in the centred-text layout whose content
     * ({type, count, data}, as FeedDeserializer reads it) holds the one news item.
     */
    private JsonObject newsUnit(JsonObject n, JsonObject user, String baseUrl) {
        JsonObject unit = new JsonObject();
        unit.addProperty("id", "news-" + Store.string(n, "id"));
        unit.addProperty("created_at", Store.string(n, "created_at"));
        JsonObject view = new JsonObject();
        view.addProperty("layout", "sifu_center_text");
        unit.add("view", view);
        JsonObject content = new JsonObject();
        content.addProperty("type", "news_item");
        content.addProperty("count", 1);
        JsonArray data = new JsonArray();
        data.add(newsItem(n, user, baseUrl));
        content.add("data", data);
        unit.add("content", content);
        return unit;
    }

    // ---- people: suggested users, following and followers (job 18) ----

    private static List<String> ids(JsonObject user, String key) {
        List<String> out = new ArrayList<>();
        if (user != null && user.has(key)) for (JsonElement id : user.getAsJsonArray(key)) out.add(id.getAsString());
        return out;
    }

    /** A user reference that says whether the caller follows the user. */
    private JsonObject person(JsonObject u, String callerId) {
        JsonObject json = views.userReference(u);
        json.addProperty("caller_is_following", ids(store.findUser(callerId), "following").contains(Store.string(u, "id")));
        return json;
    }

    private static Api.Response people(List<JsonObject> users) {
        JsonArray data = new JsonArray();
        users.forEach(data::add);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return new Api.Response(200, body);
    }

    /** Users for for_user_id to follow: those not followed yet, the ones with most available listings first. */
    Api.Response suggestedUsers(Request r) {
        String userId = r.query.get("for_user_id");
        List<String> following = ids(store.findUser(userId), "following");
        List<JsonObject> candidates = new ArrayList<>();
        for (JsonObject u : store.all("users")) {
            if (!Store.string(u, "id").equals(userId) && !following.contains(Store.string(u, "id"))) candidates.add(u);
        }
        candidates.sort(Comparator.comparing((JsonObject u) -> -store.all("listings").stream()
                .filter(l -> Store.string(u, "id").equals(Store.string(l, "creator_id")) && "available".equals(Store.string(l, "status"))).count()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : candidates) out.add(person(u, userId));
        return people(out);
    }

    /** userId (the caller) follows or stops following followeeId; the followee gets a news item for a follow. */
    Api.Response follow(Request r, boolean follow) {
        String userId = r.path("userId");
        JsonObject user = store.findUser(userId);
        JsonObject followee = store.findUser(r.path("followeeId"));
        if (user == null || !userId.equals(caller(r))) return Api.error(401, "AuthenticationError", "Sign in to follow.");
        if (followee == null || followee == user) return Api.error(404, "NotFoundError", "No such user to follow.");
        String followeeId = Store.string(followee, "id");
        List<String> following = ids(user, "following");
        List<String> followers = ids(followee, "followers");
        if (follow && !following.contains(followeeId)) {
            following.add(followeeId);
            followers.add(userId);
            news(store, followeeId, "follow", userId, null);
        } else if (!follow) {
            following.remove(followeeId);
            followers.remove(userId);
        }
        JsonArray a = new JsonArray();
        following.forEach(a::add);
        user.add("following", a);
        JsonArray b = new JsonArray();
        followers.forEach(b::add);
        followee.add("followers", b);
        return new Api.Response(200, new JsonObject());
    }

    /** Who the user follows ("following") or who follows the user ("followers"). */
    Api.Response connections(Request r, String key) {
        JsonObject user = store.findUser(r.path("userId"));
        if (user == null) return Api.error(404, "NotFoundError", "No such user.");
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids(user, key)) out.add(person(store.findUser(id), caller(r)));
        return people(out);
    }
}
