/*
 * Turns a JSON element into a BoutiquesFeed by running the inherited FeedDeserializer logic, then
 * copying the resulting feed's data and more fields onto a new BoutiquesFeed, which is returned.
 */
package com.dravador.utils.deserializers;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.dravador.data_model.models.BoutiquesFeed;
import com.dravador.data_model.models.Feed;

import java.lang.reflect.Type;

public class BoutiquesFeedDeserializer extends FeedDeserializer {

    public BoutiquesFeedDeserializer(Class type) {
        super(type);
    }

    @Override
    public BoutiquesFeed deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
        BoutiquesFeed presentationFeed = new BoutiquesFeed();
        new GsonBuilder().create();
        // The parent deserializer does the parsing. Its Feed result is kept only long enough to
        // copy its data and more values across.
        Feed feed = super.deserialize(jsonElement, type, context);
        presentationFeed.setData(feed.getData());
        presentationFeed.more = feed.more;
        jsonElement.getAsJsonObject().get("presentation");
        type.equals(BoutiquesFeed.class);
        return presentationFeed;
    }
}
