/*
 * Reads and writes PartyEventJson with Moshi. Each key in the stream is matched against a fixed
 * option table, and its value is passed to an adapter that the constructor looks up once. fromJson
 * holds the fields in nullable locals and builds the object only after endObject, so a required
 * field that is null or missing fails with a descriptive exception.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.PartyEventDataJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "RedundantExplicitType",
  "LocalVariableName",
)
public class PartyEventJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PartyEventJson>() {
  /**
   * The indices 0 to 3 must match the when branches in fromJson, so reordering these names would
   * route values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "data", "more", "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "count")

  private val listOfPartyEventDataJsonAdapter: JsonAdapter<List<PartyEventDataJson>> = moshi.adapter<List<PartyEventDataJson>>(Types.newParameterizedType(List::class.java, PartyEventDataJson::class.java), emptySet(), "data")

  /**
   * This adapter is nullable, so an explicit JSON null for "more" is accepted and not rejected.
   */
  private val nullableFeedMoreJsonAdapter: JsonAdapter<FeedMoreJson?> = moshi.adapter<FeedMoreJson?>(FeedMoreJson::class.java, emptySet(), "more")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PartyEventJson").append(')') }

  public override fun fromJson(reader: JsonReader): PartyEventJson {
    var count: Int? = null
    var data: List<PartyEventDataJson>? = null
    var more: FeedMoreJson? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required key throws here at once, while a key that is absent is
        // caught later when the object is built.
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        1 -> data = listOfPartyEventDataJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        // When a key repeats, the later value overwrites the earlier one, so a later null for
        // "more" clears an earlier object.
        2 -> more = nullableFeedMoreJsonAdapter.fromJson(reader)
        3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"count":2,"data":[],"type":"x"} gives more = null, while leaving out "type"
    // throws a missing-property error.
    return PartyEventJson(
        count = count ?: throw Util.missingProperty("count", "count", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        more = more,
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PartyEventJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("data")
    listOfPartyEventDataJsonAdapter.toJson(writer, value_.data)
    writer.name("more")
    // The "more" key is written even when more is null, and the nullable adapter then writes a
    // null value.
    nullableFeedMoreJsonAdapter.toJson(writer, value_.more)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
