/*
 * Moshi adapter for PickupLocationJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.shipping.pickup

import com.dravador.network.json.address.AddressJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PickupLocationJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PickupLocationJson>() {
  /**
   * Positions 0 to 4 here match the when branches in fromJson; external_location_id and address
   * are the only keys whose absence or null fails the read.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("external_location_id", "name", "description", "address", "distance")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "externalLocationId")

  /**
   * This one nullable string adapter serves both name and description, because both are String?
   * with no qualifiers, even though it was looked up under the label "name".
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val addressJsonAdapter: JsonAdapter<AddressJson> = moshi.adapter(AddressJson::class.java, emptySet(),
      "address")

  private val nullableDistanceJsonAdapter: JsonAdapter<DistanceJson?> = moshi.adapter(DistanceJson::class.java, emptySet(),
      "distance")

  /**
   * Capacity 40 is 21 characters of "GeneratedJsonAdapter(", 18 of "PickupLocationJson" and one
   * parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PickupLocationJson").append(')') }

  /**
   * Every field starts null so fromJson can tell afterwards which keys were seen; a payload
   * carrying only external_location_id and address yields null name, description and distance.
   */
  public override fun fromJson(reader: JsonReader): PickupLocationJson {
    var externalLocationId_: String? = null
    var name_: String? = null
    var description_: String? = null
    var address_: AddressJson? = null
    var distance_: DistanceJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> externalLocationId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("externalLocationId", "external_location_id", reader)
        1 -> name_ = nullableStringAdapter.fromJson(reader)
        2 -> description_ = nullableStringAdapter.fromJson(reader)
        // A null address fails here with unexpectedNull; this elvis throw is what enforces the
        // non-null type, not the adapter itself.
        3 -> address_ = addressJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
        // An explicit null and a missing "distance" key both leave distance_ null, which
        // PickupLocationAdapter then maps to a null domain distance.
        4 -> distance_ = nullableDistanceJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A payload with only "address" reaches this point with externalLocationId_ null and throws
    // missingProperty for external_location_id before address is checked.
    return PickupLocationJson(
        externalLocationId = externalLocationId_ ?: throw Util.missingProperty("externalLocationId", "external_location_id", reader),
        name = name_,
        description = description_,
        address = address_ ?: throw Util.missingProperty("address", "address", reader),
        distance = distance_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PickupLocationJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in this fixed order whatever order they were read in, and the nullable
    // fields still have their names written.
    writer.name("external_location_id")
    stringAdapter.toJson(writer, value_.externalLocationId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("address")
    addressJsonAdapter.toJson(writer, value_.address)
    writer.name("distance")
    nullableDistanceJsonAdapter.toJson(writer, value_.distance)
    writer.endObject()
  }
}
