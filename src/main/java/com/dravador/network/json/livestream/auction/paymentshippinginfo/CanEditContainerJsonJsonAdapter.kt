/*
 * Moshi adapter for CanEditContainerJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream.auction.paymentshippinginfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CanEditContainerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CanEditContainerJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("can_edit")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "canEdit")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CanEditContainerJson").append(')') }

  public override fun fromJson(reader: JsonReader): CanEditContainerJson {
    var canEdit_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> canEdit_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canEdit", "can_edit", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CanEditContainerJson(
        canEdit = canEdit_ ?: throw Util.missingProperty("canEdit", "can_edit", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CanEditContainerJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("can_edit")
    booleanAdapter.toJson(writer, value_.canEdit)
    writer.endObject()
  }
}
