/*
 * Moshi adapter for BannerItemDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.models.feed.content.data.from.FeedActor
import com.dravador.models.target.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BannerItemDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BannerItemDataJson>() {
  /**
   * selectName returns the position in this list: message 0, actor 1, target 2, bg_color 3. The
   * when branches in fromJson depend on that order, so a key added or moved here needs its branch
   * renumbered too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "actor", "target", "bg_color")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val nullableFeedActorAdapter: JsonAdapter<FeedActor?> = moshi.adapter(FeedActor::class.java, emptySet(),
      "actor")

  private val nullableTargetAdapter: JsonAdapter<Target?> = moshi.adapter(Target::class.java, emptySet(),
      "target")

  /**
   * Same String lookup as stringAdapter, kept apart only by declared nullability: a JSON null is
   * kept for bg_color but rejected for message.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "bgColor")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BannerItemDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): BannerItemDataJson {
    // Each slot starts null, so after the loop a null message can only mean the key never
    // appeared. For the three nullable fields, an absent key and an explicit JSON null end the
    // same.
    var message_: String? = null
    var actor_: FeedActor? = null
    var target_: Target? = null
    var bgColor_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"bg_color":"red","extra":1,"message":"hi"} matches 3, then -1 (name and value
      // skipped), then 0, giving message "hi" with actor and target null.
      when (reader.selectName(options)) {
        0 -> message_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        // actor and target values are stored as read, with no null check, so a JSON null simply
        // leaves them null.
        1 -> actor_ = nullableFeedActorAdapter.fromJson(reader)
        2 -> target_ = nullableTargetAdapter.fromJson(reader)
        3 -> bgColor_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // message is the only key whose absence throws missingProperty here; the other three may be
    // missing.
    return BannerItemDataJson(
        message = message_ ?: throw Util.missingProperty("message", "message", reader),
        actor = actor_,
        target = target_,
        bgColor = bgColor_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BannerItemDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("actor")
    // The nullable fields are written even when null; whether a JSON null or nothing appears
    // depends on the writer's serializeNulls setting.
    nullableFeedActorAdapter.toJson(writer, value_.actor)
    writer.name("target")
    nullableTargetAdapter.toJson(writer, value_.target)
    writer.name("bg_color")
    nullableStringAdapter.toJson(writer, value_.bgColor)
    writer.endObject()
  }
}
