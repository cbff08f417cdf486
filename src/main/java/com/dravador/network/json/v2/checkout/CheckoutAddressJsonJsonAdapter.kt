/*
 * Moshi adapter for CheckoutAddressJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.v2.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes CheckoutAddressJson with two String adapters fetched once from the given Moshi:
 * a nullable one for the eight optional parts and a non-null one for country. fromJson fills one
 * local per key and builds the address only after endObject; toJson writes the keys in one fixed
 * order, whatever order they were read in.
 */
public class CheckoutAddressJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckoutAddressJson>() {
  /**
   * selectName returns a position in this list, and the when branches in fromJson key off it: "id"
   * is 0 and "country" is 8, so changing this order means changing those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "street", "street2", "city", "state", "zip", "phone", "country")

  /**
   * One instance serves all eight optional keys; its nullable type lets the branches store a null
   * result without a check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "country")

  /**
   * Capacity 41 is the exact output length: 21 characters for the prefix and parenthesis, 19 for
   * the class name, 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CheckoutAddressJson").append(')') }

  public override fun fromJson(reader: JsonReader): CheckoutAddressJson {
    // Every local starts null, so an absent optional key yields null in the result, while an
    // absent country is caught only after the object ends.
    var id_: String? = null
    var name_: String? = null
    var street_: String? = null
    var street2_: String? = null
    var city_: String? = null
    var state_: String? = null
    var zip_: String? = null
    var phone_: String? = null
    var country_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> id_ = nullableStringAdapter.fromJson(reader)
        1 -> name_ = nullableStringAdapter.fromJson(reader)
        2 -> street_ = nullableStringAdapter.fromJson(reader)
        3 -> street2_ = nullableStringAdapter.fromJson(reader)
        4 -> city_ = nullableStringAdapter.fromJson(reader)
        5 -> state_ = nullableStringAdapter.fromJson(reader)
        6 -> zip_ = nullableStringAdapter.fromJson(reader)
        7 -> phone_ = nullableStringAdapter.fromJson(reader)
        // An explicit null for country fails at once, before the rest of the object is read.
        8 -> country_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckoutAddressJson(
        id = id_,
        name = name_,
        street = street_,
        street2 = street2_,
        city = city_,
        state = state_,
        zip = zip_,
        phone = phone_,
        country = country_ ?: throw Util.missingProperty("country", "country", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckoutAddressJson?): Unit {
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
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.endObject()
  }
}
