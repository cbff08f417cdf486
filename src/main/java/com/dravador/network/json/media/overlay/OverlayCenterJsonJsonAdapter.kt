/*
 * Reads and writes OverlayCenterJson as a JSON object with float fields "x" and "y". fromJson
 * walks the object's names and fills each field that matches. It skips unknown names together with
 * their values, and throws if either field is null or absent. toJson writes both fields in a fixed
 * order and rejects a null value.
 */
package com.dravador.network.json.media.overlay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OverlayCenterJsonJsonAdapter(moshi: Moshi) : JsonAdapter<OverlayCenterJson>() {
  /**
   * selectName returns the position of a name in this list, so 0 means "x" and 1 means "y". The
   * when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("x", "y")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, setOf(), "x")

  /**
   * The capacity 39 is the exact length of the result: 21 characters for the prefix, 17 for the
   * class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("OverlayCenterJson").append(')')
    }

  override fun fromJson(reader: JsonReader): OverlayCenterJson {
    var x: Float? = null
    var y: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> x = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)
        1 -> y = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and that fails here with missingProperty
    // instead of defaulting to zero.
    return OverlayCenterJson(
        x = x ?: throw Util.missingProperty("x", "x", reader),
        y = y ?: throw Util.missingProperty("y", "y", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OverlayCenterJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("x")
    floatAdapter.toJson(writer, value_.x)
    writer.name("y")
    floatAdapter.toJson(writer, value_.y)
    writer.endObject()
  }
}
