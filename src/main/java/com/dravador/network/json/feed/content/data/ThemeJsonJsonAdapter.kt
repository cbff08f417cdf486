/*
 * Moshi adapter for ThemeJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.network.json.trends.ThemeDepartmentJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ThemeJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ThemeJson>() {
  /**
   * The positions here are the branch numbers in fromJson: 0 id, 1 hashtag, 2 active, 3
   * departments.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "hashtag", "active", "departments")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Boolean::class.java from Kotlin selects the primitive boolean type.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "active")

  /**
   * Decodes a JSON array whose elements go through Moshi's adapter for ThemeDepartmentJson; the
   * nullable type lets departments be null.
   */
  private val nullableListOfThemeDepartmentJsonAdapter: JsonAdapter<List<ThemeDepartmentJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ThemeDepartmentJson::class.java), emptySet(),
      "departments")

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ThemeJson").append(')') }

  public override fun fromJson(reader: JsonReader): ThemeJson {
    var id_: String? = null
    var hashTag_: String? = null
    // active_ is nullable so that null means "key not seen", because false is a real value that
    // must still be accepted.
    var active_: Boolean? = null
    var departments_: List<ThemeDepartmentJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> hashTag_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hashTag", "hashtag", reader)
        2 -> active_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
        // An absent key or an explicit null gives null here, while [] gives an empty list, so the
        // two cases stay distinct.
        3 -> departments_ = nullableListOfThemeDepartmentJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // id, hashtag and active must all have arrived by now; for example, {"id":"x","hashtag":"y"}
    // throws missingProperty for active.
    return ThemeJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        hashTag = hashTag_ ?: throw Util.missingProperty("hashTag", "hashtag", reader),
        active = active_ ?: throw Util.missingProperty("active", "active", reader),
        departments = departments_
    )
  }

  /**
   * The keys are written in the order of options, and departments is passed to its adapter even
   * when it is null.
   */
  public override fun toJson(writer: JsonWriter, value_: ThemeJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("hashtag")
    stringAdapter.toJson(writer, value_.hashTag)
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.name("departments")
    // A null departments goes to the list adapter; whether the key then appears depends on the
    // writer's null setting.
    nullableListOfThemeDepartmentJsonAdapter.toJson(writer, value_.departments)
    writer.endObject()
  }
}
