/*
 * Moshi adapter for PublishListingResponseJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.listing.publish

import com.dravador.network.json.listing.publish.PublishListingPresentationJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PublishListingResponseJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PublishListingResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("presentation")

  private val nullablePublishListingPresentationJsonAdapter: JsonAdapter<PublishListingPresentationJson?> = moshi.adapter(PublishListingPresentationJson::class.java, emptySet(),
      "presentation")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PublishListingResponseJson").append(')') }

  public override fun fromJson(reader: JsonReader): PublishListingResponseJson {
    var presentation_: PublishListingPresentationJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> presentation_ = nullablePublishListingPresentationJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PublishListingResponseJson(
        presentation = presentation_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PublishListingResponseJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("presentation")
    nullablePublishListingPresentationJsonAdapter.toJson(writer, value_.presentation)
    writer.endObject()
  }
}
