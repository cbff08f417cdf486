/*
 * Converts between the inventory-listings JSON object and InventoryListingsJson, using Moshi
 * adapters that are fetched once in the constructor for each nested value. fromJson reads keys in
 * any order into local nullable variables and builds the object after the closing brace. toJson
 * writes all ten keys in a fixed order. The six descriptive fields may be absent or null, but the
 * two money fields and the two count fields must be present and non-null, or reading fails.
 */
package com.dravador.network.json.closetmetrics.inventory.listings

import com.dravador.network.json.listing.catalog.CategoryJson
import com.dravador.network.json.listing.catalog.DepartmentJson
import com.dravador.network.json.listing.color.ListingColorJson
import com.dravador.network.json.listing.size.SizeItemJson
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InventoryListingsJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InventoryListingsJson>() {
    /**
     * selectName returns the index of the matched key, so this order must match the branches 0 to
     * 9 in fromJson. For example, "items_count" is index 8 and lands in itemsCount. Reordering the
     * list without changing the branches would put values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("department_obj", "category_v2", "color_obj",
            "size_obj", "condition_obj", "category_feature_obj", "items_price", "items_price_average", "items_count",
            "listings_count")

    private val nullableDepartmentJsonAdapter: JsonAdapter<DepartmentJson?> =
            moshi.adapter(DepartmentJson::class.java, emptySet(), "departmentObject")

    private val nullableCategoryJsonAdapter: JsonAdapter<CategoryJson?> =
            moshi.adapter(CategoryJson::class.java, emptySet(), "categoryObject")

    private val nullableListingColorJsonAdapter: JsonAdapter<ListingColorJson?> =
            moshi.adapter(ListingColorJson::class.java, emptySet(), "colorObject")

    private val nullableSizeItemJsonAdapter: JsonAdapter<SizeItemJson?> =
            moshi.adapter(SizeItemJson::class.java, emptySet(), "sizeObject")

    /**
     * Used for condition_obj, which is read as a plain string rather than a nested object.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "conditionObject")

    private val nullableCategoryFeatureJsonAdapter: JsonAdapter<CategoryFeatureJson?> =
            moshi.adapter(CategoryFeatureJson::class.java, emptySet(), "categoryFeatureObject")

    /**
     * One adapter serves both items_price and items_price_average, and both read sites treat a
     * null result as an error.
     */
    private val moneyJsonAdapter: JsonAdapter<MoneyJson> =
            moshi.adapter(MoneyJson::class.java, emptySet(), "itemsPrice")

    /**
     * Shared by items_count and listings_count.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "itemsCount")

    /**
     * The capacity of 43 is the exact length of the result: 21 characters of prefix, 21 of type
     * name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("InventoryListingsJson").append(')')
    }

    /**
     * A repeated key overwrites the earlier value. Required fields start as null so that the end
     * of the loop can tell a missing key from a present one.
     */
    override fun fromJson(reader: JsonReader): InventoryListingsJson {
        var departmentObject: DepartmentJson? = null
        var categoryObject: CategoryJson? = null
        var colorObject: ListingColorJson? = null
        var sizeObject: SizeItemJson? = null
        var conditionObject: String? = null
        var categoryFeatureObject: CategoryFeatureJson? = null
        var itemsPrice: MoneyJson? = null
        var itemsPriceAverage: MoneyJson? = null
        var itemsCount: Int? = null
        var listingsCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> departmentObject = nullableDepartmentJsonAdapter.fromJson(reader)
                1 -> categoryObject = nullableCategoryJsonAdapter.fromJson(reader)
                2 -> colorObject = nullableListingColorJsonAdapter.fromJson(reader)
                3 -> sizeObject = nullableSizeItemJsonAdapter.fromJson(reader)
                4 -> conditionObject = nullableStringAdapter.fromJson(reader)
                5 -> categoryFeatureObject = nullableCategoryFeatureJsonAdapter.fromJson(reader)
                // A present but null items_price fails at once with unexpectedNull, which names
                // both the property and the JSON key, whereas the optional fields above accept
                // null.
                6 -> itemsPrice = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemsPrice",
                        "items_price", reader)
                7 -> itemsPriceAverage = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemsPriceAverage",
                        "items_price_average", reader)
                8 -> itemsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemsCount",
                        "items_count", reader)
                9 -> listingsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listingsCount",
                        "listings_count", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value leaves the reader at the next key, so unknown keys are
                    // ignored instead of failing the read.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader resumes after this object.
        reader.endObject()
        // Any required key never seen in the input raises missingProperty here. For example, a
        // payload with items_price but no listings_count fails on the last argument. Optional
        // fields pass through as null.
        return InventoryListingsJson(
            departmentObject = departmentObject,
            categoryObject = categoryObject,
            colorObject = colorObject,
            sizeObject = sizeObject,
            conditionObject = conditionObject,
            categoryFeatureObject = categoryFeatureObject,
            itemsPrice = itemsPrice ?: throw Util.missingProperty("itemsPrice", "items_price", reader),
            itemsPriceAverage = itemsPriceAverage ?: throw Util.missingProperty("itemsPriceAverage",
                    "items_price_average", reader),
            itemsCount = itemsCount ?: throw Util.missingProperty("itemsCount", "items_count", reader),
            listingsCount = listingsCount ?: throw Util.missingProperty("listingsCount", "listings_count", reader)
        )
    }

    /**
     * A null value is rejected outright, so nullSafe must wrap this adapter to write nulls.
     */
    override fun toJson(writer: JsonWriter, value_: InventoryListingsJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order, whatever order they were read in. Optional fields are
        // passed to their adapters even when null, so whether a null entry appears depends on the
        // writer's null settings.
        writer.beginObject()
        writer.name("department_obj")
        nullableDepartmentJsonAdapter.toJson(writer, value_.departmentObject)
        writer.name("category_v2")
        nullableCategoryJsonAdapter.toJson(writer, value_.categoryObject)
        writer.name("color_obj")
        nullableListingColorJsonAdapter.toJson(writer, value_.colorObject)
        writer.name("size_obj")
        nullableSizeItemJsonAdapter.toJson(writer, value_.sizeObject)
        writer.name("condition_obj")
        nullableStringAdapter.toJson(writer, value_.conditionObject)
        writer.name("category_feature_obj")
        nullableCategoryFeatureJsonAdapter.toJson(writer, value_.categoryFeatureObject)
        writer.name("items_price")
        moneyJsonAdapter.toJson(writer, value_.itemsPrice)
        writer.name("items_price_average")
        moneyJsonAdapter.toJson(writer, value_.itemsPriceAverage)
        writer.name("items_count")
        intAdapter.toJson(writer, value_.itemsCount)
        writer.name("listings_count")
        intAdapter.toJson(writer, value_.listingsCount)
        writer.endObject()
    }
}
