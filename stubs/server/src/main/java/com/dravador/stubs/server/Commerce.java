/*
 * Part of the stand-in backend (stubs/server): the handlers of the buying and selling calls:
 * shipping addresses (NU addresses CRUD, default, address check), payment methods (v3
 * PaymentService: list, add, update, delete; Razorpay's key and a checkout's Razorpay order; no payment is
 * ever taken), bundles (B2 current bundle,
 * add and remove items, the seller's adding of the buyer's likes, comments, get; B3 purchases and sales), offers (U2 offers/new, CM3 accept, decline,
 * counter, cancel, details and the buyer's and seller's offer feeds) and orders (CM3 purchases,
 * sales, mark shipped). Each answer is computed from the request and the stored state, in the
 * JSON names of the app's models (address/, PaymentsMethodDeserializer, PoshBundle,
 * OfferDetailsWrapper, PurchaseOrders/SaleOrders).
 */
package com.dravador.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class Commerce {
    private static final String[] ADDRESS_FIELDS = {"name", "street", "street2", "city", "state", "zip", "phone", "type", "country"};
    private final Store store;
    /** the Braintree gateway stand-in: client tokens and the cards behind its nonces */
    final Braintree braintree = new Braintree();
    private final Views views;

    Commerce(Store store) {
        this.store = store;
        this.views = new Views(store);
    }

    private static Api.Response data(JsonElement data) {
        JsonObject body = new JsonObject();
        body.add("data", data);
        return new Api.Response(200, body);
    }

    /** The signed-in user when it is the user of the path, else null. */
    private String self(Request r, String pathName) {
        String caller = store.userForToken(r.token);
        return caller != null && caller.equals(r.path(pathName)) ? caller : null;
    }

    /**
     * A unit of the older feed (FeedDeserializer): shown as one summary, its content
     * {type, count, data} read as the class its type names.
     */
    private static JsonObject feedUnit(String id, String contentType, JsonObject item) {
        JsonObject unit = Social.unit(id, contentType, item);
        JsonObject view = new JsonObject();
        view.addProperty("layout", "sifu_summary");
        unit.add("view", view);
        JsonObject content = new JsonObject();
        content.addProperty("type", contentType);
        content.addProperty("count", 1);
        content.add("data", unit.get("data"));
        unit.add("content", content);
        return unit;
    }

    /** A call done with nothing to tell: 200 and an empty object, which suspend service calls of Unit read. */
    private static Api.Response done() {
        return new Api.Response(200, new JsonObject());
    }

    private static Api.Response unauthorized() {
        return Api.error(401, "AuthenticationError", "Sign in as this user.");
    }

    private static JsonObject parseObject(String json) {
        if (json == null || json.isEmpty()) return null;
        JsonElement e = JsonParser.parseString(json);
        return e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    // ---- addresses ----

    private List<JsonObject> addressesOf(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.all("addresses")) if (userId.equals(Store.string(a, "user_id"))) out.add(a);
        return out;
    }

    static JsonObject addressJson(JsonObject a) {
        JsonObject json = new JsonObject();
        json.addProperty("id", Store.string(a, "id"));
        for (String field : ADDRESS_FIELDS) json.addProperty(field, Store.string(a, field));
        json.addProperty("can_edit", true);
        return json;
    }

    Api.Response addresses(Request r) {
        String userId = self(r, "userId");
        if (userId == null) return unauthorized();
        List<JsonObject> mine = addressesOf(userId);
        JsonArray list = new JsonArray();
        JsonObject presented = new JsonObject();
        String defaultId = null;
        for (JsonObject a : mine) {
            list.add(addressJson(a));
            JsonObject details = new JsonObject();
            details.add("pb", JsonNull.INSTANCE);
            details.addProperty("ds", "US".equalsIgnoreCase(Store.string(a, "country")));
            presented.add(Store.string(a, "id"), details);
            if (a.has("is_default") && a.get("is_default").getAsBoolean()) defaultId = Store.string(a, "id");
        }
        JsonObject data = new JsonObject();
        data.add("addresses", list);
        data.addProperty("default_shipping_address_id", defaultId);
        data.addProperty("default_return_address_id", defaultId);
        JsonObject presentation = new JsonObject();
        presentation.add("addresses", presented);
        presentation.addProperty("can_set_default_shipping", mine.size() > 1);
        presentation.addProperty("can_delete_address", mine.size() > 1);
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("presentation", presentation);
        return new Api.Response(200, body);
    }

    /** Reads the "address" form field; null when a field that an address needs is blank. */
    private static JsonObject addressPayload(Request r) {
        return addressPayload(r, "address");
    }

    private static JsonObject addressPayload(Request r, String field) {
        JsonObject payload = parseObject(r.param(field));
        if (payload == null) return null;
        for (String needed : new String[]{"name", "street", "city", "zip", "country"}) {
            if (Store.string(payload, needed) == null || Store.string(payload, needed).trim().isEmpty()) return null;
        }
        return payload;
    }

    Api.Response addAddress(Request r) {
        String userId = self(r, "userId");
        if (userId == null) return unauthorized();
        JsonObject payload = addressPayload(r);
        if (payload == null) return Api.error(422, "ValidationError", "Name, street, city, zip and country are needed.");
        JsonObject id = new JsonObject();
        id.addProperty("id", storeAddress(userId, payload));
        if ("true".equals(r.param("is_default_shipping"))) makeDefault(userId, store.get("addresses", id.get("id").getAsString()));
        return data(id);
    }

    private String storeAddress(String userId, JsonObject payload) {
        JsonObject a = new JsonObject();
        a.addProperty("id", store.newId("a"));
        a.addProperty("user_id", userId);
        for (String field : ADDRESS_FIELDS) a.addProperty(field, Store.string(payload, field));
        a.addProperty("is_default", addressesOf(userId).isEmpty());
        store.put("addresses", a);
        return Store.string(a, "id");
    }

    private JsonObject ownAddress(String userId, String addressId) {
        JsonObject a = store.get("addresses", addressId);
        return a != null && userId.equals(Store.string(a, "user_id")) ? a : null;
    }

    Api.Response updateAddress(Request r) {
        String userId = self(r, "userId");
        if (userId == null) return unauthorized();
        JsonObject a = ownAddress(userId, r.path("addressId"));
        if (a == null) return Api.error(404, "NotFoundError", "No such address.");
        JsonObject payload = addressPayload(r);
        if (payload == null) return Api.error(422, "ValidationError", "Name, street, city, zip and country are needed.");
        for (String field : ADDRESS_FIELDS) a.addProperty(field, Store.string(payload, field));
        if ("true".equals(r.param("is_default_shipping"))) makeDefault(userId, a);
        return data(addressJson(a));
    }

    /** The address asked to be the default (the form's check mark) becomes the one default. */
    private void makeDefault(String userId, JsonObject chosen) {
        for (JsonObject a : addressesOf(userId)) a.addProperty("is_default", a == chosen);
    }

    /** The only address, or the default one while others exist, cannot be deleted. */
    Api.Response deleteAddress(Request r) {
        String userId = self(r, "userId");
        if (userId == null) return unauthorized();
        JsonObject a = ownAddress(userId, r.path("addressId"));
        if (a == null) return Api.error(404, "NotFoundError", "No such address.");
        if (a.has("is_default") && a.get("is_default").getAsBoolean() && addressesOf(userId).size() > 1) {
            return Api.error(409, "StateError", "Pick another default address before deleting this one.");
        }
        store.remove("addresses", Store.string(a, "id"));
        return done();
    }

    Api.Response setDefaultAddress(Request r) {
        String userId = self(r, "userId");
        if (userId == null) return unauthorized();
        JsonObject chosen = ownAddress(userId, r.path("addressId"));
        if (chosen == null) return Api.error(404, "NotFoundError", "No such address.");
        makeDefault(userId, chosen);
        return done();
    }

    /**
     * Checks an address: the found form has its spaces collapsed, the state and country in upper
     * case and a US zip cut to its five digits; an exact match is one that needed no change.
     */
    Api.Response checkAddress(Request r) {
        JsonObject entered = parseObject(r.param("address"));
        if (entered == null || Store.string(entered, "street") == null || Store.string(entered, "zip") == null) {
            return Api.error(422, "ValidationError", "An address with a street and a zip is needed.");
        }
        JsonObject found = new JsonObject();
        boolean exact = true;
        for (String field : new String[]{"id", "name", "street", "street2", "city", "state", "zip", "phone", "type", "country"}) {
            String value = Store.string(entered, field);
            String fixed = value == null ? null : value.trim().replaceAll("\\s+", " ");
            if (fixed != null && field.equals("state")) fixed = fixed.toUpperCase(Locale.ROOT);
            if (fixed != null && field.equals("country")) fixed = fixed.toLowerCase(Locale.ROOT);
            if (fixed != null && field.equals("zip") && "US".equalsIgnoreCase(Store.string(entered, "country"))
                    && fixed.matches("\\d{5}-?\\d{4}")) {
                fixed = fixed.substring(0, 5);
            }
            if (value != null && !value.equals(fixed)) exact = false;
            found.addProperty(field, fixed);
        }
        if (found.get("state").isJsonNull()) found.addProperty("state", "");
        JsonObject body = new JsonObject();
        body.add("address_entered", entered);
        body.add("address_found", found);
        body.addProperty("status", exact ? "exact_match_found" : "partial_match_found");
        return new Api.Response(200, body);
    }

    // ---- payment methods ----

    private JsonObject paymentJson(JsonObject p) {
        JsonObject json = new JsonObject();
        json.addProperty("payment_info_id", Store.string(p, "id"));
        json.addProperty("payment_method", Store.string(p, "type"));
        json.addProperty("payment_provider", Store.string(p, "provider"));
        json.addProperty("payment_token", Store.string(p, "token"));
        JsonObject billing = p.has("billing_address") && p.get("billing_address").isJsonObject() ? p.getAsJsonObject("billing_address") : null;
        json.addProperty("billing_address_id", billing == null ? null : Store.string(billing, "id"));
        json.add("billing_address", billing == null ? JsonNull.INSTANCE : billing);
        json.add("shipping_address", JsonNull.INSTANCE);
        JsonObject meta = new JsonObject();
        meta.addProperty("cc_type", Store.string(p, "card_type"));
        meta.addProperty("last_4", Store.string(p, "last4"));
        meta.addProperty("payer_email", Store.string(p, "payer_email"));
        json.add("payment_meta", meta);
        return json;
    }

    Api.Response paymentMethods(Request r) {
        String userId = self(r, "userId");
        if (userId == null) return unauthorized();
        // a checkout's payment step ("shipping_summary_payment", below) pays through Razorpay: its own methods and the
        // buyer's saved cards, which the server keeps (its own token) and charges there through Razorpay (no PayPal);
        // a checkout opened in the v1 flow (the buyer paid with a saved Braintree card) lists Braintree's methods
        String flow = r.query.get("flow_type");
        JsonObject c = store.get("offer".equals(r.query.get("flow_entity_type")) ? "offers" : "orders", r.query.get("flow_entity_id"));
        boolean v1 = c != null && userId.equals(Store.string(c, "buyer_id")) ? "v1".equals(checkoutFlow(c)) : paysWithBraintreeCard(userId);
        boolean checkout = ("order_checkout".equals(flow) || "offer_checkout".equals(flow)) && !v1;
        JsonArray list = new JsonArray();
        JsonObject presented = new JsonObject();
        for (JsonObject p : store.all("payment_methods")) {
            if (!userId.equals(Store.string(p, "user_id")) || checkout && !"rp".equals(Store.string(p, "provider")) && !"cc".equals(Store.string(p, "type"))) continue;
            JsonObject json = paymentJson(p);
            if (checkout) json.addProperty("payment_provider", "rp");
            list.add(json);
            JsonObject ui = new JsonObject();
            ui.addProperty("can_select", true);
            presented.add(Store.string(p, "id"), ui);
        }
        JsonObject meta = new JsonObject();
        meta.add("supported_payment_methods", checkout ? razorpayMethods() : supportedMethods());
        JsonObject presentation = new JsonObject();
        presentation.add("payments", presented);
        presentation.add("footer_note", JsonNull.INSTANCE);
        JsonObject body = new JsonObject();
        body.add("data", list);
        body.add("meta", meta);
        body.add("presentation", presentation);
        return new Api.Response(200, body);
    }

    /** Cards and PayPal, through Braintree. */
    private static JsonArray supportedMethods() {
        JsonArray supported = new JsonArray();
        for (String kind : new String[]{"cc", "pp"}) {
            JsonObject method = new JsonObject();
            method.addProperty("payment_method", kind);
            JsonArray providers = new JsonArray();
            providers.add("bt");
            method.add("payment_providers", providers);
            method.add("popular_banks", JsonNull.INSTANCE);
            supported.add(method);
        }
        return supported;
    }

    /** Card, UPI (no UPI app listed) and net banking with the seed's popular banks, through Razorpay. */
    private JsonArray razorpayMethods() {
        JsonArray supported = new JsonArray();
        JsonArray popular = new JsonArray();
        if (store.meta.has("banks")) {
            for (JsonElement b : store.meta.getAsJsonArray("banks")) {
                if (b.getAsJsonObject().get("popular_bank").getAsBoolean()) popular.add(b);
            }
        }
        for (String kind : new String[]{"cc", "upi", "nb"}) {
            JsonObject method = new JsonObject();
            method.addProperty("payment_method", kind);
            JsonArray providers = new JsonArray();
            providers.add("rp");
            method.add("payment_providers", providers);
            if (kind.equals("upi")) {
                JsonObject apps = new JsonObject();
                apps.add("android", new JsonArray());
                method.add("apps", apps);
            }
            if (kind.equals("nb")) method.add("popular_banks", popular);
            supported.add(method);
        }
        return supported;
    }

    /**
     * Keeps a payment method from the provider's response data (the app's nonce): the method,
     * provider and billing address; the server's own token stands for the nonce. Nothing is
     * charged: the stand-in never takes a payment.
     */
    Api.Response savePaymentMethod(Request r) {
        String userId = self(r, "userId");
        if (userId == null) return unauthorized();
        JsonObject p;
        if (r.path("paymentInfoId") != null) {
            p = store.get("payment_methods", r.path("paymentInfoId"));
            if (p == null || !userId.equals(Store.string(p, "user_id"))) return Api.error(404, "NotFoundError", "No such payment method.");
        } else {
            // the older payment screens send the provider's response data, the v2 ones a nonce
            String nonce = r.param("payment_response_data") != null ? r.param("payment_response_data") : r.param("nonce");
            if (nonce == null || nonce.isEmpty() || r.param("payment_method") == null) {
                return Api.error(422, "ValidationError", "The payment method and the provider's response data are needed.");
            }
            p = new JsonObject();
            p.addProperty("id", store.newId("p"));
            p.addProperty("user_id", userId);
            // The saved method's token is built from the record's own id. The nonce is never
            // exchanged with a provider, whereas a real Braintree integration turns a one-time
            // nonce into a vaulted payment method token through the gateway.
            p.addProperty("token", "tok_" + Store.string(p, "id"));
            p.addProperty("is_default", false);
            store.put("payment_methods", p);
        }
        if (r.param("payment_method") != null) p.addProperty("type", r.param("payment_method"));
        // A PayPal account is the one the provider signed in: here the user's own email.
        if ("pp".equals(Store.string(p, "type")) && !p.has("payer_email")) p.addProperty("payer_email", Store.string(store.get("users", userId), "email"));
        if (r.param("payment_provider") != null) p.addProperty("provider", r.param("payment_provider"));
        // a card nonce of the Braintree stand-in: the network and last four of the card it was made from
        JsonObject card = braintree.card(r.param("nonce"), userId);
        if (card != null) {
            p.addProperty("card_type", Store.string(card, "card_type"));
            p.addProperty("last4", Store.string(card, "last4"));
        }
        JsonObject billing = parseObject(r.param("billing_address"));
        if (billing != null) p.add("billing_address", billing);
        return data(paymentJson(p));
    }

    Api.Response deletePaymentMethod(Request r) {
        String userId = self(r, "userId");
        if (userId == null) return unauthorized();
        JsonObject p = store.get("payment_methods", r.path("paymentInfoId"));
        if (p == null || !userId.equals(Store.string(p, "user_id"))) return Api.error(404, "NotFoundError", "No such payment method.");
        store.remove("payment_methods", Store.string(p, "id"));
        return done();
    }

    /**
     * What a show or auction would be paid with (live show sheets): the user's default (else
     * first) shipping address and saved payment method, null where none is saved; both editable.
     */
    Api.Response shippingPaymentInfo(Request r) {
        String userId = self(r, "userId");
        if (userId == null) return unauthorized();
        JsonObject address = null, payment = null;
        for (JsonObject a : addressesOf(userId)) {
            if (address == null || a.has("is_default") && a.get("is_default").getAsBoolean()) address = a;
        }
        for (JsonObject p : store.all("payment_methods")) {
            if (!userId.equals(Store.string(p, "user_id"))) continue;
            if (payment == null || p.has("is_default") && p.get("is_default").getAsBoolean()) payment = p;
        }
        JsonObject data = new JsonObject();
        data.add("shipping_address", address == null ? JsonNull.INSTANCE : addressJson(address));
        data.add("payment_info", payment == null ? JsonNull.INSTANCE : paymentJson(payment));
        JsonObject meta = new JsonObject();
        meta.add("supported_payment_methods", supportedMethods());
        JsonObject editable = new JsonObject();
        editable.addProperty("can_edit", true);
        JsonObject presentation = new JsonObject();
        presentation.add("promo_banner", JsonNull.INSTANCE);
        presentation.add("shipping_address", editable);
        presentation.add("payment_method", editable);
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("meta", meta);
        body.add("presentation", presentation);
        return new Api.Response(200, body);
    }

    // ---- bundles ----

    private JsonObject currentBundle(String buyerId, String sellerId, boolean create) {
        for (JsonObject b : store.all("bundles")) {
            if (buyerId.equals(Store.string(b, "buyer_id")) && sellerId.equals(Store.string(b, "seller_id"))
                    && !"purchased".equals(Store.string(b, "status"))) {
                return b;
            }
        }
        if (!create) return null;
        JsonObject b = new JsonObject();
        b.addProperty("id", store.newId("b"));
        b.addProperty("buyer_id", buyerId);
        b.addProperty("seller_id", sellerId);
        b.add("listing_ids", new JsonArray());
        b.addProperty("created_at", Store.now());
        store.put("bundles", b);
        return b;
    }

    private JsonObject bundleJson(JsonObject b, String callerId, String baseUrl) {
        JsonObject json = new JsonObject();
        json.addProperty("id", Store.string(b, "id"));
        json.addProperty("status", b.has("status") ? Store.string(b, "status") : "open");
        json.add("seller", views.userReference(store.get("users", Store.string(b, "seller_id")), callerId));
        json.add("buyer", views.userReference(store.get("users", Store.string(b, "buyer_id")), callerId));
        JsonArray posts = new JsonArray();
        JsonArray removed = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal original = BigDecimal.ZERO;
        int available = 0;
        for (JsonElement id : b.getAsJsonArray("listing_ids")) {
            JsonObject l = store.get("listings", id.getAsString());
            if (l == null) l = store.get("deleted_listings", id.getAsString());
            if (l == null) continue;
            if (!"available".equals(Store.string(l, "status"))) {
                removed.add(views.listingSummary(l, callerId, baseUrl));
                continue;
            }
            posts.add(views.listingSummary(l, callerId, baseUrl));
            total = total.add(new BigDecimal(Store.string(l, "price")));
            original = original.add(new BigDecimal(l.has("original_price") ? Store.string(l, "original_price") : Store.string(l, "price")));
            available++;
        }
        json.add("posts", posts);
        json.add("removed_posts", removed);
        json.add("purchased_posts", new JsonArray());
        json.addProperty("available_post_count", available);
        JsonObject aggregates = new JsonObject();
        aggregates.addProperty("post_count", available);
        aggregates.addProperty("removed_post_count", removed.size());
        aggregates.addProperty("purchased_count", 0);
        aggregates.addProperty("comment_count", 0);
        json.add("aggregates", aggregates);
        json.add("total_price_amount", Views.money(total.toPlainString(), "USD"));
        json.add("total_original_price_amount", Views.money(original.toPlainString(), "USD"));
        json.add("seller_earnings_amount", Views.money(total.toPlainString(), "USD"));
        json.add("total_discount_amount", Views.money("0.00", "USD"));
        json.add("total_seller_discount_amount", Views.money("0.00", "USD"));
        JsonObject seller = store.get("users", Store.string(b, "seller_id"));
        String domain = seller != null && seller.has("home_domain") ? Store.string(seller, "home_domain") : "us";
        json.addProperty("origin_domain", domain);
        JsonArray destinations = new JsonArray();
        destinations.add(domain);
        json.add("destination_domains", destinations);
        json.addProperty("updated_at", b.has("updated_at") ? Store.string(b, "updated_at") : Store.string(b, "created_at"));
        // The seller's offers on the bundle so far, against the most the buyer may get (three); the caller's open offer, if any.
        String role = Store.string(b, "seller_id").equals(callerId) ? "seller" : "buyer";
        int sellerOffers = 0;
        JsonObject open = null;
        for (JsonObject o : store.all("offers")) {
            if (!Store.string(b, "id").equals(Store.string(o, "bundle_id"))) continue;
            String actor = o.has("history") ? Store.string(o.getAsJsonArray("history").get(0).getAsJsonObject(), "actor") : "buyer";
            if ("seller".equals(actor)) sellerOffers++;
            if (role.equals(actor) && "pending".equals(Store.string(o, "status"))) open = o;
        }
        json.addProperty("seller_offer_count", sellerOffers);
        json.addProperty("seller_offer_threshold", 3);
        if (open != null) {
            json.addProperty("offer_id", Store.string(open, "id"));
            JsonObject target = new JsonObject();
            target.addProperty("route", "offers/" + Store.string(open, "id"));
            JsonObject offerData = new JsonObject();
            offerData.addProperty("offer_id", Store.string(open, "id"));
            offerData.add("target_obj", target);
            json.add("offer_data", offerData);
        }
        return json;
    }

    Api.Response bundle(Request r, String baseUrl) {
        JsonObject b = store.get("bundles", r.path("bundleId"));
        String caller = store.userForToken(r.token);
        if (b == null || caller == null || !(caller.equals(Store.string(b, "buyer_id")) || caller.equals(Store.string(b, "seller_id")))) {
            return Api.error(404, "NotFoundError", "No such bundle.");
        }
        return data(bundleJson(b, caller, baseUrl));
    }

    Api.Response currentBundle(Request r, String baseUrl) {
        String caller = store.userForToken(r.token);
        String buyerId = r.path("buyerId");
        String sellerId = r.path("sellerId");
        if (caller == null || !(caller.equals(buyerId) || caller.equals(sellerId))) return unauthorized();
        if (store.findUser(sellerId) == null || store.findUser(buyerId) == null) return Api.error(404, "NotFoundError", "No such user.");
        return data(bundleJson(currentBundle(buyerId, sellerId, true), caller, baseUrl));
    }

    /** Listing ids of a "products" parameter: [{"id": ...}], [{"post_id": ..., "size_id": ...}], [{"<id>": [sizes]}], {"<id>": ...} or ["<id>"]. */
    static List<String> productIds(String products) {
        List<String> ids = new ArrayList<>();
        if (products == null || products.isEmpty()) return ids;
        JsonElement e = JsonParser.parseString(products);
        List<JsonElement> items = new ArrayList<>();
        if (e.isJsonArray()) e.getAsJsonArray().forEach(items::add); else items.add(e);
        for (JsonElement item : items) {
            if (item.isJsonPrimitive()) {
                ids.add(item.getAsString());
            } else if (item.isJsonObject() && item.getAsJsonObject().has("id")) {
                ids.add(item.getAsJsonObject().get("id").getAsString());
            } else if (item.isJsonObject() && item.getAsJsonObject().has("post_id")) {
                ids.add(item.getAsJsonObject().get("post_id").getAsString());
            } else if (item.isJsonObject()) {
                ids.addAll(item.getAsJsonObject().keySet());
            }
        }
        return ids;
    }

    /** Only the buyer adds, and only the seller's available listings; to the current bundle, or to the bundle named by id. */
    Api.Response addToBundle(Request r) {
        JsonObject named = r.path("bundleId") == null ? null : store.get("bundles", r.path("bundleId"));
        if (r.path("bundleId") != null && named == null) return Api.error(404, "NotFoundError", "No such bundle.");
        String buyerId = named == null ? r.path("buyerId") : Store.string(named, "buyer_id");
        String sellerId = named == null ? r.path("sellerId") : Store.string(named, "seller_id");
        if (!buyerId.equals(store.userForToken(r.token))) return unauthorized();
        List<String> ids = productIds(r.param("products"));
        if (ids.isEmpty()) return Api.error(422, "ValidationError", "No listing to add.");
        for (String id : ids) {
            JsonObject l = store.get("listings", id);
            if (l == null || !sellerId.equals(Store.string(l, "creator_id")) || !"available".equals(Store.string(l, "status"))) {
                return Api.error(422, "ValidationError", "Listing " + id + " is not for sale by this seller.");
            }
        }
        JsonObject b = named != null ? named : currentBundle(buyerId, sellerId, true);
        JsonArray listingIds = b.getAsJsonArray("listing_ids");
        for (String id : ids) if (!listingIds.contains(new com.google.gson.JsonPrimitive(id))) listingIds.add(id);
        b.addProperty("updated_at", Store.now());
        return done();
    }

    /** Only the seller adds, the buyer's likes of the seller's available listings; answers with the bundle's id. */
    Api.Response addLikesToBundle(Request r) {
        String sellerId = r.path("sellerId");
        String buyerId = r.path("buyerId");
        if (!sellerId.equals(store.userForToken(r.token))) return unauthorized();
        if (store.findUser(buyerId) == null) return Api.error(404, "NotFoundError", "No such user.");
        List<String> ids = new ArrayList<>();
        for (String id : store.likedBy(buyerId)) {
            JsonObject l = store.get("listings", id);
            if (l != null && sellerId.equals(Store.string(l, "creator_id")) && "available".equals(Store.string(l, "status"))) ids.add(id);
        }
        if (ids.isEmpty()) return Api.error(422, "ValidationError", "The buyer likes none of your available listings.");
        JsonObject b = currentBundle(buyerId, sellerId, true);
        JsonArray listingIds = b.getAsJsonArray("listing_ids");
        for (String id : ids) if (!listingIds.contains(new com.google.gson.JsonPrimitive(id))) listingIds.add(id);
        b.addProperty("updated_at", Store.now());
        JsonObject json = new JsonObject();
        json.addProperty("bundle_id", Store.string(b, "id"));
        return data(json);
    }

    /** The buyer or the seller comments on their bundle. */
    Api.Response commentOnBundle(Request r) {
        JsonObject b = store.get("bundles", r.path("bundleId"));
        String caller = store.userForToken(r.token);
        if (b == null || caller == null || !(caller.equals(Store.string(b, "buyer_id")) || caller.equals(Store.string(b, "seller_id")))) {
            return Api.error(404, "NotFoundError", "No such bundle.");
        }
        String text = r.param("comment");
        if (text == null || text.trim().isEmpty()) return Api.error(400, "ValidationError", "The comment is empty.");
        JsonObject c = new JsonObject();
        c.addProperty("id", store.newId("c"));
        c.addProperty("bundle_id", Store.string(b, "id"));
        c.addProperty("user_id", caller);
        c.addProperty("comment", text.trim());
        c.addProperty("created_at", Store.now());
        store.put("comments", c);
        b.addProperty("updated_at", Store.now());
        return data(views.comment(c));
    }

    Api.Response removeFromBundle(Request r) {
        JsonObject b = store.get("bundles", r.path("bundleId"));
        if (b == null || !Store.string(b, "buyer_id").equals(store.userForToken(r.token))) return Api.error(404, "NotFoundError", "No such bundle of yours.");
        if (!b.getAsJsonArray("listing_ids").remove(new com.google.gson.JsonPrimitive(r.path("listingId")))) {
            return Api.error(404, "NotFoundError", "That listing is not in the bundle.");
        }
        b.addProperty("updated_at", Store.now());
        return done();
    }

    /**
     * The user's bundles as a buyer (purchases) or as a seller (sales), the last changed first, each a feed unit; only
     * those that pass the page's filter ("request": {"filters": {...}}), if it sends one.
     */
    Api.Response bundles(Request r, String baseUrl, boolean asBuyer) {
        String userId = self(r, "userId");
        if (userId == null) return unauthorized();
        String request = r.query.get("request");
        JsonObject filters = request == null ? new JsonObject() : JsonParser.parseString(request).getAsJsonObject().getAsJsonObject("filters");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject b : store.all("bundles")) {
            if (userId.equals(Store.string(b, asBuyer ? "buyer_id" : "seller_id")) && b.getAsJsonArray("listing_ids").size() > 0 && passes(b, filters)) mine.add(b);
        }
        mine.sort(Comparator.comparing((JsonObject b) -> b.has("updated_at") ? Store.string(b, "updated_at") : Store.string(b, "created_at")).reversed());
        List<JsonObject> units = new ArrayList<>();
        for (JsonObject b : mine) units.add(bundleUnit(b, userId, asBuyer, baseUrl));
        return Social.feed(units, r.query.get("max_id"));
    }

    /**
     * Whether a bundle passes the filters: post_count's min and max bound its listings still for sale (its post_count),
     * trigger asks for a styling request between its buyer and seller (a theme's: style_theme_request), status "offer"
     * for an open offer on it.
     */
    private boolean passes(JsonObject b, JsonObject filters) {
        int available = 0;
        for (JsonElement id : b.getAsJsonArray("listing_ids")) {
            JsonObject l = store.get("listings", id.getAsString());
            if (l != null && "available".equals(Store.string(l, "status"))) available++;
        }
        JsonObject count = filters.has("post_count") ? filters.getAsJsonObject("post_count") : new JsonObject();
        if (count.has("min") && available < count.get("min").getAsInt()) return false;
        if (count.has("max") && available > count.get("max").getAsInt()) return false;
        boolean styling = store.all("styling_requests").stream().anyMatch(s -> Store.string(b, "buyer_id").equals(Store.string(s, "buyer_id"))
                && Store.string(b, "seller_id").equals(Store.string(s, "seller_id")));
        if (filters.has("trigger") && !(styling && filters.getAsJsonArray("trigger").contains(new com.google.gson.JsonPrimitive("style_theme_request")))) return false;
        boolean offered = store.all("offers").stream().anyMatch(o -> Store.string(b, "id").equals(Store.string(o, "bundle_id")) && "pending".equals(Store.string(o, "status")));
        return !filters.has("status") || offered && filters.getAsJsonArray("status").contains(new com.google.gson.JsonPrimitive("offer"));
    }

    /**
     * A bundle as a feed unit: the other party heads it (avatar, handle) with the bundle's first listing and total in
     * its header; its content is the bundle, pictured by that listing's cover.
     */
    private JsonObject bundleUnit(JsonObject b, String userId, boolean asBuyer, String baseUrl) {
        JsonObject bundle = bundleJson(b, userId, baseUrl);
        JsonObject unit = feedUnit("bundle-" + Store.string(b, "id"), "Bundle", bundle);
        JsonObject other = store.get("users", Store.string(b, asBuyer ? "seller_id" : "buyer_id"));
        JsonArray posts = bundle.getAsJsonArray("posts");
        JsonArray shown = posts.size() > 0 ? posts : bundle.getAsJsonArray("removed_posts");
        JsonObject first = shown.size() > 0 ? shown.get(0).getAsJsonObject() : new JsonObject();
        if (first.has("picture_url")) bundle.addProperty("image", first.get("picture_url").getAsString());
        int count = posts.size();
        JsonObject header = new JsonObject();
        // The bundle's line links to the bundle: the buyer's page, or the seller's dressing room with that buyer.
        String link = asBuyer ? "bundles/" + Store.string(b, "id") : "closet/" + Store.string(b, "seller_id") + "/dressing_room/" + Store.string(b, "buyer_id");
        header.addProperty("title", "<b>" + (other == null ? "" : Store.string(other, "username")) + "</b><br/><a href=\"dravador://" + link + "\">" + Store.string(first, "title")
                + (count > 1 ? " + " + (count - 1) + " more" : "") + " \u00b7 $" + bundle.getAsJsonObject("total_price_amount").get("val").getAsString() + "</a>");
        unit.add("header", header);
        unit.addProperty("created_at", Store.string(bundle, "updated_at"));
        JsonObject from = new JsonObject();
        from.addProperty("type", "user");
        JsonArray users = new JsonArray();
        if (other != null) users.add(views.userReference(other, userId));
        from.add("data", users);
        unit.add("from", from);
        return unit;
    }

    // ---- offers ----

    private static BigDecimal amountOf(String json) {
        if (json == null) return null;
        try {
            JsonElement e = JsonParser.parseString(json);
            return new BigDecimal(e.isJsonObject() ? e.getAsJsonObject().get("val").getAsString() : e.getAsString());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A buyer's offer on one listing of another seller, below its price; the seller hears of it in
     * the news.
     */
    Api.Response makeOffer(Request r, String baseUrl) {
        String buyerId = self(r, "userId");
        if (buyerId == null) return unauthorized();
        List<String> ids = productIds(r.param("products"));
        if (ids.size() != 1) return Api.error(422, "ValidationError", "An offer is made on one listing.");
        JsonObject l = store.get("listings", ids.get(0));
        if (l == null || !"available".equals(Store.string(l, "status"))) return Api.error(404, "NotFoundError", "That listing is not for sale.");
        if (buyerId.equals(Store.string(l, "creator_id"))) return Api.error(422, "ValidationError", "You cannot offer on your own listing.");
        BigDecimal amount = amountOf(r.param("offer_amount"));
        BigDecimal price = new BigDecimal(Store.string(l, "price"));
        if (amount == null || amount.signum() <= 0 || amount.compareTo(price) >= 0) {
            return Api.error(422, "ValidationError", "An offer is more than nothing and less than the price.");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", store.newId("o"));
        o.addProperty("buyer_id", buyerId);
        o.addProperty("seller_id", Store.string(l, "creator_id"));
        o.addProperty("listing_id", Store.string(l, "id"));
        o.addProperty("amount", amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        o.addProperty("currency", "USD");
        o.addProperty("status", "pending");
        o.addProperty("created_at", Store.now());
        JsonArray history = new JsonArray();
        history.add(step("buyer", "offered", Store.string(o, "amount")));
        o.add("history", history);
        store.put("offers", o);
        Social.news(store, Store.string(o, "seller_id"), "offer", buyerId, Store.string(l, "id"));
        JsonObject body = new JsonObject();
        body.add("data", offerSummary(o, baseUrl));
        body.add("meta", JsonNull.INSTANCE);
        body.add("presentation", JsonNull.INSTANCE);
        return new Api.Response(200, body);
    }

    private static JsonObject step(String actor, String action, String amount) {
        JsonObject s = new JsonObject();
        s.addProperty("actor", actor);
        s.addProperty("action", action);
        s.addProperty("amount", amount);
        s.addProperty("at", Store.now());
        return s;
    }

    private JsonObject offerSummary(JsonObject o, String baseUrl) {
        JsonObject l = store.get("listings", Store.string(o, "listing_id"));
        JsonObject json = new JsonObject();
        json.addProperty("id", Store.string(o, "id"));
        json.addProperty("order_id", Store.string(o, "order_id"));
        json.addProperty("state", Store.string(o, "status"));
        json.addProperty("title", Store.string(l, "title"));
        json.addProperty("type", "listing");
        json.add("bundle_id", JsonNull.INSTANCE);
        json.addProperty("picture_url", l == null ? "" : views.listingSummary(l, null, baseUrl).get("picture_url").getAsString());
        json.addProperty("origin_domain", "us");
        json.addProperty("destination_domain", "us");
        json.add("offer_amount", Views.money(Store.string(o, "amount"), Store.string(o, "currency")));
        json.add("processing_fee_amount", Views.money("0.00", Store.string(o, "currency")));
        json.add("shipping_tax_amount", Views.money("0.00", Store.string(o, "currency")));
        json.addProperty("init_actor", "buyer");
        json.addProperty("created_at", Store.string(o, "created_at"));
        return json;
    }

    /** An offer as a row of the offers feed: the listing's picture, title and price, the amount offered, a link to the offer. */
    private JsonObject offerRow(JsonObject o, String baseUrl) {
        JsonObject summary = offerSummary(o, baseUrl);
        JsonObject l = store.get("listings", Store.string(o, "listing_id"));
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.string(o, "id"));
        JsonObject image = new JsonObject();
        image.addProperty("url", Store.string(summary, "picture_url"));
        row.add("image", image);
        row.addProperty("title", Store.string(summary, "title"));
        row.addProperty("sub_title", l == null ? "" : "$" + Store.string(l, "price"));
        JsonObject info = new JsonObject();
        info.addProperty("title", "Offer $" + Store.string(o, "amount"));
        info.addProperty("sub_title", "");
        info.addProperty("icon", "");
        row.add("supplement_info", info);
        JsonObject target = new JsonObject();
        target.addProperty("route", "offers/" + Store.string(o, "id"));
        JsonObject data = new JsonObject();
        data.addProperty("offer_id", Store.string(o, "id"));
        target.add("data", data);
        row.add("target", target);
        return row;
    }

    private JsonObject lastOffer(JsonObject o, String actor) {
        JsonObject last = null;
        for (JsonElement s : o.getAsJsonArray("history")) {
            JsonObject step = s.getAsJsonObject();
            if (actor.equals(Store.string(step, "actor")) && Store.string(step, "amount") != null) last = step;
        }
        if (last == null) return null;
        JsonObject info = new JsonObject();
        info.add("offer_amount", Views.money(Store.string(last, "amount"), Store.string(o, "currency")));
        info.add("seller_earnings", Views.money(Store.string(last, "amount"), Store.string(o, "currency")));
        info.addProperty("created_at", Store.string(last, "at"));
        return info;
    }

    /** Whose turn it is: the seller answers a buyer's offer or counter, the buyer a seller's counter. */
    private static String turn(JsonObject o) {
        JsonArray history = o.getAsJsonArray("history");
        String last = Store.string(history.get(history.size() - 1).getAsJsonObject(), "actor");
        return "buyer".equals(last) ? "seller" : "buyer";
    }

    private JsonObject offerDetails(JsonObject o, String callerId, String baseUrl) {
        JsonObject l = store.get("listings", Store.string(o, "listing_id"));
        String currency = Store.string(o, "currency");
        JsonObject json = offerSummary(o, baseUrl);
        JsonArray interactions = new JsonArray();
        for (JsonElement s : o.getAsJsonArray("history")) {
            JsonObject step = s.getAsJsonObject();
            JsonObject i = new JsonObject();
            i.addProperty("actor_type", Store.string(step, "actor"));
            i.addProperty("message", Store.string(step, "actor") + " " + Store.string(step, "action")
                    + (Store.string(step, "amount") == null ? "" : " $" + Store.string(step, "amount")));
            i.addProperty("sub_message", java.time.OffsetDateTime.parse(Store.string(step, "at"))
                    .format(java.time.format.DateTimeFormatter.ofPattern("MMM d", java.util.Locale.US)));
            i.add("right_image_url", JsonNull.INSTANCE);
            interactions.add(i);
        }
        json.add("offer_interactions", interactions);
        json.add("buyer_info", views.userReference(store.get("users", Store.string(o, "buyer_id")), callerId));
        json.add("seller_info", views.userReference(store.get("users", Store.string(o, "seller_id")), callerId));
        String price = l == null ? "0.00" : Store.string(l, "price");
        json.add("listings_price_amount", Views.money(price, currency));
        JsonArray listings = new JsonArray();
        if (l != null) {
            JsonObject summary = views.listingSummary(l, callerId, baseUrl);
            JsonObject info = new JsonObject();
            info.addProperty("listing_id", Store.string(l, "id"));
            info.addProperty("title", Store.string(l, "title"));
            info.addProperty("picture_url", summary.get("picture_url").getAsString());
            info.add("size_obj", summary.get("size_obj"));
            info.add("inventory", summary.get("inventory"));
            info.add("price_amount", Views.money(price, currency));
            listings.add(info);
        }
        json.add("listings_info", listings);
        json.add("buyer_sales_tax_amount", JsonNull.INSTANCE);
        json.add("seller_sales_tax_amount", JsonNull.INSTANCE);
        JsonObject lastBuyer = lastOffer(o, "buyer");
        JsonObject lastSeller = lastOffer(o, "seller");
        json.add("min_counter_offer_amt", lastBuyer == null ? Views.money("0.01", currency) : lastBuyer.get("offer_amount"));
        json.add("max_counter_offer_amt", lastSeller == null ? Views.money(price, currency) : lastSeller.get("offer_amount"));
        json.add("min_seller_offer_amount", lastBuyer == null ? Views.money("0.01", currency) : lastBuyer.get("offer_amount"));
        json.add("last_buyer_offer", lastBuyer == null ? JsonNull.INSTANCE : lastBuyer);
        json.add("last_seller_offer", lastSeller == null ? JsonNull.INSTANCE : lastSeller);
        return json;
    }

    private static JsonObject action(String action, String label, boolean checkout) {
        JsonObject a = new JsonObject();
        a.addProperty("action", action);
        a.addProperty("label", label);
        a.addProperty("trigger_checkout", checkout);
        a.add("confirmation_message", JsonNull.INSTANCE);
        return a;
    }

    /** The offer with the actions open to the caller: the party whose turn it is accepts, declines or counters; the buyer may cancel. */
    private Api.Response offerWrapper(JsonObject o, String callerId, String baseUrl) {
        JsonArray actions = new JsonArray();
        String role = callerId == null ? null : callerId.equals(Store.string(o, "buyer_id")) ? "buyer"
                : callerId.equals(Store.string(o, "seller_id")) ? "seller" : null;
        if (role != null && "pending".equals(Store.string(o, "status"))) {
            if (role.equals(turn(o))) {
                actions.add(action("accept", "Accept", "buyer".equals(role)));
                actions.add(action("decline", "Decline", false));
                actions.add(action("counter", "Counter", false));
            } else if ("buyer".equals(role)) {
                actions.add(action("cancel", "Cancel offer", false));
            }
        }
        JsonObject meta = new JsonObject();
        meta.add("actions", actions);
        meta.add("actions_sheet", new JsonArray());
        JsonObject body = new JsonObject();
        body.add("data", offerDetails(o, callerId, baseUrl));
        body.add("meta", meta);
        body.add("presentation_info", JsonNull.INSTANCE);
        return new Api.Response(200, body);
    }

    Api.Response offer(Request r, String baseUrl) {
        JsonObject o = store.get("offers", r.path("offerId"));
        String caller = store.userForToken(r.token);
        if (o == null || caller == null || !(caller.equals(Store.string(o, "buyer_id")) || caller.equals(Store.string(o, "seller_id")))) {
            return Api.error(404, "NotFoundError", "No such offer.");
        }
        return offerWrapper(o, caller, baseUrl);
    }

    /** accepted, declined, countered or cancelled, by the party the rules allow. */
    Api.Response answerOffer(Request r, String baseUrl, String answer) {
        String caller = self(r, "userId");
        if (caller == null) return unauthorized();
        JsonObject o = store.get("offers", r.path("offerId"));
        if (o == null || !(caller.equals(Store.string(o, "buyer_id")) || caller.equals(Store.string(o, "seller_id")))) {
            return Api.error(404, "NotFoundError", "No such offer.");
        }
        if (!"pending".equals(Store.string(o, "status"))) return Api.error(409, "StateError", "This offer is closed.");
        String role = caller.equals(Store.string(o, "buyer_id")) ? "buyer" : "seller";
        JsonObject l = store.get("listings", Store.string(o, "listing_id"));
        if ("cancelled".equals(answer)) {
            if (!"buyer".equals(role)) return Api.error(403, "ForbiddenError", "Only the buyer cancels an offer.");
        } else if (!role.equals(turn(o))) {
            return Api.error(409, "StateError", "The other party answers this offer.");
        }
        String amount = null;
        if ("countered".equals(answer)) {
            BigDecimal counter = amountOf(r.param("offer_amount"));
            JsonObject lastBuyer = lastOffer(o, "buyer");
            JsonObject lastSeller = lastOffer(o, "seller");
            BigDecimal min = lastBuyer == null ? BigDecimal.ZERO : new BigDecimal(lastBuyer.getAsJsonObject("offer_amount").get("val").getAsString());
            BigDecimal max = lastSeller == null ? new BigDecimal(Store.string(l, "price"))
                    : new BigDecimal(lastSeller.getAsJsonObject("offer_amount").get("val").getAsString());
            if (counter == null || counter.compareTo(min) <= 0 || counter.compareTo(max) >= 0) {
                return Api.error(422, "ValidationError", "A counter lies between the last offers of both sides.");
            }
            amount = counter.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
            o.addProperty("amount", amount);
        } else {
            o.addProperty("status", answer);
        }
        o.getAsJsonArray("history").add(step(role, answer, amount));
        String other = "buyer".equals(role) ? Store.string(o, "seller_id") : Store.string(o, "buyer_id");
        Social.news(store, other, "offer_" + answer, caller, Store.string(o, "listing_id"));
        return offerWrapper(o, caller, baseUrl);
    }

    /** Pending offers where the user buys ("purchases"), sells ("sales") or either, each a feed unit. */
    Api.Response offers(Request r, String baseUrl, String side) {
        String userId = self(r, "userId");
        if (userId == null) return unauthorized();
        List<JsonObject> units = new ArrayList<>();
        List<JsonObject> offers = store.all("offers");
        offers.sort(Comparator.comparing((JsonObject o) -> Store.string(o, "created_at")).reversed());
        for (JsonObject o : offers) {
            boolean buyer = userId.equals(Store.string(o, "buyer_id"));
            boolean seller = userId.equals(Store.string(o, "seller_id"));
            if (!"pending".equals(Store.string(o, "status"))) continue;
            if (("purchases".equals(side) && buyer) || ("sales".equals(side) && seller) || (side == null && (buyer || seller))) {
                JsonObject unit = feedUnit("offer-" + Store.string(o, "id"), "offer_summary", offerRow(o, baseUrl));
                unit.addProperty("story_type", seller ? "sale_offer_summaries" : "purchase_offer_summaries");
                units.add(unit);
            }
        }
        return Social.feed(units, r.query.get("max_id"));
    }

    // ---- orders ----

    private JsonObject orderSummary(JsonObject order, boolean asBuyer, String baseUrl) {
        JsonArray listingIds = order.getAsJsonArray("listing_ids");
        JsonObject first = listingIds.size() == 0 ? null : store.get("listings", listingIds.get(0).getAsString());
        JsonObject other = store.get("users", Store.string(order, asBuyer ? "seller_id" : "buyer_id"));
        JsonObject json = new JsonObject();
        json.addProperty("id", Store.string(order, "id"));
        json.addProperty("is_bundle", listingIds.size() > 1);
        json.addProperty("picture_url", first == null ? "" : views.listingSummary(first, null, baseUrl).get("picture_url").getAsString());
        json.addProperty("title", first == null ? "" : Store.string(first, "title"));
        json.add("total_price_amount", Views.money(Store.string(order, "total"), Store.string(order, "currency")));
        json.addProperty("state", Store.string(order, "status"));
        json.addProperty("display_status", Store.string(order, "status").replace('_', ' '));
        json.add("status_icon", JsonNull.INSTANCE);
        json.addProperty("user_id", Store.string(other, "id"));
        json.addProperty("bundle_size", listingIds.size());
        json.add("rating", JsonNull.INSTANCE);
        json.add("size_obj", Views.size(Store.string(first, "size")));
        json.add(asBuyer ? "seller" : "buyer", views.userReference(other, Store.string(order, asBuyer ? "buyer_id" : "seller_id")));
        if (asBuyer) {
            json.addProperty("relist_allowed", "delivered".equals(Store.string(order, "status")));
            json.add("relist_deep_link", JsonNull.INSTANCE);
        }
        return json;
    }

    /** The user's purchases or sales, newest first, narrowed by the request's "filters.order_status" or "query" if given. */
    Api.Response orders(Request r, String baseUrl, boolean asBuyer) {
        String userId = self(r, "userId");
        if (userId == null) return unauthorized();
        JsonObject request = parseObject(r.query.get("request"));
        String status = null;
        String query = null;
        JsonObject soldDate = null;
        if (request != null) {
            query = Store.string(request, "query");
            if (request.has("filters") && request.get("filters").isJsonObject()) {
                JsonElement s = request.getAsJsonObject("filters").get("status");
                if (s != null && s.isJsonArray() && s.getAsJsonArray().size() > 0) status = s.getAsJsonArray().get(0).getAsString();
                else if (s != null && s.isJsonPrimitive()) status = s.getAsString();
                // the app's "All" status asks for every order
                if ("all".equals(status)) status = null;
                JsonElement d = request.getAsJsonObject("filters").get("sold_date");
                if (d != null && d.isJsonObject()) soldDate = d.getAsJsonObject();
            }
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject order : store.all("orders")) {
            if (!userId.equals(Store.string(order, asBuyer ? "buyer_id" : "seller_id"))) continue;
            if ("initiated".equals(Store.string(order, "status"))) continue;
            if (status != null && !status.equals(Store.string(order, "status"))) continue;
            // sold between the start day and the end day, both whole
            java.time.Instant at = java.time.Instant.parse(Store.string(order, "created_at"));
            if (soldDate != null && (at.isBefore(java.time.Instant.parse(Store.string(soldDate, "start")))
                    || !at.isBefore(java.time.Instant.parse(Store.string(soldDate, "end")).plus(java.time.Duration.ofDays(1))))) continue;
            JsonObject summary = orderSummary(order, asBuyer, baseUrl);
            if (query != null && !summary.get("title").getAsString().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) continue;
            mine.add(summary);
        }
        mine.sort(Comparator.comparing((JsonObject o) -> Store.string(store.get("orders", Store.string(o, "id")), "created_at")).reversed());
        JsonArray list = new JsonArray();
        mine.forEach(list::add);
        JsonObject data = new JsonObject();
        data.add(asBuyer ? "purchases_summary" : "sales_summary", list);
        JsonObject meta = new JsonObject();
        meta.add("next_max_id", JsonNull.INSTANCE);
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("meta", meta);
        return new Api.Response(200, body);
    }

    /** The seller marks paid orders ("sold") shipped, and when (shipped_at); any other order in the list stops the call. */
    Api.Response markShipped(Request r) {
        String userId = self(r, "userId");
        if (userId == null) return unauthorized();
        List<JsonObject> orders = new ArrayList<>();
        JsonElement ids = JsonParser.parseString(r.param("order_ids") == null ? "[]" : r.param("order_ids"));
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject order = store.get("orders", id.getAsString());
            if (order == null || !userId.equals(Store.string(order, "seller_id"))) return Api.error(404, "NotFoundError", "No such sale: " + id.getAsString());
            if (!"sold".equals(Store.string(order, "status"))) return Api.error(409, "StateError", "Order " + id.getAsString() + " is not waiting to ship.");
            orders.add(order);
        }
        if (orders.isEmpty()) return Api.error(422, "ValidationError", "No order to mark.");
        for (JsonObject order : orders) {
            order.addProperty("status", "shipped");
            order.addProperty("shipped_at", Store.now());
        }
        return done();
    }

    // ---- checkout (v2 OrderService and OfferService), offers to likers, seller bundle offers, banks, styling ----

    private static final BigDecimal ZERO = new BigDecimal("0.00");

    /** The seed meta's flat shipping fee, charged once a checkout. */
    private BigDecimal shippingFee() {
        return store.meta.has("shipping_fee") ? new BigDecimal(store.meta.get("shipping_fee").getAsString()) : ZERO;
    }

    private static String amount(BigDecimal value) {
        return value.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private String defaultAddressId(String userId) {
        String first = null;
        for (JsonObject a : addressesOf(userId)) {
            if (first == null) first = Store.string(a, "id");
            if (a.has("is_default") && a.get("is_default").getAsBoolean()) return Store.string(a, "id");
        }
        return first;
    }

    /** A checkout's line item of one listing, in the names of LineItemJson. */
    private JsonObject lineItem(JsonObject l, String callerId, String baseUrl) {
        JsonObject summary = views.listingSummary(l, callerId, baseUrl);
        String id = Store.string(l, "id");
        JsonObject line = new JsonObject();
        line.add("brand_obj", summary.get("brand_obj"));
        JsonElement category = summary.getAsJsonObject("catalog").get("category_obj");
        line.add("category_obj", category.isJsonNull() ? JsonParser.parseString("{\"id\":\"other\",\"display\":\"Other\"}") : category);
        line.add("category_features_obj", new JsonArray());
        line.addProperty("id", "li-" + id);
        line.addProperty("inventory_unit_id", "iu-" + id);
        line.addProperty("picture_url", summary.get("picture_url").getAsString());
        line.add("price_amount", summary.get("price_amount"));
        line.addProperty("product_id", id);
        line.addProperty("product_url", summary.get("short_url").getAsString());
        line.addProperty("seller_id", Store.string(l, "creator_id"));
        line.addProperty("seller_name", summary.get("creator_username").getAsString());
        JsonObject size = new JsonObject();
        String display = Store.string(l, "size") == null ? "OS" : Store.string(l, "size");
        size.addProperty("id", display);
        size.addProperty("display", display);
        size.addProperty("display_with_size_set", display);
        size.addProperty("size_system", "us");
        size.addProperty("display_with_size_system", "US " + display);
        size.addProperty("display_with_system_and_set", "US " + display);
        line.add("size_obj", size);
        line.addProperty("title", Store.string(l, "title"));
        return line;
    }

    /**
     * An order or offer being checked out, in the names of OrderJson and OfferJson: the items'
     * prices (or the offer amount), the seed's shipping fee, no tax, and the buyer's shipping address.
     */
    private JsonObject checkoutJson(JsonObject c, String baseUrl) {
        String currency = Store.string(c, "currency");
        String buyerId = Store.string(c, "buyer_id");
        BigDecimal price = ZERO;
        BigDecimal original = ZERO;
        JsonArray lines = new JsonArray();
        String picture = "";
        String title = null;
        for (JsonElement id : c.getAsJsonArray("listing_ids")) {
            JsonObject l = store.get("listings", id.getAsString());
            JsonObject line = lineItem(l, buyerId, baseUrl);
            if (title == null) { title = Store.string(l, "title"); picture = line.get("picture_url").getAsString(); }
            price = price.add(new BigDecimal(Store.string(l, "price")));
            original = original.add(new BigDecimal(l.has("original_price") ? Store.string(l, "original_price") : Store.string(l, "price")));
            lines.add(line);
        }
        boolean offer = c.has("offer_amount");
        BigDecimal subtotal = offer ? new BigDecimal(Store.string(c, "offer_amount")) : price;
        BigDecimal shipping = shippingFee();
        BigDecimal total = subtotal.add(shipping);
        JsonObject json = new JsonObject();
        if (offer) {
            json.add("offer_amount", Views.money(amount(subtotal), currency));
            json.add("order_id", JsonNull.INSTANCE);
            json.add("payment_info", JsonNull.INSTANCE);
        }
        json.addProperty("id", Store.string(c, "id"));
        json.addProperty("bundle_id", Store.string(c, "bundle_id"));
        json.addProperty("checkout_type", c.has("bundle_id") ? "bundle" : "listing");
        json.addProperty("user_id", buyerId);
        json.addProperty("seller_id", Store.string(c, "seller_id"));
        json.addProperty("title", lines.size() > 1 ? title + " and " + (lines.size() - 1) + " more" : title);
        json.addProperty("picture_url", picture);
        json.add("line_items", lines);
        json.addProperty("origin_domain", "us");
        json.addProperty("destination_domain", "us");
        JsonArray domains = new JsonArray();
        domains.add("us");
        json.add("destination_domains", domains);
        json.add("discounts", new JsonArray());
        json.addProperty("processing_fee_enabled", false);
        json.addProperty("is_taxable", false);
        json.addProperty("tax_calculated", true);
        json.add("order_locked_at", JsonNull.INSTANCE);
        json.addProperty("repurchasable", false);
        json.add("show_id", JsonNull.INSTANCE);
        json.addProperty("state", Store.string(c, "status"));
        json.addProperty("status", Store.string(c, "status"));
        json.addProperty("version", "2");
        JsonObject address = store.get("addresses", Store.string(c, "shipping_address_id"));
        if (address == null) {
            json.add("shipping_address", JsonNull.INSTANCE);
        } else {
            JsonObject a = new JsonObject();
            a.addProperty("id", Store.string(address, "id"));
            for (String field : new String[]{"name", "street", "street2", "city", "state", "zip", "phone", "country"}) {
                a.addProperty(field, Store.string(address, field));
            }
            json.add("shipping_address", a);
        }
        JsonObject shippingAmount = new JsonObject();
        shippingAmount.addProperty("title", "Shipping");
        shippingAmount.add("amount", Views.money(amount(shipping), currency));
        JsonArray shippingAmounts = new JsonArray();
        shippingAmounts.add(shippingAmount);
        json.add("shipping_amounts", shippingAmounts);
        json.add("shipping_discount_title", JsonNull.INSTANCE);
        json.add("shipping_method_info", JsonNull.INSTANCE);
        json.add("total_discount_title", JsonNull.INSTANCE);
        json.add("total_price_amount", Views.money(amount(price), currency));
        json.add("total_original_price_amount", Views.money(amount(original), currency));
        json.add("total_price_discount_amount", Views.money(amount(price.subtract(subtotal)), currency));
        json.add("total_shipping_amount", Views.money(amount(shipping), currency));
        json.add("total_shipping_with_tax_amount", JsonNull.INSTANCE);
        json.add("total_shipping_discount_amount", Views.money("0.00", currency));
        for (String zero : new String[]{"buyer_sales_tax_amount", "total_tax_amount", "total_tax_discount_amount", "processing_fee_amount",
                "credits_to_apply_amount", "original_credits_to_apply_amount", "redeemable_to_apply_amount", "original_redeemable_to_apply_amount"}) {
            json.add(zero, Views.money("0.00", currency));
        }
        json.add("net_balance_amount", Views.money(amount(total), currency));
        json.add("total_amount", Views.money(amount(total), currency));
        return json;
    }

    /** Whether the buyer's first saved payment method, the one the checkout preselects, is a Braintree card. */
    private boolean paysWithBraintreeCard(String buyerId) {
        for (JsonObject p : store.all("payment_methods")) {
            if (buyerId.equals(Store.string(p, "user_id"))) return "cc".equals(Store.string(p, "type")) && "bt".equals(Store.string(p, "provider"));
        }
        return false;
    }

    /**
     * The flow a checkout was opened in, kept on it (a card added during the checkout does not change it): the v1 flow
     * (Submit order with the saved method) for a buyer who paid with a Braintree card, else a payment step through Razorpay.
     */
    private String checkoutFlow(JsonObject c) {
        if (!c.has("checkout_flow_type")) c.addProperty("checkout_flow_type", paysWithBraintreeCard(Store.string(c, "buyer_id")) ? "v1" : "shipping_summary_payment");
        return Store.string(c, "checkout_flow_type");
    }

    /** A checkout with the buyer's saved payment methods and what may be paid with, in the flow it was opened in. */
    private Api.Response checkoutContainer(JsonObject c, String baseUrl) {
        JsonObject meta = new JsonObject();
        JsonArray methods = new JsonArray();
        for (JsonObject p : store.all("payment_methods")) {
            if (Store.string(c, "buyer_id").equals(Store.string(p, "user_id"))) methods.add(paymentJson(p));
        }
        meta.add("payment_methods", methods);
        meta.add("supported_payment_methods", supportedMethods());
        JsonObject presentation = new JsonObject();
        presentation.addProperty("checkout_flow_type", checkoutFlow(c));
        presentation.addProperty("shipping_flow_type", "v1");
        presentation.add("shipping_savings_banner", JsonNull.INSTANCE);
        presentation.add("shipping", JsonNull.INSTANCE);
        JsonObject body = new JsonObject();
        body.add("data", checkoutJson(c, baseUrl));
        body.add("meta", meta);
        body.add("presentation", presentation);
        return new Api.Response(200, body);
    }

    /** The listings a buyer checks out: available, of one other seller. Null and the error in out[0] when not. */
    private List<JsonObject> checkoutListings(String buyerId, List<String> ids, Api.Response[] out) {
        List<JsonObject> listings = new ArrayList<>();
        String seller = null;
        for (String id : ids) {
            JsonObject l = store.get("listings", id);
            if (l == null || !"available".equals(Store.string(l, "status"))) {
                out[0] = Api.error(404, "NotFoundError", "That listing is not for sale.");
                return null;
            }
            if (buyerId.equals(Store.string(l, "creator_id"))) {
                out[0] = Api.error(422, "ValidationError", "You cannot buy your own listing.");
                return null;
            }
            if (seller != null && !seller.equals(Store.string(l, "creator_id"))) {
                out[0] = Api.error(422, "ValidationError", "One checkout holds one seller's listings.");
                return null;
            }
            seller = Store.string(l, "creator_id");
            listings.add(l);
        }
        if (listings.isEmpty()) out[0] = Api.error(422, "ValidationError", "Nothing to check out.");
        return listings.isEmpty() ? null : listings;
    }

    /** A new checkout (an order, or an offer when offerAmount is set) of the buyer, unpaid ("initiated"). */
    private JsonObject newCheckout(String collection, String buyerId, List<JsonObject> listings, String bundleId, BigDecimal offerAmount) {
        JsonObject c = new JsonObject();
        c.addProperty("id", store.newId("offers".equals(collection) ? "o" : "r"));
        c.addProperty("buyer_id", buyerId);
        c.addProperty("seller_id", Store.string(listings.get(0), "creator_id"));
        JsonArray ids = new JsonArray();
        for (JsonObject l : listings) ids.add(Store.string(l, "id"));
        c.add("listing_ids", ids);
        c.addProperty("listing_id", Store.string(listings.get(0), "id"));
        if (bundleId != null) c.addProperty("bundle_id", bundleId);
        if (offerAmount != null) {
            c.addProperty("offer_amount", amount(offerAmount));
            c.addProperty("amount", amount(offerAmount));
        }
        c.addProperty("currency", "USD");
        c.addProperty("status", "initiated");
        c.addProperty("shipping_address_id", defaultAddressId(buyerId));
        c.addProperty("created_at", Store.now());
        store.put(collection, c);
        return c;
    }

    /** POST users/{userId}/orders: an unpaid order of the listings in "products". */
    Api.Response createOrder(Request r, String baseUrl) {
        String buyerId = self(r, "userId");
        if (buyerId == null) return unauthorized();
        Api.Response[] error = new Api.Response[1];
        List<JsonObject> listings = checkoutListings(buyerId, productIds(r.param("products")), error);
        if (listings == null) return error[0];
        return checkoutContainer(newCheckout("orders", buyerId, listings, null, null), baseUrl);
    }

    /** POST bundles/{bundleId}/orders (B2 and v2): an unpaid order of the bundle's listings. */
    Api.Response createBundleOrder(Request r, String baseUrl) {
        String buyerId = store.userForToken(r.token);
        JsonObject b = store.get("bundles", r.path("bundleId"));
        if (buyerId == null || b == null || !buyerId.equals(Store.string(b, "buyer_id"))) return Api.error(404, "NotFoundError", "No such bundle.");
        List<String> ids = new ArrayList<>();
        b.getAsJsonArray("listing_ids").forEach(id -> ids.add(id.getAsString()));
        Api.Response[] error = new Api.Response[1];
        List<JsonObject> listings = checkoutListings(buyerId, ids, error);
        if (listings == null) return error[0];
        return checkoutContainer(newCheckout("orders", buyerId, listings, Store.string(b, "id"), null), baseUrl);
    }

    /** POST users/{userId}/offers: an offer on a listing, held unpaid until its payment is given. */
    Api.Response createOffer(Request r, String baseUrl) {
        String buyerId = self(r, "userId");
        if (buyerId == null) return unauthorized();
        Api.Response[] error = new Api.Response[1];
        List<JsonObject> listings = checkoutListings(buyerId, productIds(r.param("products")), error);
        if (listings == null) return error[0];
        BigDecimal offer = amountOf(r.param("offer_amount"));
        BigDecimal price = new BigDecimal(Store.string(listings.get(0), "price"));
        if (listings.size() != 1 || offer == null || offer.signum() <= 0 || offer.compareTo(price) >= 0) {
            return Api.error(422, "ValidationError", "An offer is made on one listing, for more than nothing and less than the price.");
        }
        return checkoutContainer(newCheckout("offers", buyerId, listings, null, offer), baseUrl);
    }

    /** POST bundles/{bundleId}/offers: the buyer's offer on the bundle's listings, less than their total, held unpaid. */
    Api.Response createBundleOffer(Request r, String baseUrl) {
        String buyerId = store.userForToken(r.token);
        JsonObject b = store.get("bundles", r.path("bundleId"));
        if (buyerId == null || b == null || !buyerId.equals(Store.string(b, "buyer_id"))) return Api.error(404, "NotFoundError", "No such bundle.");
        List<String> ids = new ArrayList<>();
        b.getAsJsonArray("listing_ids").forEach(id -> ids.add(id.getAsString()));
        Api.Response[] error = new Api.Response[1];
        List<JsonObject> listings = checkoutListings(buyerId, ids, error);
        if (listings == null) return error[0];
        BigDecimal total = ZERO;
        for (JsonObject l : listings) total = total.add(new BigDecimal(Store.string(l, "price")));
        BigDecimal offer = amountOf(r.param("offer_amount"));
        if (offer == null || offer.signum() <= 0 || offer.compareTo(total) >= 0) return Api.error(422, "ValidationError", "An offer is less than the bundle's price.");
        return checkoutContainer(newCheckout("offers", buyerId, listings, Store.string(b, "id"), offer), baseUrl);
    }

    private JsonObject ownCheckout(Request r, String collection, String idName) {
        String buyerId = self(r, "userId");
        JsonObject c = store.get(collection, r.path(idName));
        return buyerId == null || c == null || !buyerId.equals(Store.string(c, "buyer_id")) || !c.has("listing_ids") ? null : c;
    }

    Api.Response checkout(Request r, String baseUrl, String collection, String idName) {
        JsonObject c = ownCheckout(r, collection, idName);
        return c == null ? Api.error(404, "NotFoundError", "No such checkout.") : checkoutContainer(c, baseUrl);
    }

    /** The buyer's shipping address of a checkout: a new one ("shipping_address") or a saved one ("shipping_address_id"). */
    Api.Response checkoutAddress(Request r, String baseUrl, String collection, String idName) {
        JsonObject c = ownCheckout(r, collection, idName);
        if (c == null) return Api.error(404, "NotFoundError", "No such checkout.");
        if (!"initiated".equals(Store.string(c, "status"))) return Api.error(409, "StateError", "This checkout is closed.");
        String addressId = r.param("shipping_address_id");
        if (addressId == null) {
            JsonObject payload = addressPayload(r, "shipping_address");
            if (payload == null) return Api.error(422, "ValidationError", "Name, street, city, zip and country are needed.");
            addressId = storeAddress(Store.string(c, "buyer_id"), payload);
        } else {
            JsonObject a = store.get("addresses", addressId);
            if (a == null || !Store.string(c, "buyer_id").equals(Store.string(a, "user_id"))) return Api.error(404, "NotFoundError", "No such address.");
        }
        c.addProperty("shipping_address_id", addressId);
        JsonObject body = new JsonObject();
        body.add("data", checkoutJson(c, baseUrl));
        return new Api.Response(200, body);
    }

    /** Submitting a checkout with a payment: the stand-in takes no payment, so the checkout stays unpaid. */
    Api.Response submitCheckout(Request r, String collection, String idName) {
        JsonObject c = ownCheckout(r, collection, idName);
        if (c == null) return Api.error(404, "NotFoundError", "No such checkout.");
        if (r.param("payment_provider") == null) return Api.error(422, "ValidationError", "A payment is needed.");
        // Every submit that names a provider is refused with 402, so the checkout keeps its
        // "initiated" status. Submitting a checkout with a real payment provider would charge the
        // buyer through Braintree or Razorpay and move the order on.
        return Api.error(402, "PaymentDeclinedError", "The stand-in backend takes no payment.");
    }

    /** The buyer gives up an unpaid order. */
    Api.Response releaseCheckout(Request r) {
        JsonObject c = ownCheckout(r, "orders", "orderId");
        if (c == null || !"initiated".equals(Store.string(c, "status"))) return Api.error(404, "NotFoundError", "No such open order.");
        store.remove("orders", Store.string(c, "id"));
        return done();
    }

    private JsonObject sellerOffer(String sellerId, String buyerId, List<String> listingIds, String bundleId, BigDecimal amount) {
        JsonObject o = new JsonObject();
        o.addProperty("id", store.newId("o"));
        o.addProperty("buyer_id", buyerId);
        o.addProperty("seller_id", sellerId);
        o.addProperty("listing_id", listingIds.get(0));
        JsonArray ids = new JsonArray();
        listingIds.forEach(ids::add);
        o.add("listing_ids", ids);
        if (bundleId != null) o.addProperty("bundle_id", bundleId);
        o.addProperty("amount", amount(amount));
        o.addProperty("currency", "USD");
        o.addProperty("status", "pending");
        o.addProperty("created_at", Store.now());
        JsonArray history = new JsonArray();
        history.add(step("seller", "offered", amount(amount)));
        o.add("history", history);
        store.put("offers", o);
        Social.news(store, buyerId, "offer", sellerId, listingIds.get(0));
        return o;
    }

    /** POST posts/{listingId}/offers/likers: the seller offers the price to everyone who liked the listing. */
    Api.Response offerToLikers(Request r) {
        String sellerId = store.userForToken(r.token);
        JsonObject l = store.get("listings", r.path("listingId"));
        if (sellerId == null || l == null || !sellerId.equals(Store.string(l, "creator_id"))) return Api.error(404, "NotFoundError", "No such listing of yours.");
        BigDecimal offer = amountOf(r.param("offer_amount"));
        if (offer == null || offer.signum() <= 0 || offer.compareTo(new BigDecimal(Store.string(l, "price"))) >= 0) {
            return Api.error(422, "ValidationError", "An offer is more than nothing and less than the price.");
        }
        List<String> likers = new ArrayList<>();
        for (JsonObject u : store.all("users")) {
            if (store.hasLiked(Store.string(u, "id"), Store.string(l, "id"))) likers.add(Store.string(u, "id"));
        }
        if (likers.isEmpty()) return Api.error(422, "ValidationError", "Nobody likes this listing yet.");
        for (String buyer : likers) sellerOffer(sellerId, buyer, List.of(Store.string(l, "id")), null, offer);
        return done();
    }

    /** POST bundles/{bundleId}/offers/seller or seller_offers (my shoppers): the seller offers a price for the buyer's bundle. */
    Api.Response sellerBundleOffer(Request r) {
        String sellerId = store.userForToken(r.token);
        JsonObject b = store.get("bundles", r.path("bundleId"));
        if (sellerId == null || b == null || !sellerId.equals(Store.string(b, "seller_id"))) return Api.error(404, "NotFoundError", "No such bundle of your listings.");
        List<String> ids = productIds(r.param("products"));
        if (ids.isEmpty()) b.getAsJsonArray("listing_ids").forEach(id -> ids.add(id.getAsString()));
        BigDecimal total = ZERO;
        for (String id : ids) {
            JsonObject l = store.get("listings", id);
            if (l == null || !b.getAsJsonArray("listing_ids").contains(new com.google.gson.JsonPrimitive(id))) return Api.error(422, "ValidationError", "Not in this bundle: " + id);
            total = total.add(new BigDecimal(Store.string(l, "price")));
        }
        BigDecimal offer = amountOf(r.param("offer_amount"));
        if (offer == null || offer.signum() <= 0 || offer.compareTo(total) >= 0) return Api.error(422, "ValidationError", "An offer is less than the bundle's price.");
        sellerOffer(sellerId, Store.string(b, "buyer_id"), ids, Store.string(b, "id"), offer);
        return done();
    }

    /** GET users/{userId}/payment_providers/client_tokens: of the asked providers ("payment_providers", JSON), Braintree's client token (its gateway stand-in) and Razorpay's key. */
    Api.Response clientTokens(Request r) {
        String userId = self(r, "userId");
        if (userId == null) return unauthorized();
        JsonArray providers = new JsonArray();
        String asked = r.query.get("payment_providers");
        if (asked != null && asked.contains("\"bt\"")) {
            JsonObject token = new JsonObject();
            token.addProperty("client_token", braintree.clientToken(r, userId));
            JsonObject bt = new JsonObject();
            bt.addProperty("payment_provider", "bt");
            bt.add("provider_data", token);
            providers.add(bt);
        }
        if (asked != null && asked.contains("\"rp\"")) {
            JsonObject key = new JsonObject();
            // This is a fixed placeholder key, sent to every user. Razorpay gives each merchant
            // account its own key id.
            key.addProperty("key", "rzp_stand_in");
            JsonObject razorpay = new JsonObject();
            razorpay.addProperty("payment_provider", "rp");
            razorpay.add("provider_data", key);
            providers.add(razorpay);
        }
        return data(providers);
    }

    /** POST {orders|offers}/{id}/payment_provider_data: the Razorpay order of the buyer's checkout, made once and kept; its payment is never completed (stubs/sdk). */
    Api.Response providerData(Request r, String collection, String idName) {
        String buyerId = store.userForToken(r.token);
        JsonObject c = store.get(collection, r.path(idName));
        if (buyerId == null || c == null || !buyerId.equals(Store.string(c, "buyer_id"))) return Api.error(404, "NotFoundError", "No such checkout.");
        if (!"rp".equals(r.param("payment_provider"))) return Api.error(422, "ValidationError", "Only Razorpay takes provider data.");
        // The Razorpay order id is made by the store, once per checkout, and the same id is
        // returned on later calls. A real integration gets the order from Razorpay's Orders API.
        // Likewise, the customer id on the next lines is built from the buyer id, not taken from
        // Razorpay.
        if (!c.has("provider_order_id")) c.addProperty("provider_order_id", store.newId("order_rp"));
        JsonObject d = new JsonObject();
        d.addProperty("provider_order_id", Store.string(c, "provider_order_id"));
        d.addProperty("provider_customer_id", "cust_" + buyerId);
        d.addProperty("payment_provider", "rp");
        d.addProperty("payment_method", r.param("payment_method"));
        return data(d);
    }

    /** GET payments/net_banking/banks: the banks of the seed's meta. */
    Api.Response banks() {
        JsonArray banks = store.meta.has("banks") ? store.meta.getAsJsonArray("banks") : new JsonArray();
        return data(banks);
    }

    /** GET users/{sellerId}/styling_requests/buyers/{buyerId}: the themes, checked where the buyer already asked this seller. */
    Api.Response stylingThemes(Request r) {
        String buyerId = r.path("buyerId");
        if (!buyerId.equals(store.userForToken(r.token))) return unauthorized();
        JsonArray themes = new JsonArray();
        JsonArray seeded = store.meta.has("style_themes") ? store.meta.getAsJsonArray("style_themes") : new JsonArray();
        for (JsonElement t : seeded) {
            JsonObject theme = t.getAsJsonObject().deepCopy();
            boolean asked = false;
            for (JsonObject s : store.all("styling_requests")) {
                asked |= buyerId.equals(Store.string(s, "buyer_id")) && r.path("sellerId").equals(Store.string(s, "seller_id"))
                        && Store.string(theme, "id").equals(Store.string(s, "theme_id"));
            }
            theme.addProperty("checked", asked);
            themes.add(theme);
        }
        return data(themes);
    }

    /** POST users/{sellerId}/styling_requests/buyers/{buyerId}: the buyer's request ("smr": [{theme_id, comment}]); the seller hears of it. */
    Api.Response requestStyling(Request r) {
        String buyerId = r.path("buyerId");
        String sellerId = r.path("sellerId");
        if (!buyerId.equals(store.userForToken(r.token))) return unauthorized();
        if (store.get("users", sellerId) == null || sellerId.equals(buyerId)) return Api.error(404, "NotFoundError", "No such seller.");
        JsonElement smr = r.param("smr") == null ? null : JsonParser.parseString(r.param("smr"));
        if (smr == null || !smr.isJsonArray() || smr.getAsJsonArray().isEmpty()) return Api.error(422, "ValidationError", "Pick a theme.");
        for (JsonElement item : smr.getAsJsonArray()) {
            JsonObject s = new JsonObject();
            s.addProperty("id", store.newId("s"));
            s.addProperty("buyer_id", buyerId);
            s.addProperty("seller_id", sellerId);
            s.addProperty("theme_id", Store.string(item.getAsJsonObject(), "theme_id"));
            s.addProperty("comment", Store.string(item.getAsJsonObject(), "comment"));
            s.addProperty("created_at", Store.now());
            store.put("styling_requests", s);
        }
        Social.news(store, sellerId, "styling_request", buyerId, null);
        return done();
    }
}
