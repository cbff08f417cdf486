/*
 * Reads and writes OrderSummaryJson as a JSON object keyed by count, data, more and type. fromJson
 * matches each key against the options table in a single pass and delegates the value to a typed
 * adapter from Moshi. It checks for required fields only after the whole object has been consumed.
 * toJson emits all four keys in a fixed order through the same delegates, which are created once
 * per adapter instance.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.OrderSummaryDataJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderSummaryJsonJsonAdapter(moshi: Moshi) : JsonAdapter<OrderSummaryJson>() {
  /**
   * The branch indices in fromJson are positions in this table, so the keys must stay in this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "data", "more", "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "count")

  private val listOfOrderSummaryDataJsonAdapter: JsonAdapter<List<OrderSummaryDataJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderSummaryDataJson::class.java),
      emptySet(), "data")

  private val nullableFeedMoreJsonAdapter: JsonAdapter<FeedMoreJson?> =
      moshi.adapter(FeedMoreJson::class.java, emptySet(), "more")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OrderSummaryJson").append(')')
      }

  override fun fromJson(reader: JsonReader): OrderSummaryJson {
    reader.beginObject()
    var count: Int? = null
    var data: List<OrderSummaryDataJson>? = null
    var more: FeedMoreJson? = null
    var type: String? = null
    while (reader.hasNext()) {
      // Keys may appear in any order; a repeated key keeps the last value read.
      when (reader.selectName(options)) {
        0 -> count = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("count", "count", reader)
        1 -> data = listOfOrderSummaryDataJsonAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("data_", "data", reader)
        // more accepts a JSON null, while count, data and type throw unexpectedNull when they are
        // null.
        2 -> more = nullableFeedMoreJsonAdapter.fromJson(reader)
        3 -> type = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned at the next key, so
          // extra server fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing required key fails here rather than in the loop; for example
    // {"data":[],"type":"x"} throws for count.
    return OrderSummaryJson(
        count = count ?: throw Util.missingProperty("count", "count", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        more = more,
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderSummaryJson?) {
    // A null value is rejected outright instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("data")
    listOfOrderSummaryDataJsonAdapter.toJson(writer, value_.data)
    writer.name("more")
    // more is written even when null, so the output always contains the same set of keys.
    nullableFeedMoreJsonAdapter.toJson(writer, value_.more)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
