/*
 * Moshi adapter for ProfileJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProfileJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProfileJson>() {
  /**
   * The index that selectName returns follows this order, from "city" at 0 to "shoe_size" at 5.
   * The when branches below rely on the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("city", "state", "zip", "website", "dress_size", "shoe_size")

  /**
   * All six fields are nullable Strings, so one adapter covers them. "city" only labels errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "city")

  /**
   * 33 is the exact length: 21 for "GeneratedJsonAdapter(", 11 for "ProfileJson" and 1 for ")".
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ProfileJson").append(')') }

  /**
   * No field is required, so an empty object {} parses into a ProfileJson with all six fields
   * null. No key is checked after the loop.
   */
  public override fun fromJson(reader: JsonReader): ProfileJson {
    var city_: String? = null
    var state_: String? = null
    var zip_: String? = null
    var website_: String? = null
    var dressSize_: String? = null
    // A key given twice overwrites the earlier value, so the last one wins.
    var shoeSize_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> city_ = nullableStringAdapter.fromJson(reader)
        1 -> state_ = nullableStringAdapter.fromJson(reader)
        2 -> zip_ = nullableStringAdapter.fromJson(reader)
        3 -> website_ = nullableStringAdapter.fromJson(reader)
        4 -> dressSize_ = nullableStringAdapter.fromJson(reader)
        5 -> shoeSize_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name stays pending after selectName, so skipName is called before
          // skipValue drops the value, whatever its shape.
          reader.skipValue()
        }
      }
    }
    // Reads the closing brace, so the caller's reader is left right after this object.
    reader.endObject()
    return ProfileJson(
        city = city_,
        state = state_,
        zip = zip_,
        website = website_,
        dressSize = dressSize_,
        shoeSize = shoeSize_
    )
  }

  /**
   * A null ProfileJson throws here. Only its fields may be null.
   */
  public override fun toJson(writer: JsonWriter, value_: ProfileJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes the six keys in a fixed order, with each name directly before its value. Null fields
    // are omitted together with their names unless the writer has serializeNulls set.
    writer.beginObject()
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("zip")
    nullableStringAdapter.toJson(writer, value_.zip)
    writer.name("website")
    nullableStringAdapter.toJson(writer, value_.website)
    writer.name("dress_size")
    nullableStringAdapter.toJson(writer, value_.dressSize)
    writer.name("shoe_size")
    nullableStringAdapter.toJson(writer, value_.shoeSize)
    writer.endObject()
  }
}
