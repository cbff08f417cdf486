/*
 * Moshi adapter for TrendsJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.trends

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TrendsJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrendsJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "theme")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val themeJsonAdapter: JsonAdapter<ThemeJson> = moshi.adapter(ThemeJson::class.java, emptySet(),
      "theme")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TrendsJson").append(')') }

  public override fun fromJson(reader: JsonReader): TrendsJson {
    var name_: String? = null
    var theme_: ThemeJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> theme_ = themeJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("theme", "theme", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TrendsJson(
        name = name_ ?: throw Util.missingProperty("name", "name", reader),
        theme = theme_ ?: throw Util.missingProperty("theme", "theme", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TrendsJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("theme")
    themeJsonAdapter.toJson(writer, value_.theme)
    writer.endObject()
  }
}
