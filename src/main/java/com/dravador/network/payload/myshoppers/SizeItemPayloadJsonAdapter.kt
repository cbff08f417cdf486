/*
 * Converts a SizeItemPayload to and from JSON with the keys quantity and size_id. size_id is
 * required, but quantity may be left out. fromJson tracks whether quantity was read in a bitmask.
 * If it was, fromJson calls the normal constructor. If not, it calls the reflective defaults
 * constructor, so the class's declared default applies.
 */
package com.dravador.network.payload.myshoppers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SizeItemPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<SizeItemPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("quantity", "size_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "quantity")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sizeId")

  @Volatile
  private var constructorRef: Constructor<SizeItemPayload>? = null

  /**
   * The capacity of 37 equals the result's length: 21 for the prefix, 15 for the class name and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SizeItemPayload").append(')') }

  override fun fromJson(reader: JsonReader): SizeItemPayload {
    // This 0 is passed on only when quantity is absent, and then the defaults constructor ignores
    // it because its mask bit is still set.
    var quantity: Int? = 0
    var sizeId: String? = null
    // Bit set for each parameter left at its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          quantity = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("quantity", "quantity", reader)
          // Clearing bit 0 records that quantity came from the JSON, for example -1 and 0xfffffffe
          // gives 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> sizeId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sizeId", "size_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equality holds only when quantity was read, since no other bit is ever cleared.
    if (mask0 == 0xfffffffe.toInt()) {
      return SizeItemPayload(
          quantity = quantity as Int,
          sizeId = sizeId ?: throw Util.missingProperty("sizeId", "size_id", reader)
      )
    } else {
      // Use the synthetic defaults constructor so missing fields get their default values.
      val localConstructor: Constructor<SizeItemPayload> = this.constructorRef
          ?: SizeItemPayload::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // For example, {"size_id":"M"} leaves mask0 at -1, so this passes (0, "M", -1, null) and
      // Kotlin fills quantity from its default. A missing size_id still fails, exactly as in the
      // other branch.
      return localConstructor.newInstance(
          quantity,
          sizeId ?: throw Util.missingProperty("sizeId", "size_id", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SizeItemPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("quantity")
    intAdapter.toJson(writer, value_.quantity)
    writer.name("size_id")
    stringAdapter.toJson(writer, value_.sizeId)
    writer.endObject()
  }
}
