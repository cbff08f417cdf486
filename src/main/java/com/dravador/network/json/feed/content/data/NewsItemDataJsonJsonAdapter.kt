/*
 * Moshi adapter for NewsItemDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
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

public class NewsItemDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NewsItemDataJson>() {
  /**
   * The branch numbers in fromJson follow this order: id 0, actor 1, message 2, icon 3, read 4 and
   * target 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "actor", "message", "icon", "read", "target")

  /**
   * This one String adapter serves both "id" and "message". The "id" label is only what it was
   * requested with.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableFeedActorAdapter: JsonAdapter<FeedActor?> = moshi.adapter(FeedActor::class.java, emptySet(),
      "actor")

  private val feedImageJsonAdapter: JsonAdapter<FeedImageJson> = moshi.adapter(FeedImageJson::class.java, emptySet(),
      "icon")

  /**
   * In Kotlin, Boolean::class.java names the primitive boolean class, so that is the type Moshi is
   * asked for here.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "read")

  private val nullableTargetAdapter: JsonAdapter<Target?> = moshi.adapter(Target::class.java, emptySet(),
      "target")

  /**
   * The capacity 38 is 21 characters of "GeneratedJsonAdapter(" plus 16 of "NewsItemDataJson" plus
   * 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("NewsItemDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): NewsItemDataJson {
    var id_: String? = null
    var actor_: FeedActor? = null
    var message_: String? = null
    var icon_: FeedImageJson? = null
    // read_ is a nullable Boolean so that an absent "read" key can be told apart from false.
    // Otherwise a missing key would turn into false without any error.
    var read_: Boolean? = null
    var target_: Target? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"id": null} throws unexpectedNull here, while an object with no "id" key
        // throws missingProperty when the result is built.
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // actor and target are the only optional keys, and for each of them both an absent key and
        // a null give null.
        1 -> actor_ = nullableFeedActorAdapter.fromJson(reader)
        2 -> message_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        3 -> icon_ = feedImageJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
        4 -> read_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("read", "read", reader)
        5 -> target_ = nullableTargetAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments are evaluated in the order written, so when several required keys are
    // missing the error names the first of id, message, icon and read.
    return NewsItemDataJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        actor = actor_,
        message = message_ ?: throw Util.missingProperty("message", "message", reader),
        icon = icon_ ?: throw Util.missingProperty("icon", "icon", reader),
        read = read_ ?: throw Util.missingProperty("read", "read", reader),
        target = target_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NewsItemDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the fixed order id, actor, message, icon, read, target, and the shared
    // stringAdapter writes both id and message.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("actor")
    nullableFeedActorAdapter.toJson(writer, value_.actor)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("icon")
    feedImageJsonAdapter.toJson(writer, value_.icon)
    writer.name("read")
    booleanAdapter.toJson(writer, value_.read)
    writer.name("target")
    nullableTargetAdapter.toJson(writer, value_.target)
    writer.endObject()
  }
}
