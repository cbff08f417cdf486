/*
 * Converts a CpuMessageJson to and from a JSON object with the keys count, data, more and type,
 * handing each value to an adapter taken from the Moshi instance. fromJson accepts the keys in any
 * order and holds each decoded value in a local variable. It builds the result only after
 * endObject, so a missing required key is reported once the whole object has been read. toJson
 * writes the four keys in a fixed order through the same adapters.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.CpuMessageDataJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CpuMessageJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CpuMessageJson>() {
    /**
     * The position of each name sets the index that selectName returns: count is 0, data is 1,
     * more is 2 and type is 3. The branches in fromJson rely on these indexes, so reordering this
     * list breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "data", "more", "type")

    /**
     * This adapter is for a non-null Int, so fromJson treats a JSON null for count as an error and
     * never substitutes a default.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    private val listOfCpuMessageDataJsonAdapter: JsonAdapter<List<CpuMessageDataJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CpuMessageDataJson::class.java), emptySet(), "data")

    /**
     * more is the only optional field, so a null from this adapter is kept as it is.
     */
    private val nullableFeedMoreJsonAdapter: JsonAdapter<FeedMoreJson?> =
        moshi.adapter(FeedMoreJson::class.java, emptySet(), "more")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    /**
     * The capacity of 36 equals the length of the string built here, so the builder never has to
     * grow.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CpuMessageJson").append(')')
    }

    public override fun fromJson(reader: JsonReader): CpuMessageJson {
        var count: Int? = null
        var data: List<CpuMessageDataJson>? = null
        var more: FeedMoreJson? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name that is not in options. If a key appears twice, the
            // later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit null throws unexpectedNull, which is a separate error from the
                // missingProperty thrown for an absent key.
                0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)

                1 -> data = listOfCpuMessageDataJsonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("data_", "data", reader)

                2 -> more = nullableFeedMoreJsonAdapter.fromJson(reader)

                3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked after the object is closed. For example,
        // {"count":2,"type":"x"} is read to the end and then fails with missingProperty for data.
        reader.endObject()
        return CpuMessageJson(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            more = more,
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * A null value is rejected here; a caller that needs to write null must wrap this adapter with
     * nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: CpuMessageJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("data")
        listOfCpuMessageDataJsonAdapter.toJson(writer, value_.data)
        writer.name("more")
        nullableFeedMoreJsonAdapter.toJson(writer, value_.more)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
