/*
 * Reads and writes MarketContentContainerJson as a JSON object with keys id and dynamic, using
 * Moshi's streaming reader and writer. fromJson stores each known key in a local, skips unknown
 * keys and builds the object only after the closing brace, so key order in the input does not
 * matter. toJson writes both keys in a fixed order.
 */
package com.dravador.local.data.store.json.markets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarketContentContainerJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<MarketContentContainerJson>() {

    /**
     * These option indices match the when branches in fromJson: 0 is id and 1 is dynamic.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "dynamic")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "dynamic")

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("MarketContentContainerJson").append(')')
        }

    override fun fromJson(reader: JsonReader): MarketContentContainerJson {
        var id: String? = null
        var dynamic: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit null for id fails here, while a missing id fails only after the
                // object ends.
                0 ->
                    id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)

                // dynamic accepts null and stays null if the key is absent; if a key repeats, the
                // last value wins.
                1 -> dynamic = this.nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MarketContentContainerJson(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            dynamic = dynamic
        )
    }

    override fun toJson(writer: JsonWriter, `value_`: MarketContentContainerJson?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, `value_`.id)
        writer.name("dynamic")
        this.nullableBooleanAdapter.toJson(writer, `value_`.dynamic)
        writer.endObject()
    }
}
