/*
 * Moshi adapter for ShippingPresentationJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.shipping.options

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ShippingPresentationJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShippingPresentationJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val nullableShippingMessageContainerJsonAdapter: JsonAdapter<ShippingMessageContainerJson?> = moshi.adapter(ShippingMessageContainerJson::class.java, emptySet(),
      "message")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ShippingPresentationJson").append(')') }

  public override fun fromJson(reader: JsonReader): ShippingPresentationJson {
    var message_: ShippingMessageContainerJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message_ = nullableShippingMessageContainerJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShippingPresentationJson(
        message = message_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ShippingPresentationJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableShippingMessageContainerJsonAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
