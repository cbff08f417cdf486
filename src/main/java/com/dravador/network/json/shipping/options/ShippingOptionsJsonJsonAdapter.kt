/*
 * Moshi adapter for ShippingOptionsJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.shipping.options

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ShippingOptionsJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShippingOptionsJson>() {
  /**
   * selectName returns 0 for "data" and 1 for "presentation" by position in this list, and the
   * when branches in fromJson are keyed to those positions, so reordering one without the other
   * sends values to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "presentation")

  /**
   * Both delegate adapters are fetched from Moshi once, at construction, and reused for every read
   * and write.
   */
  private val listOfShippingMethodJsonAdapter: JsonAdapter<List<ShippingMethodJson>> = moshi.adapter(Types.newParameterizedType(List::class.java, ShippingMethodJson::class.java), emptySet(),
      "data")

  private val nullableShippingPresentationJsonAdapter: JsonAdapter<ShippingPresentationJson?> = moshi.adapter(ShippingPresentationJson::class.java, emptySet(),
      "presentation")

  /**
   * Capacity 41 is the exact length: 21 characters of "GeneratedJsonAdapter(", 19 of
   * "ShippingOptionsJson" and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ShippingOptionsJson").append(')') }

  public override fun fromJson(reader: JsonReader): ShippingOptionsJson {
    var data_: List<ShippingMethodJson>? = null
    var presentation_: ShippingPresentationJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for "data" fails here at once, while an absent key is caught only after
        // the loop; a repeated key overwrites the earlier value.
        0 -> data_ = listOfShippingMethodJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        // Presentation accepts null, so an explicit null and a missing key both end as null.
        1 -> presentation_ = nullableShippingPresentationJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShippingOptionsJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader),
        presentation = presentation_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ShippingOptionsJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfShippingMethodJsonAdapter.toJson(writer, value_.data)
    // The name is written even when presentation is null; Moshi's JsonWriter then drops the pair
    // unless serializeNulls is on.
    writer.name("presentation")
    nullableShippingPresentationJsonAdapter.toJson(writer, value_.presentation)
    writer.endObject()
  }
}
