/*
 * Moshi adapter for SupplementalInfoJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.feed.content.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SupplementalInfoJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SupplementalInfoJson>() {
  /**
   * Each name's position is the index selectName returns in fromJson (0 title, 1 sub_title, 2
   * icon, 3 ratings), so reordering this list means reordering the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "sub_title", "icon", "ratings")

  /**
   * One adapter is shared by the three required strings: title, sub_title and icon.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Only the Kotlin type differs from stringAdapter, so a null it returns for ratings is kept
   * where the required fields throw.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "ratings")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SupplementalInfoJson").append(')') }

  /**
   * Every field starts null and is filled when its key arrives, so keys may come in any order and
   * a repeated key overwrites the earlier value. For example,
   * {"icon":"a","title":"b","sub_title":"c"} fills three fields and leaves ratings null, which is
   * allowed.
   */
  public override fun fromJson(reader: JsonReader): SupplementalInfoJson {
    var title_: String? = null
    var subTitle_: String? = null
    var icon_: String? = null
    var ratings_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> subTitle_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subTitle", "sub_title", reader)
        2 -> icon_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
        // An absent key and an explicit null both end with ratings null.
        3 -> ratings_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared throws only here, after endObject has consumed the whole
    // object.
    return SupplementalInfoJson(
        title = title_ ?: throw Util.missingProperty("title", "title", reader),
        subTitle = subTitle_ ?: throw Util.missingProperty("subTitle", "sub_title", reader),
        icon = icon_ ?: throw Util.missingProperty("icon", "icon", reader),
        ratings = ratings_
    )
  }

  /**
   * Writes all four keys in a fixed order; a null ratings is still handed to the writer, whose
   * serializeNulls setting decides whether it appears.
   */
  public override fun toJson(writer: JsonWriter, value_: SupplementalInfoJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("sub_title")
    stringAdapter.toJson(writer, value_.subTitle)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("ratings")
    nullableStringAdapter.toJson(writer, value_.ratings)
    writer.endObject()
  }
}
