/*
 * Gson serializer that writes a PeopleSizeFilter as one JSON object holding its my-size flag and,
 * optionally, its sizes.
 */
package com.dravador.utils.serializers;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.dravador.data_model.models.PeopleSizeFilter;

import java.lang.reflect.Type;

public class PeopleSizeFilterSerializer implements JsonSerializer<PeopleSizeFilter> {
    @Override
    public JsonElement serialize(PeopleSizeFilter src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject filterJson = new JsonObject();
        filterJson.addProperty("my_size", src.getMySizeFlag());
        // A null or empty category adds no key, so the output holds only "my_size". Otherwise the
        // context serializes the sizes under the category name, e.g.
        // {"my_size":true,"dresses":[...]}.
        if(!TextUtils.isEmpty(src.getCategory())){
            filterJson.add(src.getCategory(), context.serialize(src.getSizes()));
        }
        return filterJson;
    }
}
