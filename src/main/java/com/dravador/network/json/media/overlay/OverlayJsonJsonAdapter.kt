/*
 * Reads and writes OverlayJson as a JSON object with five keys, and nests the size and center
 * objects through adapters taken from the supplied Moshi. fromJson collects each key into a
 * nullable local and skips unknown keys. Once the object closes, every field except content_id is
 * required. A duplicate key simply overwrites the earlier value. toJson writes the five keys in a
 * fixed order.
 */
package com.dravador.network.json.media.overlay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OverlayJsonJsonAdapter(moshi: Moshi) : JsonAdapter<OverlayJson>() {
    /**
     * Indices 0 to 4 here must match the branches in fromJson, and "angler" is the key that fills
     * the angle property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "content_type",
        "content_id",
        "size",
        "center",
        "angler"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "type")

    /**
     * Its result is stored without a null check, so content_id may be null or absent and still
     * yield an OverlayJson.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "contentId")

    private val overlaySizeJsonAdapter: JsonAdapter<OverlaySizeJson> = moshi.adapter(
        OverlaySizeJson::class.java,
        setOf(),
        "size"
    )

    private val overlayCenterJsonAdapter: JsonAdapter<OverlayCenterJson> = moshi.adapter(
        OverlayCenterJson::class.java,
        setOf(),
        "center"
    )

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, setOf(), "angle")

    /**
     * 33 is the exact length: 21 for the prefix, 11 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("OverlayJson").append(')')
    }

    override fun fromJson(reader: JsonReader): OverlayJson {
        var type: String? = null
        var contentId: String? = null
        var size: OverlaySizeJson? = null
        var center: OverlayCenterJson? = null
        var angle: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull names both the property and the JSON key, so an error from this
                // branch reports both type and content_type.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "content_type",
                    reader
                )
                // Unlike the other branches, a null here is kept as it is. If the key never
                // appears, contentId stays null as well.
                1 -> contentId = nullableStringAdapter.fromJson(reader)
                2 -> size = overlaySizeJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "size",
                    "size",
                    reader
                )
                3 -> center = overlayCenterJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "center",
                    "center",
                    reader
                )
                4 -> angle = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "angle",
                    "angler",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName followed by skipValue consumes the whole unknown pair and leaves
                    // the reader at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields that are still null here were never present in the object. For example,
        // an object with only content_type and size throws for center, the first missing field
        // checked.
        return OverlayJson(
            type = type ?: throw Util.missingProperty("type", "content_type", reader),
            contentId = contentId,
            size = size ?: throw Util.missingProperty("size", "size", reader),
            center = center ?: throw Util.missingProperty("center", "center", reader),
            angle = angle ?: throw Util.missingProperty("angle", "angler", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OverlayJson?) {
        // Nullable values must go through nullSafe(), which handles null before this method is
        // reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content_type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("content_id")
        nullableStringAdapter.toJson(writer, value_.contentId)
        writer.name("size")
        overlaySizeJsonAdapter.toJson(writer, value_.size)
        writer.name("center")
        overlayCenterJsonAdapter.toJson(writer, value_.center)
        writer.name("angler")
        floatAdapter.toJson(writer, value_.angle)
        writer.endObject()
    }
}
