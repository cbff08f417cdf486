/*
 * Converts a PostJson to and from a JSON object with the keys count, data, more and type, using
 * Moshi. fromJson reads the object once, matching each key by its index in the options table and
 * passing the value to the delegate adapter for that field's type. It builds PostJson only after
 * the object closes, so every required field can be checked first. toJson writes the same four
 * keys in a fixed order through the same delegates. The delegates are looked up from the Moshi
 * instance once, at construction, and reused on every call.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.listing.social.ListingSocialJsonImpl
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PostJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PostJson>() {
    /**
     * The order of these names sets the index that selectName returns (0 count, 1 data, 2 more, 3
     * type), and the when branches in fromJson rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "count",
        "data",
        "more",
        "type"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "count"
    )

    private val listOfListingSocialJsonImplAdapter:
            JsonAdapter<List<ListingSocialJsonImpl>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ListingSocialJsonImpl::class.java
        ),
        emptySet(),
        "data"
    )

    private val nullableFeedMoreJsonAdapter: JsonAdapter<FeedMoreJson?> =
        moshi.adapter(
            FeedMoreJson::class.java,
            emptySet(),
            "more"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("PostJson").append(")")
    }

    /**
     * Each field starts as null so that a missing key can be told apart from one that is present.
     * A JSON null for count, data or type throws at once, and a key that never appears throws
     * after endObject. For example, {"count":2,"data":[],"type":"x"} gives more = null, while
     * leaving out "type" fails with a missing-property error.
     */
    override fun fromJson(reader: JsonReader): PostJson {
        var count: Int? = null
        var data_: List<ListingSocialJsonImpl>? = null
        var more: FeedMoreJson? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> count = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("count", "count", reader)
                1 -> data_ = listOfListingSocialJsonImplAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("data_", "data", reader)
                // more is the only optional field: a JSON null or a missing key both leave it
                // null.
                2 -> more = nullableFeedMoreJsonAdapter.fromJson(reader)
                3 -> type = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested arrays and objects included, so
                    // extra keys from the server do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return PostJson(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            more = more,
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * A null PostJson throws instead of writing JSON null. more still goes through its nullable
     * adapter, so an absent value reaches the writer as null rather than being rejected.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: PostJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("data")
        listOfListingSocialJsonImplAdapter.toJson(writer, value_.data)
        writer.name("more")
        nullableFeedMoreJsonAdapter.toJson(writer, value_.more)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
