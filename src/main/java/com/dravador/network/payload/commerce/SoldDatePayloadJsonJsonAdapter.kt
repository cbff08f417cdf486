/*
 * Moshi adapter for SoldDatePayloadJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.payload.commerce

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

public class SoldDatePayloadJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SoldDatePayloadJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("start", "end")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(),
      "start")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SoldDatePayloadJson").append(')') }

  public override fun fromJson(reader: JsonReader): SoldDatePayloadJson {
    var start_: ZonedDateTime? = null
    var end_: ZonedDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> start_ = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
        1 -> end_ = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SoldDatePayloadJson(
        start = start_ ?: throw Util.missingProperty("start", "start", reader),
        end = end_ ?: throw Util.missingProperty("end", "end", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SoldDatePayloadJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    zonedDateTimeAdapter.toJson(writer, value_.start)
    writer.name("end")
    zonedDateTimeAdapter.toJson(writer, value_.end)
    writer.endObject()
  }
}
