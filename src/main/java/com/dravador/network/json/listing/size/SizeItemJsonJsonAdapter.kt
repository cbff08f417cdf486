/*
 * Moshi adapter for SizeItemJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.listing.size

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SizeItemJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SizeItemJson>() {
  /**
   * Indices 0 to 5 follow this list; index 5 is the wire key display_with_system_and_set, which
   * has no "size" before "system", yet it fills displayWithSizeSystemAndSet.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "display", "display_with_size_set", "size_system", "display_with_size_system", "display_with_system_and_set")

  /**
   * Shared by the five required String fields; only size_system uses the nullable adapter below.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "sizeSystem")

  /**
   * 34 = 21 for "GeneratedJsonAdapter(", 12 for "SizeItemJson" and 1 for ")".
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SizeItemJson").append(')') }

  public override fun fromJson(reader: JsonReader): SizeItemJson {
    // All six start null; for the five required fields, a null left after the loop means the key
    // never appeared.
    var id_: String? = null
    var display_: String? = null
    var displayWithSizeSet_: String? = null
    var sizeSystem_: String? = null
    var displayWithSizeSystem_: String? = null
    var displayWithSizeSystemAndSet_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null on a required key fails here at once, with the property name and the wire
        // key both given to unexpectedNull.
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> display_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display", "display", reader)
        2 -> displayWithSizeSet_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayWithSizeSet", "display_with_size_set", reader)
        // size_system alone may be null or absent; either way sizeSystem_ ends null with no error.
        3 -> sizeSystem_ = nullableStringAdapter.fromJson(reader)
        4 -> displayWithSizeSystem_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayWithSizeSystem", "display_with_size_system", reader)
        5 -> displayWithSizeSystemAndSet_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayWithSizeSystemAndSet", "display_with_system_and_set", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops an unknown key's value whole, however deeply nested, so the loop continues at
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are checked in argument order, skipping sizeSystem; for
    // {"id":"a","display":"M"} the error names displayWithSizeSet.
    return SizeItemJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        display = display_ ?: throw Util.missingProperty("display", "display", reader),
        displayWithSizeSet = displayWithSizeSet_ ?: throw Util.missingProperty("displayWithSizeSet", "display_with_size_set", reader),
        sizeSystem = sizeSystem_,
        displayWithSizeSystem = displayWithSizeSystem_ ?: throw Util.missingProperty("displayWithSizeSystem", "display_with_size_system", reader),
        displayWithSizeSystemAndSet = displayWithSizeSystemAndSet_ ?: throw Util.missingProperty("displayWithSizeSystemAndSet", "display_with_system_and_set", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SizeItemJson?): Unit {
    // A null SizeItemJson is rejected rather than written; callers holding a nullable value wrap
    // this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("display")
    stringAdapter.toJson(writer, value_.display)
    writer.name("display_with_size_set")
    stringAdapter.toJson(writer, value_.displayWithSizeSet)
    // size_system is named even when sizeSystem is null; whether the key then appears depends on
    // the writer's serializeNulls setting.
    writer.name("size_system")
    nullableStringAdapter.toJson(writer, value_.sizeSystem)
    writer.name("display_with_size_system")
    stringAdapter.toJson(writer, value_.displayWithSizeSystem)
    writer.name("display_with_system_and_set")
    stringAdapter.toJson(writer, value_.displayWithSizeSystemAndSet)
    writer.endObject()
  }
}
