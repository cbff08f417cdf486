/*
 * Reads and writes SalesOrdersContainerJson as a JSON object holding one required "data" array.
 * Each array is handled by a List<SalesOrdersJson> adapter obtained from Moshi at construction.
 */
package com.dravador.network.json.closetmetrics.sales.orders

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SalesOrdersContainerJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<SalesOrdersContainerJson>() {
  /**
   * selectName returns 0 for "data" because of its position here, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfSalesOrdersJsonAdapter: JsonAdapter<List<SalesOrdersJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SalesOrdersJson::class.java),
      emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(SalesOrdersContainerJson)"

  override fun fromJson(reader: JsonReader): SalesOrdersContainerJson {
    var data_: List<SalesOrdersJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated "data" key overwrites the earlier value, and an explicit null fails at once
      // rather than counting as missing.
      when (reader.selectName(options)) {
        0 -> data_ = listOfSalesOrdersJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no "data" key reaches this point with data_ still null and fails as a missing
    // property.
    return SalesOrdersContainerJson(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SalesOrdersContainerJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfSalesOrdersJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
