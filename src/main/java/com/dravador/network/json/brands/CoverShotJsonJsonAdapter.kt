/*
 * Moshi adapter for CoverShotJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.brands

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CoverShotJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CoverShotJson>() {
  /**
   * Options are matched by index, so this key order fixes the when branches 0 to 3 in fromJson;
   * reordering keys without renumbering those branches would put URLs in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "url_large", "url_small", "url_thumb")

  /**
   * One nullable adapter serves all four keys because each field is String?, so a JSON null reads
   * as null instead of throwing as the required fields in this package do.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CoverShotJson").append(')') }

  public override fun fromJson(reader: JsonReader): CoverShotJson {
    // Each local stays null when its key is absent, so a missing size and an explicit null give
    // the same result, and a repeated key keeps the last value read.
    var url_: String? = null
    var urlLarge_: String? = null
    var urlSmall_: String? = null
    var urlThumb_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url_ = nullableStringAdapter.fromJson(reader)
        1 -> urlLarge_ = nullableStringAdapter.fromJson(reader)
        2 -> urlSmall_ = nullableStringAdapter.fromJson(reader)
        3 -> urlThumb_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There is no missingProperty check here, so an empty object {} yields a CoverShotJson with
    // all four URLs null.
    return CoverShotJson(
        url = url_,
        urlLarge = urlLarge_,
        urlSmall = urlSmall_,
        urlThumb = urlThumb_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CoverShotJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; whether a null URL comes out as an
    // explicit null or is dropped depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("url_large")
    nullableStringAdapter.toJson(writer, value_.urlLarge)
    writer.name("url_small")
    nullableStringAdapter.toJson(writer, value_.urlSmall)
    writer.name("url_thumb")
    nullableStringAdapter.toJson(writer, value_.urlThumb)
    writer.endObject()
  }
}
