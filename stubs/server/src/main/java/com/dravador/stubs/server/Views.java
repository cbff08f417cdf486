/*
 * Part of the stand-in backend (stubs/server): turns stored records into the JSON the app's
 * adapters read: users (network/json/user/profile names), listing summaries and details
 * (network/json/listing/summary and details names), money as {"val", "currency_code"}, comments
 * and images. Values that depend on the caller (liked, own closet) are computed per request.
 */
package com.dravador.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class Views {
    private final Store store;

    Views(Store store) {
        this.store = store;
    }

    static JsonObject money(String amount, String currency) {
        JsonObject money = new JsonObject();
        money.addProperty("val", amount == null ? "0.00" : amount);
        money.addProperty("currency_code", currency == null ? "USD" : currency);
        return money;
    }

    static JsonObject image(String baseUrl, String mediaId) {
        JsonObject image = new JsonObject();
        // No stored picture (a listing without photos): no address to load
        String url = mediaId == null ? "" : baseUrl + "/media/" + mediaId;
        image.addProperty("id", mediaId == null ? "" : mediaId);
        image.addProperty("url", url);
        image.addProperty("url_small", url);
        image.addProperty("url_large", url);
        return image;
    }

    JsonObject user(JsonObject u) {
        JsonObject json = new JsonObject();
        String id = Store.string(u, "id");
        json.addProperty("id", id);
        json.addProperty("username", Store.string(u, "username"));
        json.addProperty("display_handle", Store.string(u, "username"));
        json.addProperty("email", Store.string(u, "email"));
        json.addProperty("first_name", Store.string(u, "first_name"));
        json.addProperty("last_name", Store.string(u, "last_name"));
        json.addProperty("full_name", (Store.string(u, "first_name") + " " + Store.string(u, "last_name")).trim());
        json.addProperty("gender", Store.string(u, "gender"));
        json.addProperty("home_domain", u.has("home_domain") ? Store.string(u, "home_domain") : "us");
        json.addProperty("external_user_id", "ext-" + id);
        json.addProperty("created_at", Store.string(u, "created_at"));
        json.addProperty("status", "active");
        json.addProperty("reg_app", "android");
        json.addProperty("reg_method", "email");
        json.addProperty("picture_url", Store.string(u, "picture_url"));
        JsonObject aggregates = new JsonObject();
        // the closet header's counts: listings and sold ones, followers as follows record them, the shares the user made,
        // and the orders shipped with their total ship time in seconds (from the sale to shipped_at)
        int listings = 0, sold = 0, shares = 0, shipped = 0;
        long shipTime = 0;
        for (JsonObject l : store.all("listings")) {
            if (id.equals(Store.string(l, "creator_id")) && !"draft".equals(Store.string(l, "status"))) listings++;
            if (id.equals(Store.string(l, "creator_id")) && "sold".equals(Store.string(l, "status"))) sold++;
            for (JsonElement share : l.has("shares") ? l.getAsJsonArray("shares") : new JsonArray()) {
                if (id.equals(Store.string(share.getAsJsonObject(), "user_id"))) shares++;
            }
        }
        for (JsonObject o : store.all("orders")) {
            if (!id.equals(Store.string(o, "seller_id")) || !o.has("shipped_at")) continue;
            shipped++;
            shipTime += java.time.Duration.between(java.time.OffsetDateTime.parse(Store.string(o, "created_at")),
                    java.time.OffsetDateTime.parse(Store.string(o, "shipped_at"))).getSeconds();
        }
        aggregates.addProperty("posts", listings);
        aggregates.addProperty("likes", store.likedBy(id).size());
        aggregates.addProperty("items_sold_display", String.valueOf(sold));
        aggregates.addProperty("followers", u.has("followers") ? u.getAsJsonArray("followers").size() : 0);
        aggregates.addProperty("shares", shares);
        aggregates.addProperty("seller_orders_shipped", shipped);
        aggregates.addProperty("seller_order_ship_time", shipTime);
        json.add("aggregates", aggregates);
        // the profile page's picture and "about" fields (NU2 getUserProfile), as the user last saved them
        JsonObject cover = new JsonObject();
        cover.addProperty("id", Store.string(u, "avatar_media_id"));
        String picture = u.has("picture_url") ? Store.string(u, "picture_url") : "";
        cover.addProperty("url", picture);
        cover.addProperty("url_small", picture);
        json.add("cover_shot", cover);
        json.add("profile_v2", u.has("profile_v2") ? u.getAsJsonObject("profile_v2").deepCopy() : new JsonObject());
        return json;
    }

    /** A user as other records name it: id, handles, names and picture, and whether the caller (may be null) follows the user. */
    JsonObject userReference(JsonObject u, String callerId) {
        if (u == null) return null;
        JsonObject json = new JsonObject();
        json.addProperty("id", Store.string(u, "id"));
        json.addProperty("username", Store.string(u, "username"));
        json.addProperty("display_handle", Store.string(u, "username"));
        json.addProperty("first_name", Store.string(u, "first_name"));
        json.addProperty("last_name", Store.string(u, "last_name"));
        json.addProperty("full_name", (Store.string(u, "first_name") + " " + Store.string(u, "last_name")).trim());
        json.addProperty("picture_url", Store.string(u, "picture_url"));
        JsonObject caller = callerId == null ? null : store.findUser(callerId);
        json.addProperty("caller_is_following", caller != null && caller.has("following")
                && caller.getAsJsonArray("following").contains(new JsonPrimitive(Store.string(u, "id"))));
        return json;
    }

    JsonObject listingSummary(JsonObject l, String callerId, String baseUrl) {
        JsonObject json = new JsonObject();
        String id = Store.string(l, "id");
        JsonObject creator = store.get("users", Store.string(l, "creator_id"));
        String currency = l.has("currency") ? Store.string(l, "currency") : "USD";
        json.addProperty("id", id);
        json.addProperty("title", Store.string(l, "title"));
        json.addProperty("description", Store.string(l, "description"));
        json.addProperty("creator_id", Store.string(l, "creator_id"));
        json.addProperty("creator_username", Store.string(creator, "username"));
        json.addProperty("creator_display_handle", Store.string(creator, "username"));
        json.addProperty("creator_full_name", creator == null ? "" : (Store.string(creator, "first_name") + " " + Store.string(creator, "last_name")).trim());
        json.addProperty("creator_picture_url", creator != null && creator.has("picture_url") ? Store.string(creator, "picture_url") : "");
        json.add("creator_fb_id", JsonNull.INSTANCE);
        json.addProperty("created_at", Store.string(l, "created_at"));
        json.addProperty("first_published_at", Store.string(l, "first_published_at"));
        json.addProperty("status_changed_at", l.has("status_changed_at") ? Store.string(l, "status_changed_at") : Store.string(l, "created_at"));
        JsonArray pictures = new JsonArray();
        JsonArray mediaIds = l.has("pictures") ? l.getAsJsonArray("pictures") : new JsonArray();
        for (JsonElement mediaId : mediaIds) pictures.add(image(baseUrl, mediaId.getAsString()));
        JsonObject cover = pictures.size() > 0 ? pictures.get(0).getAsJsonObject() : image(baseUrl, null);
        json.add("cover_shot", cover);
        json.add("pictures", pictures);
        json.addProperty("picture_url", cover.get("url").getAsString());
        json.addProperty("condition", l.has("condition") ? Store.string(l, "condition") : "not_nwt");
        json.addProperty("caller_has_liked", store.hasLiked(callerId, id));
        json.addProperty("publish_count", l.has("first_published_at") ? 1 : 0);
        json.addProperty("short_url", baseUrl + "/listing/" + id);
        // the brand's name under "brand" (the older listing model the listing page reads) and as brand_obj
        json.addProperty("brand", Store.string(l, "brand"));
        JsonObject brand = new JsonObject();
        brand.addProperty("id", "brand-" + (Store.string(l, "brand") == null ? "none" : Store.string(l, "brand").toLowerCase().replaceAll("[^a-z0-9]+", "-")));
        brand.addProperty("canonical_name", Store.string(l, "brand"));
        json.add("brand_obj", l.has("brand") ? brand : JsonNull.INSTANCE);
        JsonArray colors = new JsonArray();
        if (l.has("colors")) {
            for (JsonElement c : l.getAsJsonArray("colors")) {
                JsonObject color = new JsonObject();
                color.addProperty("name", c.getAsString());
                color.addProperty("rgb", Meta.rgb(c.getAsString()));
                colors.add(color);
            }
        }
        json.add("colors", colors);
        JsonObject shippingDiscount = Api.listingShippingDiscount(l);
        if (shippingDiscount != null) {
            json.add("seller_shipping_discount", shippingDiscount);
            json.addProperty("shipping_discount_type", Store.string(shippingDiscount, "id"));
        }
        JsonObject catalog = new JsonObject();
        // The plain keys hold ids, the _obj keys the named objects (the app's adapters read both).
        JsonElement department = named(Store.string(l, "department")), category = named(Store.string(l, "category"));
        if (department.isJsonObject()) department.getAsJsonObject().addProperty("id", store.departmentId(Store.string(l, "department")));
        catalog.add("department", department.isJsonObject() ? department.getAsJsonObject().get("id") : JsonNull.INSTANCE);
        catalog.add("department_obj", department);
        catalog.add("category", category.isJsonObject() ? category.getAsJsonObject().get("id") : JsonNull.INSTANCE);
        catalog.add("category_obj", category);
        catalog.add("category_features", new JsonArray());
        catalog.add("category_feature_objs", new JsonArray());
        json.add("catalog", catalog);
        JsonObject aggregates = new JsonObject();
        int openOffers = 0;
        boolean callerOffered = false;
        for (JsonObject o : store.all("offers")) {
            if (!id.equals(Store.string(o, "listing_id"))) continue;
            if (callerId != null && callerId.equals(Store.string(o, "buyer_id"))) callerOffered = true;
            if (!java.util.Set.of("accepted", "declined", "cancelled").contains(String.valueOf(Store.string(o, "status")))) openOffers++;
        }
        json.addProperty("has_offer", openOffers > 0);
        json.addProperty("caller_has_offered", callerOffered);
        aggregates.addProperty("active_offers", openOffers);
        aggregates.addProperty("likes", store.likeCount(id));
        aggregates.addProperty("comments", store.commentsOf(id).size());
        aggregates.addProperty("shares", l.has("shares") && l.get("shares").isJsonArray() ? l.getAsJsonArray("shares").size() : 0);
        json.add("aggregates", aggregates);
        // inventory and size as both listing models read them (Gson inner models, Moshi InventoryJson/SizeItemJson)
        boolean sold = "sold".equals(Store.string(l, "status"));
        JsonObject size = size(Store.string(l, "size"));
        JsonObject inventory = new JsonObject();
        // the app's word for a sold listing is sold_out (its filters send it, its models read it)
        inventory.addProperty("status", sold ? "sold_out" : l.has("status") ? Store.string(l, "status") : "available");
        inventory.addProperty("status_changed_at", l.has("status_changed_at") ? Store.string(l, "status_changed_at") : Store.string(l, "created_at"));
        inventory.addProperty("size_quantity_revision", 0);
        inventory.addProperty("multi_item", false);
        JsonArray quantities = new JsonArray();
        JsonObject quantity = new JsonObject();
        quantity.addProperty("size_id", Store.string(l, "size"));
        quantity.addProperty("quantity_available", sold ? 0 : 1);
        quantity.addProperty("quantity_reserved", 0);
        quantity.addProperty("quantity_sold", sold ? 1 : 0);
        quantity.add("size_set_tags", new JsonArray());
        quantity.add("size_obj", size.deepCopy());
        quantities.add(quantity);
        inventory.add("size_quantities", quantities);
        json.add("inventory", inventory);
        json.add("size_obj", size);
        boolean inBundle = false;
        for (JsonObject b : store.all("bundles")) {
            if (callerId != null && callerId.equals(Store.string(b, "buyer_id")) && b.has("listing_ids")
                    && b.getAsJsonArray("listing_ids").contains(new com.google.gson.JsonPrimitive(id))) inBundle = true;
        }
        json.addProperty("in_bundle", inBundle);
        json.add("make_available_at", JsonNull.INSTANCE);
        json.add("price_amount", money(Store.string(l, "price"), currency));
        json.add("original_price_amount", money(l.has("original_price") ? Store.string(l, "original_price") : Store.string(l, "price"), currency));
        json.add("lowest_price_amount", JsonNull.INSTANCE);
        String domain = creator != null && creator.has("home_domain") ? Store.string(creator, "home_domain") : "us";
        json.addProperty("origin_domain", domain);
        JsonArray destinations = new JsonArray();
        destinations.add(domain);
        json.add("destination_domains", destinations);
        json.addProperty("posh_pass_eligible", false);
        json.add("videos", l.has("videos") ? l.get("videos").deepCopy() : new JsonArray());
        return json;
    }

    /** A size as the listing models read it: its id and its display forms (US sizes). */
    static JsonObject size(String name) {
        String display = name == null ? "" : name;
        JsonObject size = new JsonObject();
        size.addProperty("id", display);
        size.addProperty("display", display);
        size.addProperty("display_with_size_set", display);
        size.addProperty("size_system", "us");
        size.addProperty("display_with_size_system", display + " (US)");
        size.addProperty("display_with_system_and_set", display + " (US)");
        return size;
    }

    JsonObject listingDetails(JsonObject l, String callerId, String baseUrl) {
        JsonObject json = listingSummary(l, callerId, baseUrl);
        // the details' pictures are the photos after the cover shot (the listing page and the editor show the cover first)
        JsonArray pictures = json.getAsJsonArray("pictures");
        if (pictures.size() > 0) pictures.remove(0);
        JsonArray comments = new JsonArray();
        for (JsonObject c : store.commentsOf(Store.string(l, "id"))) comments.add(comment(c));
        json.add("comments", comments);
        json.add("style_tags", l.has("style_tags") ? l.get("style_tags").deepCopy() : new JsonArray());
        json.add("generated_story_ids", new JsonArray());
        json.add("price_drop", JsonNull.INSTANCE);
        json.add("offer_data", JsonNull.INSTANCE);
        return json;
    }

    JsonObject comment(JsonObject c) {
        JsonObject json = new JsonObject();
        JsonObject author = store.get("users", Store.string(c, "user_id"));
        json.addProperty("id", Store.string(c, "id"));
        json.addProperty("comment", Store.string(c, "comment"));
        json.addProperty("created_at", Store.string(c, "created_at"));
        json.addProperty("creator_id", Store.string(c, "user_id"));
        json.addProperty("creator_username", Store.string(author, "username"));
        json.addProperty("creator_display_handle", Store.string(author, "username"));
        json.addProperty("creator_full_name", author == null ? "" : (Store.string(author, "first_name") + " " + Store.string(author, "last_name")).trim());
        json.addProperty("creator_picture_url", author != null && author.has("picture_url") ? Store.string(author, "picture_url") : "");
        return json;
    }

    private static JsonElement named(String name) {
        if (name == null) return JsonNull.INSTANCE;
        JsonObject json = new JsonObject();
        json.addProperty("id", name.toLowerCase().replaceAll("[^a-z0-9]+", "_"));
        json.addProperty("display", name);
        json.addProperty("slug", name.toLowerCase().replaceAll("[^a-z0-9]+", "-"));
        return json;
    }
}
