/*
 * Part of the stand-in backend (stubs/server): the handlers the app's start calls before anyone signs
 * in: the domains (MetaDataService domains, local/data/store DomainJson), the i18n data (countries,
 * states and currencies, data_model I18n), the markets (UserService getMarkets, MarketsContainerJson),
 * the visitor's feature settings (VisitorService, VisitorFeaturesWrapperJson) and device attestation
 * nonces (UserService getAttestationNonce). The data come from the seed's "meta".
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

    Meta(Store store) {
        this.store = store;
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

    Api.Response domains() {
        JsonArray domains = seed("domains");
        JsonObject body = new JsonObject();
        body.add("data", domains);
        body.add("meta", updatedAt(latest(domains)));
        return new Api.Response(200, body);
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
}
