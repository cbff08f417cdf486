/*
 * Reads and writes NewAddressResponseJson as a JSON object with one required string key, id.
 * Reading skips unknown keys and throws when id is absent or null. Writing always emits id.
 */
package com.dravador.network.json.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewAddressResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<NewAddressResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    /**
     * This is a non-null String adapter, so a JSON null id is reported as an error rather than
     * accepted.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("NewAddressResponseJson").append(')')
    }

    override fun fromJson(reader: JsonReader): NewAddressResponseJson {
        reader.beginObject()
        var id: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If id appears twice, the later value replaces the earlier one.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Check for missing values
        if (id == null) {
            // An object such as {} reaches this point and fails with a missing-property error.
            throw Util.missingProperty("id", "id", reader)
        }

        return NewAddressResponseJson(
                id = id
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewAddressResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Writes the stored id unchanged; because the field is non-null, the output never contains
        // a null id.
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
