/*
 * Reads and writes RelationshipsMetaJson by hand. It matches the two JSON names against a prebuilt
 * option table and hands each value to a nullable adapter fetched from Moshi once, at
 * construction. Reading accepts missing and unknown keys. Writing emits both names on every call.
 */
package com.dravador.network.json.myshoppers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RelationshipsMetaJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RelationshipsMetaJson>() {
    /**
     * Index order must match the when branches in fromJson: 0 is next_max_id and 1 is bundle_ids.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("next_max_id", "bundle_ids")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nextMaxId")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            ), emptySet(),
            "buyerIdsToBundleIds"
        )

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RelationshipsMetaJson").append(')')
    }

    /**
     * Both fields start as null and stay null if their key is absent or holds JSON null, so an
     * empty object gives a value with two nulls. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): RelationshipsMetaJson {
        var nextMaxId: String? = null
        var buyerIdsToBundleIds: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nextMaxId = nullableStringAdapter.fromJson(reader)
                1 -> buyerIdsToBundleIds = nullableMapOfStringStringAdapter.fromJson(reader)
                -1 -> {
                    // The unknown name and its whole value, nested or not, are consumed so that
                    // the reader sits at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RelationshipsMetaJson(
            nextMaxId = nextMaxId,
            buyerIdsToBundleIds = buyerIdsToBundleIds
        )
    }

    override fun toJson(writer: JsonWriter, value_: RelationshipsMetaJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is written even when its field is null; with serializeNulls off, Moshi's
        // writer drops the name together with the null value.
        writer.name("next_max_id")
        nullableStringAdapter.toJson(writer, value_.nextMaxId)
        writer.name("bundle_ids")
        nullableMapOfStringStringAdapter.toJson(writer, value_.buyerIdsToBundleIds)
        writer.endObject()
    }
}
