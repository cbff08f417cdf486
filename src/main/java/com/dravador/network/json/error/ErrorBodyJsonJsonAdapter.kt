/*
 * Moshi adapter for ErrorBodyJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * ErrorBodyJsonJsonAdapter reads and writes ErrorBodyJson through one delegate adapter for each
 * field type, which it fetches from the Moshi instance once at construction. One String adapter
 * serves both type and user_message.
 */
public class ErrorBodyJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ErrorBodyJson>() {
  /**
   * Each key's position in this list is the index that selectName returns and that the when in
   * fromJson switches on: error_type is 0 and params is 3. Any other key returns -1. Reordering
   * these names without reordering the branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error_type", "type", "user_message", "params")

  private val nullableErrorTypeJsonAdapter: JsonAdapter<ErrorTypeJson?> = moshi.adapter(ErrorTypeJson::class.java, emptySet(),
      "errorType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Values inside params go through Moshi's adapter for Any. It yields String, Double, Boolean,
   * List or Map, so a JSON value of 5 arrives as 5.0.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(),
      "params")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ErrorBodyJson").append(')') }

  /**
   * No field is required, so {} decodes to an ErrorBodyJson whose four fields are all null, and an
   * explicit JSON null gives the same result. If a key appears twice, the later value overwrites
   * the earlier one.
   */
  public override fun fromJson(reader: JsonReader): ErrorBodyJson {
    var errorType_: ErrorTypeJson? = null
    var type_: String? = null
    var userMessage_: String? = null
    var params_: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> errorType_ = nullableErrorTypeJsonAdapter.fromJson(reader)
        1 -> type_ = nullableStringAdapter.fromJson(reader)
        2 -> userMessage_ = nullableStringAdapter.fromJson(reader)
        3 -> params_ = nullableMapOfStringAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ErrorBodyJson(
        errorType = errorType_,
        type = type_,
        userMessage = userMessage_,
        params = params_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ErrorBodyJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are still passed to their adapters. With the writer's serializeNulls off,
    // JsonWriter drops both the name and the null, so a body with no params omits that key
    // entirely.
    writer.beginObject()
    writer.name("error_type")
    nullableErrorTypeJsonAdapter.toJson(writer, value_.errorType)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("user_message")
    nullableStringAdapter.toJson(writer, value_.userMessage)
    writer.name("params")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.params)
    writer.endObject()
  }
}
