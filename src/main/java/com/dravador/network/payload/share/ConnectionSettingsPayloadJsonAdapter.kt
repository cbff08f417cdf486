/*
 * Moshi adapter for ConnectionSettingsPayload, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.payload.share

import com.dravador.network.payload.share.SocialSettingPayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Takes the one value adapter it needs from the given Moshi at construction and reuses it for all
 * three networks.
 */
public class ConnectionSettingsPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConnectionSettingsPayload>() {
  /**
   * The indexes 0 to 2 here must match the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pinterest", "tumblr", "twitter")

  /**
   * All three keys hold a SocialSettingPayload, so one adapter reads and writes them all. The name
   * "pinterest" only labels it in Moshi's errors.
   */
  private val socialSettingPayloadAdapter: JsonAdapter<SocialSettingPayload> = moshi.adapter(SocialSettingPayload::class.java, emptySet(),
      "pinterest")

  /**
   * Capacity 47 is the exact length: 21 for the prefix, 25 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ConnectionSettingsPayload").append(')') }

  public override fun fromJson(reader: JsonReader): ConnectionSettingsPayload {
    var pinterest_: SocialSettingPayload? = null
    var tumblr_: SocialSettingPayload? = null
    var twitter_: SocialSettingPayload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Every key is required. An explicit null throws here, and an absent key throws once the
        // object is closed. A repeated key overwrites the earlier value.
        0 -> pinterest_ = socialSettingPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinterest", "pinterest", reader)
        1 -> tumblr_ = socialSettingPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tumblr", "tumblr", reader)
        2 -> twitter_ = socialSettingPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("twitter", "twitter", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // On -1 the unknown name is still unread, so it is skipped before its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order. So when several keys are absent, the error names pinterest
    // first, then tumblr, then twitter.
    return ConnectionSettingsPayload(
        pinterest = pinterest_ ?: throw Util.missingProperty("pinterest", "pinterest", reader),
        tumblr = tumblr_ ?: throw Util.missingProperty("tumblr", "tumblr", reader),
        twitter = twitter_ ?: throw Util.missingProperty("twitter", "twitter", reader)
    )
  }

  /**
   * Passing null throws; wrap the adapter with nullSafe() to accept it.
   */
  public override fun toJson(writer: JsonWriter, value_: ConnectionSettingsPayload?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes the three networks in a fixed order, each through the same adapter.
    writer.beginObject()
    writer.name("pinterest")
    socialSettingPayloadAdapter.toJson(writer, value_.pinterest)
    writer.name("tumblr")
    socialSettingPayloadAdapter.toJson(writer, value_.tumblr)
    writer.name("twitter")
    socialSettingPayloadAdapter.toJson(writer, value_.twitter)
    writer.endObject()
  }
}
