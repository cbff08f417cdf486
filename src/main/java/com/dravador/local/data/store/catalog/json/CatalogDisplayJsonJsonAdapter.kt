/*
 * Moshi adapter that reads and writes CatalogDisplayJson by matching the "data" and "meta" keys
 * itself. Each value goes to a child adapter taken from the Moshi instance at construction.
 * Reading fills nullable locals while looping over the object's names and builds the data class
 * only after the object ends, so both keys must be present and non-null. Writing emits the two
 * keys in that fixed order.
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CatalogDisplayJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CatalogDisplayJson>() {
    /**
     * The order here sets what selectName returns: 0 for data and 1 for meta.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "meta")

    private val mapOfStringCategoryDisplayDataJsonAdapter: JsonAdapter<Map<String, CategoryDisplayDataJson>>
            = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            CategoryDisplayDataJson::class.java), emptySet<Annotation>(), "data")

    private val catalogDisplayMetaJsonAdapter: JsonAdapter<CatalogDisplayMetaJson> =
        moshi.adapter(CatalogDisplayMetaJson::class.java, emptySet<Annotation>(),
            "meta")

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("CatalogDisplayJson").append(')') }

    override fun fromJson(reader: JsonReader): CatalogDisplayJson {
        reader.beginObject()
        var data: Map<String, CategoryDisplayDataJson>? = null
        var meta: CatalogDisplayMetaJson? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for data throws at once, and Util.unexpectedNull
                    // reports the JSON path in its message.
                    data = mapOfStringCategoryDisplayDataJsonAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("data_", "data", reader)
                }
                1 -> {
                    meta = catalogDisplayMetaJsonAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("meta", "meta", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws a missing-property error
        // here. A duplicate key just overwrites the earlier value.
        return CatalogDisplayJson(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CatalogDisplayJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        mapOfStringCategoryDisplayDataJsonAdapter.toJson(writer, value_.data)
        writer.name("meta")
        catalogDisplayMetaJsonAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }
}
