/*
 * Reads and writes AddressPresentationJson as a JSON object and insists that all three properties
 * be present and non-null. Parsing walks the object's keys once, storing each known value in a
 * nullable local and skipping unknown keys. It builds the result only after the object is closed.
 * Writing emits the three keys in a fixed order.
 */
package com.dravador.network.json.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class AddressPresentationJsonJsonAdapter(moshi: Moshi) : JsonAdapter<AddressPresentationJson>() {
  /**
   * Positions give the selectName results 0, 1 and 2 that the when branches in fromJson rely on,
   * so reordering here must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("addresses",
      "can_set_default_shipping", "can_delete_address")

  private val mapOfStringAddressPresentationDetailsJsonAdapter:
      JsonAdapter<Map<String, AddressPresentationDetailsJson>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      AddressPresentationDetailsJson::class.java), emptySet(), "addresses")

  /**
   * One Boolean adapter serves both can_set_default_shipping and can_delete_address.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "canSetDefaultShipping")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AddressPresentationJson").append(')') }

  override fun fromJson(reader: JsonReader): AddressPresentationJson {
    var addresses: Map<String, AddressPresentationDetailsJson>? = null
    var canSetDefaultShipping: Boolean? = null
    var canDeleteAddress: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once with unexpectedNull, naming both the Kotlin property
        // and the JSON key; for example, "addresses": null throws here rather than at the end.
        0 -> addresses = mapOfStringAddressPresentationDetailsJsonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("addresses", "addresses", reader)
        1 -> canSetDefaultShipping = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("canSetDefaultShipping", "can_set_default_shipping", reader)
        2 -> canDeleteAddress = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("canDeleteAddress", "can_delete_address", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its local null, so missingProperty is thrown; for example, an object
    // with only "addresses" fails on canSetDefaultShipping.
    return AddressPresentationJson(
        addresses = addresses ?: throw Util.missingProperty("addresses", "addresses", reader),
        canSetDefaultShipping = canSetDefaultShipping ?: throw
            Util.missingProperty("canSetDefaultShipping", "can_set_default_shipping", reader),
        canDeleteAddress = canDeleteAddress ?: throw
            Util.missingProperty("canDeleteAddress", "can_delete_address", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddressPresentationJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addresses")
    mapOfStringAddressPresentationDetailsJsonAdapter.toJson(writer, value_.addresses)
    writer.name("can_set_default_shipping")
    booleanAdapter.toJson(writer, value_.canSetDefaultShipping)
    writer.name("can_delete_address")
    booleanAdapter.toJson(writer, value_.canDeleteAddress)
    writer.endObject()
  }
}
