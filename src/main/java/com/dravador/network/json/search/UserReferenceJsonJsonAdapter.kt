/*
 * Moshi adapter that reads and writes UserReferenceJson as a JSON object with the keys id,
 * username and picture_url, all of which must be non-null strings. fromJson collects the fields
 * into locals in any key order and builds the object only after endObject. toJson always writes
 * all three keys in a fixed order.
 */
package com.dravador.network.json.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserReferenceJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserReferenceJson>() {
    /**
     * The indexes here must match the when branches in fromJson: 0 is id, 1 is username and 2 is
     * picture_url, so reordering this list breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "username", "picture_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("UserReferenceJson").append(')')
        }

    public override fun fromJson(reader: JsonReader): UserReferenceJson {
        var id: String? = null
        var username: String? = null
        var pictureUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key fails at once with unexpectedNull, which names both
                // the Kotlin property and the JSON key.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> username = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("username", "username", reader)
                2 -> pictureUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("pictureUrl", "picture_url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping unknown keys lets extra fields through, and a repeated known key
                    // simply overwrites the earlier value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty here; for example,
        // {"id":"a","username":"b"} fails on pictureUrl.
        return UserReferenceJson(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            username = username ?: throw Util.missingProperty("username", "username", reader),
            pictureUrl = pictureUrl ?: throw Util.missingProperty("pictureUrl", "picture_url",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UserReferenceJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("picture_url")
        stringAdapter.toJson(writer, value_.pictureUrl)
        writer.endObject()
    }
}
