/*
 * Moshi adapter for ShowCreationPayload, in the shape of the code that Moshi's Kotlin code
 * generator writes: fromJson reads keys in any order, skips unknown ones and fails on a missing or
 * null required value; a missing "show_tags" takes its declared default through the Kotlin
 * defaults constructor. toJson writes every key.
 */
package com.dravador.network.payload.livestream

import com.dravador.models.listing.Id
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

/**
 * Takes its four value adapters from the given Moshi once, at construction, and reuses them on
 * every fromJson and toJson call. The name passed with each lookup only labels that adapter in
 * Moshi's error messages.
 */
public class ShowCreationPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShowCreationPayload>() {
  /**
   * selectName gives the index of the matching name in this list, or -1 for an unknown name. This
   * order must match the branch numbers in fromJson, from 0 for title up to 5 for type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "scheduled_start_at",
      "scheduled_end_at", "promo_videos", "show_tags", "type")

  /**
   * Serves both title and type, since both are non-null Strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "scheduledStartAt")

  /**
   * A nullable list adapter, so a JSON null for promo_videos gives null instead of an error.
   */
  private val nullableListOfIdAdapter: JsonAdapter<List<Id>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Id::class.java), emptySet(),
      "promoVideos")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "showTags")

  @Volatile
  private var constructorRef: Constructor<ShowCreationPayload>? = null

  /**
   * Capacity 41 is the exact length: 21 characters of prefix, 19 of class name and 1 closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ShowCreationPayload").append(')') }

  public override fun fromJson(reader: JsonReader): ShowCreationPayload {
    var title: String? = null
    var scheduledStartAt: ZonedDateTime? = null
    var scheduledEndAt: ZonedDateTime? = null
    var promoVideos: List<Id>? = null
    var showTags: List<String>? = null
    var type: String? = null
    // A set bit i asks the defaults constructor to use parameter i's declared default. Starting at
    // -1 sets every bit. Only bit 4, for show_tags, is ever cleared, since no other branch touches
    // the mask.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins. An explicit
        // null throws at once, naming the property, the JSON key and the reader path.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> scheduledStartAt = zonedDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("scheduledStartAt", "scheduled_start_at", reader)
        2 -> scheduledEndAt = zonedDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("scheduledEndAt", "scheduled_end_at", reader)
        // A missing and a null promo_videos both leave null, which goes to the constructor as is.
        3 -> promoVideos = nullableListOfIdAdapter.fromJson(reader)
        4 -> {
          // The bit is cleared even when the value read is null. So an explicit "show_tags": null
          // reaches the constructor as null, not as the default.
          showTags = nullableListOfStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 4).inv()
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // On -1 the unknown name is still unread, so it is skipped before its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffef is -1 with bit 4 (value 16) cleared. Example: a body that has show_tags gives -1
    // and not 16, which equals 0xffffffef, and takes the direct call. Without show_tags, mask0
    // stays -1 and the reflective path fills in the default.
    if (mask0 == 0xffffffef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ShowCreationPayload(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          scheduledStartAt = scheduledStartAt ?: throw Util.missingProperty("scheduledStartAt",
              "scheduled_start_at", reader),
          scheduledEndAt = scheduledEndAt ?: throw Util.missingProperty("scheduledEndAt",
              "scheduled_end_at", reader),
          promoVideos = promoVideos,
          showTags = showTags,
          type = type ?: throw Util.missingProperty("type", "type", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ShowCreationPayload> = this.constructorRef ?:
          ShowCreationPayload::class.java.getDeclaredConstructor(String::class.java,
          ZonedDateTime::class.java, ZonedDateTime::class.java, List::class.java,
          List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each required value is checked before the reflective call. So an absent title, start, end
      // or type throws a missing-property error naming its key rather than passing null. mask0
      // tells the constructor which defaults to apply, and the marker argument is always null.
      return localConstructor.newInstance(
          title ?: throw Util.missingProperty("title", "title", reader),
          scheduledStartAt ?: throw Util.missingProperty("scheduledStartAt", "scheduled_start_at",
              reader),
          scheduledEndAt ?: throw Util.missingProperty("scheduledEndAt", "scheduled_end_at",
              reader),
          promoVideos,
          showTags,
          type ?: throw Util.missingProperty("type", "type", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Passing null throws; a call site that may hold null needs nullSafe() around this adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: ShowCreationPayload?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this fixed order, whatever order they were read in.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("scheduled_start_at")
    zonedDateTimeAdapter.toJson(writer, value_.scheduledStartAt)
    writer.name("scheduled_end_at")
    zonedDateTimeAdapter.toJson(writer, value_.scheduledEndAt)
    writer.name("promo_videos")
    // Null promo videos or tags are written as a JSON null, which Moshi's writer drops together
    // with its name when serializeNulls is off.
    nullableListOfIdAdapter.toJson(writer, value_.promoVideos)
    writer.name("show_tags")
    nullableListOfStringAdapter.toJson(writer, value_.showTags)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
