/*
 * Converts an AddressCheckerResultsJson to and from a JSON object with three required keys.
 * fromJson reads the keys in any order and keeps each decoded value in a local. Only after the
 * closing brace does it check that all three arrived, so the constructor never receives a null.
 * The address keys share one nested adapter and status uses its own; both come from the Moshi
 * instance at construction. toJson writes the three keys in a fixed order.
 */
package com.dravador.network.json.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AddressCheckerResultsJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddressCheckerResultsJson>() {
  /**
   * selectName returns the key's index in this list (0 address_entered, 1 address_found, 2
   * status), or -1 for any other key, so this order must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address_entered", "address_found",
      "status")

  /**
   * One adapter serves both address keys because they share the CheckerAddressJson type.
   */
  private val checkerAddressJsonAdapter: JsonAdapter<CheckerAddressJson> =
      moshi.adapter<CheckerAddressJson>(CheckerAddressJson::class.java, emptySet(), "addressEntered")

  private val addressCheckerResultStatusJsonAdapter:
      JsonAdapter<AddressCheckerResultStatusJson> =
      moshi.adapter<AddressCheckerResultStatusJson>(AddressCheckerResultStatusJson::class.java,
      emptySet(), "status")

  /**
   * The capacity is 47 because 21 for the prefix, plus 25 for the type name, plus 1 for the
   * parenthesis makes 47.
   */
  public override fun toString(): String =
      StringBuilder(47).append("GeneratedJsonAdapter(").append("AddressCheckerResultsJson").append(')').toString()

  public override fun fromJson(reader: JsonReader): AddressCheckerResultsJson {
    var addressEntered: CheckerAddressJson? = null
    var addressFound: CheckerAddressJson? = null
    var status: AddressCheckerResultStatusJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped too, or the next selectName would run while the reader sits
          // on a value rather than a name.
          reader.skipValue()
        }
        0 -> {
          addressEntered = checkerAddressJsonAdapter.fromJson(reader)
          // An explicit JSON null fails here at once, while an absent key is caught later by
          // missingProperty. A repeated key overwrites the earlier value.
          if (addressEntered == null) {
            throw Util.unexpectedNull("addressEntered", "address_entered", reader)
          }
        }
        1 -> {
          addressFound = checkerAddressJsonAdapter.fromJson(reader)
          if (addressFound == null) {
            throw Util.unexpectedNull("addressFound", "address_found", reader)
          }
        }
        2 -> {
          status = addressCheckerResultStatusJsonAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
        }
      }
    }
    reader.endObject()
    if (addressEntered == null) {
      throw Util.missingProperty("addressEntered", "address_entered", reader)
    }
    if (addressFound == null) {
      throw Util.missingProperty("addressFound", "address_found", reader)
    }
    if (status == null) {
      throw Util.missingProperty("status", "status", reader)
    }
    return AddressCheckerResultsJson(
        addressEntered = addressEntered,
        addressFound = addressFound,
        status = status
        )
  }

  public override fun toJson(writer: JsonWriter, value_: AddressCheckerResultsJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address_entered")
    checkerAddressJsonAdapter.toJson(writer, value_.addressEntered)
    writer.name("address_found")
    checkerAddressJsonAdapter.toJson(writer, value_.addressFound)
    writer.name("status")
    addressCheckerResultStatusJsonAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
