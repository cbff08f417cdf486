/*
 * Moshi adapter for ShippingCarrierInfoJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.shipping.options

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ShippingCarrierInfoJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShippingCarrierInfoJson>() {
  /**
   * Indices 0, 1 and 2 from selectName map to id, display_name and logo_url in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "display_name", "logo_url")

  /**
   * This non-null adapter serves both required fields, id and display_name; each call to it in
   * fromJson is followed by its own null check.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "logoUrl")

  /**
   * 45 is the exact result length: 21 for the prefix, 23 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ShippingCarrierInfoJson").append(')') }

  public override fun fromJson(reader: JsonReader): ShippingCarrierInfoJson {
    var id_: String? = null
    var displayName_: String? = null
    var logoUrl_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // An explicit null under id or display_name throws at once; a repeated key keeps its last
        // value.
        1 -> displayName_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "display_name", reader)
        2 -> logoUrl_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole unknown value, nested or not, so reading goes on at the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With id and display_name present and logo_url absent, logoUrl is null; lacking either
    // required key throws missingProperty, with id checked first.
    return ShippingCarrierInfoJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        displayName = displayName_ ?: throw Util.missingProperty("displayName", "display_name", reader),
        logoUrl = logoUrl_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ShippingCarrierInfoJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("display_name")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("logo_url")
    nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.endObject()
  }
}
