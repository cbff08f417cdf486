/*
 * Reads and writes UpiAppJson objects with a single shared String adapter for "id", "label" and
 * "img_url". Every key is required and non-null: a JSON null throws during the read loop, and a
 * key that never appears throws when the object is built after endObject. Unknown keys are skipped
 * along with their values.
 */
package com.dravador.network.json.v2.payment.method.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UpiAppJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UpiAppJson>() {
    /**
     * The order of these names sets the indexes that drive the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", 
        "label", 
        "img_url"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * 32 is 21 for "GeneratedJsonAdapter(", plus 10 for "UpiAppJson", plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("UpiAppJson").append(')')
    }

    override fun fromJson(reader: JsonReader): UpiAppJson {
        reader.beginObject()
        var id: String? = null
        var label: String? = null
        var imageUrl: String? = null
        while (reader.hasNext()) {
            // Keys may arrive in any order, and if one repeats, the last value wins.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                        "label", reader)
                2 -> imageUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("imageUrl", "img_url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpiAppJson(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "img_url", reader)
        )
    }

    /**
     * Writes all three keys in options order, and a null value throws, so nullable use needs
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: UpiAppJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("img_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }
}
