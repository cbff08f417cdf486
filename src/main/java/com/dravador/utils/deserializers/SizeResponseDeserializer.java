/*
 * Gson deserializer that builds a MySize from a JSON object whose values are arrays of size ids,
 * keyed by category. For each of thirteen fixed keys it reads the array as strings, looks up
 * matching size items through DbApi for that category, and stores any non-null result under the
 * paired department and category ids. The method is synchronized because each call replaces and
 * fills the shared mySizes field, so concurrent calls on one instance would otherwise write into
 * each other's result.
 */
package com.dravador.utils.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.dravador.data_model.models.MySize;
import com.dravador.data_model.models.PMSizeItem;
import com.dravador.db.DbApi;

import java.lang.reflect.Type;
import java.util.List;

public class SizeResponseDeserializer implements JsonDeserializer<MySize> {
    /**
     * Used only to turn each key's JSON value into a String array.
     */
    Gson gson = new Gson();
    /**
     * Each call replaces this with a new instance, fills it and returns it.
     */
    MySize mySizes = new MySize();
    @Override
    public synchronized MySize deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        mySizes = new MySize();
        // Gson throws IllegalStateException here if the input is not a JSON object.
        JsonObject obj = json.getAsJsonObject();
        // JSON keys such as "denim" are matched to category constants only through this fixed
        // list.
        setSizes("000e8975d97b4e80ef00a955", DbApi.DRESSES_ID, "dresses", obj);
        setSizes("000e8975d97b4e80ef00a955", DbApi.PANTS_ID, "pants", obj);
        setSizes("000e8975d97b4e80ef00a955", DbApi.SHOES_ID, "shoes", obj);
        setSizes("000e8975d97b4e80ef00a955", DbApi.JEANS_ID, "denim", obj);
        setSizes("000e8975d97b4e80ef00a955", DbApi.SWEATERS_ID, "sweaters", obj);
        setSizes("20008c10d97b4e1245005764", DbApi.KIDS_SHOES_ID, "kids_shoes", obj);
        setSizes("20008c10d97b4e1245005764", DbApi.KIDS_BOTTOMS_ID, "kids_bottoms", obj);
        setSizes("20008c10d97b4e1245005764", DbApi.KIDS_SHIRTS_TOPS_ID, "kids_shirts_tops", obj);
        setSizes("01008c10d97b4e1245005764", DbApi.MENS_SHIRTS_ID, "men_shirts", obj);
        setSizes("01008c10d97b4e1245005764", DbApi.MENS_SUITS_BLAZERS_ID, "men_suits_blazers", obj);
        setSizes("01008c10d97b4e1245005764", DbApi.MENS_SWEATERS_ID, "men_sweaters", obj);
        setSizes("01008c10d97b4e1245005764", DbApi.MENS_PANTS_ID, "men_pants", obj);
        setSizes("01008c10d97b4e1245005764", DbApi.MENS_SHOES_ID, "men_shoes", obj);
        return mySizes;
    }

    private void setSizes(String departmentId, String categoryId, String key, JsonObject obj) {
        List<PMSizeItem> listSize = null;
        // A missing key gives a null element, for which Gson returns null, so that category is
        // skipped.
        String[] strings = gson.fromJson(obj.get(key), String[].class);
        // An empty array, e.g. "shoes": [], skips the database lookup and leaves the category
        // unset.
        if (strings != null && strings.length > 0) {
            listSize = getSizeByIds(categoryId, strings);
        }
        // Only a null lookup result is dropped, so an empty list is still stored.
        if (listSize != null) {
            mySizes.setSizes(departmentId, categoryId, listSize);
        }
    }

    private List<PMSizeItem> getSizeByIds(String catId, String[]sizeids){
        // The category id narrows the match, so the same size id can resolve differently per
        // category.
        List<PMSizeItem> sizeitems = DbApi.getMatchingSizesFromIds(catId, sizeids);
        return sizeitems;
    }
}
