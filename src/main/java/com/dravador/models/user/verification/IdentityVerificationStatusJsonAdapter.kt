/*
 * Moshi adapter for IdentityVerificationStatus in the shape Moshi's code generator writes: the
 * state may be null or missing; unknown keys are skipped.
 */
package com.dravador.models.user.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads a JSON object into IdentityVerificationStatus by matching each name against a one-entry
 * options table, and writes one back as an object with a single "state" key. Apart from the two
 * helpers built at construction, the adapter keeps no state between calls.
 */
public class IdentityVerificationStatusJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IdentityVerificationStatus>() {
  /**
   * selectName gives 0 for "state" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("state")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "state")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("IdentityVerificationStatus").append(')') }

  public override fun fromJson(reader: JsonReader): IdentityVerificationStatus {
    // A missing key leaves state null, the same result as an explicit JSON null.
    var state: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> state = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IdentityVerificationStatus(
        state = state
    )
  }

  public override fun toJson(writer: JsonWriter, value_: IdentityVerificationStatus?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The name is written every time, whether or not state is null.
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.endObject()
  }
}
