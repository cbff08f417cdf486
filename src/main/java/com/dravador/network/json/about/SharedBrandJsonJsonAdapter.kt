/*
 * Moshi adapter for SharedBrandJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.about

import com.dravador.network.json.brands.CoverShotJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SharedBrandJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SharedBrandJson>() {
  /**
   * The order here fixes the indexes selectName returns (0 id, 1 canonical_name, 2 logo, 3 slug),
   * so reordering these names means reordering the when branches in fromJson to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "canonical_name", "logo", "slug")

  /**
   * This single non-null String adapter serves both id and canonical_name; the "id" argument only
   * labels it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableCoverShotJsonAdapter: JsonAdapter<CoverShotJson?> = moshi.adapter(CoverShotJson::class.java, emptySet(),
      "logo")

  /**
   * slug gets its own nullable String adapter because, unlike id and canonical_name, a JSON null
   * is allowed for it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "slug")

  /**
   * 37 is the exact length of the text built: 21 characters for "GeneratedJsonAdapter(", 15 for
   * the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SharedBrandJson").append(')') }

  public override fun fromJson(reader: JsonReader): SharedBrandJson {
    // Every local starts as null so that a key never seen can be detected afterwards; only id and
    // canonical_name are checked for that.
    var id_: String? = null
    var canonicalName_: String? = null
    var logo_: CoverShotJson? = null
    var slug_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id fails at once with unexpectedNull, before it could be mistaken for an
        // absent key.
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> canonicalName_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canonicalName", "canonical_name", reader)
        // For logo and slug, a JSON null and an absent key both leave the value null.
        2 -> logo_ = nullableCoverShotJsonAdapter.fromJson(reader)
        3 -> slug_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value drops the whole unknown pair, even a nested one
          // such as "extra": [1, 2], so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value, since each branch simply overwrites its local.
    return SharedBrandJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        canonicalName = canonicalName_ ?: throw Util.missingProperty("canonicalName", "canonical_name", reader),
        logo = logo_,
        slug = slug_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SharedBrandJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("canonical_name")
    stringAdapter.toJson(writer, value_.canonicalName)
    // logo and slug are named even when null; Moshi's JsonWriter then omits the pair unless
    // serializeNulls is on.
    writer.name("logo")
    nullableCoverShotJsonAdapter.toJson(writer, value_.logo)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.endObject()
  }
}
