/*
 * Reads and writes LocalNotificationInfoPayload as a JSON object with three string keys: oi, vb
 * and ot. oi is required, while vb and ot may be left out, in which case the payload's own default
 * values apply. fromJson records which of the two optional keys arrived in a bit mask. It then
 * calls either the plain constructor or, when a default is needed, a reflective constructor cached
 * in constructorRef. toJson always writes all three keys.
 */
package com.dravador.network.payload.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocalNotificationInfoPayloadJsonAdapter(moshi: Moshi) :
  JsonAdapter<LocalNotificationInfoPayload?>() {
  private val options: JsonReader.Options =
    JsonReader.Options.of("oi", "vb", "ot")
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "oi",
    )

  /**
   * Volatile, so a constructor looked up on one thread is visible to the others. Two threads
   * racing here only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LocalNotificationInfoPayload>? = null


  override fun fromJson(reader: JsonReader): LocalNotificationInfoPayload {
    var oi: String? = null
    var vb: String? = null
    var ot: String? = null
    // Bit set for each defaulted parameter that was not read
    var mask0 = -1


    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> oi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "oi",
            "oi",
            reader
          )

        1 -> {
          vb = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "vb",
            "vb",
            reader
          )
          // Bit 1 stands for vb and bit 2 for ot; oi has no bit because it has no default.
          // Starting from -1, clearing both bits gives -1 and ~2 and ~4, which is -7.
          mask0 = mask0 and (1 shl 1).inv()
        }

        2 -> {
          ot = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "ot",
            "ot",
            reader
          )
          mask0 = mask0 and (1 shl 2).inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both vb and ot were read, so no default values are needed
    if (mask0 == -7) {
      return LocalNotificationInfoPayload(
          oi= oi ?: throw Util.missingProperty("oi", "oi", reader),
        vb = vb as String,
        ot = ot as String
      )
    }
    // Reached when vb, ot or both were absent. The default-argument constructor takes the mask and
    // a marker argument. For example, with only oi and vb read, mask0 is -3 and bit 2 is still
    // set, so the constructor uses the default for ot and ignores the null passed in its place.
    val localConstructor: Constructor<LocalNotificationInfoPayload> = this.constructorRef
      ?: LocalNotificationInfoPayload::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
    return localConstructor.newInstance(
      oi ?: throw Util.missingProperty("oi", "oi", reader),
      vb,
      ot,
      mask0,
      null
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: LocalNotificationInfoPayload?
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("oi")
    stringAdapter.toJson(writer, value_.oi)
    writer.name("vb")
    stringAdapter.toJson(writer, value_.vb)
    writer.name("ot")
    stringAdapter.toJson(writer, value_.ot)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(")
    append("LocalNotificationInfoPayload")
    append(')')
  }
}
