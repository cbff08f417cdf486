/*
 * Converts ShowRequestPayloadJson to and from JSON with Moshi. fromJson reads each key, decodes it
 * with that field's adapter and clears the field's bit in mask0, skipping unknown keys. When all
 * five keys were read, it calls the normal constructor. Otherwise it calls the Kotlin defaults
 * constructor through reflection, so missing fields get their declared defaults. toJson writes the
 * five fields in a fixed order.
 */
package com.dravador.network.payload.livestream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShowRequestPayloadJsonJsonAdapter(moshi: Moshi) : JsonAdapter<
    ShowRequestPayloadJson>() {
  /**
   * The order of these names fixes the indices 0 to 4 that selectName returns and that the when
   * branches in fromJson match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sort", "filters", "count",
      "max_id", "query")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sort")

  private val statusFilterJsonAdapter: JsonAdapter<StatusFilterJson> =
      moshi.adapter(StatusFilterJson::class.java, emptySet(), "filters")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "count")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "maxId")

  @Volatile
  private var constructorRef: Constructor<ShowRequestPayloadJson>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ShowRequestPayloadJson").append(')') }

  override fun fromJson(reader: JsonReader): ShowRequestPayloadJson {
    reader.beginObject()
    var sort: String? = null
    var filters: StatusFilterJson? = null
    // Starts at 0 rather than null because the defaults constructor takes a primitive int. If
    // "count" is absent, its mask bit stays set and the constructor applies 40 instead.
    var count: Int? = 0
    var maxId: String? = null
    var query: String? = null
    // All bits start set. Bits 0 to 4 stand for sort, filters, count, max_id and query, and each
    // bit is cleared when its key is read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a non-nullable field fails parsing here instead of falling
          // back to the default.
          sort = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort",
              reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          filters = statusFilterJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filters",
              "filters", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          maxId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          query = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This holds only when all five low bits were cleared. For example, JSON with just "sort" and
    // "count" leaves mask0 at 0xfffffffa, so the reflective path supplies defaults for the other
    // three fields.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ShowRequestPayloadJson(
          sort = sort as String,
          filters = filters as StatusFilterJson,
          count = count as Int,
          maxId = maxId,
          query = query
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<ShowRequestPayloadJson> = this.constructorRef ?:
        ShowRequestPayloadJson::class.java.getDeclaredConstructor(String::class.java,
        StatusFilterJson::class.java, Int::class.javaPrimitiveType, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The constructor is cached after the first lookup. Two threads racing here both store the
        // same constructor, which only repeats the lookup.
        this.constructorRef = it }
    // The defaults constructor treats every set bit in mask0 as "use the default" and ignores the
    // argument passed for that field. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        sort,
        filters,
        count,
        maxId,
        query,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ShowRequestPayloadJson?) {
    // Only non-null payloads can be written. A nullable field of this type needs the nullSafe
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sort")
    stringAdapter.toJson(writer, value_.sort)
    writer.name("filters")
    statusFilterJsonAdapter.toJson(writer, value_.filters)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("max_id")
    nullableStringAdapter.toJson(writer, value_.maxId)
    writer.name("query")
    nullableStringAdapter.toJson(writer, value_.query)
    writer.endObject()
  }
}
