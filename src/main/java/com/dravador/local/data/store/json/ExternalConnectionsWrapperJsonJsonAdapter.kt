/*
 * Converts ExternalConnectionsWrapperJson to and from a JSON object with the required keys data
 * and settings.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Both halves are required. A missing or null data or settings key throws, so a wrapper is never
 * built from half an entry.
 */
class ExternalConnectionsWrapperJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ExternalConnectionsWrapperJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "settings")

    /**
     * The nested adapters are resolved once at construction and enforce their own rules. For
     * example, a settings object missing a flag makes the whole wrapper fail.
     */
    private val externalConnectionDetailsJsonAdapter: JsonAdapter<ExternalConnectionDetailsJson> = moshi.adapter(ExternalConnectionDetailsJson::class.java, emptySet(), "data")

    private val externalConnectionSettingsJsonAdapter: JsonAdapter<ExternalConnectionSettingsJson> = moshi.adapter(ExternalConnectionSettingsJson::class.java, emptySet(), "settings")

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ExternalConnectionsWrapperJson").append(')')
    }

    override fun fromJson(reader: JsonReader): ExternalConnectionsWrapperJson {
        var data: ExternalConnectionDetailsJson? = null
        var settings: ExternalConnectionSettingsJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws at once, with the reader's path in the
                // message.
                0 -> data = externalConnectionDetailsJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                1 -> settings = externalConnectionSettingsJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("settings", "settings", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"data": {}} gives valid details, because every network is optional, but it
        // fails here because settings is absent.
        return ExternalConnectionsWrapperJson(
            data = data ?: throw Util.missingProperty("data", "data", reader),
            settings = settings ?: throw Util.missingProperty("settings", "settings", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExternalConnectionsWrapperJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // data is always written before settings, whatever order the input had.
        writer.beginObject()
        writer.name("data")
        externalConnectionDetailsJsonAdapter.toJson(writer, value_.data)
        writer.name("settings")
        externalConnectionSettingsJsonAdapter.toJson(writer, value_.settings)
        writer.endObject()
    }
}
