/*
 * Reads and writes DefaultFeatureJson as a JSON object with one required key, android, whose value
 * is handled by the AndroidJson adapter that Moshi supplies. Unknown keys are skipped, a repeated
 * android key keeps the last value, and a null or missing android fails the read.
 */
package com.dravador.local.data.store.json.feature.visitor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DefaultFeatureJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DefaultFeatureJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("android")

  /**
   * Looked up once when this adapter is built, so every read and write reuses the same nested
   * adapter.
   */
  private val androidJsonAdapter: JsonAdapter<AndroidJson> =
      moshi.adapter(AndroidJson::class.java, emptySet(), "android")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DefaultFeatureJson").append(')') }

  public override fun fromJson(reader: JsonReader): DefaultFeatureJson {
    var android: AndroidJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> android = androidJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("android",
            "android", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DefaultFeatureJson(
        android = android ?: throw Util.missingProperty("android", "android", reader)
    )
  }

  /**
   * Passing null throws at once, so callers that may hold a null value must use the nullSafe
   * wrapper named in the message.
   */
  public override fun toJson(writer: JsonWriter, value_: DefaultFeatureJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("android")
    androidJsonAdapter.toJson(writer, value_.android)
    writer.endObject()
  }
}
