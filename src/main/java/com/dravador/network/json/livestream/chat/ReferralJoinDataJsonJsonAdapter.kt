/*
 * Moshi adapter for ReferralJoinDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReferralJoinDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReferralJoinDataJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("referring_user")

  private val referringUserJsonAdapter: JsonAdapter<ReferringUserJson> = moshi.adapter(ReferringUserJson::class.java, emptySet(),
      "referringUser")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ReferralJoinDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): ReferralJoinDataJson {
    var referringUser_: ReferringUserJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> referringUser_ = referringUserJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referringUser", "referring_user", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReferralJoinDataJson(
        referringUser = referringUser_ ?: throw Util.missingProperty("referringUser", "referring_user", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReferralJoinDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("referring_user")
    referringUserJsonAdapter.toJson(writer, value_.referringUser)
    writer.endObject()
  }
}
