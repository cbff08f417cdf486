/*
 * Moshi adapter for SignupValidationResponseJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.signup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SignupValidationResponseJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignupValidationResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error")

  private val nullableSignupValidationErrorJsonAdapter: JsonAdapter<SignupValidationErrorJson?> = moshi.adapter(SignupValidationErrorJson::class.java, emptySet(),
      "error")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SignupValidationResponseJson").append(')') }

  public override fun fromJson(reader: JsonReader): SignupValidationResponseJson {
    var error_: SignupValidationErrorJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> error_ = nullableSignupValidationErrorJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SignupValidationResponseJson(
        error = error_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SignupValidationResponseJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    nullableSignupValidationErrorJsonAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
