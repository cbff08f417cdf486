/*
 * Reads and writes ExperiencePresentationGroupJson field by field with Moshi's streaming API.
 * Names are matched against a prebuilt options table, and the index that comes back picks the
 * branch in fromJson. Each value is kept in a nullable local, and required fields are checked only
 * once the object has been read. toJson hands every field to its adapter in a fixed order.
 */
package com.dravador.local.data.store.json.markets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ExperiencePresentationGroupJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExperiencePresentationGroupJson>() {
  /**
   * Each name's position here is the index that selectName returns, so this order must match the
   * numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "display_name", "img_url",
      "story_type", "content")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storyType")

  private val marketContentJsonAdapter: JsonAdapter<MarketContentJson> =
      moshi.adapter(MarketContentJson::class.java, emptySet(), "content")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ExperiencePresentationGroupJson").append(')') }

  public override fun fromJson(reader: JsonReader): ExperiencePresentationGroupJson {
    var id: String? = null
    var displayName: String? = null
    var imgUrl: String? = null
    var storyType: String? = null
    var content: MarketContentJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is simply assigned again, so the last value wins.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> displayName = nullableStringAdapter.fromJson(reader)
        2 -> imgUrl = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for story_type fails here, while a missing key fails later at the
        // constructor call.
        3 -> storyType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storyType",
            "story_type", reader)
        4 -> content = marketContentJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point means the object closed cleanly, so any required field that is still
    // null was absent from the input.
    return ExperiencePresentationGroupJson(
        id = id,
        displayName = displayName,
        imgUrl = imgUrl,
        storyType = storyType ?: throw Util.missingProperty("storyType", "story_type", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ExperiencePresentationGroupJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("display_name")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("img_url")
    nullableStringAdapter.toJson(writer, value_.imgUrl)
    writer.name("story_type")
    stringAdapter.toJson(writer, value_.storyType)
    writer.name("content")
    marketContentJsonAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
