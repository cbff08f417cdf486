/*
 * Converts CategoryDisplayJson to and from JSON objects with the keys type, domain and children.
 * One String adapter handles both strings, and a list adapter for CategoryDisplayOrderJson handles
 * the children array. Reading collects each key into a nullable local and builds the object only
 * after the closing brace, so all three keys must be present and non-null. Writing emits the same
 * three keys in a fixed order.
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategoryDisplayJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryDisplayJson>() {
    /**
     * Index order here matches the when branches in fromJson: 0 is type, 1 is domain and 2 is
     * children.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "domain", "children")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val listOfCategoryDisplayOrderJsonAdapter:
            JsonAdapter<List<CategoryDisplayOrderJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                CategoryDisplayOrderJson::class.java), emptySet(), "displayOrder")

    /**
     * Capacity 41 is the exact length of the built name, so the builder never resizes.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CategoryDisplayJson").append(')')
    }

    override fun fromJson(reader: JsonReader): CategoryDisplayJson {
        var type: String? = null
        var domain: String? = null
        var displayOrder: List<CategoryDisplayOrderJson>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; unknown keys return -1 and are skipped
            // along with their values.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                1 -> domain = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("domain",
                    "domain", reader)
                2 -> displayOrder =
                    listOfCategoryDisplayOrderJsonAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("displayOrder", "children", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are reported only here, after the whole object has been read, as
        // missingProperty errors naming the JSON key.
        return CategoryDisplayJson(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            domain = domain ?: throw Util.missingProperty("domain", "domain", reader),
            displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "children",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CategoryDisplayJson?) {
        // Null values are rejected here; wrapping the adapter with nullSafe writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("domain")
        stringAdapter.toJson(writer, value_.domain)
        writer.name("children")
        listOfCategoryDisplayOrderJsonAdapter.toJson(writer, value_.displayOrder)
        writer.endObject()
    }
}
