/*
 * Converts a FeedUnitJson to and from a JSON object with the keys count, data, more and type. Each
 * value is handed to an adapter that the Moshi instance supplies at construction. Reading collects
 * the keys in any order into nullable locals and builds the object only after the closing brace.
 * Because of that, a missing required key fails only once the whole object has been read. Writing
 * always emits the four keys in the same fixed order.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.FeedUnitDataJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "RemoveRedundantQualifierName",
)
public class FeedUnitJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeedUnitJson>() {
  /**
   * The option indexes 0 to 3 follow this key order and must stay in step with the branches of the
   * when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "data", "more", "type")

  /**
   * The field name passed with each adapter lookup is used only for error messages; no qualifier
   * annotations apply, hence the empty sets.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  private val listOfFeedUnitDataJsonAdapter: JsonAdapter<List<FeedUnitDataJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FeedUnitDataJson::class.java),
      emptySet(), "data")

  private val nullableFeedMoreJsonAdapter: JsonAdapter<FeedMoreJson?> =
      moshi.adapter(FeedMoreJson::class.java, emptySet(), "more")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FeedUnitJson").append(')')
  }

  public override fun fromJson(reader: JsonReader): FeedUnitJson {
    var count: Int? = null
    var data_: List<FeedUnitDataJson>? = null
    var more: FeedMoreJson? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options. If a key appears twice, the later value
      // overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        1 -> data_ = listOfFeedUnitDataJsonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        // An explicit JSON null for more is accepted and leaves it null, whereas a null count,
        // data or type throws at once.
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
    // Only more may be absent. For example, {"count":1,"data":[]} reaches this point with type
    // still null, so the call throws missingProperty for type.
    return FeedUnitJson(
        count = count ?: throw Util.missingProperty("count", "count", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        more = more,
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  /**
   * Rejects a null value outright; each field's adapter decides how its own value is written.
   */
  public override fun toJson(writer: JsonWriter, value_: FeedUnitJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("data")
    listOfFeedUnitDataJsonAdapter.toJson(writer, value_.data)
    writer.name("more")
    nullableFeedMoreJsonAdapter.toJson(writer, value_.more)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
