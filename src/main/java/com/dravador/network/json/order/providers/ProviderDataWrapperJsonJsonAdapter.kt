/*
 * Turns a JSON object with one required key, "data", into a ProviderDataWrapperJson and back,
 * passing the nested value to a ProviderDataJson adapter taken from Moshi. Reading walks every
 * key, skips unknown ones, and fails when "data" is null or absent. Writing always emits just that
 * key.
 */
package com.dravador.network.json.order.providers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProviderDataWrapperJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProviderDataWrapperJson>() {
  /**
   * selectName yields 0 for "data" and -1 for any other key, which picks the when branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val providerDataJsonAdapter: JsonAdapter<ProviderDataJson> =
      moshi.adapter(ProviderDataJson::class.java, emptySet(), "data")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ProviderDataWrapperJson").append(')') }

  override fun fromJson(reader: JsonReader): ProviderDataWrapperJson {
    var providerDataJson: ProviderDataJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated "data" key overwrites the earlier value, so the last one wins; a JSON null
          // throws here rather than being stored.
          providerDataJson = providerDataJsonAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws when the loop never saw "data", so the built wrapper always holds a value.
    return ProviderDataWrapperJson(
        providerDataJson ?: throw Util.missingProperty("data_",
        "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProviderDataWrapperJson?) {
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("data")
    providerDataJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
