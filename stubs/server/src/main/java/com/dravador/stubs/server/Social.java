/*
 * Part of the stand-in backend (stubs/server): the handlers of stories (v3 StoryService and
 * UploadService: a story shell, its media and overlay, the shell's fields and submission, get,
 * like, share, report, statuses, delete, tagged listings), shows (v3 ShowService: the shows feed
 * and shows by tag; network LiveStreamService: details, listing and search with filters, a host's
 * shows, creation, editing, deletion, status, chat token, bookmarks, auctions and bids; host certification), sharing
 * (to followers and to external services, the share content each service is sent, and share
 * tracking), external connections with their share settings, people (suggested, search, new people, follows, reports, blocks,
 * the closets a user shared, a user's love notes),
 * and news (U3
 * getNewsFeed, markNotificationAsRead), plus the feed units they answer in and the news items that
 * likes, comments, shares and offers leave for the user they reach. JSON names follow
 * StoryDeserializer, network/json/livestream, data_model ExternalConnections and data_model news.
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

/**
 * Handlers resolve the caller from the request token, and most handlers that change data refuse
 * unless the caller owns the target or is the user the request names. A story goes from
 * createStory's draft through uploadStoryFile to updateStory, which publishes it only once media
 * is set; until then visibleStory hides it from others. The array and object helpers add an empty
 * value under a missing key to the record they get, even on reads. Lists page through Store.page
 * by max_id, 48 by default. Items left by news are listed by newsFeed and count as read up to
 * last_viewed_notification. Auctions lock their own object, end on a daemon timer and push each
 * change through channelMetadata.
 */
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

    /**
     * An answer with no content, sent as 200 and an empty object: the app's Retrofit (2.9) reads a
     * 204 to a suspend call that returns Unit as a null body and fails.
     */
    private static Api.Response done() {
        return new Api.Response(200, new JsonObject());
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
        json.addProperty("caller_story_viewed", callerId != null && array(t, "viewer_ids").contains(new JsonPrimitive(callerId)));
        json.add("creator", views.userReference(store.get("users", Store.string(t, "user_id")), callerId));
        // the overlay stays a picture of its own (nothing here bakes it into the media): the app draws it over the media
        json.addProperty("overlay_baked", false);
        json.add("overlay_media", t.has("overlay_id") ? Views.image(baseUrl, Store.string(t, "overlay_id")) : JsonNull.INSTANCE);
        json.add("overlay", t.has("overlay") ? t.get("overlay") : new JsonArray());
        JsonArray users = new JsonArray();
        for (JsonElement u : array(t, "tagged_user_ids")) {
            JsonObject user = store.get("users", u.getAsString());
            if (user != null) users.add(views.userReference(user, callerId));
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
        return done();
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
        return done();
    }

    Api.Response story(Request r, String baseUrl) {
        JsonObject t = visibleStory(r);
        if (t == null) return Api.error(404, "NotFoundError", "No such story.");
        JsonObject body = new JsonObject();
        body.add("data", storyJson(t, caller(r), baseUrl));
        return new Api.Response(200, body);
    }

    /** A user's published stories, oldest first, as one feed unit headed by the user (U3 getStoriesForUser). */
    Api.Response userStories(Request r, String baseUrl) {
        JsonObject owner = store.findUser(r.path("userId"));
        if (owner == null) return Api.error(404, "NotFoundError", "No such user.");
        JsonArray stories = new JsonArray();
        for (JsonObject t : store.all("stories")) {
            if (Store.string(owner, "id").equals(Store.string(t, "user_id")) && (!t.has("status") || "published".equals(Store.string(t, "status")))) {
                stories.add(storyJson(t, caller(r), baseUrl));
            }
        }
        JsonArray units = new JsonArray();
        if (stories.size() > 0) {
            JsonObject unit = new JsonObject();
            unit.addProperty("id", "stories-" + Store.string(owner, "id"));
            JsonObject view = new JsonObject();
            view.addProperty("layout", "sifu_summary");
            unit.add("view", view);
            JsonObject from = new JsonObject();
            from.addProperty("type", "user");
            JsonArray users = new JsonArray();
            users.add(views.userReference(owner, caller(r)));
            from.add("data", users);
            unit.add("from", from);
            JsonObject content = new JsonObject();
            content.addProperty("type", "story");
            content.addProperty("count", stories.size());
            content.add("data", stories);
            unit.add("content", content);
            units.add(unit);
        }
        JsonObject body = new JsonObject();
        body.add("data", units);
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

    /** The signed-in actor watched the story: later answers to that viewer say so. */
    Api.Response viewStory(Request r) {
        String userId = caller(r);
        if (userId == null || !userId.equals(r.query.get("actor_id"))) return Api.error(401, "AuthenticationError", "Sign in.");
        JsonObject t = visibleStory(r);
        if (t == null) return Api.error(404, "NotFoundError", "No such story.");
        JsonPrimitive me = new JsonPrimitive(userId);
        if (!array(t, "viewer_ids").contains(me)) array(t, "viewer_ids").add(me);
        return done();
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
        return done();
    }

    /** Sharing puts the story on the sharer's own news as a "story_share". */
    Api.Response shareStory(Request r) {
        String userId = caller(r);
        if (userId == null || !userId.equals(r.path("userId"))) return Api.error(401, "AuthenticationError", "Sign in to share.");
        JsonObject t = visibleStory(r);
        if (t == null) return Api.error(404, "NotFoundError", "No such story.");
        array(t, "sharer_ids").add(userId);
        news(store, Store.string(t, "user_id"), "story_share", userId, null);
        return done();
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
        return done();
    }

    Api.Response storyStatuses(Request r) {
        String userId = caller(r);
        if (userId == null || !userId.equals(r.path("userId"))) return Api.error(401, "AuthenticationError", "Sign in.");
        JsonArray list = new JsonArray();
        // ids: a JSON array of story ids as text, as the app sends it (["t1","t2"])
        JsonArray ids = r.query.get("ids") == null ? new JsonArray() : JsonParser.parseString(r.query.get("ids")).getAsJsonArray();
        for (JsonElement e : ids) {
            String id = e.getAsString();
            JsonObject t = store.get("stories", id);
            if (t == null || !userId.equals(Store.string(t, "user_id"))) continue;
            JsonObject status = new JsonObject();
            status.addProperty("id", id);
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
        return done();
    }

    // ---- shows ----

    private JsonObject showJson(JsonObject s, String callerId, String baseUrl) {
        JsonObject json = new JsonObject();
        JsonObject host = store.get("users", Store.string(s, "host_id"));
        json.addProperty("id", Store.string(s, "id"));
        json.addProperty("title", Store.string(s, "title"));
        json.add("creator", views.userReference(host, callerId));
        JsonArray hosts = new JsonArray();
        hosts.add(views.userReference(host, callerId));
        json.add("hosts", hosts);
        json.addProperty("scheduled_start_at", Store.string(s, "start_at"));
        json.addProperty("scheduled_end_at", Store.string(s, "end_at"));
        json.addProperty("start_at", s.has("started_at") ? Store.string(s, "started_at")
                : "in_progress".equals(Store.string(s, "status")) ? Store.string(s, "start_at") : null);
        json.add("end_at", JsonNull.INSTANCE);
        JsonArray posts = new JsonArray();
        JsonArray featured = new JsonArray();
        for (JsonElement id : array(s, "listing_ids")) {
            JsonObject l = store.get("listings", id.getAsString());
            if (l == null || "draft".equals(Store.string(l, "status"))) continue;
            posts.add(views.listingSummary(l, callerId, baseUrl));
            if (array(s, "featured_ids").contains(id)) featured.add(id.getAsString());
        }
        json.add("tagged_posts", posts);
        json.add("featured_post_ids", featured);
        json.add("cover_shot", s.has("cover_id") ? Views.image(baseUrl, Store.string(s, "cover_id"))
                : posts.size() > 0 ? posts.get(0).getAsJsonObject().get("cover_shot") : Views.image(baseUrl, null));
        json.addProperty("status", Store.string(s, "status"));
        json.addProperty("live_viewer_count", array(s, "viewer_ids").size());
        json.addProperty("origin_domain", host != null && host.has("home_domain") ? Store.string(host, "home_domain") : "us");
        json.addProperty("caller_has_bookmarked", callerId != null && array(s, "bookmarker_ids").contains(new JsonPrimitive(callerId)));
        JsonArray tags = new JsonArray();
        for (JsonElement tag : array(s, "tags")) {
            JsonObject t = new JsonObject();
            t.addProperty("name", tag.getAsString());
            tags.add(t);
        }
        json.add("show_tags", tags);
        json.add("promo_videos", new JsonArray());
        json.addProperty("type", s.has("type") ? Store.string(s, "type") : "live");
        json.addProperty("is_silent", "silent".equals(Store.string(s, "type")));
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
        // one unit in the two-column show grid, its content {type, count, data} as FeedDeserializer reads it
        List<JsonObject> units = new ArrayList<>();
        if (!shows.isEmpty()) {
            JsonArray data = new JsonArray();
            for (JsonObject s : shows) {
                JsonObject show = showJson(s, caller(r), baseUrl);
                show.add("is_bookmarked", show.get("caller_has_bookmarked"));
                data.add(show);
            }
            JsonObject unit = new JsonObject();
            unit.addProperty("id", tag == null ? "shows" : "shows-" + tag);
            JsonObject view = new JsonObject();
            view.addProperty("layout", "mifu_summary_for_grid_with_details");
            unit.add("view", view);
            JsonObject content = new JsonObject();
            content.addProperty("type", "show");
            content.addProperty("count", data.size());
            content.add("data", data);
            unit.add("content", content);
            units.add(unit);
        }
        return feed(units, r.query.get("max_id"));
    }

    // ---- live shows (network LiveStreamService and LiveStreamServiceV2) ----

    private static final java.util.Set<String> OPEN = java.util.Set.of("scheduled", "in_progress");

    private JsonObject liveShow(Request r) {
        JsonObject s = store.get("shows", r.path("showId"));
        return s == null || "deleted".equals(Store.string(s, "status")) ? null : s;
    }

    private static JsonObject requestPayload(Request r) {
        String raw = r.query.get("request");
        JsonElement parsed = raw == null || raw.isEmpty() ? null : JsonParser.parseString(raw);
        return parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
    }

    /** Whether a show passes the request's filters (status, show_type, show_tags) and query (in its title or tags). */
    private static boolean matches(JsonObject s, JsonObject request) {
        JsonObject filters = request.has("filters") && request.get("filters").isJsonObject() ? request.getAsJsonObject("filters") : new JsonObject();
        JsonArray statuses = filters.has("status") && filters.get("status").isJsonArray() ? filters.getAsJsonArray("status") : null;
        if (statuses == null ? !OPEN.contains(Store.string(s, "status")) : !statuses.contains(new JsonPrimitive(Store.string(s, "status")))) return false;
        String type = s.has("type") ? Store.string(s, "type") : "live";
        if (filters.has("show_type") && filters.get("show_type").isJsonArray() && !filters.getAsJsonArray("show_type").contains(new JsonPrimitive(type))) return false;
        if (filters.has("show_tags") && filters.get("show_tags").isJsonArray()) {
            for (JsonElement tag : filters.getAsJsonArray("show_tags")) if (!array(s, "tags").contains(tag)) return false;
        }
        String query = Store.string(request, "query");
        if (query == null || query.isBlank()) return true;
        String q = query.toLowerCase();
        if (Store.string(s, "title").toLowerCase().contains(q)) return true;
        for (JsonElement tag : array(s, "tags")) if (tag.getAsString().toLowerCase().contains(q)) return true;
        return false;
    }

    /** A page of shows ({data, meta.next_max_id}) sorted as the request asks (start_at_asc by default). */
    private Api.Response showPage(List<JsonObject> shows, Request r, String baseUrl, JsonObject request) {
        Comparator<JsonObject> byStart = Comparator.comparing((JsonObject s) -> Store.string(s, "start_at"));
        shows.sort("start_at_desc".equals(Store.string(request, "sort")) ? byStart.reversed() : byStart);
        int count = request.has("count") ? request.get("count").getAsInt() : PAGE;
        List<String> next = new ArrayList<>();
        JsonArray data = new JsonArray();
        for (JsonObject s : Store.page(shows, Store.string(request, "max_id"), count, next)) data.add(showJson(s, caller(r), baseUrl));
        JsonObject body = new JsonObject();
        body.add("data", data);
        JsonObject meta = new JsonObject();
        meta.addProperty("next_max_id", next.isEmpty() ? null : next.get(0));
        body.add("meta", meta);
        return new Api.Response(200, body);
    }

    Api.Response allShows(Request r, String baseUrl) {
        JsonObject request = requestPayload(r);
        List<JsonObject> shows = new ArrayList<>();
        for (JsonObject s : store.all("shows")) if (matches(s, request)) shows.add(s);
        return showPage(shows, r, baseUrl, request);
    }

    /** The shows a user hosts. */
    Api.Response userShows(Request r, String baseUrl) {
        JsonObject request = requestPayload(r);
        List<JsonObject> shows = new ArrayList<>();
        for (JsonObject s : store.all("shows")) {
            if (r.path("userId").equals(Store.string(s, "host_id")) && matches(s, request)) shows.add(s);
        }
        return showPage(shows, r, baseUrl, request);
    }

    /** One show with its live viewer count; a signed-in caller who opens a live show joins its viewers. */
    Api.Response showDetails(Request r, String baseUrl) {
        JsonObject s = liveShow(r);
        if (s == null) return Api.error(404, "NotFoundError", "No such show.");
        String userId = caller(r);
        JsonPrimitive me = userId == null ? null : new JsonPrimitive(userId);
        if (me != null && "in_progress".equals(Store.string(s, "status")) && !array(s, "viewer_ids").contains(me)) array(s, "viewer_ids").add(me);
        JsonObject body = new JsonObject();
        body.add("data", showJson(s, userId, baseUrl));
        JsonObject meta = new JsonObject();
        meta.addProperty("live_viewer_count", array(s, "viewer_ids").size());
        body.add("meta", meta);
        return new Api.Response(200, body);
    }

    /** A new show of the caller's, from the multipart "show" part and its "cover_shot" image. */
    Api.Response createShow(Request r) {
        String userId = caller(r);
        if (userId == null || !userId.equals(r.path("userId"))) return Api.error(401, "AuthenticationError", "Sign in to host a show.");
        JsonObject user = store.get("users", userId);
        if (!user.has("show_host_certified") || !user.get("show_host_certified").getAsBoolean()) {
            return Api.error(403, "ShowHostNotCertifiedError", "Complete host certification first.");
        }
        String raw = r.param("show");
        JsonElement parsed = raw == null ? null : JsonParser.parseString(raw);
        if (parsed == null || !parsed.isJsonObject()) return Api.error(422, "ValidationError", "The show is missing.");
        JsonObject payload = parsed.getAsJsonObject();
        String title = Store.string(payload, "title");
        String start = Store.string(payload, "scheduled_start_at");
        if (title == null || title.isBlank() || start == null) return Api.error(422, "ValidationError", "A show needs a title and a start.");
        JsonObject s = new JsonObject();
        s.addProperty("id", store.newId("s"));
        s.addProperty("host_id", userId);
        s.addProperty("status", "scheduled");
        s.add("listing_ids", new JsonArray());
        setShow(s, payload, r);
        store.put("shows", s);
        JsonObject id = new JsonObject();
        id.addProperty("id", Store.string(s, "id"));
        return new Api.Response(200, id);
    }

    /** The payload's title, times, type and tags, and the request's "cover_shot" image when one came. */
    private void setShow(JsonObject s, JsonObject payload, Request r) {
        s.addProperty("title", Store.string(payload, "title"));
        // stored at the server's precision (milliseconds), whatever precision the client sent
        s.addProperty("start_at", millis(Store.string(payload, "scheduled_start_at")));
        s.addProperty("end_at", millis(Store.string(payload, "scheduled_end_at")));
        s.addProperty("type", payload.has("type") ? Store.string(payload, "type") : "live");
        s.add("tags", payload.has("show_tags") && payload.get("show_tags").isJsonArray() ? payload.getAsJsonArray("show_tags") : new JsonArray());
        byte[] cover = r.files.get("cover_shot");
        if (cover != null && cover.length > 0) {
            String mediaId = store.newId("m");
            store.putMedia(mediaId, cover);
            s.addProperty("cover_id", mediaId);
        }
    }

    /**
     * The host edits a show: the multipart "show" part with a new "cover_shot" image, or the show as a JSON
     * body with the stored cover's cover_shot_id, which keeps that cover.
     */
    Api.Response updateShow(Request r) {
        JsonObject s = liveShow(r);
        if (s == null) return Api.error(404, "NotFoundError", "No such show.");
        if (!Store.string(s, "host_id").equals(caller(r))) return Api.error(403, "AuthorizationError", "Only the host may do that.");
        JsonElement parsed = r.form.containsKey("show") ? JsonParser.parseString(r.form.get("show")) : r.json;
        JsonObject payload = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        String title = Store.string(payload, "title");
        if (title == null || title.isBlank() || Store.string(payload, "scheduled_start_at") == null) {
            return Api.error(422, "ValidationError", "A show needs a title and a start.");
        }
        setShow(s, payload, r);
        return done();
    }

    /** The host deletes a show: it leaves every list and page. */
    Api.Response deleteShow(Request r) {
        JsonObject s = liveShow(r);
        if (s == null) return Api.error(404, "NotFoundError", "No such show.");
        if (!Store.string(s, "host_id").equals(caller(r))) return Api.error(403, "AuthorizationError", "Only the host may do that.");
        s.addProperty("status", "deleted");
        return done();
    }

    private static String millis(String instant) {
        return instant == null ? null : java.time.Instant.parse(instant).truncatedTo(java.time.temporal.ChronoUnit.MILLIS).toString();
    }

    /** The host moves a show to in_progress or completed; only an open show moves on. */
    Api.Response showStatus(Request r, String status) {
        JsonObject s = liveShow(r);
        if (s == null) return Api.error(404, "NotFoundError", "No such show.");
        if (!Store.string(s, "host_id").equals(caller(r))) return Api.error(403, "AuthorizationError", "Only the host may do that.");
        if (!OPEN.contains(Store.string(s, "status"))) return Api.error(409, "StateError", "The show has ended.");
        s.addProperty("status", status);
        s.addProperty("in_progress".equals(status) ? "started_at" : "ended_at", Store.now());
        return done();
    }

    /** The listings the host added to the show, as its details list them. */
    Api.Response taggedPosts(Request r, String baseUrl) {
        JsonObject s = liveShow(r);
        if (s == null) return Api.error(404, "NotFoundError", "No such show.");
        JsonObject body = new JsonObject();
        body.add("data", showJson(s, caller(r), baseUrl).get("tagged_posts"));
        return new Api.Response(200, body);
    }

    /** The host features some of the show's listings (post_ids, a JSON list in a list); an empty list features none. */
    Api.Response featurePosts(Request r, String baseUrl) {
        JsonObject s = liveShow(r);
        if (s == null) return Api.error(404, "NotFoundError", "No such show.");
        if (!Store.string(s, "host_id").equals(caller(r))) return Api.error(403, "AuthorizationError", "Only the host may do that.");
        JsonElement ids = r.param("post_ids") == null ? new JsonArray() : JsonParser.parseString(r.param("post_ids"));
        while (ids.isJsonArray() && ids.getAsJsonArray().size() == 1 && ids.getAsJsonArray().get(0).isJsonArray()) ids = ids.getAsJsonArray().get(0);
        JsonArray featured = new JsonArray();
        for (JsonElement id : ids.getAsJsonArray()) if (array(s, "listing_ids").contains(id)) featured.add(id);
        s.add("featured_ids", featured);
        JsonArray listings = new JsonArray();
        for (JsonElement id : featured) {
            JsonObject json = views.listingSummary(store.get("listings", id.getAsString()), null, baseUrl);
            JsonObject inventory = json.getAsJsonObject("inventory");
            inventory.addProperty("available_quantity", "sold_out".equals(inventory.get("status").getAsString()) ? 0 : 1);
            listings.add(json);
        }
        channelMetadata(s, "featured_listings", listings);
        return done();
    }

    /**
     * Sets a key of the show's chat channel metadata (the channel chatToken names), as the backend
     * does through the chat service: the chat stand-in takes it when it runs in this process; a
     * server that runs alone has no chat to tell.
     */
    private static void channelMetadata(JsonObject show, String key, JsonElement value) {
        try {
            Class.forName("io.agora.rtm.RtmHub").getMethod("updateChannelMetadata", String.class, String.class, String.class)
                    .invoke(null, "show-" + Store.string(show, "id"), key, value.toString());
        } catch (ClassNotFoundException e) {
            // no chat in this process
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the chat stand-in took no channel metadata", e);
        }
    }

    /** The host adds a listing (post_id) to the show's listings; a draft or a missing listing is refused. */
    Api.Response tagListing(Request r) {
        JsonObject s = liveShow(r);
        if (s == null) return Api.error(404, "NotFoundError", "No such show.");
        if (!Store.string(s, "host_id").equals(caller(r))) return Api.error(403, "AuthorizationError", "Only the host may do that.");
        JsonObject listing = store.get("listings", r.param("post_id"));
        if (listing == null || "draft".equals(Store.string(listing, "status"))) return Api.error(422, "ValidationError", "No such listing.");
        JsonPrimitive id = new JsonPrimitive(Store.string(listing, "id"));
        if (!array(s, "listing_ids").contains(id)) array(s, "listing_ids").add(id);
        return done();
    }

    /**
     * A viewer's chat or stream token for the show's channel (the chat and video stand-ins join the channel by it).
     * The app's show user id is the user's id, or that id followed by "_" and a per-sign-in random part.
     */
    Api.Response chatToken(Request r) {
        JsonObject s = liveShow(r);
        String userId = caller(r);
        String showUserId = String.valueOf(r.query.get("show_user_id"));
        if (s == null) return Api.error(404, "NotFoundError", "No such show.");
        if (userId == null || !(showUserId.equals(userId) || showUserId.startsWith(userId + "_"))) return Api.error(401, "AuthenticationError", "Sign in to chat.");
        JsonObject data = new JsonObject();
        data.addProperty("token", store.openSession(userId));
        data.addProperty("channel", "show-" + Store.string(s, "id"));
        // the first provider the app says it supports (supported_providers, a JSON list such as ["ag"])
        String asked = r.query.get("supported_providers");
        JsonElement first = asked == null ? null : JsonParser.parseString(asked);
        while (first != null && first.isJsonArray()) first = first.getAsJsonArray().isEmpty() ? null : first.getAsJsonArray().get(0);
        data.addProperty("provider", first != null && first.isJsonPrimitive() ? first.getAsString() : "agora");
        JsonObject body = new JsonObject();
        body.add("data", data);
        return new Api.Response(200, body);
    }

    Api.Response bookmark(Request r, boolean add) {
        String userId = caller(r);
        if (userId == null || !userId.equals(r.path("userId"))) return Api.error(401, "AuthenticationError", "Sign in to save shows.");
        JsonObject s = liveShow(r);
        if (s == null) return Api.error(404, "NotFoundError", "No such show.");
        JsonPrimitive me = new JsonPrimitive(userId);
        JsonArray bookmarkers = array(s, "bookmarker_ids");
        if (add && !bookmarkers.contains(me)) bookmarkers.add(me);
        if (!add) bookmarkers.remove(me);
        return done();
    }

    /** The shows the user saved, whatever their status. */
    Api.Response savedShows(Request r, String baseUrl) {
        String userId = caller(r);
        if (userId == null || !userId.equals(r.path("userId"))) return Api.error(401, "AuthenticationError", "Sign in.");
        List<JsonObject> shows = new ArrayList<>();
        for (JsonObject s : store.all("shows")) {
            if (!"deleted".equals(Store.string(s, "status")) && array(s, "bookmarker_ids").contains(new JsonPrimitive(userId))) shows.add(s);
        }
        JsonObject all = new JsonObject();
        JsonObject filters = new JsonObject();
        JsonArray statuses = new JsonArray();
        for (String st : new String[]{"scheduled", "in_progress", "completed"}) statuses.add(st);
        filters.add("status", statuses);
        all.add("filters", filters);
        return showPage(shows, r, baseUrl, all);
    }

    private static double amount(String moneyJson) {
        JsonElement parsed = moneyJson == null ? null : JsonParser.parseString(moneyJson);
        return parsed != null && parsed.isJsonObject() && parsed.getAsJsonObject().has("val") ? parsed.getAsJsonObject().get("val").getAsDouble() : -1;
    }

    /** The host auctions one of the show's listings for duration_seconds from a base price. */
    Api.Response createAuction(Request r) {
        String userId = caller(r);
        if (userId == null || !userId.equals(r.path("userId"))) return Api.error(401, "AuthenticationError", "Sign in.");
        JsonObject s = liveShow(r);
        if (s == null) return Api.error(404, "NotFoundError", "No such show.");
        if (!userId.equals(Store.string(s, "host_id"))) return Api.error(403, "AuthorizationError", "Only the host may auction.");
        if (!"in_progress".equals(Store.string(s, "status"))) return Api.error(409, "StateError", "The show is not live.");
        JsonObject listing = store.get("listings", r.param("object_id"));
        if (listing == null || !userId.equals(Store.string(listing, "creator_id"))) return Api.error(422, "ValidationError", "Auction one of your listings.");
        double base = amount(r.param("base_price_amount"));
        int seconds = r.param("duration_seconds") == null ? 0 : Integer.parseInt(r.param("duration_seconds"));
        if (base <= 0 || seconds <= 0) return Api.error(422, "ValidationError", "A base price and a duration are needed.");
        java.time.OffsetDateTime start = java.time.OffsetDateTime.parse(Store.now());
        JsonObject a = new JsonObject();
        a.addProperty("id", store.newId("au"));
        a.addProperty("object_id", Store.string(listing, "id"));
        a.addProperty("type", r.param("object_type"));
        a.addProperty("show_id", Store.string(s, "id"));
        a.addProperty("creator_id", userId);
        a.addProperty("seller_id", userId);
        a.add("base_price_amount", Views.money(String.format(java.util.Locale.ROOT, "%.2f", base), "USD"));
        a.addProperty("start_at", Store.time(start));
        a.addProperty("end_at", Store.time(start.plusSeconds(seconds)));
        a.addProperty("duration_seconds", String.valueOf(seconds));
        a.addProperty("created_at", Store.time(start));
        a.addProperty("updated_at", Store.time(start));
        a.addProperty("state", "active");
        array(s, "auctions").add(a);
        channelMetadata(s, "auction", auctionAttribute(a));
        AUCTION_ENDS.schedule(() -> {
            synchronized (a) {
                a.addProperty("state", "completed");
            }
            channelMetadata(s, "auction", auctionAttribute(a));
        }, seconds, java.util.concurrent.TimeUnit.SECONDS);
        JsonObject body = new JsonObject();
        body.add("data", a);
        return new Api.Response(200, body);
    }

    /** Ends each auction when its time is up. */
    private static final java.util.concurrent.ScheduledExecutorService AUCTION_ENDS = java.util.concurrent.Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "auction-ends");
        thread.setDaemon(true);
        return thread;
    });

    /** The auction as the show's channel carries it: state, times, base price and the highest bid with its bidder. */
    private JsonObject auctionAttribute(JsonObject a) {
        synchronized (a) {
            JsonObject json = new JsonObject();
            for (String key : new String[]{"id", "state", "start_at", "end_at", "base_price_amount"}) json.add(key, a.get(key).deepCopy());
            JsonArray bids = array(a, "bids");
            if (bids.isEmpty()) {
                json.add("highest_bid_info", JsonNull.INSTANCE);
                return json;
            }
            JsonObject top = bids.get(bids.size() - 1).getAsJsonObject();
            JsonObject user = store.get("users", Store.string(top, "bidder_id"));
            JsonObject bidder = new JsonObject();
            bidder.addProperty("id", Store.string(user, "id"));
            bidder.addProperty("username", Store.string(user, "username"));
            bidder.addProperty("picture_url", Store.string(user, "picture_url"));
            JsonObject info = new JsonObject();
            info.addProperty("created_at", Store.string(top, "at"));
            info.add("bidder", bidder);
            info.add("bid_amount", Views.money(String.format(java.util.Locale.ROOT, "%.2f", top.get("amount").getAsDouble()), "USD"));
            json.add("highest_bid_info", info);
            return json;
        }
    }

    private JsonObject auction(String auctionId) {
        for (JsonObject s : store.all("shows")) {
            for (JsonElement a : array(s, "auctions")) {
                if (auctionId.equals(Store.string(a.getAsJsonObject(), "id"))) return a.getAsJsonObject();
            }
        }
        return null;
    }

    /** A bid above the highest so far (at least the base price), before the auction ends; the seller cannot bid. */
    Api.Response placeBid(Request r) {
        String userId = caller(r);
        if (userId == null || !userId.equals(r.path("userId"))) return Api.error(401, "AuthenticationError", "Sign in to bid.");
        JsonObject a = auction(r.path("auctionId"));
        if (a == null) return Api.error(404, "NotFoundError", "No such auction.");
        if (userId.equals(Store.string(a, "seller_id"))) return Api.error(403, "AuthorizationError", "Sellers cannot bid on their own auction.");
        synchronized (a) {
            if (Store.now().compareTo(Store.string(a, "end_at")) > 0 || "completed".equals(Store.string(a, "state"))) {
                return Api.error(409, "AuctionEndedError", "The auction has ended.");
            }
            double bid = amount(r.param("bid_amount"));
            double floor = a.getAsJsonObject("base_price_amount").get("val").getAsDouble();
            JsonArray bids = array(a, "bids");
            double top = bids.isEmpty() ? floor - 0.01 : bids.get(bids.size() - 1).getAsJsonObject().get("amount").getAsDouble();
            if (bid <= top) return Api.error(422, "BidTooLowError", "Bid more than the current bid.");
            JsonObject b = new JsonObject();
            b.addProperty("bidder_id", userId);
            b.addProperty("amount", bid);
            b.addProperty("custom", "true".equals(r.param("is_custom_bid")));
            b.addProperty("at", Store.now());
            bids.add(b);
        }
        channelMetadata(store.get("shows", Store.string(a, "show_id")), "auction", auctionAttribute(a));
        return done();
    }

    /** Host certification (network UserService updateShowHostCertified): a certified user may create shows. */
    Api.Response certifyHost(Request r) {
        String userId = caller(r);
        if (userId == null || !userId.equals(r.path("userId"))) return Api.error(401, "AuthenticationError", "Sign in.");
        store.get("users", userId).addProperty("show_host_certified", "true".equals(r.param("certified")));
        return done();
    }

    // ---- sharing and external connections (U3 shareListing, getUserSharesList; E3) ----

    /** Shares an available listing to the caller's followers (and the services named in ext_service_ids). */
    Api.Response shareListing(Request r) {
        String userId = caller(r);
        if (userId == null || !userId.equals(r.path("userId"))) return Api.error(401, "AuthenticationError", "Sign in to share.");
        JsonObject l = store.get("listings", r.path("listingId"));
        if (l == null || "draft".equals(Store.string(l, "status"))) return Api.error(404, "NotFoundError", "No such listing.");
        JsonObject share = new JsonObject();
        share.addProperty("user_id", userId);
        share.addProperty("at", Store.now());
        share.addProperty("ext_service_ids", r.query.get("ext_service_ids"));
        share.addProperty("message", r.query.get("message"));
        array(l, "shares").add(share);
        news(store, Store.string(l, "creator_id"), "share", userId, Store.string(l, "id"));
        return done();
    }

    /** The listings a user shared, most recently shared first. */
    Api.Response sharedListings(Request r, String baseUrl) {
        String userId = r.path("userId");
        List<JsonObject> shared = new ArrayList<>();
        List<String> at = new ArrayList<>();
        for (JsonObject l : store.all("listings")) {
            String last = null;
            for (JsonElement e : array(l, "shares")) {
                if (userId.equals(Store.string(e.getAsJsonObject(), "user_id"))) last = Store.string(e.getAsJsonObject(), "at");
            }
            if (last != null) {
                shared.add(l);
                at.add(last);
            }
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < shared.size(); i++) order.add(i);
        order.sort(Comparator.comparing((Integer i) -> at.get(i)).reversed());
        List<JsonObject> sorted = new ArrayList<>();
        for (int i : order) sorted.add(shared.get(i));
        int count = r.query.get("count") == null ? PAGE : Math.max(1, Integer.parseInt(r.query.get("count")));
        List<String> next = new ArrayList<>();
        JsonArray data = new JsonArray();
        for (JsonObject l : Store.page(sorted, r.query.get("max_id"), count, next)) data.add(views.listingSummary(l, caller(r), baseUrl));
        JsonObject body = new JsonObject();
        body.add("data", data);
        JsonObject more = new JsonObject();
        more.addProperty("next_max_id", next.isEmpty() ? null : next.get(0));
        body.add("more", next.isEmpty() ? JsonNull.INSTANCE : more);
        body.addProperty("raw_total", sorted.size());
        return new Api.Response(200, body);
    }

    /** Shares a listing, closet, party, show, channel, milestone or invite to an external service. */
    Api.Response externalShare(Request r, String kind) {
        String userId = caller(r);
        if (userId == null || !userId.equals(r.path("userId"))) return Api.error(401, "AuthenticationError", "Sign in to share.");
        String service = r.param("ext_service_id");
        if (service == null || service.isEmpty()) return Api.error(422, "ValidationError", "Name the service to share to.");
        if ("listing".equals(kind)) {
            JsonObject l = store.get("listings", r.path("listingId"));
            if (l == null || "draft".equals(Store.string(l, "status"))) return Api.error(404, "NotFoundError", "No such listing.");
        }
        JsonObject share = new JsonObject();
        share.addProperty("kind", kind);
        share.addProperty("target", r.pathParams.values().stream().skip(1).reduce((a, b) -> a + "/" + b).orElse(""));
        share.addProperty("ext_service_id", service);
        share.addProperty("message", r.param("message"));
        share.addProperty("at", Store.now());
        array(store.get("users", userId), "external_shares").add(share);
        return done();
    }

    /**
     * The user's referral code (their username in capitals), what a friend who joins with it gets
     * (the home domain's referral_incentive) and the invite texts that carry it.
     */
    Api.Response referralCode(Request r, String baseUrl) {
        String userId = caller(r);
        if (userId == null || !userId.equals(r.path("userId"))) return Api.error(401, "AuthenticationError", "Sign in.");
        JsonObject u = store.get("users", userId);
        String code = Store.string(u, "username").toUpperCase(java.util.Locale.ROOT);
        String home = u.has("home_domain") ? Store.string(u, "home_domain") : "us";
        JsonObject incentive = null;
        for (JsonElement d : store.meta.getAsJsonArray("domains")) {
            if (home.equals(Store.string(d.getAsJsonObject(), "name"))) incentive = d.getAsJsonObject().getAsJsonObject("referral_incentive");
        }
        if (incentive == null) return Api.error(404, "NotFoundError", "No referrals in this market.");
        String url = baseUrl + "/signup?referral_code=" + code;
        String message = "Join me on Dravador with my code " + code + ": " + url;
        JsonObject messages = new JsonObject();
        for (String key : new String[]{"fb_desc", "tw_share", "tm_share", "sms", "email_body"}) messages.addProperty(key, message);
        messages.addProperty("fb_share_url", url);
        messages.addProperty("email_subject", "Join me on Dravador");
        JsonObject body = new JsonObject();
        body.addProperty("id", code);
        body.add("referred_incentive_amount", incentive);
        body.add("default_messages", messages);
        return new Api.Response(200, body);
    }

    /**
     * What the share sheets send to each service named in ext_service_ids (ext_share_content): the
     * shared item's title, message, link and picture, under the payload keys every service reads.
     * An invite (referral_invite_content) carries the caller's referral code and its sign-up link;
     * its clipboard payload is the code itself.
     */
    Api.Response shareContent(Request r, String baseUrl, String kind) {
        String title, url, image, what, message = null, copy = null;
        if ("referral".equals(kind)) {
            String userId = caller(r);
            if (userId == null || !userId.equals(r.path("userId"))) return Api.error(401, "AuthenticationError", "Sign in.");
            copy = Store.string(store.get("users", userId), "username").toUpperCase(java.util.Locale.ROOT);
            title = "Join me on Dravador";
            url = baseUrl + "/signup?referral_code=" + copy;
            image = "";
            what = "your invite";
            message = "Join me on Dravador with my code " + copy + ": " + url;
        } else if ("listing".equals(kind)) {
            JsonObject l = store.get("listings", r.path("listingId"));
            if (l == null || "draft".equals(Store.string(l, "status"))) return Api.error(404, "NotFoundError", "No such listing.");
            JsonObject summary = views.listingSummary(l, caller(r), baseUrl);
            title = Store.string(l, "title");
            url = Store.string(summary, "short_url");
            image = Store.string(summary, "picture_url");
            what = title;
        } else if ("closet".equals(kind)) {
            JsonObject u = store.findUser(r.path("userId"));
            if (u == null) return Api.error(404, "NotFoundError", "No such user.");
            title = Store.string(u, "username") + "'s closet";
            url = baseUrl + "/closet/" + Store.string(u, "username");
            image = u.has("picture_url") ? Store.string(u, "picture_url") : "";
            what = title;
        } else if ("party".equals(kind)) {
            JsonObject e = store.get("events", r.path("eventId"));
            if (e == null) return Api.error(404, "NotFoundError", "No such party.");
            title = Store.string(e, "name");
            url = baseUrl + "/party/" + Store.string(e, "id");
            image = "";
            what = "the " + title;
        } else {
            title = r.path("channelType");
            url = baseUrl + "/channel_groups/" + r.path("channelGroup") + "/channels/" + r.path("channelType");
            image = "";
            what = title;
        }
        String services = r.query.get("ext_service_ids");
        if (services == null || services.isEmpty()) return Api.error(422, "ValidationError", "Name the services to share to.");
        if (message == null) message = "Check out " + what + " on Dravador " + url;
        JsonObject data = new JsonObject();
        for (String service : services.split(",")) {
            JsonObject payload = new JsonObject();
            payload.addProperty("title", title);
            payload.addProperty("message", message);
            payload.addProperty("placeholder", "Say something about " + what);
            payload.addProperty("description", message);
            payload.addProperty("subject", title);
            payload.addProperty("body", "<p>" + message + "</p>");
            payload.addProperty("plain_body", message);
            payload.addProperty("url", copy != null && "clipboard".equals(service) ? copy : url);
            payload.addProperty("image_url", image);
            payload.addProperty("share_card_url", image);
            payload.addProperty("clipboard_copy", copy != null ? copy : url);
            data.add(service, payload);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        return new Api.Response(200, body);
    }

    /** The share sheets report each external share's state ("d": its fields, "s": i, f or c); kept on the sharer. */
    Api.Response trackExternalShare(Request r) {
        if (r.param("d") == null || r.param("s") == null) return Api.error(422, "ValidationError", "The share's fields and state are missing.");
        String userId = caller(r);
        if (userId != null) {
            JsonObject tracked = new JsonObject();
            tracked.addProperty("d", r.param("d"));
            tracked.addProperty("s", r.param("s"));
            tracked.addProperty("at", Store.now());
            array(store.get("users", userId), "tracked_shares").add(tracked);
        }
        return done();
    }

    private static final String[][] SERVICES = {{"fb", "fb_info"}, {"tw", "tw_info"}, {"tm", "tm_info"}, {"ig", "ig_info"}, {"pn_v2", "pn_v2_info"}};

    private static JsonObject object(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    /** The user's linked services and share settings. */
    Api.Response externalConnections(Request r) {
        String userId = caller(r);
        if (userId == null || !userId.equals(r.path("userId"))) return Api.error(401, "AuthenticationError", "Sign in.");
        JsonObject user = store.get("users", userId);
        JsonObject linked = object(user, "external_services");
        JsonObject data = new JsonObject();
        for (String[] service : SERVICES) data.add(service[1], linked.has(service[0]) ? linked.get(service[0]) : JsonNull.INSTANCE);
        JsonObject out = new JsonObject();
        // search_visibility as the account settings route (Api.updateSettings) keeps it on the user
        out.addProperty("search_visibility", !user.has("search_visibility") || user.get("search_visibility").getAsBoolean());
        // the auto-post flags as the settings route (Api.updateSettings) keeps them on the user
        out.addProperty("tumblr_implicit_share_enabled", user.has("tumblr_implicit_share_enabled") && user.get("tumblr_implicit_share_enabled").getAsBoolean());
        out.addProperty("twitter_implicit_share_enabled", user.has("twitter_implicit_share_enabled") && user.get("twitter_implicit_share_enabled").getAsBoolean());
        out.addProperty("stories_mention_autoshare", true);
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("settings", out);
        return new Api.Response(200, body);
    }

    /** Links a service from the form the app posts (ext_service_id with its token, user id or redirect). */
    Api.Response linkExternal(Request r) {
        String userId = caller(r);
        if (userId == null || !userId.equals(r.path("userId"))) return Api.error(401, "AuthenticationError", "Sign in.");
        String service = r.param("ext_service_id");
        boolean known = false;
        for (String[] s : SERVICES) known |= s[0].equals(service);
        if (!known && !"yt".equals(service) && !"gp".equals(service)) return Api.error(422, "ValidationError", "Unknown service " + service);
        if (r.param("ext_access_token") == null && r.param("ext_auth_redirect_uri") == null && r.param("ext_auth_code") == null) {
            return Api.error(422, "ValidationError", "The service's token is missing.");
        }
        JsonObject info = new JsonObject();
        info.addProperty("id", service);
        String extUser = r.param("ext_user_id");
        info.addProperty("ext_user_id", extUser != null ? extUser : service + "-" + userId);
        info.addProperty("ext_username", Store.string(store.get("users", userId), "username"));
        info.addProperty("ext_access_token", r.param("ext_access_token"));
        info.addProperty("ext_token_expr", r.param("ext_token_expr"));
        info.addProperty("fetched_at", Store.now());
        object(store.get("users", userId), "external_services").add(service, info);
        return new Api.Response(200, info);
    }

    Api.Response unlinkExternal(Request r) {
        String userId = caller(r);
        if (userId == null || !userId.equals(r.path("userId"))) return Api.error(401, "AuthenticationError", "Sign in.");
        JsonObject linked = object(store.get("users", userId), "external_services");
        if (linked.remove(r.path("externalServiceId")) == null) return Api.error(404, "NotFoundError", "That service is not linked.");
        return done();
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
        json.addProperty("read", lastRead != null && Store.string(n, "created_at").compareTo(lastRead) <= 0);
        json.addProperty("created_at", Store.string(n, "created_at"));
        json.addProperty("type", type);
        JsonObject actorInfo = new JsonObject();
        actorInfo.addProperty("type", "user");
        actorInfo.addProperty("count", 1);
        JsonArray actors = new JsonArray();
        actors.add(views.userReference(actor, Store.string(user, "id")));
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
        return done();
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
        return views.userReference(u, callerId);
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

    /** People search (U1 searchUsers): the users whose handle or name holds the request's name (or query). */
    Api.Response searchUsers(Request r) {
        String request = r.query.get("request");
        JsonObject filter = request != null && request.startsWith("{") ? JsonParser.parseString(request).getAsJsonObject() : new JsonObject();
        String field = filter.has("name") ? "name" : "query";
        String query = filter.has(field) ? filter.get(field).getAsString().trim().toLowerCase(java.util.Locale.ROOT) : "";
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : store.all("users")) {
            String names = Store.string(u, "username") + " " + Store.string(u, "first_name") + " " + Store.string(u, "last_name");
            if (names.toLowerCase(java.util.Locale.ROOT).contains(query)) out.add(person(u, caller(r)));
        }
        return people(out);
    }

    /** New people for userId: the other users, the newest first. */
    Api.Response newUsers(Request r) {
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject u : store.all("users")) if (!Store.string(u, "id").equals(r.path("userId"))) users.add(u);
        users.sort(Comparator.comparing((JsonObject u) -> Store.string(u, "created_at")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users) out.add(person(u, caller(r)));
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
        return done();
    }

    /** userId (the caller) reports reportedUserId for the form's reason; the report is kept on the reported user. */
    Api.Response reportUser(Request r) {
        String userId = r.path("userId"), reason = r.param("reason");
        JsonObject reported = store.findUser(r.path("reportedUserId"));
        if (userId == null || !userId.equals(caller(r))) return Api.error(401, "AuthenticationError", "Sign in to report.");
        if (reported == null || userId.equals(Store.string(reported, "id"))) return Api.error(404, "NotFoundError", "No such user to report.");
        if (reason == null || reason.isEmpty()) return Api.error(422, "ValidationError", "A reason is needed.");
        JsonObject report = new JsonObject();
        report.addProperty("user_id", userId);
        report.addProperty("reason", reason);
        if (!reported.has("reports")) reported.add("reports", new JsonArray());
        reported.getAsJsonArray("reports").add(report);
        return done();
    }

    /** userId (the caller) blocks blockedUserId: kept once in the caller's blocked_users. */
    Api.Response blockUser(Request r) {
        String userId = r.path("userId");
        JsonObject user = store.findUser(userId), blocked = store.findUser(r.path("blockedUserId"));
        if (user == null || !userId.equals(caller(r))) return Api.error(401, "AuthenticationError", "Sign in to block.");
        if (blocked == null || blocked == user) return Api.error(404, "NotFoundError", "No such user to block.");
        if (!user.has("blocked_users")) user.add("blocked_users", new JsonArray());
        JsonPrimitive blockedId = new JsonPrimitive(Store.string(blocked, "id"));
        if (!user.getAsJsonArray("blocked_users").contains(blockedId)) user.getAsJsonArray("blocked_users").add(blockedId);
        return done();
    }

    /** userId (the caller) unblocks blockedUserId: taken out of the caller's blocked_users. */
    Api.Response unblockUser(Request r) {
        String userId = r.path("userId");
        JsonObject user = store.findUser(userId), blocked = store.findUser(r.path("blockedUserId"));
        if (user == null || !userId.equals(caller(r))) return Api.error(401, "AuthenticationError", "Sign in to unblock.");
        if (blocked == null) return Api.error(404, "NotFoundError", "No such user to unblock.");
        if (user.has("blocked_users")) user.getAsJsonArray("blocked_users").remove(new JsonPrimitive(Store.string(blocked, "id")));
        return done();
    }

    /** The closets a user shared to other services (external shares of users), most recently shared first, each once. */
    Api.Response sharedUsers(Request r) {
        JsonObject user = store.findUser(r.path("userId"));
        if (user == null) return Api.error(404, "NotFoundError", "No such user.");
        List<String> seen = new ArrayList<>();
        List<JsonObject> out = new ArrayList<>();
        JsonArray shares = array(user, "external_shares");
        for (int i = shares.size() - 1; i >= 0; i--) {
            JsonObject share = shares.get(i).getAsJsonObject();
            JsonObject other = "users".equals(Store.string(share, "kind")) ? store.findUser(Store.string(share, "target")) : null;
            if (other != null && !seen.contains(Store.string(other, "id"))) {
                seen.add(Store.string(other, "id"));
                out.add(person(other, caller(r)));
            }
        }
        return people(out);
    }

    /**
     * The love notes a user received (as seller) or submitted (as buyer): the comments of their orders' five-star
     * ratings, newest first. Orders here carry a rating only when one was left on them.
     */
    Api.Response loveNotes(Request r, String baseUrl) {
        JsonObject user = store.findUser(r.path("userId"));
        if (user == null) return Api.error(404, "NotFoundError", "No such user.");
        String side = "received".equals(r.path("type")) ? "seller_id" : "buyer_id";
        List<JsonObject> notes = new ArrayList<>();
        for (JsonObject o : store.all("orders")) {
            JsonObject rating = o.has("rating") && o.get("rating").isJsonObject() ? o.getAsJsonObject("rating") : null;
            if (rating == null || !Store.string(user, "id").equals(Store.string(o, side))) continue;
            if (!rating.has("stars") || rating.get("stars").getAsInt() != 5 || Store.string(rating, "comment") == null) continue;
            JsonObject listing = store.get("listings", o.getAsJsonArray("listing_ids").get(0).getAsString());
            JsonObject note = new JsonObject();
            note.addProperty("comment", Store.string(rating, "comment"));
            note.addProperty("post_id", Store.string(listing, "id"));
            note.addProperty("created_at", Store.string(rating, "created_at"));
            note.addProperty("picture_url", views.listingSummary(listing, null, baseUrl).get("picture_url").getAsString());
            note.add("seller", person(store.findUser(Store.string(o, "seller_id")), caller(r)));
            note.add("buyer", person(store.findUser(Store.string(o, "buyer_id")), caller(r)));
            notes.add(note);
        }
        notes.sort(Comparator.comparing((JsonObject n) -> Store.string(n, "created_at")).reversed());
        return people(notes);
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
