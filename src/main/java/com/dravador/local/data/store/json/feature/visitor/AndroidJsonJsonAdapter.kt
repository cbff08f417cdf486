/*
 * Reads and writes AndroidJson as a JSON object whose only known key is enabled, and hands the
 * boolean value itself to Moshi's Boolean adapter. fromJson walks the object's names, keeps the
 * last enabled value seen, skips every other key, and fails if enabled never appeared.
 */
package com.dravador.local.data.store.json.feature.visitor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AndroidJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AndroidJson>() {
  /**
   * selectName returns 0 when the next name is enabled and -1 for any name not in this table.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "enabled")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AndroidJson").append(')') }

  public override fun fromJson(reader: JsonReader): AndroidJson {
    var enabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for enabled throws here instead of leaving the variable unset.
        0 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "enabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AndroidJson(
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AndroidJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.endObject()
  }
}
