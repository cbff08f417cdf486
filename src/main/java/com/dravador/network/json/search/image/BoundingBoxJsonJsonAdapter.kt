/*
 * Moshi adapter for BoundingBoxJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.search.image

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BoundingBoxJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BoundingBoxJson>() {
  /**
   * Option indexes 0 to 3 follow the order x, y, w, h. The when branches in fromJson match these
   * positions, so adding or reordering a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("x", "y", "w", "h")

  /**
   * One Float adapter serves all four fields. The "x" argument only names the field in Moshi's
   * error messages.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "x")

  /**
   * The capacity 37 is the exact length of the result: 21 characters of prefix, 15 for
   * BoundingBoxJson and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BoundingBoxJson").append(')') }

  public override fun fromJson(reader: JsonReader): BoundingBoxJson {
    // Each field starts as null, so a null after the loop means the key never appeared. An
    // explicit JSON null is rejected earlier, inside the loop.
    var x_: Float? = null
    var y_: Float? = null
    var w_: Float? = null
    var h_: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for x throws unexpectedNull here rather than missingProperty later. A
        // repeated key simply overwrites the earlier value.
        0 -> x_ = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)
        1 -> y_ = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)
        2 -> w_ = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("w", "w", reader)
        3 -> h_ = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("h", "h", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked only after endObject and in declaration order. For {"x":1,"y":2}
    // the whole object is consumed, then missingProperty reports w.
    return BoundingBoxJson(
        x = x_ ?: throw Util.missingProperty("x", "x", reader),
        y = y_ ?: throw Util.missingProperty("y", "y", reader),
        w = w_ ?: throw Util.missingProperty("w", "w", reader),
        h = h_ ?: throw Util.missingProperty("h", "h", reader)
    )
  }

  /**
   * Keys are written in the fixed order x, y, w, h whatever the input order was. Any unknown keys
   * skipped on read are not written back.
   */
  public override fun toJson(writer: JsonWriter, value_: BoundingBoxJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("x")
    floatAdapter.toJson(writer, value_.x)
    writer.name("y")
    floatAdapter.toJson(writer, value_.y)
    writer.name("w")
    floatAdapter.toJson(writer, value_.w)
    writer.name("h")
    floatAdapter.toJson(writer, value_.h)
    writer.endObject()
  }
}
