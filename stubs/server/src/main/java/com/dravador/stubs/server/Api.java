/*
 * Part of the stand-in backend (stubs/server): the handlers of the app's API calls, by job: sign-in
 * (U3 loginAndGetUserInfo, createNewUser, logout), profile (NU2 getUserProfile), feed (U3 getFeed),
 * closet and likes (U3 getUserCloset, getLikedListings), listing creation (new listing, image
 * upload, update, publish; L3 postListingCopy), listing details (L3 getListingDetails), search (SS
 * getSearchResults on /api/posts), like and unlike, comments, and deletion. Each answer is computed
 * from the request and the stored state.
 */
package com.dravador.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class Api {
    /** A handler's answer: status and JSON body (null for none). */
    static final class Response {
        final int status;
        final JsonElement body;
        final byte[] bytes;

        Response(int status, JsonElement body) {
            this(status, body, null);
        }

        Response(int status, JsonElement body, byte[] bytes) {
            this.status = status;
            this.body = body;
            this.bytes = bytes;
        }
    }

    private static final int PAGE = 48;
    private final Store store;
    private final Views views;

    Api(Store store) {
        this.store = store;
        this.views = new Views(store);
    }

    static Response error(int status, String type, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error_type", type);
        error.addProperty("user_message", message);
        error.add("params", new JsonObject());
        JsonObject body = new JsonObject();
        body.add("error", error);
        return new Response(status, body);
    }

    private static Response data(JsonElement data) {
        JsonObject body = new JsonObject();
        body.add("data", data);
        return new Response(200, body);
    }

    private static Response list(List<JsonObject> items, List<String> next, int total) {
        JsonObject body = new JsonObject();
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        body.add("data", array);
        JsonObject more = new JsonObject();
        more.addProperty("next_max_id", next.isEmpty() ? null : next.get(0));
        body.add("more", next.isEmpty() ? null : more);
        body.addProperty("raw_total", total);
        return new Response(200, body);
    }

    private String caller(Request r) {
        return store.userForToken(r.token);
    }

    // ---- sign-in ----

    /** The session answer: the user under "data", with the session's token and id. */
    private Response session(JsonObject user) {
        String token = store.openSession(Store.string(user, "id"));
        JsonObject body = new JsonObject();
        body.add("data", views.user(user));
        body.addProperty("access_token", token);
        body.addProperty("session_id", token);
        body.add("presentation", null);
        return new Response(200, body);
    }

    Response login(Request r) {
        JsonObject user;
        if (r.param("user_handle") != null) {
            user = store.findUser(r.param("user_handle"));
            if (user == null || !Store.string(user, "password").equals(r.param("password"))) {
                return error(401, "InvalidCredentialsError", "The username or password is not right.");
            }
        } else if (r.param("user_id") != null && r.token != null) {
            user = store.findUser(r.param("user_id"));
            if (user == null || !Store.string(user, "id").equals(store.userForToken(r.token))) {
                return error(401, "AuthenticationError", "The session is not valid.");
            }
        } else {
            return error(400, "MissingParamsError", "user_handle and password are needed.");
        }
        return session(user);
    }

    Response signup(Request r) {
        String username = r.param("username");
        String email = r.param("email");
        String password = r.param("password");
        if (username == null || email == null || password == null || password.length() < 6) {
            return error(400, "ValidationError", "A username, an email and a password of 6 or more characters are needed.");
        }
        if (store.findUser(username) != null || store.findUser(email) != null) {
            return error(409, "UserExistsError", "That username or email is taken.");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", store.newId("u"));
        user.addProperty("username", username);
        user.addProperty("email", email);
        user.addProperty("password", password);
        user.addProperty("first_name", r.param("first_name") == null ? "" : r.param("first_name"));
        user.addProperty("last_name", r.param("last_name") == null ? "" : r.param("last_name"));
        user.addProperty("gender", r.param("gender"));
        user.addProperty("home_domain", r.param("home_domain") == null ? "us" : r.param("home_domain"));
        user.addProperty("created_at", Store.now());
        store.put("users", user);
        return session(user);
    }

    Response logout(Request r) {
        return store.closeSession(r.path("sessionId")) || store.closeSession(r.token)
                ? new Response(204, null) : error(404, "NotFoundError", "No such session.");
    }

    Response profile(Request r) {
        JsonObject user = store.findUser(r.path("userId"));
        return user == null ? error(404, "NotFoundError", "No such user.") : data(views.user(user));
    }

    // ---- feed, closet, likes ----

    private List<JsonObject> published() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : store.all("listings")) {
            if (!"draft".equals(Store.string(l, "status"))) out.add(l);
        }
        out.sort(Comparator.comparing((JsonObject l) -> String.valueOf(Store.string(l, "first_published_at"))).reversed());
        return out;
    }

    /** Newest listings of other sellers, each as a one-post feed unit. */
    Response feed(Request r, String baseUrl) {
        String userId = r.path("userId");
        List<JsonObject> listings = new ArrayList<>();
        for (JsonObject l : published()) {
            if (!userId.equals(Store.string(l, "creator_id")) && "available".equals(Store.string(l, "status"))) listings.add(l);
        }
        List<String> next = new ArrayList<>();
        List<JsonObject> units = new ArrayList<>();
        for (JsonObject l : Store.page(listings, r.query.get("max_id"), PAGE, next)) {
            // A seller shared a listing: the seller ("from") heads the unit, the listing is its content.
            JsonObject seller = store.findUser(Store.string(l, "creator_id"));
            JsonObject unit = new JsonObject();
            unit.addProperty("id", "feed-" + Store.string(l, "id"));
            unit.addProperty("story_type", "listing_share_sifu");
            unit.addProperty("created_at", Store.string(l, "first_published_at"));
            JsonObject view = new JsonObject();
            view.addProperty("layout", "sifu_summary");
            unit.add("view", view);
            JsonObject header = new JsonObject();
            header.addProperty("title", seller != null ? Store.string(seller, "username") : null);
            header.addProperty("sub_title", Store.string(l, "title"));
            unit.add("header", header);
            JsonObject from = new JsonObject();
            from.addProperty("type", "user");
            JsonArray users = new JsonArray();
            if (seller != null) users.add(views.userReference(seller));
            from.add("data", users);
            unit.add("from", from);
            JsonObject content = new JsonObject();
            content.addProperty("type", "post");
            content.addProperty("count", 1);
            JsonArray posts = new JsonArray();
            JsonObject listing = views.listingSummary(l, caller(r), baseUrl);
            // The feed's (older) listing model reads its domains as whole domain records.
            String domain = Store.string(listing, "origin_domain");
            for (JsonElement d : store.meta.has("domains") ? store.meta.getAsJsonArray("domains") : new JsonArray()) {
                if (d.getAsJsonObject().get("name").getAsString().equals(domain)) {
                    listing.add("origin_domain", d);
                    JsonArray destinations = new JsonArray();
                    destinations.add(d);
                    listing.add("destination_domains", destinations);
                }
            }
            posts.add(listing);
            content.add("data", posts);
            unit.add("content", content);
            units.add(unit);
        }
        return list(units, next, listings.size());
    }

    /** A closet: the seller's published listings; the owner also sees drafts. */
    Response closet(Request r, String baseUrl) {
        String userId = r.path("userId");
        if (store.findUser(userId) == null) return error(404, "NotFoundError", "No such user.");
        boolean owner = userId.equals(caller(r));
        List<JsonObject> listings = new ArrayList<>();
        for (JsonObject l : store.all("listings")) {
            if (userId.equals(Store.string(l, "creator_id")) && (owner || !"draft".equals(Store.string(l, "status")))) {
                listings.add(l);
            }
        }
        listings.sort(Comparator.comparing((JsonObject l) -> Store.string(l, "created_at")).reversed());
        return summaries(r, listings, baseUrl);
    }

    Response liked(Request r, String baseUrl) {
        List<JsonObject> listings = new ArrayList<>();
        for (String id : store.likedBy(r.path("userId"))) {
            JsonObject l = store.get("listings", id);
            if (l != null) listings.add(l);
        }
        return summaries(r, listings, baseUrl);
    }

    private Response summaries(Request r, List<JsonObject> listings, String baseUrl) {
        int count = PAGE;
        try {
            if (r.query.get("count") != null) count = Math.max(1, Integer.parseInt(r.query.get("count")));
        } catch (NumberFormatException ignored) {
            count = PAGE;
        }
        List<String> next = new ArrayList<>();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : Store.page(listings, r.query.get("max_id"), count, next)) out.add(views.listingSummary(l, caller(r), baseUrl));
        return list(out, next, listings.size());
    }

    // ---- search ----

    /**
     * Published, unsold listings whose title, description, brand, category or department hold
     * every word of the query (the "query" of the JSON "request" parameter, or "query"), newest
     * first.
     */
    Response search(Request r, String baseUrl) {
        String query = r.query.get("query");
        String department = null;
        if (r.query.get("request") != null) {
            JsonObject request = JsonParser.parseString(r.query.get("request")).getAsJsonObject();
            if (request.has("query") && !request.get("query").isJsonNull()) query = request.get("query").getAsString();
            JsonObject filters = request.has("filters") ? request.getAsJsonObject("filters")
                    : request.has("filtersPayload") ? request.getAsJsonObject("filtersPayload") : null;
            if (filters != null && filters.has("department") && filters.get("department").isJsonPrimitive()) {
                department = filters.get("department").getAsString();
            }
        }
        String[] words = query == null ? new String[0] : query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject l : published()) {
            if (!"available".equals(Store.string(l, "status"))) continue;
            if (department != null && !department.equalsIgnoreCase(Store.string(l, "department"))) continue;
            String text = String.join(" ", String.valueOf(Store.string(l, "title")), String.valueOf(Store.string(l, "description")),
                    String.valueOf(Store.string(l, "brand")), String.valueOf(Store.string(l, "category")),
                    String.valueOf(Store.string(l, "department"))).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) if (!w.isEmpty() && !text.contains(w)) all = false;
            if (all) hits.add(l);
        }
        return summaries(r, hits, baseUrl);
    }

    // ---- listings ----

    private JsonObject ownListing(Request r, String listingId) {
        JsonObject l = store.get("listings", listingId);
        return l != null && Store.string(l, "creator_id").equals(caller(r)) ? l : null;
    }

    Response details(Request r, String baseUrl) {
        JsonObject l = store.get("listings", r.path("listingId"));
        if (l == null || ("draft".equals(Store.string(l, "status")) && !Store.string(l, "creator_id").equals(caller(r)))) {
            return error(404, "NotFoundError", "No such listing.");
        }
        JsonObject body = new JsonObject();
        body.add("data", views.listingDetails(l, caller(r), baseUrl));
        body.add("presentation", null);
        body.add("meta", null);
        return new Response(200, body);
    }

    /**
     * A new draft listing of the caller, answered as its bare {"id"} (ListingCreationService
     * newListingId), or a draft copy of source_post_id, answered with its details.
     */
    Response createListing(Request r, String baseUrl) {
        String userId = r.path("userId");
        if (caller(r) == null || !caller(r).equals(userId)) return error(401, "AuthenticationError", "Sign in to list.");
        JsonObject l = new JsonObject();
        String source = r.param("source_post_id");
        if (source != null) {
            JsonObject original = store.get("listings", source);
            if (original == null) return error(404, "NotFoundError", "No such listing.");
            l = original.deepCopy();
            l.remove("first_published_at");
        }
        l.addProperty("id", store.newId("l"));
        l.addProperty("creator_id", userId);
        l.addProperty("status", "draft");
        l.addProperty("created_at", Store.now());
        if (!l.has("title")) l.addProperty("title", "");
        if (!l.has("description")) l.addProperty("description", "");
        store.put("listings", l);
        if (source != null) return data(views.listingDetails(l, userId, baseUrl));
        JsonObject id = new JsonObject();
        id.addProperty("id", Store.string(l, "id"));
        return new Response(200, id);
    }

    /** A picture of the caller's listing, answered as the bare image (ListingCreationService postImage). */
    Response uploadImage(Request r, String baseUrl) {
        JsonObject l = ownListing(r, r.path("listingId"));
        if (l == null) return error(404, "NotFoundError", "No such listing of yours.");
        byte[] bytes = r.files.isEmpty() ? null : r.files.values().iterator().next();
        if (bytes == null && r.param("image") != null) bytes = Base64.getDecoder().decode(r.param("image"));
        if (bytes == null || bytes.length == 0) return error(400, "ValidationError", "No image was sent.");
        String mediaId = store.newId("m");
        store.putMedia(mediaId, bytes);
        return new Response(200, Views.image(baseUrl, mediaId));
    }

    /** Applies the listing fields the app sends (the listing payload, alone or under "post"). */
    Response updateListing(Request r, String baseUrl) {
        JsonObject l = ownListing(r, r.path("listingId"));
        if (l == null) return error(404, "NotFoundError", "No such listing of yours.");
        JsonObject p = r.json.has("post") ? r.json.getAsJsonObject("post") : r.json;
        for (String field : new String[]{"title", "description", "condition"}) {
            if (p.has(field) && p.get(field).isJsonPrimitive()) l.addProperty(field, p.get(field).getAsString());
            else if (r.form.containsKey(field)) l.addProperty(field, r.form.get(field));
        }
        if (p.has("brand")) l.addProperty("brand", p.get("brand").isJsonObject()
                ? Store.string(p.getAsJsonObject("brand"), "canonical_name") : p.get("brand").getAsString());
        if (p.has("price_amount")) l.addProperty("price", amount(p.get("price_amount")));
        if (p.has("original_price_amount")) l.addProperty("original_price", amount(p.get("original_price_amount")));
        if (p.has("catalog") && p.get("catalog").isJsonObject()) {
            JsonObject catalog = p.getAsJsonObject("catalog");
            if (catalog.has("department")) l.addProperty("department", name(catalog.get("department")));
            if (catalog.has("category")) l.addProperty("category", name(catalog.get("category")));
        }
        if (p.has("inventory") && p.getAsJsonObject("inventory").has("size_quantities")) {
            JsonArray sizes = p.getAsJsonObject("inventory").getAsJsonArray("size_quantities");
            if (sizes.size() > 0) l.addProperty("size", name(sizes.get(0).getAsJsonObject().get("size_id")));
        }
        if (p.has("colors")) {
            JsonArray colors = new JsonArray();
            for (JsonElement c : p.getAsJsonArray("colors")) colors.add(name(c));
            l.add("colors", colors);
        }
        if (p.has("pictures") || p.has("cover_shot")) {
            JsonArray pictures = new JsonArray();
            if (p.has("cover_shot") && p.get("cover_shot").isJsonObject()) pictures.add(name(p.getAsJsonObject("cover_shot").get("id")));
            if (p.has("pictures")) {
                for (JsonElement picture : p.getAsJsonArray("pictures")) {
                    String id = picture.isJsonObject() ? name(picture.getAsJsonObject().get("id")) : picture.getAsString();
                    if (!pictures.contains(new com.google.gson.JsonPrimitive(id))) pictures.add(id);
                }
            }
            l.add("pictures", pictures);
        }
        l.addProperty("updated_at", Store.now());
        return data(views.listingDetails(l, caller(r), baseUrl));
    }

    private static String amount(JsonElement money) {
        return money.isJsonObject() ? money.getAsJsonObject().get("val").getAsString() : money.getAsString();
    }

    private static String name(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) return e.getAsString();
        JsonObject o = e.getAsJsonObject();
        for (String key : new String[]{"display", "name", "canonical_name", "id"}) {
            if (o.has(key) && o.get(key).isJsonPrimitive()) return o.get(key).getAsString();
        }
        return null;
    }

    /** Publishing needs a title, a price and a picture; the listing then shows up for others. */
    Response publish(Request r, String baseUrl) {
        JsonObject l = ownListing(r, r.path("listingId"));
        if (l == null) return error(404, "NotFoundError", "No such listing of yours.");
        if (Store.string(l, "title") == null || Store.string(l, "title").isEmpty() || !l.has("price")) {
            return error(422, "ValidationError", "A listing needs a title and a price to be published.");
        }
        if (!"draft".equals(Store.string(l, "status"))) return error(409, "StateError", "The listing is already published.");
        String now = Store.now();
        l.addProperty("status", "available");
        l.addProperty("first_published_at", now);
        l.addProperty("status_changed_at", now);
        return data(views.listingDetails(l, caller(r), baseUrl));
    }

    Response deleteListing(Request r) {
        JsonObject l = ownListing(r, r.path("listingId"));
        if (l == null) return error(404, "NotFoundError", "No such listing of yours.");
        store.remove("listings", Store.string(l, "id"));
        return new Response(204, null);
    }

    Response like(Request r, boolean like) {
        String userId = caller(r);
        if (userId == null) return error(401, "AuthenticationError", "Sign in to like.");
        JsonObject l = store.get("listings", r.path("listingId"));
        if (l == null || "draft".equals(Store.string(l, "status"))) return error(404, "NotFoundError", "No such listing.");
        if (like && store.like(userId, r.path("listingId"))) {
            Social.news(store, Store.string(l, "creator_id"), "like", userId, r.path("listingId"));
        } else if (!like) {
            store.unlike(userId, r.path("listingId"));
        }
        return new Response(204, null);
    }

    Response comment(Request r) {
        String userId = caller(r);
        if (userId == null) return error(401, "AuthenticationError", "Sign in to comment.");
        if (store.get("listings", r.path("listingId")) == null) return error(404, "NotFoundError", "No such listing.");
        String text = r.param("comment");
        if (text == null || text.trim().isEmpty()) return error(400, "ValidationError", "The comment is empty.");
        JsonObject c = new JsonObject();
        c.addProperty("id", store.newId("c"));
        c.addProperty("listing_id", r.path("listingId"));
        c.addProperty("user_id", userId);
        c.addProperty("comment", text.trim());
        c.addProperty("created_at", Store.now());
        store.put("comments", c);
        Social.news(store, Store.string(store.get("listings", r.path("listingId")), "creator_id"), "comment", userId, r.path("listingId"));
        return data(views.comment(c));
    }

    Response deleteComment(Request r) {
        JsonObject c = store.get("comments", r.path("commentId"));
        String userId = caller(r);
        JsonObject l = store.get("listings", r.path("listingId"));
        if (c == null || l == null || userId == null
                || !(userId.equals(Store.string(c, "user_id")) || userId.equals(Store.string(l, "creator_id")))) {
            return error(404, "NotFoundError", "No such comment of yours.");
        }
        store.remove("comments", Store.string(c, "id"));
        return new Response(204, null);
    }

    Response media(Request r) {
        byte[] bytes = store.media(r.path("mediaId"));
        return bytes == null ? error(404, "NotFoundError", "No such media.") : new Response(200, null, bytes);
    }

    // ---- account settings and privacy (U2 getUserAccount, U3 postDataSaleOptOutFlag, postVisitorOptOutFlag) ----

    /** The caller's own account: email, phone, and whether the password was made for them. */
    Response account(Request r) {
        JsonObject user = store.findUser(r.path("userId"));
        if (user == null || !Store.string(user, "id").equals(caller(r))) {
            return error(403, "ForbiddenError", "Only the signed-in user sees their account.");
        }
        JsonObject body = new JsonObject();
        body.addProperty("email", Store.string(user, "email"));
        body.addProperty("phone", Store.string(user, "phone"));
        body.addProperty("auto_generated_password", user.has("auto_generated_password") && user.get("auto_generated_password").getAsBoolean());
        return new Response(200, body);
    }

    /** The caller's settings: each flag the form gives (e.g. data_sale_blocked, 0 or 1) is stored on the user, and the stored flags come back. */
    Response updateSettings(Request r) {
        JsonObject user = store.findUser(r.path("userId"));
        if (user == null || !Store.string(user, "id").equals(caller(r))) {
            return error(403, "ForbiddenError", "Only the signed-in user changes their settings.");
        }
        JsonObject settings = new JsonObject();
        for (String flag : new String[]{"data_sale_blocked", "search_visibility"}) {
            String value = r.param(flag);
            if (value != null) user.addProperty(flag, "1".equals(value) || "true".equals(value));
            if (user.has(flag)) settings.add(flag, user.get(flag));
        }
        return data(settings);
    }

    /** A visitor's request to block or allow the sale of their data, kept by visitor id. */
    Response dataControlRequest(Request r) {
        String type = r.param("request_type");
        String visitor = r.param("visitor_id");
        if (visitor == null || !("block_data_sale".equals(type) || "allow_data_sale".equals(type))) {
            return error(400, "ValidationError", "A visitor_id and a request_type of block_data_sale or allow_data_sale are needed.");
        }
        synchronized (store) {
            if (!store.meta.has("data_sale_blocked_visitors")) store.meta.add("data_sale_blocked_visitors", new JsonObject());
            store.meta.getAsJsonObject("data_sale_blocked_visitors").addProperty(visitor, "block_data_sale".equals(type));
        }
        JsonObject request = new JsonObject();
        request.addProperty("visitor_id", visitor);
        request.addProperty("request_type", type);
        return data(request);
    }

    // ---- style tags (ST getTopStyleTags, getStyleTagsFor) ----

    /** Each style tag of the published listings with the number of listings that carry it, most used first. */
    private List<Map.Entry<String, Integer>> styleTagUse() {
        Map<String, Integer> use = new TreeMap<>();
        for (JsonObject l : published()) {
            if (!l.has("style_tags")) continue;
            for (JsonElement tag : l.getAsJsonArray("style_tags")) use.merge(tag.getAsString(), 1, Integer::sum);
        }
        List<Map.Entry<String, Integer>> out = new ArrayList<>(use.entrySet());
        out.sort((a, b) -> b.getValue() - a.getValue());
        return out;
    }

    private static Response styleTags(List<String> names, boolean typed) {
        JsonArray data = new JsonArray();
        for (String name : names) {
            JsonObject tag = new JsonObject();
            tag.addProperty("name", name);
            if (typed) tag.addProperty("type", "style_tags");
            data.add(tag);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        return new Response(200, body);
    }

    Response topStyleTags() {
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, Integer> e : styleTagUse()) if (names.size() < 10) names.add(e.getKey());
        return styleTags(names, false);
    }

    /** The tags that begin with the query, then those that hold it elsewhere, most used first, at most count. */
    Response suggestedStyleTags(Request r) {
        String query = r.param("query") == null ? "" : r.param("query").trim().toLowerCase(Locale.ROOT);
        int count = r.param("count") == null ? 10 : Integer.parseInt(r.param("count"));
        List<String> starts = new ArrayList<>();
        List<String> contains = new ArrayList<>();
        for (Map.Entry<String, Integer> e : styleTagUse()) {
            String name = e.getKey().toLowerCase(Locale.ROOT);
            if (name.startsWith(query)) starts.add(e.getKey());
            else if (name.contains(query)) contains.add(e.getKey());
        }
        starts.addAll(contains);
        return styleTags(starts.subList(0, Math.min(count, starts.size())), true);
    }
}
