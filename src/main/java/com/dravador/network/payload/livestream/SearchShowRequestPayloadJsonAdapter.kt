/*
 * Converts SearchShowRequestPayload to and from JSON. Reading matches each key against a fixed
 * options table and parses it with a per-type delegate adapter built once from the Moshi instance.
 * It records in a bitmask which keys appeared, and that mask then decides between the plain
 * constructor and a reflected defaults constructor. Writing emits all five keys in a fixed order.
 */
package com.dravador.network.payload.livestream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * GENERATED
 */
class SearchShowRequestPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchShowRequestPayload>() {
  /**
   * Positions here are the indices selectName returns, so they must stay in step with the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sort", "filters", "count",
      "max_id", "query")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "sort")

  private val searchShowRequestFiltersAdapter: JsonAdapter<SearchShowRequestFilters> =
      moshi.adapter<SearchShowRequestFilters>(SearchShowRequestFilters::class.java, emptySet(),
      "filters")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "count")

  /**
   * Shared by max_id and query; unlike stringAdapter it passes JSON null through instead of
   * failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "maxId")

  /**
   * Cached after the first reflective lookup so later partial payloads skip
   * getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<SearchShowRequestPayload>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SearchShowRequestPayload").append(')')
    }

  override fun fromJson(reader: JsonReader): SearchShowRequestPayload {
    var sort: String? = null
    var filters: SearchShowRequestFilters? = null
    // Placeholder only; when count is absent its mask bit stays set and the constructor
    // substitutes the default 40.
    var count: Int? = 0
    var maxId: String? = null
    var query: String? = null
    // Starts with all bits set; each key found clears its own bit, from sort at bit 0 through
    // query at bit 4.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for sort, filters or count is rejected, since those properties
          // are non-null.
          sort = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          filters = searchShowRequestFiltersAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("filters", "filters", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // Null is accepted here and still clears the bit, so an explicit null is kept rather
          // than defaulted.
          maxId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          query = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all five keys read, only the low five bits are cleared, giving 0xffffffe0. Example: a
    // body with just sort and query leaves mask 0xffffffee, so bits 1 to 3 tell the defaults
    // constructor to use SearchShowRequestFilters(), 40 and null.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are present.
      SearchShowRequestPayload(
        sort = sort!!,
        filters = filters!!,
        count = count!!,
        maxId = maxId,
        query = query
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          SearchShowRequestPayload::class.java.getDeclaredConstructor(String::class.java,
          SearchShowRequestFilters::class.java, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
        sort,
        filters,
        count,
        maxId,
        query,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SearchShowRequestPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sort")
    stringAdapter.toJson(writer, value_.sort)
    writer.name("filters")
    searchShowRequestFiltersAdapter.toJson(writer, value_.filters)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("max_id")
    nullableStringAdapter.toJson(writer, value_.maxId)
    writer.name("query")
    nullableStringAdapter.toJson(writer, value_.query)
    writer.endObject()
  }
}
