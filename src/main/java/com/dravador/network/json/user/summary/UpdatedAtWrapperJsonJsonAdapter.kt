/*
 * Moshi adapter for UpdatedAtWrapperJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.user.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

public class UpdatedAtWrapperJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdatedAtWrapperJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("updated_at")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(),
      "updatedAt")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("UpdatedAtWrapperJson").append(')') }

  public override fun fromJson(reader: JsonReader): UpdatedAtWrapperJson {
    var updatedAt_: ZonedDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> updatedAt_ = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updated_at", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdatedAtWrapperJson(
        updatedAt = updatedAt_ ?: throw Util.missingProperty("updatedAt", "updated_at", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdatedAtWrapperJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updated_at")
    zonedDateTimeAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
