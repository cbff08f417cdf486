/*
 * Converts push-notification JSON to and from PushNotificationInfoPayload with Moshi. It reads
 * "aps" as a nested PushPayload through that type's adapter, "type" as a nullable string and "id"
 * as an Int. fromJson records in a bit mask which defaultable fields appeared. When all of them
 * did, it calls the primary constructor; otherwise it uses a cached reflective defaults
 * constructor. toJson always writes all three names in one fixed order.
 */
package com.dravador.network.payload.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PushNotificationInfoPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PushNotificationInfoPayload>() {
  /**
   * selectName returns the index of the matched name in this order: 0 for aps, 1 for type and 2
   * for id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("aps", "type", "id")

  private val pushPayloadAdapter: JsonAdapter<PushPayload> =
      moshi.adapter(PushPayload::class.java, emptySet(), "pushPayload")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Caches the lookup of the Kotlin defaults constructor; volatile so other threads see it, and a
   * race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PushNotificationInfoPayload>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PushNotificationInfoPayload").append(')') }

  override fun fromJson(reader: JsonReader): PushNotificationInfoPayload? {
    var pushPayload: PushPayload? = null
    var type: String? = null
    var id: Int? = 0
    // All bits start set; clearing bit 1 marks type as read and clearing bit 2 marks id, while aps
    // has no bit because it must always be present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for aps fails here with the JSON name in the message, rather than
        // later at construction.
        0 -> pushPayload = pushPayloadAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pushPayload", "aps", reader)
        1 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF9 means bits 1 and 2 are both cleared, so every defaultable field was in the JSON;
    // for example, JSON with aps and type but no id leaves 0xFFFFFFFD, which takes the reflective
    // path so id gets its declared default.
    return if (mask0 == 0xFFFFFFF9.toInt()) {
      @Suppress("UNCHECKED_CAST")
      PushNotificationInfoPayload(
          pushPayload = pushPayload ?: throw Util.missingProperty("pushPayload", "aps", reader),
          type = type,
          id = id!!
      )
    } else {
      @Suppress("UNCHECKED_CAST", "DEPRECATION")
      val localConstructor: Constructor<PushNotificationInfoPayload> =
          this.constructorRef ?:
          PushNotificationInfoPayload::class.java.getDeclaredConstructor(PushPayload::class.java,
              String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which arguments to replace with their defaults,
      // and the trailing null fills the marker parameter slot.
      localConstructor.newInstance(
          pushPayload ?: throw Util.missingProperty("pushPayload", "aps", reader),
          type,
          id,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PushNotificationInfoPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("aps")
    pushPayloadAdapter.toJson(writer, value_.pushPayload)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
