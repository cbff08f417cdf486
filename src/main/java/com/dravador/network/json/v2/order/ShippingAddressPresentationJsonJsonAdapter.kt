/*
 * Moshi adapter for ShippingAddressPresentationJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.v2.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ShippingAddressPresentationJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShippingAddressPresentationJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("can_edit")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "canEdit")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ShippingAddressPresentationJson").append(')') }

  public override fun fromJson(reader: JsonReader): ShippingAddressPresentationJson {
    var canEdit_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> canEdit_ = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShippingAddressPresentationJson(
        canEdit = canEdit_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ShippingAddressPresentationJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("can_edit")
    nullableBooleanAdapter.toJson(writer, value_.canEdit)
    writer.endObject()
  }
}
