/*
 * Moshi adapter for SignupValidationErrorJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.signup

import com.dravador.network.json.error.ErrorTypeJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Asks Moshi for each field's delegate adapter once, at construction, so fromJson and toJson do no
 * adapter lookups per call.
 */
public class SignupValidationErrorJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignupValidationErrorJson>() {
  /**
   * selectName returns a name's position in this list, and fromJson's branches rely on it:
   * "error_type" is 0, "user_message" is 1, "params" is 2. Reordering these names without changing
   * the branches would send values into the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error_type", "user_message", "params")

  private val nullableErrorTypeJsonAdapter: JsonAdapter<ErrorTypeJson?> = moshi.adapter(ErrorTypeJson::class.java, emptySet(),
      "errorType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "userMessage")

  /**
   * The params values are read through Moshi's adapter for Any, so nested objects come back as
   * maps, arrays as lists and JSON numbers as Double.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(),
      "params")

  /**
   * The capacity is the exact length of the result: 21 for "GeneratedJsonAdapter(", plus 25 for
   * the class name, plus 1 for ")" makes 47.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SignupValidationErrorJson").append(')') }

  /**
   * Every local starts null and none is required, so a key missing from the object leaves its
   * field null and "{}" gives an all-null value. A key that appears twice keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): SignupValidationErrorJson {
    var errorType_: ErrorTypeJson? = null
    var userMessage_: String? = null
    var params_: Map<String, Any?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> errorType_ = nullableErrorTypeJsonAdapter.fromJson(reader)
        1 -> userMessage_ = nullableStringAdapter.fromJson(reader)
        2 -> params_ = nullableMapOfStringAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value, nested objects included, leaves the reader at the next name,
          // so the loop can carry on.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SignupValidationErrorJson(
        errorType = errorType_,
        userMessage = userMessage_,
        params = params_
    )
  }

  /**
   * Each of the three names is written whatever its value. A name whose value is null is kept or
   * dropped by the writer according to its serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: SignupValidationErrorJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error_type")
    nullableErrorTypeJsonAdapter.toJson(writer, value_.errorType)
    writer.name("user_message")
    nullableStringAdapter.toJson(writer, value_.userMessage)
    writer.name("params")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.params)
    writer.endObject()
  }
}
