/*
 * Converts a RelationshipsPayload to and from a JSON object with the keys filters, sort_by and
 * max_id. Each value is handed to an adapter taken from the Moshi instance. fromJson gathers the
 * fields in any order and builds the object only after the closing brace. toJson always writes all
 * three keys in a fixed order.
 */
package com.dravador.network.payload.myshoppers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RelationshipsPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<RelationshipsPayload>() {
  /**
   * selectName returns a key's position in this list, or -1 for an unknown key, so the branches 0,
   * 1 and 2 depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("filters", "sort_by", "max_id")

  private val filtersPayloadAdapter: JsonAdapter<FiltersPayload> =
      moshi.adapter(FiltersPayload::class.java, emptySet(), "filtersPayload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sortBy")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "nextMaxId")

  /**
   * The capacity of 42 equals the result's length: 21 characters for the prefix, 20 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RelationshipsPayload").append(')') }

  override fun fromJson(reader: JsonReader): RelationshipsPayload {
    var filtersPayload: FiltersPayload? = null
    var sortBy: String? = null
    var nextMaxId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> filtersPayload = filtersPayloadAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("filtersPayload", "filters", reader)
        1 -> sortBy = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sortBy", "sort_by", reader)
        // max_id accepts an explicit JSON null. If any key repeats, the last value read wins.
        2 -> nextMaxId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local variable null. That fails here for filters and
    // sort_by, while nextMaxId simply stays null.
    return RelationshipsPayload(
        filtersPayload = filtersPayload ?: throw Util.missingProperty("filtersPayload", "filters",
            reader),
        sortBy = sortBy ?: throw Util.missingProperty("sortBy", "sort_by", reader),
        nextMaxId = nextMaxId
    )
  }

  override fun toJson(writer: JsonWriter, value_: RelationshipsPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filters")
    filtersPayloadAdapter.toJson(writer, value_.filtersPayload)
    writer.name("sort_by")
    stringAdapter.toJson(writer, value_.sortBy)
    writer.name("max_id")
    nullableStringAdapter.toJson(writer, value_.nextMaxId)
    writer.endObject()
  }
}
