/*
 * Reads a page of the older feed into a Feed: each unit of "data" becomes a feed item (its plain
 * fields through Gson as the given item class), with its actor from "from" and its content from
 * "content" ({type, count, data}, the data list read as the class its content type names; units
 * nested in a feed-unit content are read the same way). Only the units validateFeedItem keeps
 * are added, each with its place in the page; "more" gives the next page's marker.
 */
package com.dravador.utils.deserializers;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.dravador.data_model.models.ActorBrand;
import com.dravador.data_model.models.ActorUser;
import com.dravador.data_model.models.Brand;
import com.dravador.data_model.models.DravadorPost;
import com.dravador.data_model.models.Feed;
import com.dravador.data_model.models.FeedBundle;
import com.dravador.data_model.models.FeedItem;
import com.dravador.data.models.FeedItemContentType;
import com.dravador.data_model.models.FeedOrder;
import com.dravador.data_model.models.FeedService;
import com.dravador.data_model.models.ListingSocial;
import com.dravador.data_model.models.PMData;
import com.dravador.data_model.models.PartyEvent;
import com.dravador.data_model.models.inner_models.FeedNavContent;
import com.dravador.data_model.models.inner_models.UserReference;
import com.dravador.data_model.models.news.BannerItem;
import com.dravador.data_model.models.news.NewsItem;
import com.dravador.data_model.models.story.Story;
import com.dravador.data_model.models.story.StorySummary;
import com.dravador.user.UserInfoDetails;
import com.dravador.utils.meta_data.InfoMessage;
import com.dravador.data.meta.OfferData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses change the kind of feed through newFeed and the keep rule through validateFeedItem,
 * and fillFeed calls both.
 */
public class FeedDeserializer<T> implements JsonDeserializer<Feed> {

    /**
     * The class each feed unit is read as before its actor and content are set.
     */
    protected final Class<?> itemClass;

    /**
     * itemClass must be FeedItem or a subclass. readFeedItem stores what Gson makes of it in a
     * FeedItem and then sets actor and content on it.
     */
    public FeedDeserializer(Class<?> itemClass) {
        this.itemClass = itemClass;
    }

    @Override
    public Feed deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // getAsJsonObject throws IllegalStateException when the page is not a JSON object.
        return fillFeed(newFeed(), json.getAsJsonObject(), context);
    }

    /**
     * The feed the units are read into; a channel feed gives its own kind.
     */
    protected Feed newFeed() {
        return new Feed();
    }

    protected Feed fillFeed(Feed feed, JsonObject obj, JsonDeserializationContext context) {
        // A missing "data" key, or one that is not an array, gives an empty page rather than an
        // error.
        JsonArray units = obj.has("data") && obj.get("data").isJsonArray() ? obj.getAsJsonArray("data") : new JsonArray();
        for (int i = 0; i < units.size(); i++) {
            JsonElement unit = units.get(i);
            // Entries that are not objects are skipped, but i still counts them. For [unit, 5,
            // unit] the second unit therefore gets index 2, its place in the raw array.
            if (unit.isJsonObject()) {
                validateFeedItem(feed, readFeedItem(unit.getAsJsonObject(), context), i);
            }
        }
        JsonElement more = obj.get("more");
        // more is overwritten on every fill, so it is null when the page has no "more" object.
        feed.more = more != null && more.isJsonObject() ? context.deserialize(more, PMData.NextMaxID.class) : null;
        // The same feed passed in is returned, which lets a subclass cast the result back to its
        // own kind.
        return feed;
    }

    /**
     * Adds the unit when it can be shown; its position is its index in the page.
     */
    protected void validateFeedItem(Feed wantedList, FeedItem feedItem, int index) {
        // Units that fail validate are dropped without closing the gap. With three units and the
        // middle one rejected, the kept positions are 0 and 2.
        if (feedItem.validate()) {
            wantedList.getData().add(feedItem);
            feedItem.position = index;
        }
    }

    protected FeedItem readFeedItem(JsonObject obj, JsonDeserializationContext context) {
        // Gson first reads the unit's plain fields into itemClass. actor and contentType are then
        // set by hand from "from" and "content", replacing what Gson put there.
        FeedItem item = context.deserialize(obj, itemClass);
        JsonObject from = objectOrNull(obj, "from");
        if (from != null) {
            // The actor's type text is mapped through the same FeedItemContentType as content.
            // Only Brand and User set an actor, and any other type leaves actor as Gson read it.
            FeedItemContentType actorType = new FeedItemContentType(stringOrNull(from, "type"));
            if (actorType.getType() == FeedItemContentType.ContentType.Brand) {
                item.actor = context.deserialize(from, ActorBrand.class);
            } else if (actorType.getType() == FeedItemContentType.ContentType.User) {
                // A user actor is the first entry of the data list under "from". A missing or
                // empty list sets actor to null.
                List<UserReference> users = readList(from.get("data"), UserReference.class, context);
                item.actor = users.isEmpty() ? null : new ActorUser(users.get(0));
            }
        }
        JsonObject content = objectOrNull(obj, "content");
        // contentType is set even when there is no content object, built from a null type text in
        // that case.
        item.contentType = new FeedItemContentType(content != null ? stringOrNull(content, "type") : null);
        if (content != null) {
            // The content list is set only when a content object exists. For a type that
            // readContent does not handle, the stored list is null.
            item.setContentArray(readContent(item.contentType, content.get("data"), context));
        }
        return item;
    }

    /**
     * The content list read as the class its type names; an unknown type gives no content.
     */
    private List<?> readContent(FeedItemContentType type, JsonElement data, JsonDeserializationContext context) {
        // Several types share one model: Post and LocalSimilarListings both read ListingSocial,
        // and Collection and PromotionalUnit both read DravadorPost.
        switch (type.getType()) {
            case Post:
            case LocalSimilarListings:
                return readList(data, ListingSocial.class, context);
            case Brand:
                return readList(data, Brand.class, context);
            case User:
                return readList(data, UserReference.class, context);
            case UserProfile:
                return readList(data, UserInfoDetails.class, context);
            case Event:
                return readList(data, PartyEvent.class, context);
            case Collection:
            case PromotionalUnit:
                return readList(data, DravadorPost.class, context);
            case NavButton:
                return readList(data, FeedNavContent.class, context);
            // Nested units go back through readFeedItem, so at any depth they get their own actor
            // and content. They skip validateFeedItem, though, and get no position.
            case FeedUnit: {
                List<FeedItem> units = new ArrayList<>();
                if (data != null && data.isJsonArray()) {
                    for (JsonElement unit : data.getAsJsonArray()) {
                        if (unit.isJsonObject()) {
                            units.add(readFeedItem(unit.getAsJsonObject(), context));
                        }
                    }
                }
                return units;
            }
            case NewsItem: {
                List<NewsItem> items = new ArrayList<>();
                if (data != null && data.isJsonArray()) {
                    for (JsonElement news : data.getAsJsonArray()) {
                        // News items are read by NewsItemDeserializer directly instead of through
                        // the context. A null result is dropped, and non-array data gives an empty
                        // list.
                        NewsItem item = NewsItemDeserializer.INSTANCE.deserialize(news, NewsItem.class, context);
                        if (item != null) {
                            items.add(item);
                        }
                    }
                }
                return items;
            }
            case BannerItem:
                return readList(data, BannerItem.class, context);
            case Order:
                return readList(data, FeedOrder.class, context);
            case Bundle:
                return readList(data, FeedBundle.class, context);
            case Service:
                return readList(data, FeedService.class, context);
            case Story:
                return readList(data, Story.class, context);
            case StorySummary:
                return readList(data, StorySummary.class, context);
            case InfoMessage:
                return readList(data, InfoMessage.class, context);
            case OfferSummary:
                return readList(data, OfferData.class, context);
            case BundleSummary:
                return readList(data, com.dravador.data.models.BundleSummary.class, context);
            case OrderSummary:
                return readList(data, com.dravador.data.models.MyPurchasesFeed.class, context);
            case Show:
                return readList(data, com.dravador.data.models.ShowFeedItem.class, context);
            case ShowSummary:
                return readList(data, com.dravador.data.models.ShowSummaryFeedItem.class, context);
            default:
                // Any other content type gives null, which readFeedItem stores as the content
                // list.
                return null;
        }
    }

    /**
     * Missing or non-array data gives an empty list, never null. Elements Gson reads as null, such
     * as a JSON null, are left out.
     */
    private static <E> List<E> readList(JsonElement data, Class<E> elementClass, JsonDeserializationContext context) {
        List<E> list = new ArrayList<>();
        if (data != null && data.isJsonArray()) {
            for (JsonElement element : data.getAsJsonArray()) {
                E value = context.deserialize(element, elementClass);
                if (value != null) {
                    list.add(value);
                }
            }
        }
        return list;
    }

    private static JsonObject objectOrNull(JsonObject obj, String key) {
        JsonElement element = obj.get(key);
        // A value that is not an object, such as text or an array, counts as absent.
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    private static String stringOrNull(JsonObject obj, String key) {
        JsonElement element = obj.get(key);
        // Any primitive is accepted, so a numeric type such as 3 is read as the text "3". Objects,
        // arrays and JSON null give null.
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }
}
