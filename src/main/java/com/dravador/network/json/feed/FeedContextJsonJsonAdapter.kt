/*
 * Moshi adapter for FeedContextJson. fromJson walks the object once, matches keys through a
 * prebuilt options table into local slots, then builds the value, requiring only shared. toJson
 * writes all eight keys in a fixed order. Field adapters are fetched from the given Moshi in the
 * constructor and reused by every field of the same type.
 */
package com.dravador.network.json.feed

import com.dravador.network.json.user.StoryCollectionStatusJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

public class FeedContextJsonJsonAdapter(moshi: Moshi) : JsonAdapter<FeedContextJson>() {
  /**
   * Each name's position here is the index that selectName returns, so the when branches below
   * depend on this order; for example, caller_story_status is 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shared",
      "shared_by_username", "shared_at", "target_url", "caller_just_in_visit_at",
      "last_post_created_at", "story_content", "caller_story_status")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "shared")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "sharedByUserName")

  /**
   * One ZonedDateTime adapter serves all three timestamp fields. The lookup runs at construction,
   * so the Moshi instance must already be able to supply it.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "sharedAt")

  private val nullableStoryCollectionStatusJsonAdapter: JsonAdapter<StoryCollectionStatusJson?> =
      moshi.adapter(StoryCollectionStatusJson::class.java, emptySet(), "storyCollectionStatus")

  /**
   * 37 is the exact length of GeneratedJsonAdapter(FeedContextJson).
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("FeedContextJson").append(')') }

  public override fun fromJson(reader: JsonReader): FeedContextJson? {
    // Every slot starts as null, so a key missing from the payload leaves its field null, and a
    // repeated key keeps its last value.
    var shared: Boolean? = null
    var sharedByUserName: String? = null
    var sharedAt: ZonedDateTime? = null
    var targetUrl: String? = null
    var callerJustInVisitAt: ZonedDateTime? = null
    var lastPostCreatedAt: ZonedDateTime? = null
    var storyContent: String? = null
    var storyCollectionStatus: StoryCollectionStatusJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          shared = booleanAdapter.fromJson(reader)
          // Only shared rejects an explicit JSON null; the other fields accept null as a value.
          if (shared == null) {
            throw Util.unexpectedNull("shared", "shared", reader)
          }
        }
        1 -> {
          sharedByUserName = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          sharedAt = nullableZonedDateTimeAdapter.fromJson(reader)
        }
        3 -> {
          targetUrl = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          callerJustInVisitAt = nullableZonedDateTimeAdapter.fromJson(reader)
        }
        5 -> {
          lastPostCreatedAt = nullableZonedDateTimeAdapter.fromJson(reader)
        }
        6 -> {
          storyContent = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          storyCollectionStatus = nullableStoryCollectionStatusJsonAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including a nested object or array, so unknown
          // keys of any shape are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If shared was never seen, missingProperty is thrown here, only after the whole object has
    // been consumed.
    return FeedContextJson(
      shared = shared ?: throw Util.missingProperty("shared", "shared", reader),
      sharedByUserName = sharedByUserName,
      sharedAt = sharedAt,
      targetUrl = targetUrl,
      callerJustInVisitAt = callerJustInVisitAt,
      lastPostCreatedAt = lastPostCreatedAt,
      storyContent = storyContent,
      storyCollectionStatus = storyCollectionStatus
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FeedContextJson?) {
    // A null value is refused rather than written as JSON null; callers who want null written need
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are passed to the nullable adapters, so whether they appear in the output
    // depends on the writer's serialize-nulls setting.
    writer.beginObject()
    writer.name("shared")
    booleanAdapter.toJson(writer, value_.shared)
    writer.name("shared_by_username")
    nullableStringAdapter.toJson(writer, value_.sharedByUserName)
    writer.name("shared_at")
    nullableZonedDateTimeAdapter.toJson(writer, value_.sharedAt)
    writer.name("target_url")
    nullableStringAdapter.toJson(writer, value_.targetUrl)
    writer.name("caller_just_in_visit_at")
    nullableZonedDateTimeAdapter.toJson(writer, value_.callerJustInVisitAt)
    writer.name("last_post_created_at")
    nullableZonedDateTimeAdapter.toJson(writer, value_.lastPostCreatedAt)
    writer.name("story_content")
    nullableStringAdapter.toJson(writer, value_.storyContent)
    writer.name("caller_story_status")
    nullableStoryCollectionStatusJsonAdapter.toJson(writer, value_.storyCollectionStatus)
    writer.endObject()
  }
}
