/*
 * Reads and writes FeedUserJson as a JSON object with the keys count, data, more and type. Moshi
 * supplies one delegate adapter per key, and data is handled as a list of UserReferenceJson.
 * fromJson holds each value in a nullable local until the object ends and only then checks that
 * the required keys were present. toJson always writes all four keys in the same order.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.user.UserReferenceJson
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
public class FeedUserJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeedUserJson>() {
  /**
   * The positions here (count 0, data 1, more 2, type 3) are the values that selectName returns
   * and the when branches below rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "data", "more", "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  private val listOfUserReferenceJsonAdapter: JsonAdapter<List<UserReferenceJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserReferenceJson::class.java),
      emptySet(), "data")

  private val nullableFeedMoreJsonAdapter: JsonAdapter<FeedMoreJson?> =
      moshi.adapter(FeedMoreJson::class.java, emptySet(), "more")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FeedUserJson").append(')')
  }

  public override fun fromJson(reader: JsonReader): FeedUserJson {
    var count: Int? = null
    var data_: List<UserReferenceJson>? = null
    var more: FeedMoreJson? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped along with their values. A key repeated in the
      // input keeps its last value.
      when (reader.selectName(options)) {
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        1 -> data_ = listOfUserReferenceJsonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        // more is the only key whose null value is allowed; a null count, data or type throws
        // unexpectedNull immediately.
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
    // An absent more becomes null, while an absent count, data or type throws missingProperty. For
    // example, {"data":[],"type":"x"} fails here on count.
    return FeedUserJson(
        count = count ?: throw Util.missingProperty("count", "count", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        more = more,
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  /**
   * A null argument throws instead of writing anything.
   */
  public override fun toJson(writer: JsonWriter, value_: FeedUserJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("data")
    listOfUserReferenceJsonAdapter.toJson(writer, value_.data)
    writer.name("more")
    nullableFeedMoreJsonAdapter.toJson(writer, value_.more)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
