/*
 * Reads and writes EmptyItemJson as a JSON object. Unlike the other feed adapters, it does not
 * require count: an absent count and a null count both produce null. data and type are still
 * required, and each fails with unexpectedNull when it is null or with missingProperty when it is
 * absent. Unknown keys are skipped.
 */
package com.dravador.network.json.feed.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class EmptyItemJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmptyItemJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count", "data", "more", "type")

    /**
     * javaObjectType asks for the boxed Integer adapter, which accepts null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "count")

    /**
     * The element type is Any, so each element is decoded into Moshi's untyped form, such as maps,
     * lists, strings, doubles or booleans.
     */
    private val listOfAnyAdapter: JsonAdapter<List<Any>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Any::class.java), emptySet(), "data")

    private val nullableFeedMoreJsonAdapter: JsonAdapter<FeedMoreJson?> =
        moshi.adapter(FeedMoreJson::class.java, emptySet(), "more")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("EmptyItemJson").append(')')
    }

    public override fun fromJson(reader: JsonReader): EmptyItemJson {
        var count: Int? = null
        var data: List<Any>? = null
        var more: FeedMoreJson? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // This assignment never throws, so count stays null when the value is null or the
                // key is absent.
                0 -> count = nullableIntAdapter.fromJson(reader)

                1 -> data = listOfAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)

                2 -> more = nullableFeedMoreJsonAdapter.fromJson(reader)

                3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"data":[],"type":"t"} gives count = null and more = null, with an empty
        // data list.
        return EmptyItemJson(
            count = count,
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            more = more,
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: EmptyItemJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("data")
        listOfAnyAdapter.toJson(writer, value_.data)
        writer.name("more")
        nullableFeedMoreJsonAdapter.toJson(writer, value_.more)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
