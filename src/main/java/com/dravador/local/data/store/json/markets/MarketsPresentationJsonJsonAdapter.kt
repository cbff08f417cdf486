/*
 * Reads and writes MarketsPresentationJson as a JSON object whose only known key is groups. The
 * list goes to a List<ExperiencePresentationGroupJson> adapter built from a Moshi parameterized
 * type. Other keys are skipped on read. A missing or null groups throws, while an empty array is
 * accepted and yields an empty list.
 */
package com.dravador.local.data.store.json.markets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MarketsPresentationJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MarketsPresentationJson>() {

    private val options: JsonReader.Options = JsonReader.Options.of("groups")

    /**
     * The parameterized type keeps the element type, so Moshi uses the
     * ExperiencePresentationGroupJson adapter for each element.
     */
    private val listOfExperiencePresentationGroupJsonAdapter:
    JsonAdapter<List<ExperiencePresentationGroupJson>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ExperiencePresentationGroupJson::class.java,
        ),
        emptySet(),
        "groups",
    )

    /**
     * 45 is the exact length: 21 for the prefix, 23 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("MarketsPresentationJson").append(')')
    }

    override fun fromJson(reader: JsonReader): MarketsPresentationJson {
        var groups: List<ExperiencePresentationGroupJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> groups = listOfExperiencePresentationGroupJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "groups",
                    "groups",
                    reader,
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MarketsPresentationJson(groups = groups ?: throw Util.missingProperty("groups", "groups", reader))
    }

    override fun toJson(writer: JsonWriter, value_: MarketsPresentationJson?) {
        // A null value cannot be written as an object here; callers that need a JSON null must
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groups")
        listOfExperiencePresentationGroupJsonAdapter.toJson(writer, value_.groups)
        writer.endObject()
    }
}
