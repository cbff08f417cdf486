/*
 * Converts QueryAndFacetFiltersPayload to and from JSON for Moshi. fromJson matches each key
 * against a fixed Options table, stores the value in a local, and clears one bit in a mask for
 * each key it sees. When all ten keys appear, it calls the primary constructor. Otherwise it
 * reflectively calls Kotlin's defaults constructor with the mask, and caches that constructor in a
 * volatile field. toJson writes all ten names in the same order as the options table.
 */
package com.dravador.network.payload.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QueryAndFacetFiltersPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QueryAndFacetFiltersPayload>() {
  /**
   * The index of each name here is the case number that selectName returns in fromJson, and bit n
   * of the mask belongs to index n, so the order must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand", "category_v2",
      "category_feature", "color", "condition", "availability", "eligible_for_event", "creator_id",
      "department", "extra_text")

  /**
   * A single List<String> adapter is used for all ten properties, because they share that type.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "brand")

  /**
   * Filled on the first fromJson call that lacks a key. A race between threads only repeats the
   * lookup, since every lookup finds the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<QueryAndFacetFiltersPayload>? = null

  /**
   * The capacity of 49 is the exact length of "GeneratedJsonAdapter(QueryAndFacetFiltersPayload)",
   * which is 21 + 27 + 1 characters.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("QueryAndFacetFiltersPayload").append(')')
  }

  override fun fromJson(reader: JsonReader): QueryAndFacetFiltersPayload {
    reader.beginObject()
    var brand: List<String>? = null
    var category: List<String>? = null
    var subCategory: List<String>? = null
    var color: List<String>? = null
    var condition: List<String>? = null
    var availability: List<String>? = null
    var event: List<String>? = null
    var creatorId: List<String>? = null
    var department: List<String>? = null
    var selectedSuggestions: List<String>? = null
    // Starts with all bits set; a set bit tells the defaults constructor to use that parameter's
    // default. For example, an object with only "brand" and "color" clears bits 0 and 3, which
    // leaves 0xfffffff6.
    var mask = -1
    while (reader.hasNext()) {
      // When a key repeats, the later value overwrites the earlier one. Its bit is already clear,
      // so the mask is unchanged.
      when (reader.selectName(options)) {
        0 -> {
          brand = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          category = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          subCategory = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          color = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          condition = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          availability = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          event = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          creatorId = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          department = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
        }
        9 -> {
          selectedSuggestions = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0x200.inv()
        }
        -1 -> {
          // Unknown keys are consumed together with their whole value, so nested objects or arrays
          // under an unrecognised name do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field was present, so no defaults are needed
    if (mask == 0xfffffc00.toInt()) {
      return QueryAndFacetFiltersPayload(
        brand,
        category,
        subCategory,
        color,
        condition,
        availability,
        event,
        creatorId,
        department,
        selectedSuggestions
      )
    }
    // Otherwise use the synthetic defaults constructor, passing the mask of missing fields
    var localConstructorRef = this.constructorRef
    // Looks up the synthetic constructor: ten list parameters, the int mask, and Kotlin's
    // DefaultConstructorMarker. Its parameter list must change whenever the data class's
    // constructor changes.
    if (localConstructorRef == null) {
      localConstructorRef =
          QueryAndFacetFiltersPayload::class.java.getDeclaredConstructor(
          MutableList::class.java,
          MutableList::class.java,
          MutableList::class.java,
          MutableList::class.java,
          MutableList::class.java,
          MutableList::class.java,
          MutableList::class.java,
          MutableList::class.java,
          MutableList::class.java,
          MutableList::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructorRef
    }
    // All ten defaults are null, so a missing key and an explicit JSON null both produce a null
    // property. The trailing null fills the marker parameter.
    return localConstructorRef.newInstance(
      brand,
      category,
      subCategory,
      color,
      condition,
      availability,
      event,
      creatorId,
      department,
      selectedSuggestions,
      mask,
      null
    )
  }

  /**
   * Every name is written even when its list is null. Whether the writer emits or drops a null
   * name/value pair depends on its serializeNulls setting, not on this method.
   */
  override fun toJson(writer: JsonWriter, value_: QueryAndFacetFiltersPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand")
    nullableListOfStringAdapter.toJson(writer, value_.brand)
    writer.name("category_v2")
    nullableListOfStringAdapter.toJson(writer, value_.category)
    writer.name("category_feature")
    nullableListOfStringAdapter.toJson(writer, value_.subCategory)
    writer.name("color")
    nullableListOfStringAdapter.toJson(writer, value_.color)
    writer.name("condition")
    nullableListOfStringAdapter.toJson(writer, value_.condition)
    writer.name("availability")
    nullableListOfStringAdapter.toJson(writer, value_.availability)
    writer.name("eligible_for_event")
    nullableListOfStringAdapter.toJson(writer, value_.event)
    writer.name("creator_id")
    nullableListOfStringAdapter.toJson(writer, value_.creatorId)
    writer.name("department")
    nullableListOfStringAdapter.toJson(writer, value_.department)
    writer.name("extra_text")
    nullableListOfStringAdapter.toJson(writer, value_.selectedSuggestions)
    writer.endObject()
  }
}
