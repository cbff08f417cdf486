/*
 * Moshi adapter for SimplePickupLocationJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.shipping.options

import com.dravador.network.json.address.AddressJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SimplePickupLocationJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SimplePickupLocationJson>() {
  /**
   * selectName yields 0, 1 or 2 by position in this list, matching the when branches in fromJson;
   * any name not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("external_location_id", "access_instruction", "address")

  /**
   * Both string adapters come from the same lookup for String; the split only fixes the Kotlin
   * type, and rejecting null for external_location_id is done by the elvis throw in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "externalLocationId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "accessInstruction")

  private val addressJsonAdapter: JsonAdapter<AddressJson> = moshi.adapter(AddressJson::class.java, emptySet(),
      "address")

  /**
   * Capacity 46 is 21 characters of "GeneratedJsonAdapter(", 24 of "SimplePickupLocationJson" and
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SimplePickupLocationJson").append(')') }

  public override fun fromJson(reader: JsonReader): SimplePickupLocationJson {
    var externalLocationId_: String? = null
    var accessInstruction_: String? = null
    var address_: AddressJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws unexpectedNull straight away, naming both the Kotlin property
        // and the JSON key; a later duplicate key would overwrite an earlier value.
        0 -> externalLocationId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("externalLocationId", "external_location_id", reader)
        1 -> accessInstruction_ = nullableStringAdapter.fromJson(reader)
        2 -> address_ = addressJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName left the unknown name unread, so skipName has to come first; skipValue then
          // drops the whole value, nested objects and arrays included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field still null here was never seen, so missingProperty is thrown; the checks
    // run in argument order, so a payload lacking both reports external_location_id first.
    return SimplePickupLocationJson(
        externalLocationId = externalLocationId_ ?: throw Util.missingProperty("externalLocationId", "external_location_id", reader),
        accessInstruction = accessInstruction_,
        address = address_ ?: throw Util.missingProperty("address", "address", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SimplePickupLocationJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("external_location_id")
    stringAdapter.toJson(writer, value_.externalLocationId)
    writer.name("access_instruction")
    nullableStringAdapter.toJson(writer, value_.accessInstruction)
    writer.name("address")
    addressJsonAdapter.toJson(writer, value_.address)
    writer.endObject()
  }
}
