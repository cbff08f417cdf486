/*
 * Moshi adapter for BannerItemJson that reads and writes the keys "count", "data", "more" and
 * "type". Each field is handled by a child adapter taken from Moshi. Parsing collects the values
 * into nullable locals while scanning keys in any order, then builds the object. At that point it
 * throws for a missing count, data or type, and lets more default to null. Writing always emits
 * all four keys in a fixed order.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.BannerItemDataJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BannerItemJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BannerItemJson>() {
    /**
     * The position of each name here is the index that selectName returns. For example, "more" is
     * 2, so the when branches in fromJson must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "data", "more",
            "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "count")

    private val listOfBannerItemDataJsonAdapter: JsonAdapter<List<BannerItemDataJson>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BannerItemDataJson::class.java),
            emptySet(), "data")

    /**
     * This adapter is typed as nullable, so a JSON null for "more" is accepted instead of throwing
     * as it does for the other keys.
     */
    private val nullableFeedMoreJsonAdapter: JsonAdapter<FeedMoreJson?> =
            moshi.adapter(FeedMoreJson::class.java, emptySet(), "more")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BannerItemJson").append(')')
    }

    override fun fromJson(reader: JsonReader): BannerItemJson {
        var count: Int? = null
        var data_: List<BannerItemDataJson>? = null
        var more: FeedMoreJson? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once with an unexpected-null error. A duplicate key
                // overwrites the earlier value.
                0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                1 -> data_ = listOfBannerItemDataJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                // Either an absent key or a JSON null leaves more as null, and the two cases
                // cannot be told apart afterwards.
                2 -> more = nullableFeedMoreJsonAdapter.fromJson(reader)
                3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well as the name, or the next hasNext call
                    // would land on the unread value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-property checks run in declaration order, so an object lacking both count
        // and type reports count.
        return BannerItemJson(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            more = more,
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BannerItemJson?) {
        // Null is rejected here, as in the other generated adapters, so nullable output needs
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("data")
        listOfBannerItemDataJsonAdapter.toJson(writer, value_.data)
        // The "more" key is written for every value, including when more is null.
        writer.name("more")
        nullableFeedMoreJsonAdapter.toJson(writer, value_.more)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
