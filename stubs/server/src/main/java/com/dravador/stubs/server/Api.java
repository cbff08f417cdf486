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
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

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
        if (store.findUser(username) != null) {
            return error(409, "UsernameTakenError", "That username is taken.");
        }
        if (store.findUser(email) != null) {
            return error(409, "EmailTakenError", "An account with this email already exists.");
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

    /** Free usernames made from the name and the email's local part, for the sign-up form. */
    Response usernameSuggestions(Request r) {
        JsonArray out = new JsonArray();
        freeUsernames(r.param("first_name"), r.param("last_name"), r.param("email")).forEach(out::add);
        return data(out);
    }

    private List<String> freeUsernames(String first, String last, String email) {
        List<String> bases = new ArrayList<>();
        String f = handlePart(first), l = handlePart(last), e = handlePart(email == null ? null : email.split("@")[0]);
        if (!f.isEmpty() && !l.isEmpty()) { bases.add(f + "_" + l); bases.add(f + l); }
        if (!e.isEmpty()) bases.add(e);
        if (!f.isEmpty()) bases.add(f);
        List<String> out = new ArrayList<>();
        for (String base : bases) {
            String name = base.length() > 15 ? base.substring(0, 15) : base;
            for (int n = 1; name.length() < 3 || store.findUser(name) != null || out.contains(name); n++) {
                String suffix = String.valueOf(n);
                name = (base.length() + suffix.length() > 15 ? base.substring(0, 15 - suffix.length()) : base) + suffix;
            }
            if (out.size() < 3) out.add(name);
        }
        return out;
    }

    private static String handlePart(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]", "");
    }

    /** Checks each sign-up field named in validate_fields: {field: {error: null | {error_type, user_message, params}}}. */
    Response validateSignup(Request r) {
        JsonObject body = new JsonObject();
        String fields = r.param("validate_fields");
        for (String field : fields == null ? new String[0] : fields.split(",\\s*")) {
            String value = r.param(field);
            JsonObject error = null;
            if ("username".equals(field) && value != null) {
                if (store.findUser(value) != null) {
                    error = error(409, "UsernameTakenError", "That username is taken.").body.getAsJsonObject().getAsJsonObject("error");
                    JsonArray free = new JsonArray();
                    freeUsernames(r.param("first_name"), r.param("last_name"), r.param("email")).forEach(free::add);
                    error.getAsJsonObject("params").add("suggested_usernames", free);
                } else if (!value.matches("[A-Za-z0-9_]{3,15}")) {
                    error = error(400, "ValidationError", "Usernames are 3 to 15 letters, numbers or underscores.").body.getAsJsonObject().getAsJsonObject("error");
                }
            } else if ("email".equals(field) && value != null && store.findUser(value) != null) {
                error = error(409, "EmailTakenError", "An account with this email already exists.").body.getAsJsonObject().getAsJsonObject("error");
            } else if ("password".equals(field) && (value == null || value.length() < 6)) {
                error = error(400, "ValidationError", "Passwords are at least 6 characters long.").body.getAsJsonObject().getAsJsonObject("error");
            } else if ("referral_code".equals(field) && store.findUser(value) == null) {
                error = error(400, "InvalidReferralCodeError", "This referral code is not valid.").body.getAsJsonObject().getAsJsonObject("error");
            }
            JsonObject result = new JsonObject();
            result.add("error", error);
            body.add(field, result);
        }
        return new Response(200, body);
    }

    Response logout(Request r) {
        return store.closeSession(r.path("sessionId")) || store.closeSession(r.token)
                ? new Response(204, null) : error(404, "NotFoundError", "No such session.");
    }

    Response profile(Request r) {
        JsonObject user = store.findUser(r.path("userId"));
        if (user == null) return error(404, "NotFoundError", "No such user.");
        JsonObject json = views.user(user);
        json.add("caller_is_following", views.userReference(user, caller(r)).get("caller_is_following"));
        JsonObject me = store.findUser(caller(r));
        json.addProperty("blocked", me != null && me.has("blocked_users") && me.getAsJsonArray("blocked_users").contains(new JsonPrimitive(Store.string(user, "id"))));
        if ("true".equals(r.query.get("caller_story_status"))) {
            // the closet's story ring: the user's published stories, unseen while the caller has not viewed one of them
            String caller = caller(r);
            String status = "no_story";
            for (JsonObject t : store.all("stories")) {
                if (!Store.string(user, "id").equals(Store.string(t, "user_id")) || t.has("status") && !"published".equals(Store.string(t, "status"))) continue;
                boolean seen = caller != null && t.has("viewer_ids") && t.getAsJsonArray("viewer_ids").contains(new JsonPrimitive(caller));
                status = seen && !"unseen".equals(status) ? "seen" : "unseen";
            }
            json.addProperty("caller_story_status", status);
        }
        return data(json);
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

    /** Whether the listing is in the market (exp, as the app sends it): one of the market's departments, any without them. */
    private boolean inMarket(JsonObject l, String marketId) {
        for (JsonElement e : store.meta.getAsJsonArray("markets")) {
            JsonArray departments = e.getAsJsonObject().getAsJsonArray("applicable_department_ids");
            if (Store.string(e.getAsJsonObject(), "short_name").equals(marketId) && departments != null && !departments.isEmpty()) {
                return departments.contains(new JsonPrimitive(store.departmentId(Store.string(l, "department"))));
            }
        }
        return true;
    }

    /** Newest listings of other sellers in the caller's market, each as a one-post feed unit. */
    Response feed(Request r, String baseUrl) {
        String userId = r.path("userId");
        List<JsonObject> listings = new ArrayList<>();
        for (JsonObject l : published()) {
            if (!userId.equals(Store.string(l, "creator_id")) && "available".equals(Store.string(l, "status"))
                    && inMarket(l, r.query.get("exp"))) listings.add(l);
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
            if (seller != null) users.add(views.userReference(seller, caller(r)));
            from.add("data", users);
            unit.add("from", from);
            JsonObject content = new JsonObject();
            content.addProperty("type", "post");
            content.addProperty("count", 1);
            JsonArray posts = new JsonArray();
            posts.add(feedListing(l, caller(r), baseUrl));
            content.add("data", posts);
            unit.add("content", content);
            units.add(unit);
        }
        return list(units, next, listings.size());
    }

    /** A closet: the seller's published listings (drafts, even to their owner, only on the drafts route), newest first or in the request's sort_by order. */
    Response closet(Request r, String baseUrl) {
        String userId = r.path("userId");
        if (store.findUser(userId) == null) return error(404, "NotFoundError", "No such user.");
        List<JsonObject> listings = new ArrayList<>();
        for (JsonObject l : store.all("listings")) {
            if (userId.equals(Store.string(l, "creator_id")) && !"draft".equals(Store.string(l, "status"))) {
                listings.add(l);
            }
        }
        listings.sort(Comparator.comparing((JsonObject l) -> Store.string(l, "created_at")).reversed());
        // the filters of the JSON "request" (its filters and query_and_facet_filters, as search reads them; a closet keeps
        // every status unless inventory_status is asked)
        List<JsonObject> shown = new ArrayList<>(listings);
        String asked = r.query.get("request");
        if (asked != null && asked.startsWith("{")) {
            JsonObject request = JsonParser.parseString(asked).getAsJsonObject();
            for (String key : new String[] {"filters", "query_and_facet_filters"}) {
                if (request.has(key) && request.get(key).isJsonObject()) {
                    JsonObject filters = request.getAsJsonObject(key);
                    shown.removeIf(l -> !passesFilters(l, filters, false));
                }
            }
            if (request.has("sort_by") && !request.get("sort_by").isJsonNull()) sortListings(shown, request.get("sort_by").getAsString());
        }
        Response answer = summaries(r, shown, baseUrl);
        if ("true".equals(r.query.get("summarize"))) answer.body.getAsJsonObject().add("facets", closetFacets(listings));
        return answer;
    }

    /** Puts listings in a sort_by order (price_asc, price_desc, like_count); any other leaves them as they are. */
    private void sortListings(List<JsonObject> hits, String sort) {
        if ("price_asc".equals(sort) || "price_desc".equals(sort)) {
            hits.sort(Comparator.comparing((JsonObject l) -> new java.math.BigDecimal(l.has("price") ? Store.string(l, "price") : "0")));
            if ("price_desc".equals(sort)) java.util.Collections.reverse(hits);
        } else if ("like_count".equals(sort)) {
            hits.sort(Comparator.comparing((JsonObject l) -> -store.likeCount(Store.string(l, "id"))));
        }
    }

    /** The closet with, under meta.pricing_info, each listing's price times percentage_change and what the seller earns from it (less the listing fee). */
    Response potentialEarnings(Request r, String baseUrl) {
        Response answer = closet(r, baseUrl);
        if (answer.body == null || !answer.body.isJsonObject() || !answer.body.getAsJsonObject().has("data")) return answer;
        java.math.BigDecimal change = new java.math.BigDecimal(r.query.getOrDefault("percentage_change", "1"));
        JsonObject settings = store.meta.has("feature_settings") ? store.meta.getAsJsonObject("feature_settings") : new JsonObject();
        JsonObject listing = settings.has("listing") ? settings.getAsJsonObject("listing") : new JsonObject();
        java.math.BigDecimal percent = listing.has("fee_percentage") ? listing.get("fee_percentage").getAsBigDecimal() : java.math.BigDecimal.ZERO;
        JsonObject infos = new JsonObject();
        for (com.google.gson.JsonElement e : answer.body.getAsJsonObject().getAsJsonArray("data")) {
            JsonObject l = store.get("listings", Store.string(e.getAsJsonObject(), "id"));
            if (l == null) continue;
            java.math.BigDecimal offer = new java.math.BigDecimal(Store.string(l, "price")).multiply(change).setScale(2, java.math.RoundingMode.HALF_UP);
            java.math.BigDecimal earnings = offer.subtract(offer.multiply(percent).divide(java.math.BigDecimal.valueOf(100))).setScale(2, java.math.RoundingMode.HALF_UP);
            JsonObject info = new JsonObject();
            info.add("potential_offer_amount", Views.money(offer.toPlainString(), "USD"));
            info.add("potential_earnings_amount", Views.money(earnings.toPlainString(), "USD"));
            infos.add(Store.string(l, "id"), info);
        }
        JsonObject meta = new JsonObject();
        meta.add("pricing_info", infos);
        answer.body.getAsJsonObject().add("meta", meta);
        return answer;
    }

    /** A closet's or a search's facets (summarize=true): for each filter, how many of its listings hold each value. */
    private JsonObject closetFacets(List<JsonObject> listings) {
        String[][] keys = {{"department", "department"}, {"category_v2", "category"}, {"brand", "brand"}, {"size", "size"},
                {"condition", "condition"}, {"availability", "status"}, {"color", "colors"}};
        JsonObject facets = new JsonObject();
        for (String[] key : keys) {
            java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
            for (JsonObject l : listings) {
                if (!l.has(key[1])) continue;
                List<String> values = new ArrayList<>();
                if (l.get(key[1]).isJsonArray()) l.getAsJsonArray(key[1]).forEach(v -> values.add(v.getAsString()));
                else values.add("department".equals(key[0]) ? store.departmentId(Store.string(l, key[1])) : Store.string(l, key[1]));
                for (String v : values) counts.merge(v, 1, Integer::sum);
            }
            JsonObject facet = facet(listings.size());
            counts.forEach((term, count) -> {
                JsonObject item = new JsonObject();
                item.addProperty("count", count);
                item.addProperty("term", term);
                facet.getAsJsonArray("terms").add(item);
            });
            facets.add(key[0], facet);
        }
        return facets;
    }

    /** The user's likes, most recent first; under users/{sellerId} only the listings of that seller (a bundle's likes). */
    Response liked(Request r, String baseUrl) {
        List<JsonObject> listings = new ArrayList<>();
        String sellerId = r.path("sellerId");
        for (String id : store.likedBy(r.path("userId"))) {
            JsonObject l = store.get("listings", id);
            if (l != null && (sellerId == null || sellerId.equals(Store.string(l, "creator_id")))) listings.add(l);
        }
        return summaries(r, listings, baseUrl);
    }

    /** The listings the user bought (her own only): those of her orders past checkout, newest order first. */
    Response purchased(Request r, String baseUrl) {
        String userId = r.path("userId");
        if (!userId.equals(caller(r))) return error(401, "AuthenticationError", "Sign in to see your purchases.");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject o : store.all("orders")) {
            if (userId.equals(Store.string(o, "buyer_id")) && !"initiated".equals(Store.string(o, "status"))) orders.add(o);
        }
        orders.sort(Comparator.comparing((JsonObject o) -> Store.string(o, "created_at")).reversed());
        List<JsonObject> listings = new ArrayList<>();
        for (JsonObject o : orders) {
            for (JsonElement id : o.getAsJsonArray("listing_ids")) {
                JsonObject l = store.get("listings", id.getAsString());
                if (l != null) listings.add(l);
            }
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
            out.add(views.listingSummary(l, caller(r), baseUrl));
        }
        return list(out, next, listings.size());
    }

    // ---- search ----

    /**
     * Published listings whose title, description, brand, category or department hold every word
     * of the query (the "query" of the JSON "request" parameter, or "query") and that pass its
     * filters (FiltersPayload names: department, brand, category_v2, color, condition,
     * inventory_status, price_amount_range, size.include; every status when no inventory_status
     * is asked, as for the filters' All items), in its sort_by order (price_asc, price_desc, like_count; newest
     * first otherwise).
     */
    Response search(Request r, String baseUrl) {
        String query = r.query.get("query");
        JsonObject filters = null;
        String sort = null;
        if (r.query.get("request") != null) {
            JsonObject request = JsonParser.parseString(r.query.get("request")).getAsJsonObject();
            if (request.has("query") && !request.get("query").isJsonNull()) query = request.get("query").getAsString();
            filters = request.has("filters") ? request.getAsJsonObject("filters")
                    : request.has("filtersPayload") ? request.getAsJsonObject("filtersPayload") : null;
            if (request.has("sort_by") && !request.get("sort_by").isJsonNull()) sort = request.get("sort_by").getAsString();
        }
        String[] words = query == null ? new String[0] : query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<String> mySizes = mySizes(r, filters);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject l : published()) {
            if (!passesFilters(l, filters, false) || mySizes != null && !mySizes.contains(Store.string(l, "size"))) continue;
            String text = String.join(" ", String.valueOf(Store.string(l, "title")), String.valueOf(Store.string(l, "description")),
                    String.valueOf(Store.string(l, "brand")), String.valueOf(Store.string(l, "category")),
                    String.valueOf(Store.string(l, "department"))).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) if (!w.isEmpty() && !text.contains(w)) all = false;
            if (all) hits.add(l);
        }
        if ("true".equals(r.query.get("save_search"))) recordImplicitSearch(caller(r), query, filters, sort);
        sortListings(hits, sort);
        Response page = summaries(r, hits, baseUrl);
        if ("true".equals(r.query.get("summarize"))) page.body.getAsJsonObject().add("facets", closetFacets(hits));
        String caller = caller(r);
        if (r.query.get("request") != null && caller != null) {
            // the search's id, and whether the caller saved it (the results page's bookmark)
            String hash = searchHash(r.query.get("request"));
            JsonObject body = page.body.getAsJsonObject();
            body.addProperty("search_hash_id", hash);
            body.addProperty("search_saved", explicitSearches.getOrDefault(caller, List.of()).stream().anyMatch(s -> hash.equals(Store.string(s, "hash_id"))));
        }
        return page;
    }

    /** A search's id: the hash of its query, filters and order, as both a search and its save send them. */
    private static String searchHash(String payload) {
        JsonObject request = JsonParser.parseString(payload).getAsJsonObject();
        JsonObject key = new JsonObject();
        for (String name : new String[] {"query", "filters", "filtersPayload", "sort_by"}) if (request.has(name)) key.add(name, request.get(name));
        return Integer.toHexString(key.hashCode());
    }

    /** A filter's values as a list (the app sends lists; older payloads a single value); null when absent. */
    private static List<String> filterValues(JsonObject filters, String key) {
        if (filters == null || !filters.has(key) || filters.get(key).isJsonNull()) return null;
        List<String> values = new ArrayList<>();
        JsonElement e = filters.get(key);
        if (e.isJsonArray()) {
            for (JsonElement v : e.getAsJsonArray()) if (v.isJsonPrimitive()) values.add(v.getAsString());
        } else if (e.isJsonPrimitive()) {
            values.add(e.getAsString());
        }
        return values.isEmpty() ? null : values;
    }

    /** A name as the app's ids write it: lower case, words joined by "_" ("Jackets & Coats" is jackets_coats). */
    static String nameKey(String name) {
        return name == null ? "" : name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_").replaceAll("^_|_$", "");
    }

    /** Whether the value matches one of the filter's values, by name or by key; true without the filter. */
    private static boolean oneOf(List<String> values, String value) {
        if (values == null) return true;
        for (String v : values) if (v.equalsIgnoreCase(value) || nameKey(v).equals(nameKey(value))) return true;
        return false;
    }

    /** Whether the listing's department is one of the values, named or by its catalog id; true without them. */
    private boolean inDepartments(List<String> values, String department) {
        return oneOf(values, department) || oneOf(values, store.departmentId(department));
    }

    /** With "size": {"my_size": true} (image search) or {"my_size_v2": "true"} (search), the sizes the caller saved as their my size (any category); else null. */
    private List<String> mySizes(Request r, JsonObject filters) {
        JsonObject size = filters != null && filters.has("size") && filters.get("size").isJsonObject() ? filters.getAsJsonObject("size") : null;
        JsonObject me = size != null && ("true".equals(Store.string(size, "my_size")) || "true".equals(Store.string(size, "my_size_v2"))) ? store.findUser(caller(r)) : null;
        if (me == null) return null;
        List<String> mySizes = new ArrayList<>();
        if (me.has("my_sizes")) for (Map.Entry<String, JsonElement> c : me.getAsJsonObject("my_sizes").entrySet()) for (JsonElement id : c.getValue().getAsJsonArray()) mySizes.add(id.getAsString());
        return mySizes;
    }

    private boolean passesFilters(JsonObject l, JsonObject filters) {
        return passesFilters(l, filters, true);
    }

    /** Whether the listing passes the filters; without inventory_status only unsold ones pass when availableOnly. */
    private boolean passesFilters(JsonObject l, JsonObject filters, boolean availableOnly) {
        List<String> statuses = filterValues(filters, "inventory_status");
        String status = Store.string(l, "status");
        if (statuses == null ? availableOnly && !"available".equals(status) : !oneOf(statuses, status) && !("sold".equals(status) && oneOf(statuses, "sold_out"))) {
            return false;
        }
        if (!inDepartments(filterValues(filters, "department"), Store.string(l, "department"))
                || !oneOf(filterValues(filters, "brand"), Store.string(l, "brand"))
                || !oneOf(filterValues(filters, "category_v2"), Store.string(l, "category"))
                || !oneOf(filterValues(filters, "condition"), l.has("condition") ? Store.string(l, "condition") : "not_nwt")
                || !oneOf(filterValues(filters, "shipping_discount_type"), Store.string(listingShippingDiscount(l), "id"))) {
            return false;
        }
        List<String> colors = filterValues(filters, "color");
        if (colors != null) {
            boolean any = false;
            if (l.has("colors")) for (JsonElement c : l.getAsJsonArray("colors")) any |= oneOf(colors, c.getAsString());
            if (!any) return false;
        }
        JsonObject size = filters != null && filters.has("size") && filters.get("size").isJsonObject() ? filters.getAsJsonObject("size") : null;
        if (!oneOf(filterValues(size, "include"), Store.string(l, "size"))) return false;
        if (filters != null && filters.has("price_amount_range") && filters.get("price_amount_range").isJsonArray()
                && filters.getAsJsonArray("price_amount_range").size() > 0) {
            java.math.BigDecimal price = new java.math.BigDecimal(l.has("price") ? Store.string(l, "price") : "0");
            boolean inAny = false;
            for (JsonElement range : filters.getAsJsonArray("price_amount_range")) {
                JsonObject o = range.getAsJsonObject();
                boolean aboveMin = !o.has("min") || o.get("min").isJsonNull() || price.compareTo(new java.math.BigDecimal(amount(o.get("min")))) >= 0;
                boolean belowMax = !o.has("max") || o.get("max").isJsonNull() || price.compareTo(new java.math.BigDecimal(amount(o.get("max")))) <= 0;
                inAny |= aboveMin && belowMax;
            }
            if (!inAny) return false;
        }
        return true;
    }

    // ---- discover: the shop feed, the pre-search feed and suggestions, channels, parties, saved
    // (explicit) searches, image search and brands (jobs 6, 8, 10, 13, 15, 16, 17) ----

    /** Explicit searches by user id, each {hash_id, search_payload, experience, domain, saved_at}. */
    private final java.util.Map<String, List<JsonObject>> explicitSearches = new java.util.LinkedHashMap<>();

    /** A feed unit of listings in the given content layout under a text header (FeedDeserializer's content {type, count, data}). */
    /** A listing as feed units hold it (its domains by name, as every listing model reads them). */
    private JsonObject feedListing(JsonObject l, String callerId, String baseUrl) {
        return views.listingSummary(l, callerId, baseUrl);
    }

    private JsonObject listingUnit(String id, String title, String layout, List<JsonObject> listings, String callerId, String baseUrl) {
        JsonObject unit = new JsonObject();
        unit.addProperty("id", id);
        if (title != null) {
            JsonObject header = new JsonObject();
            header.addProperty("title", title);
            header.addProperty("layout", "text_header");
            unit.add("header", header);
        }
        JsonObject view = new JsonObject();
        view.addProperty("layout", layout);
        unit.add("view", view);
        JsonObject content = new JsonObject();
        content.addProperty("type", "listing");
        content.addProperty("count", listings.size());
        JsonArray data = new JsonArray();
        for (JsonObject l : listings) data.add(feedListing(l, callerId, baseUrl));
        content.add("data", data);
        unit.add("content", content);
        return unit;
    }

    private List<JsonObject> available() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : published()) if ("available".equals(Store.string(l, "status"))) out.add(l);
        return out;
    }

    /** The shop tab: one module a department (largest first), each a grid of its newest available listings. */
    Response shopFeed(Request r, String baseUrl) {
        java.util.Map<String, List<JsonObject>> byDepartment = new java.util.LinkedHashMap<>();
        for (JsonObject l : available()) byDepartment.computeIfAbsent(Store.string(l, "department"), d -> new ArrayList<>()).add(l);
        List<java.util.Map.Entry<String, List<JsonObject>>> modules = new ArrayList<>(byDepartment.entrySet());
        modules.sort(Comparator.comparing((java.util.Map.Entry<String, List<JsonObject>> e) -> -e.getValue().size()));
        List<JsonObject> units = new ArrayList<>();
        for (java.util.Map.Entry<String, List<JsonObject>> m : modules) {
            List<JsonObject> listings = m.getValue().subList(0, Math.min(4, m.getValue().size()));
            // A 4-grid shows four cells: a department with fewer listings is a slider whose cells carry size and prices.
            units.add(listingUnit("shop-" + nameKey(m.getKey()), "Shop " + m.getKey(), listings.size() == 4 ? "mifu_4_grid" : "mifu_slider_medium_with_details", listings, caller(r), baseUrl));
        }
        return Social.feed(units, r.query.get("max_id"));
    }

    /** The pre-search page's feed: the newest available listings of others, as a slider. */
    Response preSearchFeed(Request r, String baseUrl) {
        List<JsonObject> listings = new ArrayList<>();
        for (JsonObject l : available()) if (!Store.string(l, "creator_id").equals(r.path("userId"))) listings.add(l);
        List<JsonObject> units = new ArrayList<>();
        if (!listings.isEmpty()) {
            units.add(listingUnit("just-in", "Just In", "mifu_slider", listings.subList(0, Math.min(8, listings.size())), caller(r), baseUrl));
        }
        return Social.feed(units, null);
    }

    /**
     * Search suggestions for what is typed (L2/L3 getListingsSuggestedSearch): brands whose name
     * starts with it, then the available listings' titles that hold it, at most "count".
     */
    Response suggestedSearches(Request r) {
        String typed = r.query.get("query") == null ? "" : r.query.get("query").trim().toLowerCase(Locale.ROOT);
        int count = r.query.get("count") == null ? 10 : Integer.parseInt(r.query.get("count"));
        List<String> departments = r.query.get("departments") == null ? null : List.of(r.query.get("departments").split(","));
        JsonArray data = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (boolean brands : new boolean[]{true, false}) {
            for (JsonObject l : available()) {
                if (!inDepartments(departments, Store.string(l, "department"))) continue;
                String text = brands ? Store.string(l, "brand") : Store.string(l, "title");
                if (text == null || typed.isEmpty() || data.size() >= count) continue;
                String lower = text.toLowerCase(Locale.ROOT);
                if ((brands ? !lower.startsWith(typed) : !lower.contains(typed)) || !seen.add(lower)) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", brands ? brandId(text) : nameKey(text));
                item.addProperty("kw", text);
                item.addProperty("type", brands ? "brand" : "kw");
                item.addProperty("department", Store.string(l, "department"));
                data.add(item);
            }
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        return new Response(200, body);
    }

    /** A brand's id as listings name it. */
    static String brandId(String brand) {
        return "brand-" + (brand == null ? "none" : brand.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"));
    }

    // implicit (recent) searches: what a user searched with save_search, kept in the user's record

    private void recordImplicitSearch(String userId, String query, JsonObject filters, String sort) {
        JsonObject user = store.findUser(userId);
        if (user == null || query == null || query.isBlank()) return;
        JsonArray kept = new JsonArray();
        JsonObject search = new JsonObject();
        search.addProperty("client_search_key", store.newId("ss"));
        search.addProperty("type", "kw");
        search.addProperty("query", query.trim());
        search.addProperty("sort_by", sort);
        search.add("facets", new JsonArray());
        JsonObject saved = new JsonObject();
        List<String> departments = filterValues(filters, "department");
        if (departments != null) {
            JsonArray list = new JsonArray();
            for (String id : departments) {
                JsonObject department = new JsonObject();
                department.addProperty("id", id);
                department.addProperty("display", id);
                list.add(department);
            }
            saved.add("department", list);
        }
        search.add("filters", saved);
        search.addProperty("searched_at", Store.now());
        kept.add(search);
        if (user.has("implicit_searches")) {
            for (JsonElement e : user.getAsJsonArray("implicit_searches")) {
                if (!query.trim().equalsIgnoreCase(Store.string(e.getAsJsonObject(), "query"))) kept.add(e);
            }
        }
        user.add("implicit_searches", kept);
    }

    /** The user's implicit searches, latest first, and when the list last changed (U3 getSavedSearches). */
    Response implicitSearches(Request r) {
        JsonObject user = store.findUser(r.path("userId"));
        if (user == null || !Store.string(user, "id").equals(caller(r))) return error(401, "AuthenticationError", "Sign in to see your searches.");
        JsonArray searches = user.has("implicit_searches") ? user.getAsJsonArray("implicit_searches") : new JsonArray();
        JsonObject body = new JsonObject();
        body.add("data", searches);
        JsonObject meta = new JsonObject();
        meta.addProperty("updated_at", searches.size() > 0 ? Store.string(searches.get(0).getAsJsonObject(), "searched_at") : Store.string(store.meta, "updated_at"));
        body.add("meta", meta);
        return new Response(200, body);
    }

    Response deleteImplicitSearch(Request r) {
        JsonObject user = store.findUser(r.path("userId"));
        if (user == null || !Store.string(user, "id").equals(caller(r))) return error(401, "AuthenticationError", "Sign in to delete a search.");
        JsonArray searches = user.has("implicit_searches") ? user.getAsJsonArray("implicit_searches") : new JsonArray();
        for (JsonElement e : searches) {
            if (r.path("serverId").equals(Store.string(e.getAsJsonObject(), "client_search_key"))) {
                searches.remove(e);
                return new Response(200, new JsonObject());
            }
        }
        return error(404, "NotFoundError", "No such search.");
    }

    // channels: a brand, department or category (channel group) and its listings and sellers

    private List<JsonObject> channelListings(String group, String encodedType) {
        // The app encodes a brand channel's name before Retrofit encodes the path again.
        String type = java.net.URLDecoder.decode(encodedType, java.nio.charset.StandardCharsets.UTF_8);
        String field = "brand".equals(group) ? "brand" : "department".equals(group) ? "department" : "category";
        String[] seeded = "category".equals(group) ? catalogCategory(type) : null;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : available()) {
            // a category the seed's catalog gives its own id holds that department's listings of it
            if (seeded != null) {
                if (seeded[0].equals(Store.string(l, "department")) && seeded[1].equals(Store.string(l, "category"))) out.add(l);
                continue;
            }
            // A style tag's channel holds the listings tagged with it.
            if ("style_tag".equals(group)) {
                if (l.has("style_tags") && l.getAsJsonArray("style_tags").contains(new JsonPrimitive(type.toLowerCase(Locale.ROOT)))) out.add(l);
                continue;
            }
            String value = Store.string(l, field);
            // a category's channel is named by its catalog id ("shoes"), a brand's or department's by its name, key or id
            if (value != null && ("category".equals(group) ? type.equals(nameKey(value))
                    : type.equalsIgnoreCase(value) || nameKey(type).equals(nameKey(value)) || type.equals(brandId(value)))) out.add(l);
        }
        return out;
    }

    /** The department and name of the category the seed's catalog_categories give this id, else null. */
    private String[] catalogCategory(String id) {
        if (!store.meta.has("catalog_categories")) return null;
        JsonObject departments = store.meta.getAsJsonObject("catalog_categories");
        for (String d : departments.keySet()) {
            for (Map.Entry<String, JsonElement> c : departments.getAsJsonObject(d).entrySet()) {
                if (c.getValue().getAsString().equals(id)) return new String[]{d, c.getKey()};
            }
        }
        return null;
    }

    /** A channel (C2 getChannel): its name, its two tabs (listings and people) and how many listings it holds. */
    Response channel(Request r) {
        String group = r.path("channelGroup");
        String type = java.net.URLDecoder.decode(r.path("channelType"), java.nio.charset.StandardCharsets.UTF_8);
        List<JsonObject> listings = channelListings(group, type);
        String[] seeded = "category".equals(group) ? catalogCategory(type) : null;
        if (listings.isEmpty() && seeded == null) return error(404, "NotFoundError", "No such channel.");
        String field = "brand".equals(group) ? "brand" : "department".equals(group) ? "department" : "category";
        JsonObject data = new JsonObject();
        data.addProperty("id", group + "/" + type);
        data.addProperty("handle", type);
        data.addProperty("display", "style_tag".equals(group) ? type : seeded != null ? seeded[1] : Store.string(listings.get(0), field));
        data.addProperty("shareable", true);
        data.addProperty("caller_is_following", "brand".equals(group) ? followedBrands(caller(r)).contains(Store.string(listings.get(0), "brand"))
                : "style_tag".equals(group) && followedStyleTags(caller(r)).contains(new JsonPrimitive(type.toLowerCase(Locale.ROOT))));
        JsonArray tabs = new JsonArray();
        for (String[] tab : new String[][]{{"post", "Listings", "post"}, {"user", "People", "user"}}) {
            JsonObject info = new JsonObject();
            info.addProperty("handle", tab[0]);
            info.addProperty("display", tab[1]);
            info.addProperty("content_type", tab[2]);
            info.addProperty("default", "post".equals(tab[2]));
            info.addProperty("tracking_screen_name", group + "_" + tab[0]);
            tabs.add(info);
        }
        data.add("collections", tabs);
        JsonObject meta = new JsonObject();
        meta.addProperty("total", listings.size());
        data.add("meta", meta);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return new Response(200, body);
    }

    /**
     * A channel's listings tab: each listing a grid unit, filtered by the "request" search payload and in its sort_by
     * order, with the facets of the channel's listings (as a closet's).
     */
    Response channelListings(Request r, String baseUrl) {
        JsonObject filters = null;
        String sort = null;
        if (r.query.get("request") != null && r.query.get("request").startsWith("{")) {
            JsonObject request = JsonParser.parseString(r.query.get("request")).getAsJsonObject();
            filters = request.has("filters") && request.get("filters").isJsonObject() ? request.getAsJsonObject("filters") : null;
            if (request.has("sort_by") && !request.get("sort_by").isJsonNull()) sort = request.get("sort_by").getAsString();
        }
        List<JsonObject> listings = channelListings(r.path("channelGroup"), r.path("channelType"));
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject l : listings) if (passesFilters(l, filters)) shown.add(l);
        sortListings(shown, sort);
        List<JsonObject> units = new ArrayList<>();
        for (JsonObject l : shown) units.add(listingUnit("post-" + Store.string(l, "id"), null, "sifu_summary_for_grid", List.of(l), caller(r), baseUrl));
        Response answer = Social.feed(units, r.query.get("max_id"));
        answer.body.getAsJsonObject().add("facets", closetFacets(listings));
        return answer;
    }

    /** A channel's people tab: the sellers of its listings, each a profile unit (its closet and whether the caller follows it). */
    Response channelUsers(Request r) {
        java.util.LinkedHashSet<String> sellers = new java.util.LinkedHashSet<>();
        for (JsonObject l : channelListings(r.path("channelGroup"), r.path("channelType"))) sellers.add(Store.string(l, "creator_id"));
        List<JsonObject> units = new ArrayList<>();
        for (String id : sellers) {
            JsonObject unit = new JsonObject();
            unit.addProperty("id", "user-" + id);
            JsonObject view = new JsonObject();
            view.addProperty("layout", "sifu_profile_social");
            unit.add("view", view);
            JsonObject content = new JsonObject();
            content.addProperty("type", "user_profile");
            content.addProperty("count", 1);
            JsonArray data = new JsonArray();
            JsonObject user = views.user(store.findUser(id));
            user.add("caller_is_following", views.userReference(store.findUser(id), caller(r)).get("caller_is_following"));
            data.add(user);
            content.add("data", data);
            unit.add("content", content);
            units.add(unit);
        }
        return Social.feed(units, r.query.get("max_id"));
    }

    // parties: the seed's events, with the available listings that fit each party's theme

    /** When this server started: a party of the seed starts its "starts_in_hours" after it. */
    private final java.time.OffsetDateTime started = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).truncatedTo(java.time.temporal.ChronoUnit.SECONDS);

    private java.time.OffsetDateTime partyStart(JsonObject e) {
        return started.plusHours(e.get("starts_in_hours").getAsLong());
    }

    /** scheduled, in_progress or completed, by the party's start and duration against now. */
    private String partyStatus(JsonObject e) {
        java.time.OffsetDateTime now = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC);
        java.time.OffsetDateTime start = partyStart(e);
        return now.isBefore(start) ? "scheduled" : now.isBefore(start.plusSeconds(e.get("duration").getAsLong())) ? "in_progress" : "completed";
    }

    private JsonObject party(JsonObject e, String callerId, String baseUrl) {
        JsonObject json = new JsonObject();
        for (String field : new String[]{"id", "name", "description"}) json.addProperty(field, Store.string(e, field));
        json.addProperty("start_time", Store.time(partyStart(e)));
        json.addProperty("duration", e.get("duration").getAsLong());
        json.addProperty("status", partyStatus(e));
        JsonArray hosts = new JsonArray();
        if (e.has("host_ids")) for (JsonElement id : e.getAsJsonArray("host_ids")) hosts.add(views.userReference(store.findUser(id.getAsString()), callerId));
        json.add("hosts", hosts);
        List<JsonObject> fitting = partyListings(e);
        json.add("cover_shot", fitting.isEmpty() ? Views.image(baseUrl, null) : views.listingSummary(fitting.get(0), null, baseUrl).get("cover_shot"));
        JsonObject aggregates = new JsonObject();
        aggregates.addProperty("posts", fitting.size());
        json.add("aggregates", aggregates);
        JsonArray rooms = new JsonArray();
        if (e.has("showrooms")) {
            for (JsonElement room : e.getAsJsonArray("showrooms")) {
                JsonObject o = room.getAsJsonObject().deepCopy();
                o.addProperty("id", Store.string(e, "id") + "-" + nameKey(Store.string(o, "name")));
                rooms.add(o);
            }
        }
        json.add("collections", rooms);
        return json;
    }

    /** A party's listings: available ones of its departments (all without any). */
    private List<JsonObject> partyListings(JsonObject e) {
        List<String> departments = null;
        if (e.has("departments")) {
            departments = new ArrayList<>();
            for (JsonElement d : e.getAsJsonArray("departments")) departments.add(d.getAsString());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : available()) if (inDepartments(departments, Store.string(l, "department"))) out.add(l);
        return out;
    }

    /**
     * Parties that start between to_date and from_date (U3 getEvents sends the later date as
     * from_date), latest first, at most "count".
     */
    Response parties(Request r, String baseUrl) {
        java.time.OffsetDateTime a = java.time.OffsetDateTime.parse(r.query.get("from_date"));
        java.time.OffsetDateTime b = java.time.OffsetDateTime.parse(r.query.get("to_date"));
        java.time.OffsetDateTime from = a.isBefore(b) ? a : b;
        java.time.OffsetDateTime to = a.isBefore(b) ? b : a;
        List<JsonObject> events = new ArrayList<>();
        for (JsonObject e : store.all("events")) {
            java.time.OffsetDateTime start = partyStart(e);
            if (!start.isBefore(from) && !start.isAfter(to)) events.add(e);
        }
        events.sort(Comparator.comparing(this::partyStart).reversed());
        int count = r.query.get("count") == null ? events.size() : Integer.parseInt(r.query.get("count"));
        JsonArray data = new JsonArray();
        for (JsonObject e : events.subList(0, Math.min(count, events.size()))) data.add(party(e, caller(r), baseUrl));
        JsonObject body = new JsonObject();
        body.add("data", data);
        return new Response(200, body);
    }

    Response partyDetails(Request r, String baseUrl) {
        JsonObject e = store.get("events", r.path("eventId"));
        if (e == null) return error(404, "NotFoundError", "No such party.");
        JsonObject body = new JsonObject();
        body.add("data", party(e, caller(r), baseUrl));
        return new Response(200, body);
    }

    /** The parties the user may join, with no reminders set (U3 getEventsAndReminders). */
    Response eventsAndReminders(Request r, String baseUrl) {
        if (!r.path("userId").equals(caller(r))) return error(401, "AuthenticationError", "Sign in to see your parties.");
        JsonArray events = new JsonArray();
        for (JsonObject e : store.all("events")) events.add(party(e, caller(r), baseUrl));
        JsonObject body = new JsonObject();
        body.add("events", events);
        body.add("reminders", new JsonArray());
        body.add("local_events", new JsonArray());
        return new Response(200, body);
    }

    /** A party's listings (L2 getEventSummaryListings). */
    Response partyListings(Request r, String baseUrl) {
        JsonObject e = store.get("events", r.path("eventId"));
        if (e == null) return error(404, "NotFoundError", "No such party.");
        List<JsonObject> listings = partyListings(e);
        // A showroom ("collection", as the party gives its ids) keeps the listings of its categories.
        String room = r.query.get("collection");
        if (room != null && e.has("showrooms")) {
            for (JsonElement el : e.getAsJsonArray("showrooms")) {
                JsonObject o = el.getAsJsonObject();
                if (!room.equals(Store.string(e, "id") + "-" + nameKey(Store.string(o, "name"))) || !o.has("categories")) continue;
                List<String> categories = new ArrayList<>();
                for (JsonElement c : o.getAsJsonArray("categories")) categories.add(c.getAsString());
                listings.removeIf(l -> !categories.contains(Store.string(l, "category")));
            }
        }
        return summaries(r, listings, baseUrl);
    }

    // saved (explicit) searches

    /** Saves the "request" search payload for the user, once for the same payload (SS saveExplicitSearch). */
    Response saveExplicitSearch(Request r) {
        String userId = r.path("userId");
        if (!userId.equals(caller(r))) return error(401, "AuthenticationError", "Sign in to save a search.");
        String payload = r.query.get("request");
        if (payload == null || payload.isEmpty()) return error(400, "MissingParamsError", "request is needed.");
        List<JsonObject> mine = explicitSearches.computeIfAbsent(userId, u -> new ArrayList<>());
        String hash = searchHash(payload);
        for (JsonObject s : mine) if (hash.equals(Store.string(s, "hash_id"))) return new Response(200, new JsonObject());
        JsonObject search = new JsonObject();
        search.addProperty("hash_id", hash);
        search.addProperty("search_payload", payload);
        search.addProperty("experience", r.query.get("exp") == null ? "all" : r.query.get("exp"));
        search.addProperty("domain", "us");
        search.addProperty("saved_at", Store.now());
        mine.add(0, search);
        return new Response(200, new JsonObject());
    }

    /** The user's explicit searches, the latest first, each with the count of listings published since it was saved. */
    Response explicitSearchList(Request r) {
        String userId = r.path("userId");
        if (!userId.equals(caller(r))) return error(401, "AuthenticationError", "Sign in to see your searches.");
        JsonArray data = new JsonArray();
        for (JsonObject s : explicitSearches.getOrDefault(userId, List.of())) {
            JsonObject out = s.deepCopy();
            int fresh = 0;
            for (JsonObject l : available()) if (String.valueOf(Store.string(l, "first_published_at")).compareTo(Store.string(s, "saved_at")) > 0) fresh++;
            out.remove("saved_at");
            out.addProperty("new_listings_available", fresh);
            data.add(out);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        return new Response(200, body);
    }

    Response deleteExplicitSearch(Request r) {
        String userId = r.path("userId");
        if (!userId.equals(caller(r))) return error(401, "AuthenticationError", "Sign in to delete a search.");
        boolean removed = explicitSearches.getOrDefault(userId, new ArrayList<>()).removeIf(s -> r.path("searchId").equals(Store.string(s, "hash_id")));
        return removed ? new Response(200, new JsonObject()) : error(404, "NotFoundError", "No such saved search.");
    }

    // image search: the picture's main colour, matched against the listings' colours

    private static final String[][] COLOURS = {{"Black", "000000"}, {"White", "ffffff"}, {"Gray", "808080"}, {"Cream", "f5f0dc"},
            {"Red", "d32f2f"}, {"Pink", "f48fb1"}, {"Orange", "ff9800"}, {"Yellow", "fdd835"}, {"Green", "43a047"},
            {"Blue", "1e4fd8"}, {"Purple", "8e24aa"}, {"Brown", "795548"}};

    /** The named colour nearest to the mean colour of the box (fractions of the picture) of the image. */
    static String meanColour(byte[] bytes, float x, float y, float w, float h) {
        try {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(bytes));
            if (image == null) return null;
            int x0 = (int) (x * image.getWidth()), y0 = (int) (y * image.getHeight());
            int x1 = Math.max(x0 + 1, (int) ((x + w) * image.getWidth())), y1 = Math.max(y0 + 1, (int) ((y + h) * image.getHeight()));
            long red = 0, green = 0, blue = 0, n = 0;
            for (int i = x0; i < Math.min(x1, image.getWidth()); i++) {
                for (int j = y0; j < Math.min(y1, image.getHeight()); j++) {
                    int rgb = image.getRGB(i, j);
                    red += (rgb >> 16) & 0xff;
                    green += (rgb >> 8) & 0xff;
                    blue += rgb & 0xff;
                    n++;
                }
            }
            String best = null;
            long bestDistance = Long.MAX_VALUE;
            for (String[] c : COLOURS) {
                int v = Integer.parseInt(c[1], 16);
                long dr = red / n - ((v >> 16) & 0xff), dg = green / n - ((v >> 8) & 0xff), db = blue / n - (v & 0xff);
                long d = dr * dr + dg * dg + db * db;
                if (d < bestDistance) {
                    bestDistance = d;
                    best = c[0];
                }
            }
            return best;
        } catch (java.io.IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Listings that look like a picture (ListingServiceV2 postsByImage): a new picture comes as the
     * "image_search" part and is kept under a new image id; a later search names that id and a box
     * of it. The answer holds the available listings of the box's main colour that pass the
     * filters, and the picture's boxes (the whole picture).
     */
    Response imageSearch(Request r, String baseUrl) {
        JsonObject request = r.form.containsKey("request") ? JsonParser.parseString(r.form.get("request")).getAsJsonObject() : r.json;
        JsonObject image = request.has("image") && request.get("image").isJsonObject() ? request.getAsJsonObject("image") : new JsonObject();
        String imageId;
        byte[] bytes;
        if (!r.files.isEmpty()) {
            bytes = r.files.values().iterator().next();
            imageId = store.newId("img");
            store.putMedia(imageId, bytes);
        } else {
            imageId = Store.string(image, "listing_id");
            bytes = store.media(imageId);
        }
        if (bytes == null) return error(400, "ValidationError", "No picture was sent.");
        JsonObject box = new JsonObject();
        box.addProperty("x", 0f);
        box.addProperty("y", 0f);
        box.addProperty("w", 1f);
        box.addProperty("h", 1f);
        JsonObject whole = new JsonObject();
        whole.add("bounding_box", box);
        whole.addProperty("ncid", "whole");
        JsonObject current = image.has("box_data") && image.get("box_data").isJsonObject() ? image.getAsJsonObject("box_data") : whole;
        JsonObject b = current.getAsJsonObject("bounding_box");
        String colour = meanColour(bytes, b.get("x").getAsFloat(), b.get("y").getAsFloat(), b.get("w").getAsFloat(), b.get("h").getAsFloat());
        JsonObject filters = request.has("filters") && request.get("filters").isJsonObject() ? request.getAsJsonObject("filters") : null;
        List<String> mySizes = mySizes(r, filters);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject l : published()) {
            if (!passesFilters(l, filters) || colour == null || !l.has("colors") || mySizes != null && !mySizes.contains(Store.string(l, "size"))) continue;
            for (JsonElement c : l.getAsJsonArray("colors")) if (colour.equalsIgnoreCase(c.getAsString())) hits.add(l);
        }
        List<String> next = new ArrayList<>();
        JsonArray data = new JsonArray();
        for (JsonObject l : Store.page(hits, Store.string(request, "max_id"), PAGE, next)) data.add(views.listingSummary(l, caller(r), baseUrl));
        JsonObject imageMeta = new JsonObject();
        JsonArray boxes = new JsonArray();
        boxes.add(whole);
        imageMeta.add("bounding_boxes", boxes);
        imageMeta.add("current_box", current);
        imageMeta.addProperty("id", imageId);
        JsonObject meta = new JsonObject();
        meta.addProperty("next_max_id", next.isEmpty() ? null : next.get(0));
        meta.add("image", imageMeta);
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("meta", meta);
        return new Response(200, body);
    }

    // brands: the brands of the listings, and the brands each user follows

    private List<String> followedBrands(String userId) {
        JsonObject user = store.findUser(userId);
        List<String> out = new ArrayList<>();
        if (user != null && user.has("followed_brands")) for (JsonElement b : user.getAsJsonArray("followed_brands")) out.add(b.getAsString());
        return out;
    }

    private static JsonObject brandJson(String brand) {
        JsonObject json = new JsonObject();
        json.addProperty("id", brandId(brand));
        json.addProperty("canonical_name", brand);
        return json;
    }

    /** Brands by how many available listings they have (of the department, when given), most first. */
    private List<String> brandsByListings(String department) {
        java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (JsonObject l : available()) {
            if (Store.string(l, "brand") != null && (department == null || oneOf(List.of(department), Store.string(l, "department")))) {
                counts.merge(Store.string(l, "brand"), 1, Integer::sum);
            }
        }
        List<String> brands = new ArrayList<>(counts.keySet());
        brands.sort(Comparator.comparing((String b) -> -counts.get(b)));
        return brands;
    }

    Response popularBrands(Request r) {
        JsonArray data = new JsonArray();
        for (String brand : brandsByListings(r.query.get("department"))) data.add(brandJson(brand));
        JsonObject body = new JsonObject();
        body.add("data", data);
        return new Response(200, body);
    }

    /** Brands whose name starts with the query (without the ones the user follows unless include_followed). */
    Response suggestedBrands(Request r) {
        String typed = r.query.get("query") == null ? "" : r.query.get("query").toLowerCase(Locale.ROOT);
        int count = r.query.get("count") == null ? 20 : Integer.parseInt(r.query.get("count"));
        boolean includeFollowed = !"false".equals(r.query.get("include_followed"));
        List<String> followed = followedBrands(r.path("userId") != null ? r.path("userId") : r.query.get("for_user_id"));
        JsonArray data = new JsonArray();
        for (String brand : brandsByListings(r.query.get("department"))) {
            if (data.size() < count && brand.toLowerCase(Locale.ROOT).startsWith(typed) && (includeFollowed || !followed.contains(brand))) {
                data.add(brandJson(brand));
            }
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        return new Response(200, body);
    }

    /** Follows or unfollows a brand (by name or id) for follower_id (the path's) who must be the caller. */
    Response followBrand(Request r, boolean follow) {
        String userId = r.path("followerId") != null ? r.path("followerId") : r.query.get("follower_id");
        if (userId == null || !userId.equals(caller(r))) return error(401, "AuthenticationError", "Sign in to follow brands.");
        String named = r.path("brandName");
        String brand = null;
        for (String b : brandsByListings(null)) if (b.equalsIgnoreCase(named) || brandId(b).equals(named)) brand = b;
        if (brand == null) return error(404, "NotFoundError", "No such brand.");
        JsonObject user = store.findUser(userId);
        JsonArray followed = user.has("followed_brands") ? user.getAsJsonArray("followed_brands") : new JsonArray();
        com.google.gson.JsonPrimitive name = new com.google.gson.JsonPrimitive(brand);
        if (follow && !followed.contains(name)) followed.add(name);
        if (!follow) followed.remove(name);
        user.add("followed_brands", followed);
        return new Response(200, new JsonObject());
    }

    private JsonArray followedStyleTags(String userId) {
        JsonObject user = store.findUser(userId);
        return user != null && user.has("followed_style_tags") ? user.getAsJsonArray("followed_style_tags") : new JsonArray();
    }

    /** Follows or unfollows a style tag (one that tags a listing) for the path's follower, who must be the caller. */
    Response followStyleTag(Request r, boolean follow) {
        String userId = r.path("followerId");
        if (!userId.equals(caller(r))) return error(401, "AuthenticationError", "Sign in to follow style tags.");
        String tag = java.net.URLDecoder.decode(r.path("tagName"), java.nio.charset.StandardCharsets.UTF_8).toLowerCase(Locale.ROOT);
        if (channelListings("style_tag", tag).isEmpty()) return error(404, "NotFoundError", "No such style tag.");
        synchronized (store) {
            JsonArray followed = followedStyleTags(userId);
            if (follow && !followed.contains(new JsonPrimitive(tag))) followed.add(tag);
            if (!follow) followed.remove(new JsonPrimitive(tag));
            store.findUser(userId).add("followed_style_tags", followed);
        }
        return new Response(200, new JsonObject());
    }

    /** The brands the user follows (U2 getAllFollowingBrands), with when the list last changed. */
    Response followingBrands(Request r) {
        JsonArray data = new JsonArray();
        for (String brand : followedBrands(r.path("userId"))) data.add(brandJson(brand));
        JsonObject body = new JsonObject();
        body.add("data", data);
        JsonObject meta = new JsonObject();
        meta.addProperty("updated_at", Store.now());
        body.add("meta", meta);
        return new Response(200, body);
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
        body.add("data", views.listingDetails(l, caller(r), baseUrl));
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

    /** The caller's draft with its details, to resume it in the editor (ListingService getDraft). */
    Response draft(Request r, String baseUrl) {
        JsonObject l = ownListing(r, r.path("listingId"));
        if (l == null) return error(404, "NotFoundError", "No such listing of yours.");
        JsonObject details = views.listingDetails(l, caller(r), baseUrl);
        // the original price the seller gave, or none (summaries fall back to the price: their models need one)
        if (!l.has("original_price")) details.add("original_price_amount", JsonNull.INSTANCE);
        return data(details);
    }

    /** Keeps the caller's unpublished listing as a draft, as the form last saved it (ListingService saveDraft); My drafts lists it. */
    Response saveDraft(Request r, String baseUrl) {
        JsonObject l = ownListing(r, r.path("listingId"));
        if (l == null) return error(404, "NotFoundError", "No such listing of yours.");
        if (!"draft".equals(Store.string(l, "status"))) return error(409, "StateError", "The listing is already published.");
        l.addProperty("updated_at", Store.now());
        return data(views.listingDetails(l, caller(r), baseUrl));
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
        // the fields as a JSON body, or as JSON text in the form field "post" (the bulk price change)
        JsonObject p = r.json.has("post") ? r.json.getAsJsonObject("post")
                : r.form.containsKey("post") ? JsonParser.parseString(r.form.get("post")).getAsJsonObject() : r.json;
        for (String field : new String[]{"title", "description", "condition"}) {
            if (p.has(field) && p.get(field).isJsonPrimitive()) l.addProperty(field, p.get(field).getAsString());
            else if (r.form.containsKey(field)) l.addProperty(field, r.form.get(field));
        }
        if (p.has("brand") && !p.get("brand").isJsonNull()) l.addProperty("brand", p.get("brand").isJsonObject()
                ? Store.string(p.getAsJsonObject("brand"), "canonical_name") : p.get("brand").getAsString());
        if (p.has("price_amount")) l.addProperty("price", amount(p.get("price_amount")));
        if (p.has("original_price_amount")) l.addProperty("original_price", amount(p.get("original_price_amount")));
        if (p.has("catalog") && p.get("catalog").isJsonObject()) {
            JsonObject catalog = p.getAsJsonObject("catalog");
            if (catalog.has("department")) l.addProperty("department", catalogName(name(catalog.get("department")), true));
            if (catalog.has("category")) l.addProperty("category", catalogName(name(catalog.get("category")), false));
        }
        if (p.has("inventory") && p.getAsJsonObject("inventory").has("size_quantities")) {
            JsonArray sizes = p.getAsJsonObject("inventory").getAsJsonArray("size_quantities");
            JsonObject first = sizes.size() > 0 ? sizes.get(0).getAsJsonObject() : null;
            // the size by its id, or inside the size object (the listing editor's form)
            if (first != null) l.addProperty("size", name(first.has("size_id") ? first.get("size_id") : first.getAsJsonObject("size_obj").get("id")));
        }
        if (p.has("style_tags")) l.add("style_tags", p.get("style_tags").isJsonArray() ? p.get("style_tags").deepCopy() : new JsonArray());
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
        // the shipping discount the seller picked, by its id
        if (p.has("seller_shipping_discount") && !p.get("seller_shipping_discount").isJsonNull()) {
            JsonElement discount = p.get("seller_shipping_discount");
            l.addProperty("seller_shipping_discount", discount.isJsonObject() ? Store.string(discount.getAsJsonObject(), "id") : discount.getAsString());
        }
        l.addProperty("updated_at", Store.now());
        return data(views.listingDetails(l, caller(r), baseUrl));
    }

    private static String amount(JsonElement money) {
        return money.isJsonObject() ? money.getAsJsonObject().get("val").getAsString() : money.getAsString();
    }

    /**
     * A department or category the app names by its catalog id (made from the name, or the one the
     * seed's catalog_categories give it): the name itself.
     */
    private String catalogName(String sent, boolean department) {
        if (sent == null) return null;
        for (JsonObject l : store.all("listings")) {
            String known = Store.string(l, department ? "department" : "category");
            if (known != null && (sent.equals(known) || sent.equals(department ? store.departmentId(known) : nameKey(known)))) return known;
        }
        if (department && store.meta.has("catalog_categories")) {
            for (String known : store.meta.getAsJsonObject("catalog_categories").keySet()) if (sent.equals(store.departmentId(known))) return known;
        }
        String[] seeded = department ? null : catalogCategory(sent);
        return seeded != null ? seeded[1] : sent;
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
        Response out = data(views.listingDetails(l, caller(r), baseUrl));
        // what the app shows next: a seller with no phone number is asked for one for sale texts
        JsonObject seller = store.findUser(caller(r));
        JsonObject presentation = new JsonObject();
        presentation.addProperty("collect_phone_number_for_sms", seller == null || Store.string(seller, "phone") == null);
        out.body.getAsJsonObject().add("presentation", presentation);
        return out;
    }

    Response deleteListing(Request r) {
        JsonObject l = ownListing(r, r.path("listingId"));
        if (l == null) return error(404, "NotFoundError", "No such listing of yours.");
        store.remove("listings", Store.string(l, "id"));
        // kept apart so that a bundle still names it among its removed listings
        l.addProperty("status", "deleted");
        store.put("deleted_listings", l);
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
    // reports and the moderation queue, price help ----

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

    /**
     * The account tab's feed (U3 getAccountFeed): the caller's own listings looked at last, the
     * latest first, as a slider that shows each one's size and prices; an empty feed before the first look.
     */
    Response accountFeed(Request r, String baseUrl) {
        String userId = r.path("userId");
        if (!userId.equals(caller(r))) return error(401, "AuthenticationError", "Sign in to see your account.");
        List<JsonObject> listings = new ArrayList<>();
        for (JsonObject view : store.all("views")) {
            JsonObject l = store.get("listings", Store.string(view, "listing_id"));
            if (userId.equals(Store.string(view, "user_id")) && l != null) listings.add(0, l);
        }
        List<JsonObject> units = new ArrayList<>();
        if (!listings.isEmpty()) {
            units.add(listingUnit("recently-viewed", "Recently Viewed", "mifu_slider_medium_with_details", listings.subList(0, Math.min(8, listings.size())), userId, baseUrl));
        }
        return Social.feed(units, null);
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

    /**
     * The listings picked for the caller (U3 getJustPickedListings): the newest available listings
     * of other sellers.
     */
    Response justPicked(Request r, String baseUrl) {
        String userId = r.path("userId");
        if (!userId.equals(caller(r))) return error(401, "AuthenticationError", "Sign in to see listings picked for you.");
        List<JsonObject> picked = new ArrayList<>();
        for (JsonObject l : published()) {
            if (!userId.equals(Store.string(l, "creator_id")) && "available".equals(Store.string(l, "status"))) picked.add(l);
        }
        return summaries(r, picked, baseUrl);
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

    /** A user's report of another user's comment on a listing, with its reason; kept on the comment. */
    Response reportComment(Request r) {
        String userId = caller(r);
        JsonObject c = store.get("comments", r.path("commentId"));
        String reason = r.param("reason");
        if (userId == null || !userId.equals(r.path("userId"))) return error(401, "AuthenticationError", "Sign in to report.");
        if (c == null || !r.path("postId").equals(Store.string(c, "listing_id")) || userId.equals(Store.string(c, "user_id"))) {
            return error(404, "NotFoundError", "No such comment of another user.");
        }
        if (reason == null || reason.isEmpty()) return error(422, "ValidationError", "A reason is needed.");
        JsonObject report = new JsonObject();
        report.addProperty("user_id", userId);
        report.addProperty("reason", reason);
        if (!c.has("reports")) c.add("reports", new JsonArray());
        c.getAsJsonArray("reports").add(report);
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
            JsonObject details = views.listingDetails(l, userId, baseUrl);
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

    /**
     * What the seller earns at a price: the price less the seller's shipping discount and the fee
     * of the listing settings (fee_percentage of the price, or flat_fee at or under
     * flat_fee_price_limit), never below zero.
     */
    Response sellerEarnings(Request r) {
        String priceText = r.query.get("price_amount");
        if (priceText == null || priceText.isBlank()) return error(400, "MissingParamsError", "price_amount is needed.");
        java.math.BigDecimal price;
        try {
            price = new java.math.BigDecimal(amount(JsonParser.parseString(priceText)));
        } catch (RuntimeException e) {
            return error(400, "InvalidParamsError", "price_amount is not a number.");
        }
        JsonObject settings = store.meta.has("feature_settings") ? store.meta.getAsJsonObject("feature_settings") : new JsonObject();
        JsonObject listing = settings.has("listing") ? settings.getAsJsonObject("listing") : new JsonObject();
        java.math.BigDecimal percent = listing.has("fee_percentage") ? listing.get("fee_percentage").getAsBigDecimal() : java.math.BigDecimal.ZERO;
        java.math.BigDecimal flat = listing.has("flat_fee") ? listing.get("flat_fee").getAsBigDecimal() : java.math.BigDecimal.ZERO;
        java.math.BigDecimal limit = listing.has("flat_fee_price_limit") ? listing.get("flat_fee_price_limit").getAsBigDecimal() : java.math.BigDecimal.ZERO;
        java.math.BigDecimal fee = price.compareTo(limit) <= 0 && limit.signum() > 0 ? flat
                : price.multiply(percent).divide(java.math.BigDecimal.valueOf(100));
        String discountText = r.query.get("seller_shipping_discount_amount");
        java.math.BigDecimal discount = discountText == null || discountText.isBlank() ? java.math.BigDecimal.ZERO : new java.math.BigDecimal(amount(JsonParser.parseString(discountText)));
        java.math.BigDecimal earnings = price.subtract(fee).subtract(discount).max(java.math.BigDecimal.ZERO);
        JsonObject data = new JsonObject();
        data.add("amount", Views.money(earnings.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString(), "USD"));
        data.add("earnings_amount", data.get("amount")); // the newer (Moshi) earnings reader's name
        JsonObject body = new JsonObject();
        body.add("data", data);
        return new Response(200, body);
    }

    /** The id the app's catalog gives a display name ("Jackets & Coats" is jackets_coats). */
    private static String slug(String display) {
        return display == null ? null : display.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_");
    }

    // ---- listing videos (job 30): ListingCreationService newVideoId, UploadService media and overlay, ListingService submit and delete ----

    /** A new draft video on the caller's listing ({"data": {"id"}}). */
    Response newVideo(Request r) {
        JsonObject l = ownListing(r, r.path("listingId"));
        if (l == null) return error(404, "NotFoundError", "No such listing of yours.");
        if (!l.has("videos")) l.add("videos", new JsonArray());
        JsonObject video = new JsonObject();
        video.addProperty("id", store.newId("v"));
        video.addProperty("status", "draft");
        video.add("media", JsonNull.INSTANCE);
        video.add("overlay", new JsonArray());
        l.getAsJsonArray("videos").add(video);
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.string(video, "id"));
        JsonObject body = new JsonObject();
        body.add("data", data);
        return new Response(200, body);
    }

    private JsonObject ownVideo(Request r) {
        JsonObject l = ownListing(r, r.path("listingId"));
        String videoId = r.path("videoId") != null ? r.path("videoId") : r.path("listingVideoId");
        if (l == null || !l.has("videos")) return null;
        for (JsonElement v : l.getAsJsonArray("videos")) if (videoId.equals(Store.string(v.getAsJsonObject(), "id"))) return v.getAsJsonObject();
        return null;
    }

    /** The video file ("media") or its overlay picture ("overlay") of a draft video, stored as media. */
    Response uploadVideoFile(Request r, String baseUrl, String part) {
        JsonObject video = ownVideo(r);
        if (video == null) return error(404, "NotFoundError", "No such video of yours.");
        byte[] bytes = r.files.isEmpty() ? null : r.files.values().iterator().next();
        if (bytes == null || bytes.length == 0) return error(400, "ValidationError", "No file was sent.");
        String mediaId = store.newId("m");
        store.putMedia(mediaId, bytes);
        if ("overlay".equals(part)) {
            video.getAsJsonArray("overlay").add(Views.image(baseUrl, mediaId));
        } else {
            JsonObject media = new JsonObject();
            media.addProperty("id", mediaId);
            media.addProperty("media_type", "video");
            JsonObject content = new JsonObject();
            // Both renditions point at the one uploaded file, unchanged, where a video service
            // would serve a separately encoded 360p and 720p version.
            content.addProperty("360p", baseUrl + "/media/" + mediaId);
            content.addProperty("720p", baseUrl + "/media/" + mediaId);
            media.add("video_media_content", content);
            video.add("media", media);
        }
        return new Response(204, null);
    }

    /**
     * Submits a draft video whose file came ("input": {"status": "submitted"}). With no transcoder here, the clip is
     * ready at once: its file is the video and its overlay picture (the listing's cover when it has none) the thumbnail.
     */
    Response submitVideo(Request r, String baseUrl) {
        JsonObject video = ownVideo(r);
        if (video == null) return error(404, "NotFoundError", "No such video of yours.");
        if (video.get("media").isJsonNull()) return error(422, "ValidationError", "The video's file has not been uploaded.");
        String input = r.param("input");
        String status = input == null ? null : Store.string(JsonParser.parseString(input).getAsJsonObject(), "status");
        if (!"submitted".equals(status)) return error(400, "ValidationError", "Only a submission is accepted.");
        JsonArray overlay = video.getAsJsonArray("overlay");
        JsonArray pictures = store.get("listings", r.path("listingId")).getAsJsonArray("pictures");
        video.getAsJsonObject("media").add("thumbnail_content", overlay.size() > 0 ? overlay.get(overlay.size() - 1).deepCopy()
            : Views.image(baseUrl, pictures != null && pictures.size() > 0 ? pictures.get(0).getAsString() : null));
        video.addProperty("status", "ready");
        return new Response(204, null);
    }

    Response deleteVideo(Request r) {
        JsonObject video = ownVideo(r);
        if (video == null) return error(404, "NotFoundError", "No such video of yours.");
        store.get("listings", r.path("listingId")).getAsJsonArray("videos").remove(video);
        return new Response(204, null);
    }

    // ---- seller pages: shipping discounts, milestones ----

    /** The shipping discounts a seller may offer: id, amount off, lowest price it takes. */
    private static final String[][] SHIPPING_DISCOUNTS = {
            {"none", "0.00", "0.00", "No discount"},
            {"discounted", "2.99", "15.00", "Discounted shipping"},
            {"free", "7.97", "50.00", "Free shipping"},
    };

    /** The shipping discount the listing keeps; null for none, an unknown id, or one its price no longer reaches. */
    static JsonObject listingShippingDiscount(JsonObject listing) {
        String id = Store.string(listing, "seller_shipping_discount"), price = Store.string(listing, "price");
        for (String[] tier : SHIPPING_DISCOUNTS) {
            if (!tier[0].equals(id) || tier[0].equals("none")) continue;
            if (price == null || new java.math.BigDecimal(price).compareTo(new java.math.BigDecimal(tier[2])) < 0) return null;
            JsonObject discount = new JsonObject();
            discount.addProperty("id", tier[0]);
            discount.add("discount_amount", Views.money(tier[1], "USD"));
            discount.addProperty("label", tier[3]);
            discount.addProperty("footer_message", "$" + tier[1] + " off the buyer's shipping");
            discount.addProperty("enabled", true);
            return discount;
        }
        return null;
    }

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
            for (JsonObject l : store.all("listings")) {
                for (JsonElement share : l.has("shares") ? l.getAsJsonArray("shares") : new JsonArray()) {
                    if (userId.equals(Store.string(share.getAsJsonObject(), "user_id"))) {
                        count++;
                        latest = l;
                    }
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

    /** The day (yyyy-mm-dd) of a record's created_at when it falls in the time_window asked for (mtd: this month), else null. */
    private static String dayInWindow(JsonObject record, Request r) {
        String created = Store.string(record, "created_at");
        if (created == null || created.length() < 10) return null;
        String month = java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString().substring(0, 7);
        return "mtd".equals(r.query.get("time_window")) && !created.startsWith(month) ? null : created.substring(0, 10);
    }

    /** The chart widget's inventory: the seller's listings for sale created in the window, a point a day. */
    Response inventorySummary(Request r) {
        String userId = r.path("userId");
        if (!userId.equals(caller(r))) return error(401, "AuthenticationError", "Sign in to see your insights.");
        java.util.TreeMap<String, List<java.math.BigDecimal>> byDay = new java.util.TreeMap<>();
        for (JsonObject l : available(userId)) {
            String day = dayInWindow(l, r);
            if (day != null) byDay.computeIfAbsent(day, d -> new ArrayList<>()).add(new java.math.BigDecimal(Store.string(l, "price")));
        }
        JsonArray data = new JsonArray();
        byDay.forEach((day, prices) -> {
            java.math.BigDecimal total = prices.stream().reduce(java.math.BigDecimal.ZERO, java.math.BigDecimal::add);
            JsonObject point = new JsonObject();
            point.addProperty("created_at", day + "T00:00:00Z");
            point.add("items_price", Views.money(total.setScale(2).toPlainString(), "USD"));
            point.add("items_price_average", Views.money(total.divide(java.math.BigDecimal.valueOf(prices.size()), 2, java.math.RoundingMode.HALF_UP).toPlainString(), "USD"));
            point.addProperty("items_count", prices.size());
            point.addProperty("listings_count", prices.size());
            data.add(point);
        });
        JsonObject body = new JsonObject();
        body.add("data", data);
        return new Response(200, body);
    }

    /** The chart widget's sales: the seller's orders made in the window, a point a day (earnings less the listing fee). */
    Response salesSummary(Request r) {
        String userId = r.path("userId");
        if (!userId.equals(caller(r))) return error(401, "AuthenticationError", "Sign in to see your insights.");
        JsonObject settings = store.meta.has("feature_settings") ? store.meta.getAsJsonObject("feature_settings") : new JsonObject();
        JsonObject listing = settings.has("listing") ? settings.getAsJsonObject("listing") : new JsonObject();
        java.math.BigDecimal percent = listing.has("fee_percentage") ? listing.get("fee_percentage").getAsBigDecimal() : java.math.BigDecimal.ZERO;
        java.util.TreeMap<String, JsonObject> byDay = new java.util.TreeMap<>();
        for (JsonObject o : store.all("orders")) {
            String day = userId.equals(Store.string(o, "seller_id")) ? dayInWindow(o, r) : null;
            if (day == null) continue;
            java.math.BigDecimal total = new java.math.BigDecimal(Store.string(o, "total"));
            JsonObject point = byDay.computeIfAbsent(day, d -> new JsonObject());
            java.math.BigDecimal gmv = point.has("gmv") ? point.get("gmv").getAsBigDecimal().add(total) : total;
            point.addProperty("gmv", gmv);
            point.addProperty("items", (point.has("items") ? point.get("items").getAsInt() : 0) + (o.has("listing_ids") ? o.getAsJsonArray("listing_ids").size() : 1));
            point.addProperty("orders", (point.has("orders") ? point.get("orders").getAsInt() : 0) + 1);
        }
        JsonArray data = new JsonArray();
        byDay.forEach((day, sums) -> {
            java.math.BigDecimal gmv = sums.get("gmv").getAsBigDecimal();
            java.math.BigDecimal earnings = gmv.subtract(gmv.multiply(percent).divide(java.math.BigDecimal.valueOf(100)));
            JsonObject point = new JsonObject();
            point.addProperty("timestamp", day + "T00:00:00Z");
            point.add("orders_gmv", Views.money(gmv.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString(), "USD"));
            point.add("seller_earnings", Views.money(earnings.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString(), "USD"));
            point.addProperty("items_sold", sums.get("items").getAsInt());
            point.addProperty("orders_sold", sums.get("orders").getAsInt());
            data.add(point);
        });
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
        for (JsonObject l : store.all("listings")) {
            for (JsonElement share : l.has("shares") ? l.getAsJsonArray("shares") : new JsonArray()) {
                if (!userId.equals(Store.string(share.getAsJsonObject(), "user_id"))) continue;
                shares++;
                String owner = Store.string(l, "creator_id");
                if (userId.equals(owner)) selfShares++;
                else if (owner != null) sharedClosets.add(owner);
            }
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
            "college_id", "college_name", "college_year",
            "dress_size", "shoe_size", "men_shirt_size", "men_shoe_size"};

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

    // ---- closet QR code (job 37): U3 getQRCode ----

    /**
     * The user's closet QR code: a picture (PNG, made on the first ask and kept as media) of the
     * code of the closet's web link (BASE/closet/USERNAME, which the app opens as a deep link).
     */
    Response qrCode(Request r, String baseUrl) {
        JsonObject user = store.findUser(r.path("userId"));
        if (user == null) return error(404, "NotFoundError", "No such user.");
        if (!user.has("qr_code")) {
            String mediaId = store.newId("qr");
            store.putMedia(mediaId, qrPng(baseUrl + "/closet/" + Store.string(user, "username")));
            JsonObject image = new JsonObject();
            image.addProperty("id", mediaId);
            image.addProperty("path", "/media/" + mediaId);
            image.addProperty("content_type", "image/png");
            image.addProperty("created_at", Store.now());
            user.add("qr_code", image);
        }
        JsonObject image = user.getAsJsonObject("qr_code").deepCopy();
        image.addProperty("url", baseUrl + Store.string(image, "path"));
        JsonObject data = new JsonObject();
        data.addProperty("user_id", Store.string(user, "id"));
        data.add("qr_code_image", image);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return new Response(200, body);
    }

    /** The QR code of the text as a black-on-white PNG, four pixels a module. */
    private static byte[] qrPng(String text) {
        try {
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 0, 0);
            int scale = 4, width = matrix.getWidth() * scale, height = matrix.getHeight() * scale;
            java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) picture.setRGB(x, y, matrix.get(x / scale, y / scale) ? 0x000000 : 0xffffff);
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(picture, "png", out);
            return out.toByteArray();
        } catch (com.google.zxing.WriterException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- my size (job 36): U2 getMySize / setMySize, the user's size ids under each category's key ----

    /** The user's saved sizes: the size ids under each my-size category key ("dresses", "men_shoes", ...). */
    Response mySizes(Request r) {
        JsonObject user = store.findUser(r.path("userId"));
        if (user == null) return error(404, "NotFoundError", "No such user.");
        return new Response(200, user.has("my_sizes") ? user.getAsJsonObject("my_sizes").deepCopy() : new JsonObject());
    }

    /** Replaces the signed-in user's saved sizes with the ones sent ("dresses[]" once a size id). */
    Response saveMySizes(Request r) {
        JsonObject user = store.findUser(r.path("userId"));
        if (user == null || !Store.string(user, "id").equals(caller(r))) return error(401, "AuthenticationError", "Sign in to save your sizes.");
        JsonObject sizes = new JsonObject();
        for (Map.Entry<String, List<String>> field : r.formValues.entrySet()) {
            if (!field.getKey().endsWith("[]")) continue;
            JsonArray ids = new JsonArray();
            for (String id : field.getValue()) if (!id.isEmpty()) ids.add(id);
            sizes.add(field.getKey().substring(0, field.getKey().length() - 2), ids);
        }
        user.add("my_sizes", sizes);
        return done();
    }

    /**
     * The seller's shoppers (NU getSellerRelationships): every other user who liked or commented
     * on a listing of the seller, with their counts, the latest activity first; "request" may ask
     * for a least count of likes, orders or bundled listings (filters.like_count / order_count /
     * bundle_post_count {min}) and for another order (sort_by likes_desc, items_in_bundle_desc).
     */
    Response relationships(Request r) {
        String sellerId = r.path("userId");
        if (!sellerId.equals(caller(r))) return error(401, "AuthenticationError", "Sign in to see your shoppers.");
        boolean likersOnly = false;
        JsonObject filters = new JsonObject();
        String sortBy = null;
        if (r.query.get("request") != null) {
            JsonObject request = JsonParser.parseString(r.query.get("request")).getAsJsonObject();
            filters = request.has("filters") && request.get("filters").isJsonObject() ? request.getAsJsonObject("filters") : new JsonObject();
            likersOnly = filters.has("like_count") && !filters.get("like_count").isJsonNull();
            sortBy = request.has("sort_by") && !request.get("sort_by").isJsonNull() ? request.get("sort_by").getAsString() : null;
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
            int bundlePosts = 0;
            int orders = 0;
            for (JsonObject b : store.all("bundles")) {
                if (buyerId.equals(Store.string(b, "buyer_id")) && sellerId.equals(Store.string(b, "seller_id")) && b.has("listing_ids")) bundlePosts += b.getAsJsonArray("listing_ids").size();
            }
            for (JsonObject o : store.all("orders")) {
                if (buyerId.equals(Store.string(o, "buyer_id")) && sellerId.equals(Store.string(o, "seller_id"))) orders++;
            }
            if (likes == 0 && orders == 0 && bundlePosts == 0 && (comments == 0 || likersOnly)) continue;
            JsonObject relationship = new JsonObject();
            relationship.addProperty("buyer_id", buyerId);
            relationship.addProperty("seller_id", sellerId);
            relationship.addProperty("like_count", likes);
            relationship.addProperty("bundle_post_count", bundlePosts);
            relationship.addProperty("bundle_comment_count", comments);
            relationship.addProperty("order_count", orders);
            relationship.addProperty("last_buyer_activity_at", lastComment);
            relationship.addProperty("last_buyer_activity_type", lastComment == null ? null : "comment");
            relationship.add("last_seller_activity_at", null);
            relationship.addProperty("buyer_username", Store.string(buyer, "username"));
            relationship.addProperty("buyer_display_handle", Store.string(buyer, "username"));
            relationship.addProperty("buyer_full_name", (Store.string(buyer, "first_name") + " " + Store.string(buyer, "last_name")).trim());
            relationship.add("buyer_fb_user_id", null);
            relationship.addProperty("buyer_picture_url", buyer.has("picture_url") ? Store.string(buyer, "picture_url") : "");
            if (atLeast(filters, "like_count", likes) && atLeast(filters, "order_count", orders) && atLeast(filters, "bundle_post_count", bundlePosts)) byBuyer.put(buyerId, relationship);
        }
        List<JsonObject> rows = new ArrayList<>(byBuyer.values());
        if ("likes_desc".equals(sortBy) || "items_in_bundle_desc".equals(sortBy)) {
            String count = "likes_desc".equals(sortBy) ? "like_count" : "bundle_post_count";
            rows.sort((a, b) -> b.get(count).getAsInt() - a.get(count).getAsInt());
        }
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        JsonObject meta = new JsonObject();
        meta.add("next_max_id", null);
        // each listed shopper's bundle with this seller, by buyer id
        JsonObject bundleIds = new JsonObject();
        for (JsonObject b : store.all("bundles")) {
            if (sellerId.equals(Store.string(b, "seller_id")) && byBuyer.containsKey(Store.string(b, "buyer_id"))) bundleIds.addProperty(Store.string(b, "buyer_id"), Store.string(b, "id"));
        }
        meta.add("bundle_ids", bundleIds);
        meta.addProperty("total", byBuyer.size());
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("meta", meta);
        return new Response(200, body);
    }

    /**
     * The seller's bundles named in bundle_ids (a JSON list): each with its buyer, listings and total, and under
     * potential_earnings_meta the total times percentage_change and what the seller earns from it (less the listing fee).
     */
    Response bundlePotentialEarnings(Request r, String baseUrl) {
        String sellerId = r.path("userId");
        if (!sellerId.equals(caller(r))) return error(401, "AuthenticationError", "Sign in to make offers.");
        java.util.Set<String> ids = new java.util.HashSet<>();
        if (r.query.get("bundle_ids") != null) JsonParser.parseString(r.query.get("bundle_ids")).getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
        java.math.BigDecimal change = new java.math.BigDecimal(r.query.getOrDefault("percentage_change", "1"));
        JsonObject settings = store.meta.has("feature_settings") ? store.meta.getAsJsonObject("feature_settings") : new JsonObject();
        JsonObject feeSettings = settings.has("listing") ? settings.getAsJsonObject("listing") : new JsonObject();
        java.math.BigDecimal percent = feeSettings.has("fee_percentage") ? feeSettings.get("fee_percentage").getAsBigDecimal() : java.math.BigDecimal.ZERO;
        JsonArray data = new JsonArray();
        JsonObject earnings = new JsonObject();
        for (JsonObject b : store.all("bundles")) {
            String id = Store.string(b, "id");
            JsonObject buyer = store.findUser(Store.string(b, "buyer_id"));
            if (!ids.contains(id) || !sellerId.equals(Store.string(b, "seller_id")) || buyer == null) continue;
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            int available = 0;
            JsonArray posts = new JsonArray();
            for (JsonElement listingId : b.has("listing_ids") ? b.getAsJsonArray("listing_ids") : new JsonArray()) {
                JsonObject l = store.get("listings", listingId.getAsString());
                if (l == null) continue;
                posts.add(views.listingSummary(l, sellerId, baseUrl));
                if ("available".equals(Store.string(l, "status"))) {
                    available++;
                    total = total.add(new java.math.BigDecimal(Store.string(l, "price")));
                }
            }
            JsonObject bundle = new JsonObject();
            bundle.addProperty("id", id);
            bundle.add("buyer", views.userReference(buyer, sellerId));
            bundle.add("total_price_amount", Views.money(total.setScale(2).toPlainString(), "USD"));
            bundle.addProperty("available_post_count", available);
            bundle.add("posts", posts);
            data.add(bundle);
            java.math.BigDecimal offer = total.multiply(change).setScale(2, java.math.RoundingMode.HALF_UP);
            JsonObject info = new JsonObject();
            info.add("potential_offer_amount", Views.money(offer.toPlainString(), "USD"));
            info.add("potential_earnings_amount", Views.money(offer.subtract(offer.multiply(percent).divide(java.math.BigDecimal.valueOf(100))).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString(), "USD"));
            earnings.add(id, info);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("potential_earnings_meta", earnings);
        return new Response(200, body);
    }

    /** Whether a shopper's count meets the request's filter on it ({min}; no filter, any count). */
    private static boolean atLeast(JsonObject filters, String name, int count) {
        if (!filters.has(name) || !filters.get(name).isJsonObject()) return true;
        JsonObject filter = filters.getAsJsonObject(name);
        return count >= (filter.has("min") ? filter.get("min").getAsInt() : 1);
    }

    /** How many shoppers liked the seller's listings, bundled from them and bought from them (the dashboard's counts). */
    Response relationshipFacets(Request r) {
        String sellerId = r.path("userId");
        if (!sellerId.equals(caller(r))) return error(401, "AuthenticationError", "Sign in to see your shoppers.");
        java.util.Set<String> likers = new java.util.HashSet<>();
        java.util.Set<String> bundlers = new java.util.HashSet<>();
        java.util.Set<String> buyers = new java.util.HashSet<>();
        for (JsonObject user : store.all("users")) {
            String userId = Store.string(user, "id");
            for (String listingId : store.likedBy(userId)) {
                JsonObject l = store.get("listings", listingId);
                if (!userId.equals(sellerId) && l != null && sellerId.equals(Store.string(l, "creator_id"))) likers.add(userId);
            }
        }
        for (JsonObject b : store.all("bundles")) {
            if (sellerId.equals(Store.string(b, "seller_id")) && b.has("listing_ids") && b.getAsJsonArray("listing_ids").size() > 0) bundlers.add(Store.string(b, "buyer_id"));
        }
        for (JsonObject o : store.all("orders")) {
            if (sellerId.equals(Store.string(o, "seller_id"))) buyers.add(Store.string(o, "buyer_id"));
        }
        JsonObject body = new JsonObject();
        body.add("likers_facet", facet(likers.size()));
        body.add("bundlers_facet", facet(bundlers.size()));
        body.add("past_buyers_facet", facet(buyers.size()));
        return new Response(200, body);
    }

    private static JsonObject facet(int total) {
        JsonObject facet = new JsonObject();
        facet.addProperty("total", total);
        facet.addProperty("missing", 0);
        facet.addProperty("_type", "terms");
        facet.addProperty("other", 0);
        facet.add("terms", new JsonArray());
        return facet;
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
        for (String flag : new String[]{"data_sale_blocked", "search_visibility", "twitter_implicit_share_enabled", "tumblr_implicit_share_enabled"}) {
            String value = r.param(flag);
            if (value != null) user.addProperty(flag, "1".equals(value) || "true".equals(value));
            if (user.has(flag)) settings.add(flag, user.get(flag));
        }
        return data(settings);
    }

    // ---- phone number by SMS code (job 3: NU/U2 account/phone_number, messaging_phone_numbers) ----

    /** The last text sent to each phone number. */
    private final Map<String, String> sms = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.security.SecureRandom codes = new java.security.SecureRandom();
    /** How long a sent code stays good. */
    private static final long CODE_MINUTES = 10;

    JsonObject user(String handle) {
        return store.findUser(handle);
    }

    /** The last text message the stand-in sent to the number, or null. */
    String lastSms(String phoneNumber) {
        return sms.get(phoneNumber);
    }

    /** The user of the path when the caller is that user, else null. */
    private JsonObject owner(Request r) {
        JsonObject user = store.findUser(r.path("userId"));
        return user != null && Store.string(user, "id").equals(caller(r)) ? user : null;
    }

    /** Sends a fresh six-digit code to the number (an international number: + and 8 to 15 digits) and keeps it on the user. */
    Response requestPhoneCode(Request r) {
        JsonObject user = owner(r);
        if (user == null) return error(401, "AuthenticationError", "Sign in to verify a phone number.");
        String number = r.param("phone_number");
        if (number == null || !number.matches("\\+[0-9]{8,15}")) return error(400, "InvalidPhoneNumber", "That phone number is not valid.");
        String code = String.format("%06d", codes.nextInt(1_000_000));
        JsonObject pending = new JsonObject();
        pending.addProperty("phone_number", number);
        pending.addProperty("code", code);
        pending.addProperty("sent_at", Store.now());
        user.add("phone_verification", pending);
        // The code goes no further than this map, which keeps only the latest text for each number
        // and is read back through lastSms, while a live phone verification service texts the code
        // to the number itself.
        sms.put(number, "Your verification code is " + code + ". It expires in " + CODE_MINUTES + " minutes.");
        return done();
    }

    /** Null when the code is the one last sent to the number and still good (it is used up), else the error. */
    private Response useCode(JsonObject user, String number, String code) {
        JsonObject pending = user.has("phone_verification") ? user.getAsJsonObject("phone_verification") : null;
        if (pending == null || !Store.string(pending, "phone_number").equals(number) || !Store.string(pending, "code").equals(code)) {
            return error(400, "InvalidPhoneVerificationCode", "That code is not right.");
        }
        if (pending.has("used_at")) return error(400, "UsedPhoneVerificationCode", "That code was used already. Ask for a new one.");
        if (java.time.OffsetDateTime.parse(Store.string(pending, "sent_at")).plusMinutes(CODE_MINUTES).isBefore(java.time.OffsetDateTime.now())) {
            return error(400, "ExpiredPhoneVerificationCode", "That code has expired. Ask for a new one.");
        }
        pending.addProperty("used_at", Store.now());
        return null;
    }

    /** Adds or replaces the user's phone number, given the code sent to it. */
    Response verifyPhone(Request r) {
        JsonObject user = owner(r);
        if (user == null) return error(401, "AuthenticationError", "Sign in to verify a phone number.");
        String number = r.param("phone_number");
        Response failed = useCode(user, number, String.valueOf(r.param("phone_verification_code")));
        if (failed != null) return failed;
        user.addProperty("phone", number);
        return done();
    }

    /** Asks for the user's phone number to change to a verified new one; the request is kept for review. */
    Response requestPhoneChange(Request r) {
        JsonObject user = owner(r);
        if (user == null) return error(401, "AuthenticationError", "Sign in to change your phone number.");
        String number = r.param("phone_number");
        Response failed = useCode(user, number, String.valueOf(r.param("phone_verification_code")));
        if (failed != null) return failed;
        JsonObject change = new JsonObject();
        change.addProperty("phone_number", number);
        change.addProperty("requested_at", Store.now());
        user.add("phone_change_request", change);
        return done();
    }

    /** A multi-factor token for the user's next account change (call names it), good for ten minutes. */
    Response mfToken(Request r) {
        JsonObject user = owner(r);
        if (user == null) return error(401, "AuthenticationError", "Sign in to change your account.");
        byte[] bytes = new byte[18];
        codes.nextBytes(bytes);
        JsonObject token = new JsonObject();
        token.addProperty("mf_token", Base64.getUrlEncoder().withoutPadding().encodeToString(bytes));
        token.addProperty("expires_at", java.time.Instant.now().plusSeconds(600).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
        token.addProperty("call", r.param("call"));
        user.add("mf_token", token);
        return new Response(200, token);
    }

    /** Changes the user's email (email), or asks for it to change (new_email), to a well-formed address no other account holds. */
    Response changeEmail(Request r, boolean request) {
        JsonObject user = owner(r);
        if (user == null) return error(401, "AuthenticationError", "Sign in to change your email.");
        String email = r.param(request ? "new_email" : "email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error(400, "ValidationError", "Enter a valid email address.");
        JsonObject other = store.findUser(email);
        if (other != null && other != user) return error(409, "EmailTakenError", "An account with this email already exists.");
        if (!request) {
            user.addProperty("email", email);
            return done();
        }
        JsonObject change = new JsonObject();
        change.addProperty("new_email", email);
        change.addProperty("requested_at", Store.now());
        user.add("email_change_request", change);
        return done();
    }

    /** Changes the user's password, given the current one, to one of 6 or more characters. */
    Response changePassword(Request r) {
        JsonObject user = owner(r);
        if (user == null) return error(401, "AuthenticationError", "Sign in to change your password.");
        if (!String.valueOf(r.param("old_password")).equals(Store.string(user, "password"))) return error(400, "ValidationError", "The current password is not right.");
        String password = r.param("new_password");
        if (password == null || password.length() < 6) return error(400, "ValidationError", "Passwords are at least 6 characters long.");
        user.addProperty("password", password);
        return done();
    }

    /** Adds the number, given the code sent to it, as the one the user gets messages on. */
    Response addMessagingPhone(Request r) {
        JsonObject user = owner(r);
        if (user == null) return error(401, "AuthenticationError", "Sign in to add a phone number.");
        String number = r.param("phone_number");
        Response failed = useCode(user, number, String.valueOf(r.param("code")));
        if (failed != null) return failed;
        user.addProperty("messaging_phone", number);
        return done();
    }

    Response deletePhone(Request r) {
        JsonObject user = owner(r);
        if (user == null) return error(401, "AuthenticationError", "Sign in to remove your phone number.");
        if (user.remove("phone") == null) return error(404, "NotFoundError", "There is no phone number to remove.");
        return new Response(204, null);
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
