/*
 * Converts AddressPayloadJson to and from a ten-key JSON object in which only country is required;
 * every other key may be absent or null. fromJson reads keys in any order into locals, skips
 * unknown keys, and checks country both when it is read and after the object closes. toJson writes
 * all ten keys in a fixed order, sending country through the non-null adapter.
 */
package com.dravador.network.json.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AddressPayloadJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddressPayloadJson>() {
  /**
   * The order fixes the indices 0 to 9 returned by selectName; country is 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "street", "street2",
      "city", "state", "zip", "phone", "type", "country")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  /**
   * Only country is read through this adapter, and the caller null-checks its result.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "country")

  public override fun toString(): String = StringBuilder(40).append("GeneratedJsonAdapter(").append("AddressPayloadJson").append(')').toString()

  public override fun fromJson(reader: JsonReader): AddressPayloadJson {
    var id: String? = null
    var name: String? = null
    var street: String? = null
    var street2: String? = null
    var city: String? = null
    var state: String? = null
    var zip: String? = null
    var phone: String? = null
    var type: String? = null
    var country: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader on the next key.
          reader.skipValue()
        }
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> street = nullableStringAdapter.fromJson(reader)
        3 -> street2 = nullableStringAdapter.fromJson(reader)
        4 -> city = nullableStringAdapter.fromJson(reader)
        // state stays a raw string here; AddressPayloadAdapter later resolves it within the
        // country.
        5 -> state = nullableStringAdapter.fromJson(reader)
        6 -> zip = nullableStringAdapter.fromJson(reader)
        7 -> phone = nullableStringAdapter.fromJson(reader)
        8 -> type = nullableStringAdapter.fromJson(reader)
        9 -> {
          country = stringAdapter.fromJson(reader)
          // An explicit "country": null throws here. An object with no country key reaches the
          // missingProperty check below instead.
          if (country == null) {
            throw Util.unexpectedNull("country", "country", reader)
          }
        }
      }
    }
    reader.endObject()
    if (country == null) {
      throw Util.missingProperty("country", "country", reader)
    }
    // For {"country":"US"}, the other nine fields are null and the call still succeeds.
    return AddressPayloadJson(
        id = id,
        name = name,
        street = street,
        street2 = street2,
        city = city,
        state = state,
        zip = zip,
        phone = phone,
        type = type,
        country = country
        )
  }

  /**
   * Optional fields are written through the nullable adapter, so their null values go to the
   * writer rather than throwing.
   */
  public override fun toJson(writer: JsonWriter, value_: AddressPayloadJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("street")
    nullableStringAdapter.toJson(writer, value_.street)
    writer.name("street2")
    nullableStringAdapter.toJson(writer, value_.street2)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("zip")
    nullableStringAdapter.toJson(writer, value_.zip)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.endObject()
  }
}
