/*
 * Moshi adapter for BrandsJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.user.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BrandsJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BrandsJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("following")

  private val updatedAtWrapperJsonAdapter: JsonAdapter<UpdatedAtWrapperJson> = moshi.adapter(UpdatedAtWrapperJson::class.java, emptySet(),
      "following")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("BrandsJson").append(')') }

  public override fun fromJson(reader: JsonReader): BrandsJson {
    var following_: UpdatedAtWrapperJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> following_ = updatedAtWrapperJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("following",
            "following", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BrandsJson(
        following = following_ ?: throw Util.missingProperty("following", "following", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BrandsJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("following")
    updatedAtWrapperJsonAdapter.toJson(writer, value_.following)
    writer.endObject()
  }
}
