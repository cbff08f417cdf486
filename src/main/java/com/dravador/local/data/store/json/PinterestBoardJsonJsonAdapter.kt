/*
 * Converts PinterestBoardJson to and from a JSON object; board_id, name and enabled are required,
 * image_url may be absent or null.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes one board object; board_id, name and enabled must be present, and the error
 * thrown tells a missing key apart from an explicit null.
 */
class PinterestBoardJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PinterestBoardJson>() {
    /**
     * Each name's position in this list is its case number in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("board_id", "name", "enabled", "image_url")

    /**
     * Used for both board_id and name; "boardId" is only the label in Moshi's lookup error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "boardId")

    /**
     * Reads and writes the enabled flag; the name "enabled" only labels Moshi's lookup error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "enabled")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imageUrl")

    /**
     * 40 is the exact length of the result: 21 characters for the prefix, 18 for
     * PinterestBoardJson and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PinterestBoardJson").append(')')
    }

    override fun fromJson(reader: JsonReader): PinterestBoardJson {
        var boardId: String? = null
        var name: String? = null
        // enabled starts as a nullable Boolean, so an object without the key can be told apart
        // from one where enabled is false.
        var enabled: Boolean? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for board_id or name fails at once with unexpectedNull.
                0 -> boardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boardId", "board_id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                // image_url may be null or absent, and both leave imageUrl null.
                3 -> imageUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Each unknown key is consumed with its value so the loop resumes at the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the three required keys was not seen, missingProperty is thrown here; for
        // example {"board_id":"b1","name":"Recipes"} fails on enabled, while adding
        // "enabled":false succeeds with a null imageUrl.
        return PinterestBoardJson(
            boardId = boardId ?: throw Util.missingProperty("boardId", "board_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            imageUrl = imageUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: PinterestBoardJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The four names are written in a fixed order; only image_url can hold a null, which the
        // writer's serializeNulls setting keeps or drops.
        writer.beginObject()
        writer.name("board_id")
        stringAdapter.toJson(writer, value_.boardId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
