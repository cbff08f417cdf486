/*
 * Part of the stand-in backend (stubs/server): the handlers the app's start calls before anyone signs
 * in: the domains (MetaDataService domains, local/data/store DomainJson), the i18n data (countries,
 * states and currencies, data_model I18n), the markets (UserService getMarkets, MarketsContainerJson),
 * the visitor's feature settings (VisitorService, VisitorFeaturesWrapperJson) and device attestation
 * nonces (UserService getAttestationNonce); once signed in, the device's registration, the user's
 * feature settings and the people the user lately dealt with. The data come from the seed's "meta".
 */
package com.dravador.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;

final class Meta {
    private final Store store;
    private final SecureRandom random = new SecureRandom();
    private final Views views;

    Meta(Store store) {
        this.store = store;
        this.views = new Views(store);
    }

    private JsonArray seed(String name) {
        return store.meta.has(name) ? store.meta.getAsJsonArray(name) : new JsonArray();
    }

    private static JsonObject updatedAt(String date) {
        JsonObject meta = new JsonObject();
        meta.addProperty("updated_at", date);
        return meta;
    }

    /** The latest updated_at among the records, or the seed's own date. */
    private String latest(JsonArray records) {
        String latest = Store.string(store.meta, "updated_at");
        for (JsonElement e : records) {
            String date = Store.string(e.getAsJsonObject(), "updated_at");
            if (date != null && (latest == null || date.compareTo(latest) > 0)) latest = date;
        }
        return latest;
    }

    /**
     * The domains; an app older than the setting stub.minAppVersion (the version in its User-Agent)
     * gets none enabled, stamped now so that it fetches them, and then asks its user to update.
     */
    Api.Response domains(Request r) {
        JsonArray domains = seed("domains");
        String date = latest(domains);
        if (outdated(r)) {
            domains = domains.deepCopy();
            for (JsonElement d : domains) d.getAsJsonObject().addProperty("enabled", false);
            date = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
        }
        JsonObject body = new JsonObject();
        body.add("data", domains);
        body.add("meta", updatedAt(date));
        return new Api.Response(200, body);
    }

    /** Whether the app's version ("Dravador/8.24 ...") is below stub.minAppVersion, where that is set. */
    static boolean outdated(Request r) {
        String min = System.getProperty("stub.minAppVersion");
        if (min == null || r.userAgent == null || !r.userAgent.contains("/")) return false;
        String[] have = r.userAgent.split("/", 2)[1].split("[ ]", 2)[0].split("\\.");
        String[] need = min.split("\\.");
        for (int i = 0; i < Math.max(have.length, need.length); i++) {
            int h = i < have.length ? Integer.parseInt(have[i].replaceAll("\\D", "0")) : 0;
            int n = i < need.length ? Integer.parseInt(need[i]) : 0;
            if (h != n) return h < n;
        }
        return false;
    }

    /** The domain whose locales hold this locale (en_US or en-US), else null. */
    private JsonObject domainOfLocale(String locale) {
        if (locale == null) return null;
        for (JsonElement e : seed("domains")) {
            for (JsonElement l : e.getAsJsonObject().getAsJsonArray("supported_locales")) {
                if (l.getAsString().equalsIgnoreCase(locale.replace('-', '_'))) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Countries (the locale's domain's countries first) and currencies. */
    Api.Response i18n(Request r) {
        JsonObject domain = domainOfLocale(r.param("locale"));
        JsonArray countries = new JsonArray();
        JsonArray others = new JsonArray();
        for (JsonElement e : seed("countries")) {
            boolean own = domain != null && domain.getAsJsonArray("country_codes").contains(e.getAsJsonObject().get("country_code"));
            (own ? countries : others).add(e);
        }
        countries.addAll(others);
        JsonObject data = new JsonObject();
        data.add("countries", countries);
        data.add("currencies", seed("currencies"));
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("meta", updatedAt(Store.string(store.meta, "updated_at")));
        return new Api.Response(200, body);
    }

    /** The enabled markets of the caller's home domain (us for a visitor), in one presentation group. */
    Api.Response markets(Request r) {
        JsonObject user = store.findUser(store.userForToken(r.token));
        String domain = user == null || Store.string(user, "home_domain") == null ? "us" : Store.string(user, "home_domain");
        JsonArray markets = new JsonArray();
        JsonArray ids = new JsonArray();
        for (JsonElement e : seed("markets")) {
            JsonObject market = e.getAsJsonObject().deepCopy();
            JsonArray domains = market.getAsJsonArray("supported_domains");
            if (!market.get("enabled").getAsBoolean() || domains == null || !domains.contains(new JsonPrimitive(domain))) continue;
            // A market kept for members (members_only) is open to signed-in callers alone.
            market.addProperty("caller_authorized", user != null || !market.has("members_only") || !market.get("members_only").getAsBoolean());
            market.remove("members_only");
            markets.add(market);
            JsonObject id = new JsonObject();
            id.addProperty("id", Store.string(market, "short_name"));
            id.addProperty("dynamic", false);
            ids.add(id);
        }
        JsonObject content = new JsonObject();
        content.addProperty("type", "experience");
        content.addProperty("count", ids.size());
        content.add("data", ids);
        JsonObject group = new JsonObject();
        group.addProperty("id", "markets");
        group.addProperty("display_name", "Markets");
        group.add("img_url", null);
        group.addProperty("story_type", "market");
        group.add("content", content);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject presentation = new JsonObject();
        presentation.add("groups", groups);
        JsonObject body = new JsonObject();
        body.add("data", markets);
        body.add("presentation", presentation);
        body.add("meta", updatedAt(latest(seed("markets"))));
        return new Api.Response(200, body);
    }

    /**
     * The visitor's settings: the segment (T1..T32) from bytes 3 and 11 of the visitor's ObjectId,
     * as the app works it out itself, and each seeded feature, on for the segments it lists.
     */
    Api.Response visitorFeatures(Request r) {
        int segment = 1;
        if (r.visitorId != null && r.visitorId.matches("[0-9a-fA-F]{24}")) {
            int b3 = Integer.parseInt(r.visitorId.substring(6, 8), 16);
            int b11 = Integer.parseInt(r.visitorId.substring(22, 24), 16);
            segment = (b3 + b11) % 32 + 1;
        }
        JsonObject settings = new JsonObject();
        JsonObject features = store.meta.has("visitor_features") ? store.meta.getAsJsonObject("visitor_features") : new JsonObject();
        for (Map.Entry<String, JsonElement> feature : features.entrySet()) {
            JsonArray segments = feature.getValue().getAsJsonArray();
            JsonObject android = new JsonObject();
            android.addProperty("enabled", segments.contains(new JsonPrimitive("T" + segment)));
            JsonObject setting = new JsonObject();
            setting.add("android", android);
            settings.add(feature.getKey(), setting);
        }
        JsonObject body = new JsonObject();
        body.addProperty("schema_version", 1);
        body.addProperty("updated_at", Store.string(store.meta, "updated_at"));
        body.addProperty("visitor_segment_v2", "T" + segment);
        body.add("feature_settings", settings);
        return new Api.Response(200, body);
    }

    /** A fresh random nonce for the device's attestation of nonce_for. */
    Api.Response attestationNonce(Request r) {
        String nonceFor = r.param("nonce_for");
        if (nonceFor == null) return Api.error(400, "MissingParamsError", "nonce_for is needed.");
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String nonce = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        JsonObject data = new JsonObject();
        data.addProperty("nonce", nonce);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return new Api.Response(200, body);
    }

    // ---- the catalog (MetaDataService catalog; local/data/store/catalog/json names), job 9 ----

    private static final String[] SIZES = {"XS", "S", "M", "L", "XL"};

    private static JsonObject entry(String display) {
        JsonObject e = new JsonObject();
        e.addProperty("id", Api.nameKey(display));
        e.addProperty("display", display);
        return e;
    }

    /**
     * A category's size set in the US size system: the sizes of the size chart the seed's
     * "size_charts" hold for the category's name (its first column), else the letter sizes; with
     * that chart and its measurement chart (none without).
     */
    private JsonObject sizeSet(String categoryId, String categoryName) {
        JsonObject charts = store.meta.has("size_charts") && store.meta.getAsJsonObject("size_charts").has(categoryName)
                ? store.meta.getAsJsonObject("size_charts").getAsJsonObject(categoryName) : new JsonObject();
        java.util.List<String> names = new java.util.ArrayList<>(java.util.Arrays.asList(SIZES));
        if (charts.has("size_chart") && charts.getAsJsonArray("size_chart").size() > 1) {
            names.clear();
            JsonArray rows = charts.getAsJsonArray("size_chart");
            for (int i = 1; i < rows.size(); i++) names.add(rows.get(i).getAsJsonArray().get(0).getAsString());
        }
        JsonArray sizes = new JsonArray();
        for (String name : names) {
            JsonObject size = new JsonObject();
            size.addProperty("id", name);
            size.addProperty("short", name);
            size.addProperty("long", name);
            size.addProperty("display", name);
            size.addProperty("display_with_size_set", name);
            size.addProperty("display_with_size_system", name + " US");
            size.addProperty("display_with_system_and_set", name + " US");
            size.add("equivalent_sizes", new JsonObject());
            size.addProperty("size_system", "us");
            sizes.add(size);
        }
        JsonObject us = new JsonObject();
        us.add("sizes", sizes);
        JsonObject systems = new JsonObject();
        systems.add("us", us);
        JsonObject set = new JsonObject();
        set.addProperty("id", categoryId + "_standard");
        set.addProperty("name", "Standard");
        set.add("measurements_chart", charts.has("measurements_chart") ? charts.get("measurements_chart") : null);
        set.add("size_chart", charts.has("size_chart") ? charts.get("size_chart") : new JsonArray());
        set.add("size_systems", systems);
        return set;
    }

    /** The rgb of a colour name, as the colour pickers draw it; a name not in the table gets one made from it. */
    static String rgb(String name) {
        String[][] table = {{"Black", "#000000"}, {"White", "#ffffff"}, {"Gray", "#8c8c8c"}, {"Blue", "#2a5caa"},
                {"Green", "#3c8d40"}, {"Pink", "#f29ab8"}, {"Cream", "#f2e8cf"}, {"Red", "#c8202f"}, {"Brown", "#7a4a26"},
                {"Tan", "#c9a877"}, {"Yellow", "#f5d327"}, {"Orange", "#f08a24"}, {"Purple", "#7b3fa0"},
                {"Gold", "#c9a227"}, {"Silver", "#c0c0c0"}};
        for (String[] row : table) if (row[0].equalsIgnoreCase(name)) return row[1];
        return String.format("#%06x", name.hashCode() & 0xffffff);
    }

    /**
     * The catalog: a department for each department the listings name, holding the categories its
     * listings name, and those the seed's "catalog_categories" give it (under their own ids), each
     * with the standard letter sizes; the colours the listings use, and the US size system.
     */
    Api.Response catalog() {
        Map<String, java.util.Set<String>> departments = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
        JsonObject seeded = store.meta.has("catalog_categories") ? store.meta.getAsJsonObject("catalog_categories") : new JsonObject();
        for (String d : seeded.keySet()) departments.computeIfAbsent(d, k -> new java.util.TreeSet<>()).addAll(seeded.getAsJsonObject(d).keySet());
        java.util.Set<String> colours = new java.util.TreeSet<>();
        for (JsonObject l : store.all("listings")) {
            if (Store.string(l, "department") == null) continue;
            java.util.Set<String> categories = departments.computeIfAbsent(Store.string(l, "department"), d -> new java.util.TreeSet<>());
            if (Store.string(l, "category") != null) categories.add(Store.string(l, "category"));
            if (l.has("colors")) for (JsonElement c : l.getAsJsonArray("colors")) colours.add(c.getAsString());
        }
        JsonArray entries = new JsonArray();
        for (Map.Entry<String, java.util.Set<String>> d : departments.entrySet()) {
            JsonObject department = entry(d.getKey());
            department.addProperty("id", store.departmentId(d.getKey()));
            department.addProperty("listing_flow_enabled", true);
            JsonArray categories = new JsonArray();
            for (String name : d.getValue()) {
                JsonObject category = entry(name);
                JsonObject ids = seeded.has(d.getKey()) ? seeded.getAsJsonObject(d.getKey()) : new JsonObject();
                if (ids.has(name)) category.addProperty("id", ids.get(name).getAsString());
                JsonArray sets = new JsonArray();
                sets.add(sizeSet(Store.string(category, "id"), name));
                category.add("size_sets", sets);
                categories.add(category);
            }
            department.add("categories", categories);
            entries.add(department);
        }
        JsonObject catalogue = new JsonObject();
        catalogue.add("departments", entries);
        JsonArray colors = new JsonArray();
        for (String name : colours) {
            JsonObject colour = new JsonObject();
            colour.addProperty("name", name);
            colour.addProperty("rgb", rgb(name));
            colors.add(colour);
        }
        JsonObject us = new JsonObject();
        us.addProperty("id", "us");
        us.addProperty("display_name", "US");
        JsonArray systems = new JsonArray();
        systems.add(us);
        JsonObject body = new JsonObject();
        body.add("catalog", catalogue);
        body.addProperty("updated_at", Store.string(store.meta, "updated_at"));
        body.add("colors", colors);
        body.add("size_systems", systems);
        return new Api.Response(200, body);
    }

    /**
     * How each domain shows the catalog (MetaDataService catalogDisplay; local/data/store/catalog/json
     * CatalogDisplayJson): the catalog's departments in its order, each with its categories.
     */
    Api.Response catalogDisplay() {
        JsonArray departments = new JsonArray();
        for (JsonElement e : catalog().body.getAsJsonObject().getAsJsonObject("catalog").getAsJsonArray("departments")) {
            JsonObject department = displayNode("department", e.getAsJsonObject());
            JsonArray children = new JsonArray();
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("categories")) children.add(displayNode("category", c.getAsJsonObject()));
            department.add("children", children);
            departments.add(department);
        }
        JsonObject data = new JsonObject();
        for (JsonElement e : seed("domains")) {
            JsonObject display = new JsonObject();
            display.addProperty("type", "catalog");
            display.addProperty("domain", Store.string(e.getAsJsonObject(), "name"));
            display.add("children", departments);
            JsonObject domain = new JsonObject();
            domain.add("catalog_display", display);
            data.add(Store.string(e.getAsJsonObject(), "name"), domain);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("meta", updatedAt(latest(seed("domains"))));
        return new Api.Response(200, body);
    }

    private static JsonObject displayNode(String type, JsonObject entry) {
        JsonObject node = new JsonObject();
        node.addProperty("type", type);
        node.addProperty("id", Store.string(entry, "id"));
        node.addProperty("display", Store.string(entry, "display"));
        return node;
    }

    /**
     * A signed-in user's state summary (UserService getUserSummary): when each set the app keeps
     * (domains, i18n, markets, catalog, feature settings, ...) last changed, so that it fetches a set
     * newer than its copy; the likes and comments on the user's listings, the user's info, tags and
     * drafts.
     */
    Api.Response summary(Request r) {
        JsonObject user = store.findUser(r.path("userId"));
        if (user == null) return Api.error(404, "NotFoundError", "No such user.");
        String userId = Store.string(user, "id");
        String seedDate = Store.string(store.meta, "updated_at");
        int likes = 0, comments = 0, drafts = 0, listed = 0;
        for (JsonObject l : store.all("listings")) {
            if (!userId.equals(Store.string(l, "creator_id"))) continue;
            likes += store.likeCount(Store.string(l, "id"));
            comments += store.commentsOf(Store.string(l, "id")).size();
            if ("draft".equals(Store.string(l, "status"))) drafts++; else listed++;
        }
        JsonObject data = new JsonObject();
        JsonObject notifications = new JsonObject();
        notifications.addProperty("total", likes + comments);
        notifications.addProperty("likes", likes);
        notifications.addProperty("comments", comments);
        data.add("notifications", notifications);
        for (String set : new String[]{"event_invites", "direct_share_users", "feature_settings", "catalog", "i18n"}) {
            data.add(set, updatedAt(seedDate));
        }
        JsonObject brands = new JsonObject();
        brands.add("following", updatedAt(seedDate));
        data.add("brands", brands);
        data.add("experiences", updatedAt(latest(seed("markets"))));
        data.add("domains", updatedAt(outdated(r) ? java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString() : latest(seed("domains"))));
        data.add("user_shows", updatedAt(seedDate));
        JsonObject info = new JsonObject();
        info.addProperty("size_available", "");
        JsonObject segment = new JsonObject();
        segment.addProperty("sign_up", user.has("ab_segment") ? Store.string(user, "ab_segment") : "");
        info.add("ab_segment", segment);
        info.addProperty("home_domain", Store.string(user, "home_domain"));
        info.addProperty("external_user_id", userId);
        info.addProperty("data_sale_blocked", user.has("data_sale_blocked") && user.get("data_sale_blocked").getAsBoolean());
        data.add("user_info", info);
        JsonObject tags = new JsonObject();
        for (String tag : new String[]{"is_wholesale_buyer_authorized", "is_buyer", "is_show_host", "is_show_host_eligible",
                "is_show_host_certification_queue"}) {
            // as the user record has it; a certified host is a host
            boolean set = user.has(tag) && user.get(tag).getAsBoolean()
                    || "is_show_host".equals(tag) && user.has("show_host_certified") && user.get("show_host_certified").getAsBoolean();
            tags.addProperty(tag, set);
        }
        tags.addProperty("is_lister", listed > 0);
        data.add("tags", tags);
        data.addProperty("gender", Store.string(user, "gender"));
        data.add("featured_payment_methods", new JsonArray());
        JsonObject userDrafts = new JsonObject();
        userDrafts.addProperty("count", drafts);
        data.add("user_drafts", userDrafts);
        data.addProperty("has_saved_searches", user.has("implicit_searches") && user.getAsJsonArray("implicit_searches").size() > 0);
        return new Api.Response(200, data);
    }

    /** The devices the app ran on: each one's last activation (its user, why it became active, its ad id) and their count. */
    private final Map<String, JsonObject> devices = new java.util.concurrent.ConcurrentHashMap<>();

    /** The app became active on a device (UserService becameActive: form fields source, as JSON, and gaid). */
    Api.Response becameActive(Request r) {
        JsonObject device = devices.computeIfAbsent(r.path("deviceId"), id -> new JsonObject());
        synchronized (device) {
            device.addProperty("user_id", store.userForToken(r.token));
            String source = r.param("source");
            device.add("source", source == null ? new JsonObject() : com.google.gson.JsonParser.parseString(source));
            device.addProperty("gaid", r.param("gaid"));
            device.addProperty("active_at", Store.now());
            device.addProperty("activations", device.has("activations") ? device.get("activations").getAsInt() + 1 : 1);
        }
        return new Api.Response(204, null);
    }

    /** The last activation recorded for the device, or null. */
    JsonObject device(String deviceId) {
        return devices.get(deviceId);
    }

    /** A device registers once per install (UserService registerDevice: form fields id and gaid). */
    Api.Response registerDevice(Request r) {
        String deviceId = r.param("id");
        if (deviceId == null || deviceId.isEmpty()) return Api.error(400, "MissingParamsError", "id is needed.");
        JsonObject device = devices.computeIfAbsent(deviceId, id -> new JsonObject());
        synchronized (device) {
            device.addProperty("registered_gaid", r.param("gaid"));
            if (!device.has("registered_at")) device.addProperty("registered_at", Store.now());
        }
        return new Api.Response(204, null);
    }

    /**
     * A signed-in user's feature settings (PMApiV2 getFeatures, data_model Features): each feature
     * of the seed's "user_features", on for users of the home domains it lists, and the seed's
     * "feature_settings" as they are.
     */
    Api.Response userFeatures(Request r, String baseUrl) {
        JsonObject user = store.findUser(r.path("userId"));
        if (user == null || !Store.string(user, "id").equals(store.userForToken(r.token))) {
            return Api.error(403, "ForbiddenError", "Only the signed-in user reads their feature settings.");
        }
        JsonPrimitive domain = new JsonPrimitive(String.valueOf(Store.string(user, "home_domain")));
        JsonObject settings = new JsonObject();
        JsonObject features = store.meta.has("user_features") ? store.meta.getAsJsonObject("user_features") : new JsonObject();
        for (Map.Entry<String, JsonElement> feature : features.entrySet()) {
            JsonObject android = new JsonObject();
            android.addProperty("enabled", feature.getValue().getAsJsonArray().contains(domain));
            JsonObject setting = new JsonObject();
            setting.add("android", android);
            settings.add(feature.getKey(), setting);
        }
        // the hosts a scanned closet QR code may open: this stand-in's own, where its codes point
        JsonObject allowList = new JsonObject();
        JsonArray hostNames = new JsonArray();
        hostNames.add(java.net.URI.create(baseUrl).getHost());
        allowList.add("hostnames", hostNames);
        settings.add("qr_code_hostname_allowlist", allowList);
        // the settings sent whole: listing prices and fees, offer limits, offers to likers
        if (store.meta.has("feature_settings")) {
            store.meta.getAsJsonObject("feature_settings").entrySet().forEach(e -> settings.add(e.getKey(), e.getValue()));
        }
        JsonObject body = new JsonObject();
        body.add("feature_settings", settings);
        body.addProperty("updated_at", Store.string(store.meta, "updated_at"));
        return new Api.Response(200, body);
    }

    /**
     * The users the user lately dealt with (UserService getUserInteractionsList, for=direct_share):
     * the others in the comment threads of listings the user made or commented on, latest comment
     * first, then the sellers of listings the user liked, the likers of the user's listings and the
     * people the user follows.
     */
    Api.Response interactions(Request r) {
        JsonObject user = store.findUser(r.path("userId"));
        if (user == null) return Api.error(404, "NotFoundError", "No such user.");
        String userId = Store.string(user, "id");
        java.util.List<JsonObject> comments = new java.util.ArrayList<>(store.all("comments"));
        comments.sort(java.util.Comparator.comparing((JsonObject c) -> String.valueOf(Store.string(c, "created_at"))).reversed());
        java.util.Set<String> ids = new java.util.LinkedHashSet<>();
        for (JsonObject c : comments) {
            JsonObject listing = store.get("listings", Store.string(c, "listing_id"));
            if (listing == null) continue;
            String creator = Store.string(listing, "creator_id");
            boolean takesPart = userId.equals(creator);
            for (JsonObject other : store.commentsOf(Store.string(listing, "id"))) takesPart |= userId.equals(Store.string(other, "user_id"));
            if (!takesPart) continue;
            ids.add(Store.string(c, "user_id"));
            ids.add(creator);
        }
        for (String listingId : store.likedBy(userId)) {
            JsonObject listing = store.get("listings", listingId);
            if (listing != null) ids.add(Store.string(listing, "creator_id"));
        }
        for (JsonObject u : store.all("users")) {
            for (JsonObject l : store.all("listings")) {
                if (userId.equals(Store.string(l, "creator_id")) && store.likedBy(Store.string(u, "id")).contains(Store.string(l, "id"))) ids.add(Store.string(u, "id"));
            }
        }
        if (user.has("following")) for (JsonElement id : user.getAsJsonArray("following")) ids.add(id.getAsString());
        ids.remove(userId);
        JsonArray data = new JsonArray();
        for (String id : ids) {
            JsonObject other = store.findUser(id);
            if (other != null) data.add(views.userReference(other, store.userForToken(r.token)));
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        return new Api.Response(200, body);
    }
}
