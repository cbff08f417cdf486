/*
 * Reads and writes EventDetailJson with Moshi's streaming API. At construction it asks Moshi for
 * one delegate adapter per value type: string, nullable string, ElementTypeJson, boolean, float
 * and int. Each delegate is reused for every field of that type. fromJson walks the object's keys
 * against a prebuilt options table, collects the values into locals, and builds the object once at
 * the end, failing if type was absent or null. toJson writes all 21 keys in a fixed order.
 */
package com.dravador.network.json.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EventDetailJsonJsonAdapter(moshi: Moshi) : JsonAdapter<EventDetailJson>() {
  /**
   * Order matters: selectName returns the position of the matched key in this list, and the when
   * branches in fromJson depend on those exact positions, for example "position" is 14. Inserting
   * or reordering a name means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "screen_type", "name",
      "tab", "element_type", "id", "url", "notification_type", "feature", "autoplay", "duration",
      "duration_watched", "media_type", "percentage_watched", "position", "seen", "user_id",
      "audio", "provider", "status", "error_key")


  /**
   * The last argument names the property in the error Moshi raises if it cannot supply an adapter.
   * This non-null String delegate is used only for type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")


  /**
   * Shared by screen_type, element_type and notification_type. Unlike the type delegate, its
   * result is stored without any null check.
   */
  private val nullableElementTypeJsonAdapter: JsonAdapter<ElementTypeJson?> =
      moshi.adapter(ElementTypeJson::class.java, emptySet(), "screenType")


  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")


  /**
   * javaObjectType asks for the boxed Boolean so null can be carried. The same delegate serves
   * autoplay and seen.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "autoplay")


  /**
   * Boxed Float, shared by duration, duration_watched, media_type and percentage_watched.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "duration")


  /**
   * Boxed Int, used only for position.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "position")

  /**
   * The initial capacity of 37 equals the length of the finished text: 21 + 15 + 1 characters.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("EventDetailJson").append(')') }

  /**
   * Every local starts as null, so for optional fields a missing key and an explicit JSON null
   * give the same result. Only type is checked after the loop.
   */
  override fun fromJson(reader: JsonReader): EventDetailJson {
    var type: String? = null
    var screenType: ElementTypeJson? = null
    var name: String? = null
    var tab: String? = null
    var elementType: ElementTypeJson? = null
    var id: String? = null
    var url: String? = null
    var notificationType: ElementTypeJson? = null
    var feature: String? = null
    var autoplay: Boolean? = null
    var duration: Float? = null
    var durationWatched: Float? = null
    var mediaType: Float? = null
    var percentageWatched: Float? = null
    var position: Int? = null
    var seen: Boolean? = null
    var userId: String? = null
    var audio: String? = null
    var provider: String? = null
    var status: String? = null
    var errorKey: String? = null
    reader.beginObject()
    // A key that appears twice simply overwrites the earlier value, because each branch reassigns
    // its local.
    while (reader.hasNext()) {
      // Returns the key's index in options, or -1 if the key is not in the list.
      when (reader.selectName(options)) {
        // An explicit "type": null fails here with unexpectedNull, before the rest of the object
        // is read.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> screenType = nullableElementTypeJsonAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> tab = nullableStringAdapter.fromJson(reader)
        4 -> elementType = nullableElementTypeJsonAdapter.fromJson(reader)
        5 -> id = nullableStringAdapter.fromJson(reader)
        6 -> url = nullableStringAdapter.fromJson(reader)
        7 -> notificationType = nullableElementTypeJsonAdapter.fromJson(reader)
        8 -> feature = nullableStringAdapter.fromJson(reader)
        9 -> autoplay = nullableBooleanAdapter.fromJson(reader)
        10 -> duration = nullableFloatAdapter.fromJson(reader)
        11 -> durationWatched = nullableFloatAdapter.fromJson(reader)
        12 -> mediaType = nullableFloatAdapter.fromJson(reader)
        13 -> percentageWatched = nullableFloatAdapter.fromJson(reader)
        14 -> position = nullableIntAdapter.fromJson(reader)
        15 -> seen = nullableBooleanAdapter.fromJson(reader)
        16 -> userId = nullableStringAdapter.fromJson(reader)
        17 -> audio = nullableStringAdapter.fromJson(reader)
        18 -> provider = nullableStringAdapter.fromJson(reader)
        19 -> status = nullableStringAdapter.fromJson(reader)
        20 -> errorKey = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next key, so
          // unknown keys are ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    // The loop ends only when hasNext is false, so the next token must be the closing brace that
    // this call consumes.
    reader.endObject()
    // If type never appeared, missingProperty raises an error carrying both the property and JSON
    // names, which are identical here.
    return EventDetailJson(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        screenType = screenType,
        name = name,
        tab = tab,
        elementType = elementType,
        id = id,
        url = url,
        notificationType = notificationType,
        feature = feature,
        autoplay = autoplay,
        duration = duration,
        durationWatched = durationWatched,
        mediaType = mediaType,
        percentageWatched = percentageWatched,
        position = position,
        seen = seen,
        userId = userId,
        audio = audio,
        provider = provider,
        status = status,
        errorKey = errorKey
    )
  }

  /**
   * value_ must be non-null. Callers that need to write JSON null must wrap this adapter with
   * nullSafe, as the message says.
   */
  override fun toJson(writer: JsonWriter, value_: EventDetailJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name is written before its value even when that value is null. A JsonWriter with
    // serializeNulls off drops such pairs; otherwise they appear as null.
    writer.beginObject()
    writer.name("type")
    // type is non-null in the class, so this write never produces null.
    stringAdapter.toJson(writer, value_.type)
    writer.name("screen_type")
    nullableElementTypeJsonAdapter.toJson(writer, value_.screenType)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("tab")
    nullableStringAdapter.toJson(writer, value_.tab)
    writer.name("element_type")
    nullableElementTypeJsonAdapter.toJson(writer, value_.elementType)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("notification_type")
    nullableElementTypeJsonAdapter.toJson(writer, value_.notificationType)
    writer.name("feature")
    nullableStringAdapter.toJson(writer, value_.feature)
    writer.name("autoplay")
    nullableBooleanAdapter.toJson(writer, value_.autoplay)
    writer.name("duration")
    nullableFloatAdapter.toJson(writer, value_.duration)
    writer.name("duration_watched")
    nullableFloatAdapter.toJson(writer, value_.durationWatched)
    writer.name("media_type")
    nullableFloatAdapter.toJson(writer, value_.mediaType)
    writer.name("percentage_watched")
    nullableFloatAdapter.toJson(writer, value_.percentageWatched)
    writer.name("position")
    nullableIntAdapter.toJson(writer, value_.position)
    writer.name("seen")
    nullableBooleanAdapter.toJson(writer, value_.seen)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("audio")
    nullableStringAdapter.toJson(writer, value_.audio)
    writer.name("provider")
    nullableStringAdapter.toJson(writer, value_.provider)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("error_key")
    nullableStringAdapter.toJson(writer, value_.errorKey)
    // Keys come out in the same order as the options table, although fromJson accepts them in any
    // order.
    writer.endObject()
  }
}
