/*
 * Moshi adapter for IdContainerJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.id

import com.dravador.network.json.id.IdJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class IdContainerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IdContainerJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val idJsonAdapter: JsonAdapter<IdJson> = moshi.adapter(IdJson::class.java, emptySet(),
      "data")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("IdContainerJson").append(')') }

  public override fun fromJson(reader: JsonReader): IdContainerJson {
    var data_: IdJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = idJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IdContainerJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: IdContainerJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    idJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
