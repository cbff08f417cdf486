/*
 * Moshi adapter for UserInfoPresentationJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.user.profile

import com.dravador.network.json.presentation.banner.HeaderBannerJson
import com.dravador.network.json.presentation.banner.PromoBannerJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserInfoPresentationJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserInfoPresentationJson>() {
  /**
   * The index of each name is the branch number in fromJson: ib is 0, db is 1, dbs is 2;
   * reordering this list without the branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ib", "db", "dbs")

  /**
   * One nullable adapter reads and writes both ib and dbs, since both hold a PromoBannerJson.
   */
  private val nullablePromoBannerJsonAdapter: JsonAdapter<PromoBannerJson?> = moshi.adapter(PromoBannerJson::class.java, emptySet(),
      "ib")

  private val nullableHeaderBannerJsonAdapter: JsonAdapter<HeaderBannerJson?> = moshi.adapter(HeaderBannerJson::class.java, emptySet(),
      "db")

  /**
   * Capacity 46 is the exact length: 21 for the prefix, 24 for the class name, 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UserInfoPresentationJson").append(')') }

  public override fun fromJson(reader: JsonReader): UserInfoPresentationJson {
    // All three start as null and none is required, so an empty object {} gives three null
    // banners, and a key repeated in the input keeps its last value.
    var ib_: PromoBannerJson? = null
    var db_: HeaderBannerJson? = null
    var dbs_: PromoBannerJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ib_ = nullablePromoBannerJsonAdapter.fromJson(reader)
        1 -> db_ = nullableHeaderBannerJsonAdapter.fromJson(reader)
        2 -> dbs_ = nullablePromoBannerJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and then its whole value are skipped, so an unknown nested object or array is
          // passed over in one step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserInfoPresentationJson(
        ib = ib_,
        db = db_,
        dbs = dbs_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserInfoPresentationJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name is written even when its banner is null.
    writer.name("ib")
    nullablePromoBannerJsonAdapter.toJson(writer, value_.ib)
    writer.name("db")
    nullableHeaderBannerJsonAdapter.toJson(writer, value_.db)
    writer.name("dbs")
    nullablePromoBannerJsonAdapter.toJson(writer, value_.dbs)
    writer.endObject()
  }
}
