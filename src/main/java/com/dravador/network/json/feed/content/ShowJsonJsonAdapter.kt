/*
 * Reads and writes ShowJson as a JSON object with count, data, more and type, using Moshi.
 * fromJson walks the keys once, sending each value to the delegate adapter for its field, and
 * builds ShowJson after the object ends so missing required fields can be reported. toJson writes
 * the four keys in a fixed order through the same delegates. All delegates come from the Moshi
 * instance once, at construction.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.livestream.ShowDetailsJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ShowJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ShowJson>() {
    /**
     * selectName returns the position in this list, so 0 is count, 1 is data, 2 is more and 3 is
     * type, which matches the when branches below.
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

    private val listOfShowDetailsJsonAdapter:
            JsonAdapter<List<ShowDetailsJson>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ShowDetailsJson::class.java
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
        append("GeneratedJsonAdapter(").append("ShowJson").append(")")
    }

    /**
     * Fields stay null until their key is read. If the same key appears twice, the later value
     * wins. A JSON null for a required field throws unexpectedNull right away, while a required
     * key that never appears throws missingProperty after endObject. For example,
     * {"count":0,"data":[],"type":"live","x":1} skips x and gives more = null.
     */
    override fun fromJson(reader: JsonReader): ShowJson {
        var count: Int? = null
        var data_: List<ShowDetailsJson>? = null
        var more: FeedMoreJson? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> count = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("count", "count", reader)
                1 -> data_ = listOfShowDetailsJsonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("data_", "data", reader)
                2 -> more = nullableFeedMoreJsonAdapter.fromJson(reader)
                3 -> type = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its full value keeps the reader aligned on the
                    // next key, even when the unknown value is a nested structure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return ShowJson(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            more = more,
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * A null ShowJson is refused rather than written as JSON null. A null more is handed to its
     * nullable adapter and is not an error.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ShowJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("data")
        listOfShowDetailsJsonAdapter.toJson(writer, value_.data)
        writer.name("more")
        nullableFeedMoreJsonAdapter.toJson(writer, value_.more)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
