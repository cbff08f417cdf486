/*
 * Moshi adapter for ShowFeaturedListingInventoryJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The delegate adapters below are looked up in the given Moshi once, when this adapter is built,
 * and reused for every read and write after that.
 */
public class ShowFeaturedListingInventoryJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShowFeaturedListingInventoryJson>() {
  /**
   * Indices 0, 1 and 2 from selectName match the branches in fromJson, so the names here and the
   * branch numbers must be changed together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "available_quantity", "multi_item")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "availableQuantity")

  /**
   * javaObjectType asks for the boxed Boolean adapter, which accepts a JSON null and yields null,
   * so multi_item may be null or absent.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "multiItem")

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ShowFeaturedListingInventoryJson").append(')') }

  public override fun fromJson(reader: JsonReader): ShowFeaturedListingInventoryJson {
    var status_: String? = null
    var availableQuantity_: Int? = null
    var multiItem_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        1 -> availableQuantity_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableQuantity", "available_quantity", reader)
        // An absent and a null multi_item both leave null here; for example
        // {"status":"s","available_quantity":2} gives multiItem null, which the inventory
        // adapter's multiItem == true check reads as false.
        2 -> multiItem_ = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Required values are checked only after the closing brace is consumed, so keys may arrive in
    // any order, and a later duplicate key overwrites an earlier one.
    reader.endObject()
    return ShowFeaturedListingInventoryJson(
        status = status_ ?: throw Util.missingProperty("status", "status", reader),
        availableQuantity = availableQuantity_ ?: throw Util.missingProperty("availableQuantity", "available_quantity", reader),
        multiItem = multiItem_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ShowFeaturedListingInventoryJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("available_quantity")
    intAdapter.toJson(writer, value_.availableQuantity)
    writer.name("multi_item")
    // A null multiItem is passed on to the nullable adapter; whether the multi_item key then
    // appears as null or is left out follows the writer's serializeNulls setting.
    nullableBooleanAdapter.toJson(writer, value_.multiItem)
    writer.endObject()
  }
}
