/*
 * Reads and writes NewAddressResponseContainerJson as a JSON object whose only known key, data,
 * holds a nested object. That object is decoded by the NewAddressResponseJson adapter obtained
 * from Moshi. Unknown keys are skipped, and a missing or null data value raises an error.
 */
package com.dravador.network.json.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewAddressResponseContainerJsonJsonAdapter(moshi: Moshi) : JsonAdapter<NewAddressResponseContainerJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val newAddressResponseJsonAdapter: JsonAdapter<NewAddressResponseJson> =
            moshi.adapter<NewAddressResponseJson>(NewAddressResponseJson::class.java, emptySet(), "data")

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("NewAddressResponseContainerJson").append(')')
    }

    override fun fromJson(reader: JsonReader): NewAddressResponseContainerJson {
        reader.beginObject()
        var data_: NewAddressResponseJson? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null data value fails immediately, and the error reports both the Kotlin name
                // data_ and the JSON name data.
                0 -> data_ = newAddressResponseJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed as a name and value together, so the loop stays
                    // aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Check for missing values
        if (data_ == null) {
            // Reached when the object had no data key at all, for example an empty {} body.
            throw Util.missingProperty("data_", "data", reader)
        }

        return NewAddressResponseContainerJson(
                data = data_
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewAddressResponseContainerJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        newAddressResponseJsonAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
