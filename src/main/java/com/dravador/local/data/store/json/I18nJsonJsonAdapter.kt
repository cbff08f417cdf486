/*
 * Converts I18nJson to and from a JSON object with the required keys data and meta.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Both keys are required, and a missing or null one throws. The shape matches
 * DomainsJsonJsonAdapter, with I18nDataJson as the payload.
 */
class I18nJsonJsonAdapter(moshi: Moshi) : JsonAdapter<I18nJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

    /**
     * Failures inside the nested adapters, such as a missing currencies list, propagate out of
     * fromJson unchanged.
     */
    private val i18nDataJsonAdapter: JsonAdapter<I18nDataJson> = moshi.adapter(I18nDataJson::class.java, emptySet(), "data")

    private val i18nMetaJsonAdapter: JsonAdapter<I18nMetaJson> = moshi.adapter(I18nMetaJson::class.java, emptySet(), "meta")

    /**
     * 30 is the exact length: 21 for the prefix, 8 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("I18nJson").append(')')
    }

    override fun fromJson(reader: JsonReader): I18nJson {
        var data: I18nDataJson? = null
        var meta: I18nMetaJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = i18nDataJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                1 -> meta = i18nMetaJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The whole object is consumed before the missing-key checks, so {"meta": ...} alone is
        // read and then fails, reporting that data is absent.
        reader.endObject()
        return I18nJson(
            data = data ?: throw Util.missingProperty("data", "data", reader),
            meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: I18nJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // data is always written before meta.
        writer.beginObject()
        writer.name("data")
        i18nDataJsonAdapter.toJson(writer, value_.data)
        writer.name("meta")
        i18nMetaJsonAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }
}
