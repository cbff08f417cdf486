/*
 * Converts the "aps" JSON object to and from PushPayload with Moshi, reading alert and type as
 * nullable strings and badge as an Int. Only badge is tracked in the mask. fromJson uses the
 * primary constructor when badge appeared and otherwise a cached reflective defaults constructor
 * that fills in badge's default.
 */
package com.dravador.network.payload.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PushPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PushPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("alert", "type", "badge")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "alert")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "badge")

  @Volatile
  private var constructorRef: Constructor<PushPayload>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PushPayload").append(')') }

  override fun fromJson(reader: JsonReader): PushPayload? {
    var alert: String? = null
    var type: String? = null
    // This 0 is a placeholder; when badge is absent, the mask makes the constructor use badge's
    // default instead.
    var badge: Int? = 0
    // Bit 2 matches badge's position as the third constructor parameter; alert and type have no
    // bits.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Alert and type accept JSON null and stay null when absent.
        0 -> alert = nullableStringAdapter.fromJson(reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        2 -> {
          // A JSON null for badge throws, because the field is a non-null Int.
          badge = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badge", "badge",
              reader)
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
    // 0xFFFFFFFB is -1 with only bit 2 cleared, meaning badge was read; for example,
    // {"alert":"hi"} leaves -1 and goes to the reflective branch.
    return if (mask0 == 0xFFFFFFFB.toInt()) {
      PushPayload(
          alert = alert,
          type = type,
          badge = badge!!
      )
    } else {
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<PushPayload> =
          this.constructorRef ?:
          PushPayload::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          alert,
          type,
          badge,
          mask0,
          null
      )
    }
  }

  /**
   * A null value must be handled by a nullSafe wrapper; this writes all three names every time and
   * passes null strings to the string adapter.
   */
  override fun toJson(writer: JsonWriter, value_: PushPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alert")
    nullableStringAdapter.toJson(writer, value_.alert)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("badge")
    intAdapter.toJson(writer, value_.badge)
    writer.endObject()
  }
}
