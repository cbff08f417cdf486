/*
 * Streams MyAddressContainerJson to and from JSON. The nested data and presentation objects go to
 * adapters obtained from the Moshi instance at construction. fromJson accepts data that is absent
 * or null, but it fails on a presentation that is null or missing. It also ignores unknown keys,
 * and toJson writes both keys every time.
 */
package com.dravador.network.json.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyAddressContainerJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MyAddressContainerJson>() {
  /**
   * Position 0 is data and position 1 is presentation, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "presentation")

  private val nullableMyAddressDataJsonAdapter: JsonAdapter<MyAddressDataJson?> =
      moshi.adapter(MyAddressDataJson::class.java, emptySet(), "data")

  private val addressPresentationJsonAdapter: JsonAdapter<AddressPresentationJson> =
      moshi.adapter(AddressPresentationJson::class.java, emptySet(), "presentation")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MyAddressContainerJson").append(')')
  }

  override fun fromJson(reader: JsonReader): MyAddressContainerJson {
    var data: MyAddressDataJson? = null
    var presentation: AddressPresentationJson? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = nullableMyAddressDataJsonAdapter.fromJson(reader)
        // A presentation that is explicitly null fails here. A missing presentation is detected
        // after the loop.
        1 -> presentation = addressPresentationJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("presentation", "presentation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // A presentation still null here was never read. An object without that key therefore throws
    // missingProperty.
    return MyAddressContainerJson(
        data = data,
        presentation = presentation ?: throw Util.missingProperty("presentation", "presentation",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MyAddressContainerJson?) {
    // A null container can be written only through a nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableMyAddressDataJsonAdapter.toJson(writer, value.data)
    writer.name("presentation")
    addressPresentationJsonAdapter.toJson(writer, value.presentation)
    writer.endObject()
  }
}
