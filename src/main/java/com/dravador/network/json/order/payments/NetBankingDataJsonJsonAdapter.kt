/*
 * Moshi adapter for NetBankingDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.order.payments

import com.dravador.network.json.order.payments.NetBankingDatumJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class NetBankingDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetBankingDataJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfNetBankingDatumJsonAdapter: JsonAdapter<List<NetBankingDatumJson>> = moshi.adapter(Types.newParameterizedType(List::class.java, NetBankingDatumJson::class.java), emptySet(),
      "data")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NetBankingDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): NetBankingDataJson {
    var data_: List<NetBankingDatumJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = listOfNetBankingDatumJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetBankingDataJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetBankingDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfNetBankingDatumJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
