/*
 * Reads a channel's page into a ChannelFeed: its units as FeedDeserializer reads them, plus the
 * channel's facets ("facets") and the search it stands for ("search_response").
 */
package com.dravador.utils.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.dravador.data_model.models.ChannelFeed;
import com.dravador.data_model.models.Facets;
import com.dravador.data_model.models.Feed;
import com.dravador.data_model.models.FeedItem;
import com.dravador.search.searchfragment.models.SavedSearchFilterModel;

import java.lang.reflect.Type;

/**
 * Reuses the base class's fillFeed for the channel's units and adds only the channel-specific keys
 * afterwards.
 */
public class ChannelFeedDeserialzer extends FeedDeserializer<FeedItem> {

    public ChannelFeedDeserialzer(Class<?> itemClass) {
        super(itemClass);
    }

    /**
     * deserialize casts the result of fillFeed to ChannelFeed, and that cast holds only because
     * this factory hands fillFeed a ChannelFeed to fill.
     */
    @Override
    protected Feed newFeed() {
        return new ChannelFeed();
    }

    @Override
    public Feed deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject obj = json.getAsJsonObject();
        // fillFeed returns the same object it was given, so the cast applies to the ChannelFeed
        // made just above.
        ChannelFeed feed = (ChannelFeed) fillFeed(newFeed(), obj, context);
        JsonElement facets = obj.get("facets");
        // A missing key or a value that is not an object (null, text, array) leaves the facets
        // unset rather than failing the whole page.
        if (facets != null && facets.isJsonObject()) {
            feed.setFacets(context.deserialize(facets, Facets.class));
        }
        JsonElement search = obj.get("search_response");
        // The same rule as for facets: only an object is read as the saved search.
        if (search != null && search.isJsonObject()) {
            feed.setSearchResponse(context.deserialize(search, SavedSearchFilterModel.class));
        }
        return feed;
    }
}
