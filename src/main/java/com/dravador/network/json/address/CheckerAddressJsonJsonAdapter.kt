/*
 * Reads and writes CheckerAddressJson with Moshi's streaming reader and writer. fromJson stores
 * each known key in a local variable and skips unknown keys. It builds the object only after the
 * closing brace, and it throws if street, state, zip or country arrived as null or never appeared.
 * toJson writes all ten keys in a fixed order. Both delegate string adapters, one nullable and one
 * non-null, are obtained from the Moshi instance once, at construction.
 */
package com.dravador.network.json.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckerAddressJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckerAddressJson>() {
  /**
   * selectName returns a key's position in this list, so the order must match the when branches in
   * fromJson. For example, 0 is id and 9 is country.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "street", "street2", "city", "state", "zip", "phone", "type", "country")

  /**
   * All six optional fields share this delegate.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * The four required fields share this delegate. A JSON null it returns becomes an exception at
   * the call site.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "street")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CheckerAddressJson").append(')')
  }

  override fun fromJson(reader: JsonReader): CheckerAddressJson {
    // Every field starts as null. After the loop, null therefore means the key was absent or, for
    // optional fields, explicitly null.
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
      // The next key is matched against options, and a key not in the list gives -1. A repeated
      // key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        // A required field holding JSON null fails here with unexpectedNull. A required field that
        // is missing is caught only after the loop.
        2 -> street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street",
            "street", reader)
        3 -> street2 = nullableStringAdapter.fromJson(reader)
        4 -> city = nullableStringAdapter.fromJson(reader)
        5 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        6 -> zip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip",
            reader)
        7 -> phone = nullableStringAdapter.fromJson(reader)
        8 -> type = nullableStringAdapter.fromJson(reader)
        9 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
            "country", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array, so the
          // reader stays aligned on the next key.
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // A required value still null here was never present, and missingProperty reports it. For
    // example, an object with street, state and country but no zip key throws at the zip argument.
    return CheckerAddressJson(
        id = id,
        name = name,
        street = street ?: throw Util.missingProperty("street", "street", reader),
        street2 = street2,
        city = city,
        state = state ?: throw Util.missingProperty("state", "state", reader),
        zip = zip ?: throw Util.missingProperty("zip", "zip", reader),
        phone = phone,
        type = type,
        country = country ?: throw Util.missingProperty("country", "country", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckerAddressJson?) {
    // Writing null is rejected. Wrapping the adapter with nullSafe handles null before this method
    // is reached.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, with a name call before each value.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("street")
    stringAdapter.toJson(writer, value.street)
    writer.name("street2")
    nullableStringAdapter.toJson(writer, value.street2)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.name("zip")
    stringAdapter.toJson(writer, value.zip)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("country")
    stringAdapter.toJson(writer, value.country)
    writer.endObject()
  }
}
