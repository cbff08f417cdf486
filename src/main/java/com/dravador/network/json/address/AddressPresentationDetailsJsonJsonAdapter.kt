/*
 * Reads and writes AddressPresentationDetailsJson as a JSON object with the keys "pb" and "ds",
 * handing each value to a nullable adapter obtained from the Moshi instance.
 */
package com.dravador.network.json.address

import com.dravador.network.json.presentation.banner.PromoBannerJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class AddressPresentationDetailsJsonJsonAdapter(moshi: Moshi) :
  JsonAdapter<AddressPresentationDetailsJson>() {
  /**
   * Index order here decides the when branches in fromJson: "pb" is 0 and "ds" is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pb", "ds")

  private val nullablePromoBannerJsonAdapter: JsonAdapter<PromoBannerJson?> =
      moshi.adapter(PromoBannerJson::class.java, emptySet(), "promoBanner")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "domainSupported")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("AddressPresentationDetailsJson").append(')') }

  override fun fromJson(reader: JsonReader): AddressPresentationDetailsJson {
    // Starting at null means a missing key and an explicit JSON null both yield a null property,
    // so no key is required.
    var promoBanner: PromoBannerJson? = null
    var domainSupported: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> promoBanner = nullablePromoBannerJsonAdapter.fromJson(reader)
        1 -> domainSupported = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddressPresentationDetailsJson(
        promoBanner = promoBanner,
        domainSupported = domainSupported,
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddressPresentationDetailsJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the fixed order pb then ds, each followed by its delegate's output,
    // even when the property is null.
    writer.beginObject()
    writer.name("pb")
    nullablePromoBannerJsonAdapter.toJson(writer, value_.promoBanner)
    writer.name("ds")
    nullableBooleanAdapter.toJson(writer, value_.domainSupported)
    writer.endObject()
  }
}
