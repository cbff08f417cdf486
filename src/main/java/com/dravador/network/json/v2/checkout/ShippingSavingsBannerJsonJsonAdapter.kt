/*
 * Reads and writes the JSON object for a shipping savings banner, whose only field is a required,
 * non-null string message.
 */
package com.dravador.network.json.v2.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShippingSavingsBannerJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShippingSavingsBannerJson>() {
    /**
     * Names are matched by their index in this list, so the 0 branch in fromJson stands for
     * message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = "GeneratedJsonAdapter(ShippingSavingsBannerJson)"

    override fun fromJson(reader: JsonReader): ShippingSavingsBannerJson {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for message fails right away with an unexpected-null error
                // naming the field.
                0 -> message =
 stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message", "message", reader
                )
            }
        }
        reader.endObject()
        // If message never appeared in the object, the read fails here with a missing-property
        // error, so no banner is built without text.
        return ShippingSavingsBannerJson(
            message = message ?: throw Util.missingProperty("message", "message", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShippingSavingsBannerJson?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // The object always has exactly one key, message.
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
