/*
 * Reads and writes the single-field SizesAndSystemJson object, using a Moshi list adapter for the
 * nested sizes. Any key other than sizes is skipped. The list is required: an explicit null or an
 * absent key both throw.
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SizesAndSystemJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SizesAndSystemJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sizes")

    private val listOfSizeJsonAdapter: JsonAdapter<List<SizeJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SizeJson::class.java),
        emptySet(), "sizeList")

    override fun toString(): String = "GeneratedJsonAdapter(" + "SizesAndSystemJson" + ")"

    override fun fromJson(reader: JsonReader): SizesAndSystemJson? {
        var sizeList: List<SizeJson>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If sizes appears more than once, the last list read is kept.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    sizeList = listOfSizeJsonAdapter.fromJson(reader)
                    if (sizeList == null) {
                        throw Util.unexpectedNull("sizeList", "sizes", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Reached only after endObject, so a missing sizes key is reported once the whole object
        // has been consumed.
        return SizesAndSystemJson(
            sizeList = sizeList ?: throw Util.missingProperty("sizeList", "sizes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SizesAndSystemJson?) {
        // A null value is rejected here; callers must wrap the adapter with nullSafe() to write
        // one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sizes")
        listOfSizeJsonAdapter.toJson(writer, value_.sizeList)
        writer.endObject()
    }
}
