/*
 * Moshi adapter for CollegeInfoJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.user.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Turns a JSON object into CollegeInfoJson and back; CollegeInfoAdapter then maps that object to
 * and from CollegeInfo. Only year may be null or absent.
 */
public class CollegeInfoJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CollegeInfoJson>() {
  /**
   * selectName returns a key's index in this list, so the when branches 0, 1 and 2 must keep this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "year")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Built for the boxed Integer type, so a JSON null year reads as null instead of failing. id and
   * name share stringAdapter because they have the same type.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "year")

  /**
   * 37 is the exact length of "GeneratedJsonAdapter(CollegeInfoJson)": 21 + 15 + 1.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CollegeInfoJson").append(')') }

  public override fun fromJson(reader: JsonReader): CollegeInfoJson {
    var id_: String? = null
    var name_: String? = null
    var year_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)
        1 -> name_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        2 -> year_ = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName must come before skipValue.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only here, after the whole object is read.
    // {"id":"a","name":"b","extra":1} gives year null and drops extra, while an object with no
    // name key fails here.
    return CollegeInfoJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        name = name_ ?: throw Util.missingProperty("name", "name", reader),
        year = year_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CollegeInfoJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    // A null year goes to the writer as JSON null; whether the key then appears depends on the
    // writer's serializeNulls setting.
    writer.name("year")
    nullableIntAdapter.toJson(writer, value_.year)
    writer.endObject()
  }
}
