/*
 * Reads and writes the JSON envelope of a livestream show, where the show details sit under "data"
 * and optional metadata under "meta". Both nested objects are handled by adapters obtained from
 * the shared Moshi instance, so this class only manages the outer object's keys. While reading it
 * collects the two fields and builds ShowContainerJson only after the object is closed.
 */
package com.dravador.network.json.livestream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShowContainerJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ShowContainerJson>() {
    /**
     * The order of names fixes the indices that selectName returns: 0 for "data" and 1 for "meta".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

    private val showDetailsJsonAdapter: JsonAdapter<ShowDetailsJson> = moshi.adapter(ShowDetailsJson::class.java,
            emptySet(), "show")

    private val nullableShowMetaJsonAdapter: JsonAdapter<ShowMetaJson?> = moshi.adapter(ShowMetaJson::class.java,
            emptySet(), "meta")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ShowContainerJson").append(')') }

    override fun fromJson(reader: JsonReader): ShowContainerJson {
        var show: ShowDetailsJson? = null
        var meta: ShowMetaJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A literal null under "data" fails right away, because show is required.
                0 -> show = showDetailsJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("show", "data",
                        reader)
                1 -> meta = nullableShowMetaJsonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra server fields never break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "data" never appeared, show is still null here and parsing fails with a
        // missing-property error.
        return ShowContainerJson(
                show = show ?: throw Util.missingProperty("show", "data", reader),
                meta = meta)
    }

    /**
     * Both keys are always written, and "meta" is passed to the nullable adapter even when it is
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: ShowContainerJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        showDetailsJsonAdapter.toJson(writer, value_.show)
        writer.name("meta")
        nullableShowMetaJsonAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }
}
