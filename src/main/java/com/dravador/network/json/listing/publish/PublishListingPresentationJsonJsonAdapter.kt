/*
 * Moshi adapter for PublishListingPresentationJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.listing.publish

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PublishListingPresentationJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PublishListingPresentationJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("collect_phone_number_for_sms")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "collectPhoneNumberForSms")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("PublishListingPresentationJson").append(')') }

  public override fun fromJson(reader: JsonReader): PublishListingPresentationJson {
    var collectPhoneNumberForSms_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> collectPhoneNumberForSms_ = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PublishListingPresentationJson(
        collectPhoneNumberForSms = collectPhoneNumberForSms_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PublishListingPresentationJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("collect_phone_number_for_sms")
    nullableBooleanAdapter.toJson(writer, value_.collectPhoneNumberForSms)
    writer.endObject()
  }
}
