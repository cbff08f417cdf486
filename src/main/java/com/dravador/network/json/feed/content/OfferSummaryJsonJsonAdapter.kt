/*
 * Reads and writes OfferSummaryJson as a JSON object with the keys count, data, more and type.
 * fromJson walks the object once and hands each known key's value to a delegate adapter obtained
 * from Moshi. It builds the result only after endObject, once every field has been collected.
 * toJson writes the same four keys in a fixed order through the same delegates, which are resolved
 * once in the constructor and reused for every call.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.OfferSummaryDataJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OfferSummaryJsonJsonAdapter(moshi: Moshi) : JsonAdapter<OfferSummaryJson>() {
  /**
   * selectName returns the position of a key in this table, so the when branches 0 to 3 rely on
   * exactly this key order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "data", "more", "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "count")

  private val listOfOfferSummaryDataJsonAdapter: JsonAdapter<List<OfferSummaryDataJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OfferSummaryDataJson::class.java),
      emptySet(), "data")

  private val nullableFeedMoreJsonAdapter: JsonAdapter<FeedMoreJson?> =
      moshi.adapter(FeedMoreJson::class.java, emptySet(), "more")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OfferSummaryJson").append(')')
      }

  override fun fromJson(reader: JsonReader): OfferSummaryJson {
    reader.beginObject()
    var count: Int? = null
    var data: List<OfferSummaryDataJson>? = null
    var more: FeedMoreJson? = null
    var type: String? = null
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one; an unmatched key
      // returns -1.
      when (reader.selectName(options)) {
        0 -> count = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("count", "count", reader)
        1 -> data = listOfOfferSummaryDataJsonAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("data_", "data", reader)
        // more is the only field with no null check, so both a JSON null and an absent key leave
        // it null.
        2 -> more = nullableFeedMoreJsonAdapter.fromJson(reader)
        3 -> type = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // count, data and type must each have been seen with a non-null value; for example
    // {"count":1,"data":[]} throws missingProperty for type.
    return OfferSummaryJson(
        count = count ?: throw Util.missingProperty("count", "count", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        more = more,
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OfferSummaryJson?) {
    // The adapter itself rejects null; callers that need to write null must wrap it with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("data")
    listOfOfferSummaryDataJsonAdapter.toJson(writer, value_.data)
    writer.name("more")
    // A null more still goes through the nullable delegate, so the key is always handed to the
    // writer.
    nullableFeedMoreJsonAdapter.toJson(writer, value_.more)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
