/*
 * Moshi adapter for FeaturedHostJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FeaturedHostJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeaturedHostJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "camera_state")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FeaturedHostJson").append(')') }

  public override fun fromJson(reader: JsonReader): FeaturedHostJson {
    var userId_: String? = null
    var cameraState_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
        1 -> cameraState_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cameraState", "camera_state", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeaturedHostJson(
        userId = userId_ ?: throw Util.missingProperty("userId", "user_id", reader),
        cameraState = cameraState_ ?: throw Util.missingProperty("cameraState", "camera_state", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FeaturedHostJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("camera_state")
    stringAdapter.toJson(writer, value_.cameraState)
    writer.endObject()
  }
}
