/*
 * Moshi adapter for MilestoneContainerJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.milestone

import com.dravador.network.json.milestone.MilestoneJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MilestoneContainerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MilestoneContainerJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val milestoneJsonAdapter: JsonAdapter<MilestoneJson> = moshi.adapter(MilestoneJson::class.java, emptySet(),
      "data")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MilestoneContainerJson").append(')') }

  public override fun fromJson(reader: JsonReader): MilestoneContainerJson {
    var data_: MilestoneJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = milestoneJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MilestoneContainerJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MilestoneContainerJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    milestoneJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
