/*
 * Moshi adapter for FeedUnitDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.models.feed.content.FeedContent
import com.dravador.models.feed.content.data.from.FeedActor
import com.dravador.network.json.feed.FeedViewJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Each JSON adapter below is looked up from the given Moshi once, when this object is built, so
 * the Moshi passed in must already be able to supply adapters for FeedContent, FeedActor and
 * FeedViewJson.
 */
public class FeedUnitDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeedUnitDataJson>() {
  /**
   * The position of each name here is the index that selectName returns, so 0 through 4 in
   * fromJson's when must stay in this order; "story_type" is the wire key for the storyType
   * property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "footer", "from", "story_type", "view")

  private val feedContentAdapter: JsonAdapter<FeedContent> = moshi.adapter(FeedContent::class.java, emptySet(),
      "content")

  /**
   * One String adapter serves both footer and story_type; Moshi uses the trailing name only when
   * reporting a failed lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "footer")

  private val feedActorAdapter: JsonAdapter<FeedActor> = moshi.adapter(FeedActor::class.java, emptySet(),
      "from")

  private val feedViewJsonAdapter: JsonAdapter<FeedViewJson> = moshi.adapter(FeedViewJson::class.java, emptySet(),
      "view")

  /**
   * The capacity 38 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 16 for
   * "FeedUnitDataJson" and 1 for ")".
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FeedUnitDataJson").append(')') }

  /**
   * Every slot starts null, so after the loop null means the key never appeared; if a key repeats,
   * the later value overwrites the earlier one.
   */
  public override fun fromJson(reader: JsonReader): FeedUnitDataJson {
    var content_: FeedContent? = null
    var footer_: String? = null
    var from_: FeedActor? = null
    var storyType_: String? = null
    var view_: FeedViewJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> content_ = feedContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
        1 -> footer_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("footer", "footer", reader)
        2 -> from_ = feedActorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
        // Errors carry both names, the Kotlin property storyType and the wire key story_type.
        3 -> storyType_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storyType", "story_type", reader)
        // view is kept as the wire type FeedViewJson; FeedUnitDataAdapter turns it into the domain
        // view through FeedViewAdapter.
        4 -> view_ = feedViewJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("view", "view", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue skips the whole value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked only after the closing brace is consumed, and the first absent one
    // in declaration order (content, footer, from, story_type, view) is the one reported.
    return FeedUnitDataJson(
        content = content_ ?: throw Util.missingProperty("content", "content", reader),
        footer = footer_ ?: throw Util.missingProperty("footer", "footer", reader),
        from = from_ ?: throw Util.missingProperty("from", "from", reader),
        storyType = storyType_ ?: throw Util.missingProperty("storyType", "story_type", reader),
        view = view_ ?: throw Util.missingProperty("view", "view", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FeedUnitDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this fixed order, whatever order they had when read.
    writer.beginObject()
    writer.name("content")
    feedContentAdapter.toJson(writer, value_.content)
    writer.name("footer")
    stringAdapter.toJson(writer, value_.footer)
    writer.name("from")
    feedActorAdapter.toJson(writer, value_.from)
    writer.name("story_type")
    stringAdapter.toJson(writer, value_.storyType)
    writer.name("view")
    feedViewJsonAdapter.toJson(writer, value_.view)
    writer.endObject()
  }
}
