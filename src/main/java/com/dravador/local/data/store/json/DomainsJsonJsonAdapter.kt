/*
 * Converts DomainsJson to and from a JSON object with the required keys data (the domains) and
 * meta, using Moshi's streaming reader and writer.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Both properties are required. A missing key or an explicit null stops parsing with an exception,
 * so a partial DomainsJson is never returned.
 */
class DomainsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<DomainsJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

    /**
     * The adapter is built from the parameterized type List<DomainJson>, so each element goes
     * through whatever DomainJson adapter this Moshi resolves. The lookup runs once, in the
     * constructor.
     */
    private val listOfDomainJsonAdapter: JsonAdapter<List<DomainJson>> = moshi.adapter(Types.newParameterizedType(List::class.java, DomainJson::class.java), emptySet(), "data")

    private val domainMetaJsonAdapter: JsonAdapter<DomainMetaJson> = moshi.adapter(DomainMetaJson::class.java, emptySet(), "meta")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("DomainsJson").append(')')
    }

    override fun fromJson(reader: JsonReader): DomainsJson {
        var data: List<DomainJson>? = null
        var meta: DomainMetaJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here at once, and the message carries the reader's path, so
                // the null is never stored.
                0 -> data = listOfDomainJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                1 -> meta = domainMetaJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks for missing keys wait until endObject has consumed the whole object. For
        // example, {"data": []} parses its list and only then fails here, reporting that meta is
        // absent.
        return DomainsJson(
            data = data ?: throw Util.missingProperty("data", "data", reader),
            meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DomainsJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // data is always written before meta, whatever order the input used.
        writer.beginObject()
        writer.name("data")
        listOfDomainJsonAdapter.toJson(writer, value_.data)
        writer.name("meta")
        domainMetaJsonAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }
}
