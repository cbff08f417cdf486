/*
 * Reads and writes OverlaySizeJson as a JSON object with float fields "width" and "height".
 * fromJson walks the object's names, fills the field whose name matches and skips any other name
 * along with its value. Both fields are required. toJson writes them in a fixed order and refuses
 * a null value.
 */
package com.dravador.network.json.media.overlay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OverlaySizeJsonJsonAdapter(moshi: Moshi) : JsonAdapter<OverlaySizeJson>() {
    /**
     * Index 0 is "width" and index 1 is "height", and the when branches in fromJson rely on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("width", "height")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, setOf(), "width")

    /**
     * 37 is the exact length: 21 for the prefix, 15 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("OverlaySizeJson").append(')')
        }

    override fun fromJson(reader: JsonReader): OverlaySizeJson {
        var width: Float? = null
        var height: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null width fails at once with unexpectedNull, while an absent one fails later
                // with missingProperty after endObject.
                0 -> width = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                1 -> height = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject comes before the required-field checks, so an incomplete object is fully
        // consumed before missingProperty is thrown.
        reader.endObject()
        return OverlaySizeJson(
            width = width ?: throw Util.missingProperty("width", "width", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OverlaySizeJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are always written width then height, whatever order they were read in.
        writer.beginObject()
        writer.name("width")
        floatAdapter.toJson(writer, value_.width)
        writer.name("height")
        floatAdapter.toJson(writer, value_.height)
        writer.endObject()
    }
}
