/*
 * Moshi adapter for AuctionContainerJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream.auction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AuctionContainerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuctionContainerJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val auctionJsonAdapter: JsonAdapter<AuctionJson> = moshi.adapter(AuctionJson::class.java, emptySet(),
      "data")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AuctionContainerJson").append(')') }

  public override fun fromJson(reader: JsonReader): AuctionContainerJson {
    var data_: AuctionJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = auctionJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuctionContainerJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AuctionContainerJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    auctionJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
