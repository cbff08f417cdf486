/*
 * Converts SizeJson to and from a JSON object. fromJson reads each known key into a nullable local
 * and skips unknown keys. It then builds SizeJson, throwing if any key never appeared. toJson
 * writes all nine keys in one fixed order. Both directions use the options table and the two
 * delegate adapters, which are created once from the Moshi instance when the adapter is
 * constructed.
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SizeJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SizeJson>() {
  /**
   * selectName returns a key's position in this list, so the cases 0 to 8 in fromJson must follow
   * this exact order; for example "display" is index 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "short", "long",
      "display_with_size_set", "display", "display_with_size_system",
      "display_with_system_and_set", "equivalent_sizes", "size_system")

  /**
   * One String adapter serves all eight string fields; "id" is only the field name Moshi uses in
   * its error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * A generic Map<String, List<String>> can't be written as a plain Class, so Types builds the
   * parameterized type.
   */
  private val mapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(List::class.java, String::class.java)), emptySet(),
      "equivalentSizes")

  /**
   * Capacity 30 is exactly the length of "GeneratedJsonAdapter(SizeJson)".
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("SizeJson").append(')')
  }

  override fun fromJson(reader: JsonReader): SizeJson {
    // Each local stays null until its key is read, so null after the loop means the key was
    // absent.
    var id: String? = null
    var shortName: String? = null
    var longName: String? = null
    var displayWithSizeSet: String? = null
    var display: String? = null
    var displayWithSystem: String? = null
    var displayWithSetAndSystem: String? = null
    var equivalentSizes: Map<String, List<String>>? = null
    var sizeSystem: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull at once, which is different from the
        // missingProperty thrown for an absent key. If a key repeats, the later value overwrites
        // the earlier one.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> shortName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortName",
            "short", reader)
        2 -> longName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longName",
            "long", reader)
        3 -> displayWithSizeSet = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("displayWithSizeSet", "display_with_size_set", reader)
        4 -> display = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display",
            "display", reader)
        5 -> displayWithSystem = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("displayWithSystem", "display_with_size_system", reader)
        6 -> displayWithSetAndSystem = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("displayWithSetAndSystem", "display_with_system_and_set",
                reader)
        7 -> equivalentSizes = mapOfStringListOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("equivalentSizes", "equivalent_sizes", reader)
        8 -> sizeSystem = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sizeSystem",
            "size_system", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in constructor order, so only the first absent field is reported.
    return SizeJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        shortName = shortName ?: throw Util.missingProperty("shortName", "short", reader),
        longName = longName ?: throw Util.missingProperty("longName", "long", reader),
        displayWithSizeSet = displayWithSizeSet ?:
            throw Util.missingProperty("displayWithSizeSet", "display_with_size_set", reader),
        display = display ?: throw Util.missingProperty("display", "display", reader),
        displayWithSystem = displayWithSystem ?:
            throw Util.missingProperty("displayWithSystem", "display_with_size_system", reader),
        displayWithSetAndSystem = displayWithSetAndSystem ?:
            throw Util.missingProperty("displayWithSetAndSystem", "display_with_system_and_set",
                reader),
        equivalentSizes = equivalentSizes ?: throw Util.missingProperty("equivalentSizes",
            "equivalent_sizes", reader),
        sizeSystem = sizeSystem ?: throw Util.missingProperty("sizeSystem", "size_system", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SizeJson?) {
    if (value_ == null) {
      // This adapter never writes JSON null itself; nullable callers need the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("short")
    stringAdapter.toJson(writer, value_.shortName)
    writer.name("long")
    stringAdapter.toJson(writer, value_.longName)
    writer.name("display_with_size_set")
    stringAdapter.toJson(writer, value_.displayWithSizeSet)
    writer.name("display")
    stringAdapter.toJson(writer, value_.display)
    writer.name("display_with_size_system")
    stringAdapter.toJson(writer, value_.displayWithSystem)
    writer.name("display_with_system_and_set")
    stringAdapter.toJson(writer, value_.displayWithSetAndSystem)
    writer.name("equivalent_sizes")
    mapOfStringListOfStringAdapter.toJson(writer, value_.equivalentSizes)
    writer.name("size_system")
    stringAdapter.toJson(writer, value_.sizeSystem)
    writer.endObject()
  }
}
