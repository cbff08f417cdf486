/*
 * Moshi adapter for UserProfileInfoJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.user.session

import com.dravador.network.json.user.summary.CollegeInfoJson
import com.dravador.network.json.user.summary.LocationInfoJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserProfileInfoJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserProfileInfoJson>() {
  /**
   * Order fixes the branch numbers in fromJson: college 0, location 1, website 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("college", "location", "website")

  private val nullableCollegeInfoJsonAdapter: JsonAdapter<CollegeInfoJson?> = moshi.adapter(CollegeInfoJson::class.java, emptySet(),
      "college")

  private val nullableLocationInfoJsonAdapter: JsonAdapter<LocationInfoJson?> = moshi.adapter(LocationInfoJson::class.java, emptySet(),
      "location")

  /**
   * Nullable string adapter, so a JSON null for website reads as null instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "website")

  /**
   * 41 = 21 for the prefix + 19 for the class name + 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UserProfileInfoJson").append(')') }

  public override fun fromJson(reader: JsonReader): UserProfileInfoJson {
    // Each field defaults to null and none is required, so {} reads as an object with all three
    // null; if a key appears twice, the later value wins.
    var college_: CollegeInfoJson? = null
    var location_: LocationInfoJson? = null
    var website_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> college_ = nullableCollegeInfoJsonAdapter.fromJson(reader)
        1 -> location_ = nullableLocationInfoJsonAdapter.fromJson(reader)
        2 -> website_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed name and value together, so {"website":"x","extra":[1,2]}
          // reads as website x with the rest ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No missing-property check runs here, since every field is nullable.
    return UserProfileInfoJson(
        college = college_,
        location = location_,
        website = website_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserProfileInfoJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All three names are written in fixed order, college, location, website, whatever order they
    // were read in.
    writer.name("college")
    nullableCollegeInfoJsonAdapter.toJson(writer, value_.college)
    writer.name("location")
    nullableLocationInfoJsonAdapter.toJson(writer, value_.location)
    writer.name("website")
    nullableStringAdapter.toJson(writer, value_.website)
    writer.endObject()
  }
}
