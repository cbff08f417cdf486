/*
 * Converts an AddressJson to and from a flat JSON object with ten string keys, six of them
 * required. fromJson reads keys in any order, skips unknown ones and keeps each value in a local.
 * Required keys are checked twice: an explicit null fails as soon as it is read, and an absent key
 * fails after the object closes. toJson writes all ten keys in a fixed order.
 */
package com.dravador.network.json.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AddressJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddressJson>() {
  /**
   * These positions give the indices 0 to 9 that drive the when branches. id, street2, phone and
   * type (0, 3, 7, 8) are optional, and the rest are required.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "street", "street2",
      "city", "state", "zip", "phone", "type", "country")

  /**
   * Used for the optional keys; a JSON null and a missing key both leave the field null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  /**
   * Used for the required keys, and the caller null-checks each result.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  public override fun toString(): String = StringBuilder(33).append("GeneratedJsonAdapter(").append("AddressJson").append(')').toString()

  public override fun fromJson(reader: JsonReader): AddressJson {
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
          // Skipping only the name would leave its value to be misread as the next key.
          reader.skipValue()
        }
        // A repeated key overwrites the earlier value, so the last one wins.
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        2 -> {
          street = stringAdapter.fromJson(reader)
          if (street == null) {
            throw Util.unexpectedNull("street", "street", reader)
          }
        }
        3 -> street2 = nullableStringAdapter.fromJson(reader)
        4 -> {
          city = stringAdapter.fromJson(reader)
          if (city == null) {
            throw Util.unexpectedNull("city", "city", reader)
          }
        }
        5 -> {
          state = stringAdapter.fromJson(reader)
          if (state == null) {
            throw Util.unexpectedNull("state", "state", reader)
          }
        }
        6 -> {
          zip = stringAdapter.fromJson(reader)
          if (zip == null) {
            throw Util.unexpectedNull("zip", "zip", reader)
          }
        }
        7 -> phone = nullableStringAdapter.fromJson(reader)
        8 -> type = nullableStringAdapter.fromJson(reader)
        9 -> {
          country = stringAdapter.fromJson(reader)
          if (country == null) {
            throw Util.unexpectedNull("country", "country", reader)
          }
        }
      }
    }
    reader.endObject()
    // The checks run in field order, so only the first absent key is reported: an object lacking
    // both zip and country fails on zip.
    if (name == null) {
      throw Util.missingProperty("name", "name", reader)
    }
    if (street == null) {
      throw Util.missingProperty("street", "street", reader)
    }
    if (city == null) {
      throw Util.missingProperty("city", "city", reader)
    }
    if (state == null) {
      throw Util.missingProperty("state", "state", reader)
    }
    if (zip == null) {
      throw Util.missingProperty("zip", "zip", reader)
    }
    if (country == null) {
      throw Util.missingProperty("country", "country", reader)
    }
    // For {"name":"A","street":"B","city":"C","state":"D","zip":"1","country":"E","x":2}, the x
    // pair is skipped and id, street2, phone and type come out null.
    return AddressJson(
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
   * A null top-level value throws instead of writing a JSON null. Optional fields inside the
   * object go through nullableStringAdapter.
   */
  public override fun toJson(writer: JsonWriter, value_: AddressJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("street")
    stringAdapter.toJson(writer, value_.street)
    writer.name("street2")
    nullableStringAdapter.toJson(writer, value_.street2)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("zip")
    stringAdapter.toJson(writer, value_.zip)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.endObject()
  }
}
