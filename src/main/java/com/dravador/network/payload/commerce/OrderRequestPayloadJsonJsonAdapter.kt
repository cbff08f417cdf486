/*
 * Moshi adapter for OrderRequestPayloadJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.payload.commerce

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class OrderRequestPayloadJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderRequestPayloadJson>() {
  /**
   * selectName gives 0 for "filters", 1 for "query", 2 for "max_id" and -1 for anything else; the
   * branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("filters", "query", "max_id")

  /**
   * Nested filters are handed to whatever adapter Moshi finds for OrderRequestFiltersPayloadJson;
   * a JSON null gives null filters.
   */
  private val nullableOrderRequestFiltersPayloadJsonAdapter: JsonAdapter<OrderRequestFiltersPayloadJson?> = moshi.adapter(OrderRequestFiltersPayloadJson::class.java, emptySet(),
      "filters")

  /**
   * Shared by query and maxId; "query" only names the property in error messages, even while
   * max_id is being read.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "query")

  /**
   * 45 is the exact length: 21 for the prefix with its parenthesis, 23 for
   * "OrderRequestPayloadJson" and 1 for the closing one.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("OrderRequestPayloadJson").append(')') }

  public override fun fromJson(reader: JsonReader): OrderRequestPayloadJson {
    // Absent keys leave these nulls in place, and since no field is required, an empty object
    // gives a payload with all three fields null.
    var filters_: OrderRequestFiltersPayloadJson? = null
    var query_: String? = null
    var maxId_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> filters_ = nullableOrderRequestFiltersPayloadJsonAdapter.fromJson(reader)
        1 -> query_ = nullableStringAdapter.fromJson(reader)
        // A repeated key keeps its last value; for example {"max_id":"a","max_id":"b"} gives maxId
        // "b".
        2 -> maxId_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops an unknown name together with its value, however deeply that value is nested.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderRequestPayloadJson(
        filters = filters_,
        query = query_,
        maxId = maxId_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrderRequestPayloadJson?): Unit {
    // Writing a null payload throws; only a nullSafe() wrapper turns it into JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the fixed order filters, query, max_id.
    writer.name("filters")
    nullableOrderRequestFiltersPayloadJsonAdapter.toJson(writer, value_.filters)
    writer.name("query")
    nullableStringAdapter.toJson(writer, value_.query)
    writer.name("max_id")
    nullableStringAdapter.toJson(writer, value_.maxId)
    writer.endObject()
  }
}
