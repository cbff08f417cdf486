/*
 * Converts CountryOfOriginJson to and from JSON objects with the keys id, display_name and
 * default. fromJson collects keys in any order and skips unknown ones. Once the object ends it
 * requires id and display_name, while default may be absent or null and then stays null. toJson
 * writes all three keys in that fixed order.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CountryOfOriginJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CountryOfOriginJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "display_name", "default")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * This requests the boxed Boolean type, which can hold null, to match the nullable default
   * field.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "default")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CountryOfOriginJson").append(')') }

  public override fun fromJson(reader: JsonReader): CountryOfOriginJson {
    var id: String? = null
    var displayName: String? = null
    var default: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> displayName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("displayName", "display_name", reader)
        // An explicit null and a missing key both leave default null, so the two cases can't be
        // told apart afterwards.
        2 -> default = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If id or display_name is still null here, it was absent from the object and raises a
    // missing-property error, with id checked first.
    return CountryOfOriginJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
        default = default
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CountryOfOriginJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("display_name")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("default")
    nullableBooleanAdapter.toJson(writer, value_.default)
    writer.endObject()
  }
}
