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
            JsonObject unit = new JsonObject();
            unit.addProperty("id", "feed-" + Store.string(l, "id"));
            unit.addProperty("type", "post");
            unit.addProperty("content_type", "listing");
            unit.addProperty("count", 1);
            JsonArray content = new JsonArray();
            content.add(views.listingSummary(l, caller(r), baseUrl));
            unit.add("data", content);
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
        for (JsonObject l : Store.page(listings, r.query.get("max_id"), count, next)) {
            JsonObject summary = views.listingSummary(l, caller(r), baseUrl);
            out.add(r.path("userId") != null ? views.withDomainRecords(summary) : summary);
        }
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
        recordView(caller(r), Store.string(l, "id"));
        JsonObject body = new JsonObject();
        body.add("data", views.withDomainRecords(views.listingDetails(l, caller(r), baseUrl)));
        body.add("presentation", null);
        body.add("meta", null);
        return new Response(200, body);
    }

    /**
     * A new draft listing of the caller, answered as its bare {"id"} (ListingCreationService
     * newListingId), or a draft copy of source_post_id, answered with its bare details (copyListing,
     * postListingCopy).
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
        if (source != null) return new Response(200, views.listingDetails(l, userId, baseUrl));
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
        return done();
    }

    /** An answer with an empty JSON object: the app's suspend calls that return nothing need a body (Retrofit 2.9 refuses 204 there). */
    private static Response done() {
        return new Response(200, new JsonObject());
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
        return done();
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
        return new Response(200, views.comment(c));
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
        return done();
    }

    // ---- the viewer's and the seller's listing pages: recently viewed, drafts, similar items,
    // reports and the moderation queue, price help, shares ----

    /** A signed-in caller's look at a listing, newest last; a second look moves it to the end. */
    private void recordView(String userId, String listingId) {
        if (userId == null) return;
        JsonObject view = new JsonObject();
        view.addProperty("id", userId + "/" + listingId);
        view.addProperty("user_id", userId);
        view.addProperty("listing_id", listingId);
        store.remove("views", userId + "/" + listingId);
        store.put("views", view);
    }

    /** The listings the user looked at, the latest first (U3 getLastSeenListings). */
    Response viewed(Request r, String baseUrl) {
        String userId = r.path("userId");
        if (!userId.equals(caller(r))) return error(401, "AuthenticationError", "Sign in to see your views.");
        List<JsonObject> listings = new ArrayList<>();
        for (JsonObject view : store.all("views")) {
            JsonObject l = store.get("listings", Store.string(view, "listing_id"));
            if (userId.equals(Store.string(view, "user_id")) && l != null) listings.add(0, l);
        }
        return summaries(r, listings, baseUrl);
    }

    /** The caller's unpublished listings, newest first (U3 getAllDrafts). */
    Response drafts(Request r, String baseUrl) {
        String userId = r.path("userId");
        if (!userId.equals(caller(r))) return error(401, "AuthenticationError", "Sign in to see your drafts.");
        List<JsonObject> listings = new ArrayList<>();
        for (JsonObject l : store.all("listings")) {
            if (userId.equals(Store.string(l, "creator_id")) && "draft".equals(Store.string(l, "status"))) listings.add(l);
        }
        listings.sort(Comparator.comparing((JsonObject l) -> Store.string(l, "created_at")).reversed());
        return summaries(r, listings, baseUrl);
    }

    /** Available listings of the same category or brand as the given one, newest first. */
    Response similar(Request r, String baseUrl) {
        JsonObject source = store.get("listings", r.path("listingId"));
        if (source == null) return error(404, "NotFoundError", "No such listing.");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject l : published()) {
            if (l == source || !"available".equals(Store.string(l, "status"))) continue;
            if (same(l, source, "category") || same(l, source, "brand")) hits.add(l);
        }
        return summaries(r, hits, baseUrl);
    }

    private static boolean same(JsonObject a, JsonObject b, String field) {
        return Store.string(a, field) != null && Store.string(a, field).equalsIgnoreCase(Store.string(b, field));
    }

    /** A user's report of another's listing; it puts the listing in the moderation queue. */
    Response reportListing(Request r) {
        String userId = caller(r);
        JsonObject l = store.get("listings", r.path("listingId"));
        if (userId == null || !userId.equals(r.path("userId"))) return error(401, "AuthenticationError", "Sign in to report.");
        if (l == null || userId.equals(Store.string(l, "creator_id"))) return error(404, "NotFoundError", "No such listing of another seller.");
        String reason = r.param("reason") != null ? r.param("reason") : r.param("report_reason");
        JsonObject report = new JsonObject();
        report.addProperty("id", userId + "/" + Store.string(l, "id"));
        report.addProperty("user_id", userId);
        report.addProperty("listing_id", Store.string(l, "id"));
        report.addProperty("reason", reason == null ? "other" : reason);
        store.put("reports", report);
        return done();
    }

    /**
     * The next reported listing the caller did not list, report or vote on, with the reason it was
     * reported (L3 getListingDetailsForModeration); 404 when the queue is empty for the caller.
     */
    Response moderationNext(Request r, String baseUrl) {
        String userId = caller(r);
        if (userId == null || !userId.equals(r.path("userId"))) return error(401, "AuthenticationError", "Sign in to moderate.");
        for (JsonObject report : store.all("reports")) {
            String listingId = Store.string(report, "listing_id");
            JsonObject l = store.get("listings", listingId);
            if (l == null || !"available".equals(Store.string(l, "status")) || userId.equals(Store.string(l, "creator_id"))
                    || store.get("reports", userId + "/" + listingId) != null || store.get("votes", userId + "/" + listingId) != null) {
                continue;
            }
            JsonObject details = views.withDomainRecords(views.listingDetails(l, userId, baseUrl));
            details.addProperty("moderation_reason", Store.string(report, "reason"));
            JsonObject body = new JsonObject();
            body.add("data", details);
            body.add("presentation", null);
            return new Response(200, body);
        }
        return error(404, "NotFoundError", "No listing is waiting for moderation.");
    }

    /** The caller's vote on a reported listing: agree, disagree or not_sure, once a listing. */
    Response moderationVote(Request r) {
        String userId = caller(r);
        String listingId = r.path("listingId");
        String decision = r.path("decision");
        if (userId == null) return error(401, "AuthenticationError", "Sign in to moderate.");
        if (store.get("listings", listingId) == null) return error(404, "NotFoundError", "No such listing.");
        if (!decision.equals("agree") && !decision.equals("disagree") && !decision.equals("not_sure")) {
            return error(400, "ValidationError", "A vote is agree, disagree or not_sure.");
        }
        if (store.get("votes", userId + "/" + listingId) != null) return error(409, "StateError", "You already voted on this listing.");
        JsonObject vote = new JsonObject();
        vote.addProperty("id", userId + "/" + listingId);
        vote.addProperty("listing_id", listingId);
        vote.addProperty("reason", r.path("moderation"));
        vote.addProperty("decision", decision);
        store.put("votes", vote);
        return done();
    }

    /**
     * Price help: the listings of the same category (or, with none there, the same brand) that
     * sold or are for sale, and the range of their prices ("request": title, catalog, brand).
     */
    Response priceSuggestions(Request r, String baseUrl) {
        if (r.query.get("request") == null) return error(400, "MissingParamsError", "request is needed.");
        JsonObject request = JsonParser.parseString(r.query.get("request")).getAsJsonObject();
        JsonObject catalog = request.has("catalog") && request.get("catalog").isJsonObject() ? request.getAsJsonObject("catalog") : new JsonObject();
        String category = Store.string(catalog, "category");
        String brand = Store.string(request, "brand");
        List<JsonObject> byCategory = new ArrayList<>();
        List<JsonObject> byBrand = new ArrayList<>();
        for (JsonObject l : published()) {
            if (!l.has("price")) continue;
            if (category != null && category.equalsIgnoreCase(slug(Store.string(l, "category")))) byCategory.add(l);
            if (brand != null && brand.equalsIgnoreCase(Store.string(l, "brand"))) byBrand.add(l);
        }
        List<JsonObject> comparable = byCategory.isEmpty() ? byBrand : byCategory;
        JsonObject body = new JsonObject();
        JsonArray data = new JsonArray();
        java.math.BigDecimal min = null;
        java.math.BigDecimal max = null;
        for (JsonObject l : comparable) {
            data.add(views.listingSummary(l, caller(r), baseUrl));
            java.math.BigDecimal price = new java.math.BigDecimal(Store.string(l, "price"));
            min = min == null || price.compareTo(min) < 0 ? price : min;
            max = max == null || price.compareTo(max) > 0 ? price : max;
        }
        body.add("data", data);
        if (min == null) {
            body.add("meta", null);
        } else {
            JsonObject range = new JsonObject();
            range.add("min", Views.money(min.setScale(2).toPlainString(), "USD"));
            range.add("max", Views.money(max.setScale(2).toPlainString(), "USD"));
            JsonObject meta = new JsonObject();
            meta.add("price_amount_range", range);
            body.add("meta", meta);
        }
        return new Response(200, body);
    }

    /** The id the app's catalog gives a display name ("Jackets & Coats" is jackets_coats). */
    private static String slug(String display) {
        return display == null ? null : display.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_");
    }

    /** The caller shares a listing to their followers (U3 shareListing); each share is counted. */
    Response shareListing(Request r, String baseUrl) {
        String userId = caller(r);
        if (userId == null || !userId.equals(r.path("userId"))) return error(401, "AuthenticationError", "Sign in to share.");
        JsonObject l = store.get("listings", r.path("listingId"));
        if (l == null || "draft".equals(Store.string(l, "status"))) return error(404, "NotFoundError", "No such listing.");
        JsonObject share = new JsonObject();
        share.addProperty("id", store.newId("s"));
        share.addProperty("user_id", userId);
        share.addProperty("listing_id", Store.string(l, "id"));
        share.addProperty("created_at", Store.now());
        store.put("shares", share);
        Social.news(store, Store.string(l, "creator_id"), "share", userId, Store.string(l, "id"));
        return data(views.listingSummary(l, userId, baseUrl));
    }

    // ---- seller pages: shipping discounts, milestones ----

    /** The shipping discounts a seller may offer: id, amount off, lowest price it takes. */
    private static final String[][] SHIPPING_DISCOUNTS = {
            {"none", "0.00", "0.00", "No discount"},
            {"discounted", "2.99", "15.00", "Discounted shipping"},
            {"free", "7.97", "50.00", "Free shipping"},
    };

    /**
     * The discounts the seller can give on a listing, offer or bundle of the asked price
     * ("price_amount", money as JSON): each is enabled once the price reaches its lowest price.
     * The listing's own choice, when it has one, is the default.
     */
    Response shippingDiscounts(Request r) {
        String userId = r.path("userId");
        if (!userId.equals(caller(r))) return error(401, "AuthenticationError", "Sign in to see your discounts.");
        java.math.BigDecimal price = null;
        if (r.query.get("price_amount") != null) {
            JsonElement money = JsonParser.parseString(r.query.get("price_amount"));
            price = new java.math.BigDecimal(amount(money.isJsonObject() && money.getAsJsonObject().has("value")
                    ? money.getAsJsonObject().get("value") : money));
        }
        JsonObject listing = r.query.get("object_id") == null ? null : store.get("listings", r.query.get("object_id"));
        JsonArray data = new JsonArray();
        for (String[] tier : SHIPPING_DISCOUNTS) {
            boolean enabled = price == null || price.compareTo(new java.math.BigDecimal(tier[2])) >= 0;
            JsonObject discount = new JsonObject();
            discount.addProperty("id", tier[0]);
            discount.add("discount_amount", Views.money(tier[1], "USD"));
            discount.addProperty("label", tier[3]);
            discount.addProperty("footer_message", "$" + tier[1] + " off the buyer's shipping");
            discount.addProperty("enabled", enabled);
            discount.addProperty("error_message", enabled ? null : "Needs a price of at least $" + tier[2]);
            data.add(discount);
        }
        JsonObject presentation = new JsonObject();
        String chosen = listing != null && listing.has("seller_shipping_discount") ? Store.string(listing, "seller_shipping_discount") : "none";
        presentation.addProperty("default_shipping_discount_id", chosen);
        presentation.addProperty("shipping_discount_message", "Pick the shipping discount buyers get.");
        presentation.add("shipping_discount_display_info", null);
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("presentation", presentation);
        return new Response(200, body);
    }

    /**
     * A milestone of the user, counted from their records: "listings" (published listings),
     * "sales" (sold listings) or "shares"; 404 until the count is at least one.
     */
    Response milestone(Request r, String baseUrl) {
        String userId = r.path("userId");
        String type = r.path("milestoneType");
        int count = 0;
        JsonObject latest = null;
        if (type.equals("shares")) {
            for (JsonObject share : store.all("shares")) {
                if (userId.equals(Store.string(share, "user_id"))) {
                    count++;
                    latest = store.get("listings", Store.string(share, "listing_id"));
                }
            }
        } else if (type.equals("listings") || type.equals("sales")) {
            for (JsonObject l : published()) {
                boolean counts = userId.equals(Store.string(l, "creator_id")) && (type.equals("listings") || "sold".equals(Store.string(l, "status")));
                if (counts) {
                    count++;
                    if (latest == null) latest = l;
                }
            }
        } else {
            return error(404, "NotFoundError", "No milestone " + type + ".");
        }
        if (count == 0) return error(404, "NotFoundError", "No milestone reached yet.");
        String noun = type.equals("listings") ? "listed" : type.equals("sales") ? "sold" : "shared";
        JsonObject milestone = new JsonObject();
        JsonArray pictures = latest != null && latest.has("pictures") ? latest.getAsJsonArray("pictures") : new JsonArray();
        milestone.addProperty("image_url", pictures.size() > 0 ? baseUrl + "/media/" + pictures.get(0).getAsString() : "");
        milestone.addProperty("description", "You have " + noun + " " + count + (count == 1 ? " item" : " items") + "!");
        milestone.addProperty("milestone_type", type);
        milestone.addProperty("button_text", "Share");
        return data(milestone);
    }

    // ---- closet insights and the stats widget ----

    private List<JsonObject> available(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : published()) {
            if (userId.equals(Store.string(l, "creator_id")) && "available".equals(Store.string(l, "status"))) out.add(l);
        }
        return out;
    }

    /** The seller's listings for sale now: how many, their total and average price. */
    Response inventoryStats(Request r) {
        String userId = r.path("userId");
        if (!userId.equals(caller(r))) return error(401, "AuthenticationError", "Sign in to see your insights.");
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        List<JsonObject> listings = available(userId);
        for (JsonObject l : listings) total = total.add(new java.math.BigDecimal(Store.string(l, "price")));
        JsonObject stats = new JsonObject();
        stats.add("items_price", Views.money(total.setScale(2).toPlainString(), "USD"));
        stats.add("items_price_average", Views.money(listings.isEmpty() ? "0.00"
                : total.divide(java.math.BigDecimal.valueOf(listings.size()), 2, java.math.RoundingMode.HALF_UP).toPlainString(), "USD"));
        stats.addProperty("items_count", listings.size());
        stats.addProperty("listings_count", listings.size());
        JsonArray data = new JsonArray();
        data.add(stats);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return new Response(200, body);
    }

    /** The stats widget's figures: listings for sale and the shares the seller made. */
    Response closetStats(Request r) {
        String userId = r.path("userId");
        if (!userId.equals(caller(r))) return error(401, "AuthenticationError", "Sign in to see your stats.");
        int shares = 0;
        java.util.Set<String> sharedClosets = new java.util.HashSet<>();
        int selfShares = 0;
        for (JsonObject share : store.all("shares")) {
            if (!userId.equals(Store.string(share, "user_id"))) continue;
            shares++;
            JsonObject l = store.get("listings", Store.string(share, "listing_id"));
            String owner = l == null ? null : Store.string(l, "creator_id");
            if (userId.equals(owner)) selfShares++;
            else if (owner != null) sharedClosets.add(owner);
        }
        JsonObject body = new JsonObject();
        body.addProperty("available_listings", available(userId).size());
        body.addProperty("rolling_self_shares", selfShares);
        body.addProperty("shares", shares);
        body.addProperty("direct_shares", 0);
        body.addProperty("new_closets_shared", sharedClosets.size());
        body.addProperty("posh_recruited", 0);
        body.addProperty("percentage_progress", Math.min(100, shares * 10));
        body.addProperty("eligibility", shares >= 10 ? "eligible" : "not_eligible");
        return new Response(200, body);
    }

    // ---- profile ----

    private static final String[] PROFILE_FIELDS = {"description", "website", "city", "state", "zip", "city_state_id",
            "college_id", "college_name", "college_year"};

    /**
     * Saves the signed-in user's profile form (NU2 setUserProfileV2, multipart): names, gender,
     * the "about" fields (an empty value clears one) and a new avatar picture when one is sent.
     */
    Response saveProfile(Request r, String baseUrl) {
        JsonObject user = store.findUser(r.path("userId"));
        if (user == null || !Store.string(user, "id").equals(caller(r))) return error(401, "AuthenticationError", "Sign in to edit your profile.");
        String first = r.form.get("first_name");
        if (first != null && first.trim().isEmpty()) return error(400, "ValidationError", "A first name is needed.");
        if (first != null) user.addProperty("first_name", first.trim());
        if (r.form.get("last_name") != null) user.addProperty("last_name", r.form.get("last_name").trim());
        if (r.form.get("gender") != null && !r.form.get("gender").isEmpty()) user.addProperty("gender", r.form.get("gender"));
        JsonObject profile = user.has("profile_v2") ? user.getAsJsonObject("profile_v2") : new JsonObject();
        for (String field : PROFILE_FIELDS) {
            String value = r.form.get(field);
            if (value == null) continue;
            if (value.isEmpty()) profile.remove(field);
            else profile.addProperty(field, value);
        }
        user.add("profile_v2", profile);
        byte[] avatar = r.files.get("cover_shot");
        if (avatar != null && avatar.length > 0) {
            String mediaId = store.newId("m");
            store.putMedia(mediaId, avatar);
            user.addProperty("avatar_media_id", mediaId);
            user.addProperty("picture_url", baseUrl + "/media/" + mediaId);
        }
        return done();
    }

    // ---- my shoppers ----

    /**
     * The seller's shoppers (NU getSellerRelationships): every other user who liked or commented
     * on a listing of the seller, with their counts, the latest activity first; "request" may ask
     * for likers only (filters.like_count).
     */
    Response relationships(Request r) {
        String sellerId = r.path("userId");
        if (!sellerId.equals(caller(r))) return error(401, "AuthenticationError", "Sign in to see your shoppers.");
        boolean likersOnly = false;
        if (r.query.get("request") != null) {
            JsonObject request = JsonParser.parseString(r.query.get("request")).getAsJsonObject();
            JsonObject filters = request.has("filters") && request.get("filters").isJsonObject() ? request.getAsJsonObject("filters") : new JsonObject();
            likersOnly = filters.has("like_count") && !filters.get("like_count").isJsonNull();
        }
        java.util.Map<String, JsonObject> byBuyer = new java.util.LinkedHashMap<>();
        for (JsonObject buyer : store.all("users")) {
            String buyerId = Store.string(buyer, "id");
            if (buyerId.equals(sellerId)) continue;
            int likes = 0;
            for (String listingId : store.likedBy(buyerId)) {
                JsonObject l = store.get("listings", listingId);
                if (l != null && sellerId.equals(Store.string(l, "creator_id"))) likes++;
            }
            String lastComment = null;
            int comments = 0;
            for (JsonObject c : store.all("comments")) {
                JsonObject l = store.get("listings", Store.string(c, "listing_id"));
                if (buyerId.equals(Store.string(c, "user_id")) && l != null && sellerId.equals(Store.string(l, "creator_id"))) {
                    comments++;
                    lastComment = Store.string(c, "created_at");
                }
            }
            if (likes == 0 && (comments == 0 || likersOnly)) continue;
            JsonObject relationship = new JsonObject();
            relationship.addProperty("buyer_id", buyerId);
            relationship.addProperty("seller_id", sellerId);
            relationship.addProperty("like_count", likes);
            relationship.addProperty("bundle_post_count", 0);
            relationship.addProperty("bundle_comment_count", comments);
            relationship.addProperty("order_count", 0);
            relationship.addProperty("last_buyer_activity_at", lastComment);
            relationship.addProperty("last_buyer_activity_type", lastComment == null ? null : "comment");
            relationship.add("last_seller_activity_at", null);
            relationship.addProperty("buyer_username", Store.string(buyer, "username"));
            relationship.addProperty("buyer_display_handle", Store.string(buyer, "username"));
            relationship.addProperty("buyer_full_name", (Store.string(buyer, "first_name") + " " + Store.string(buyer, "last_name")).trim());
            relationship.add("buyer_fb_user_id", null);
            relationship.addProperty("buyer_picture_url", buyer.has("picture_url") ? Store.string(buyer, "picture_url") : "");
            byBuyer.put(buyerId, relationship);
        }
        JsonArray data = new JsonArray();
        byBuyer.values().forEach(data::add);
        JsonObject meta = new JsonObject();
        meta.add("next_max_id", null);
        meta.add("bundle_ids", null);
        meta.addProperty("total", byBuyer.size());
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("meta", meta);
        return new Response(200, body);
    }

    Response media(Request r) {
        byte[] bytes = store.media(r.path("mediaId"));
        return bytes == null ? error(404, "NotFoundError", "No such media.") : new Response(200, null, bytes);
    }
}
