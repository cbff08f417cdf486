/*
 * Converts SizeQuantityJson to and from a JSON object through Moshi. fromJson matches each
 * snake_case key against a fixed list of names and hands each value to a type-specific adapter
 * built once in the constructor. It collects the results in nullable locals and checks for
 * required fields only after the object closes. toJson writes all seven keys in one fixed order
 * and passes null optional values on to their adapters.
 */
package com.dravador.network.json.listing.size

import com.dravador.network.json.listing.seller.SellerPrivateInfoJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SizeQuantityJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SizeQuantityJson>() {
  /**
   * The order of these names sets the index that selectName returns, so the branches in fromJson
   * depend on it; for example, "size_ref" is index 3 and "size_obj" is index 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("quantity_available",
      "quantity_reserved", "quantity_sold", "size_ref", "size_set_tags",
      "seller_inventory_private_info", "size_obj")

  /**
   * One non-null Int adapter is shared by the three required quantity fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "quantityAvailable")

  /**
   * Uses the boxed Int type, so size_ref may be absent or an explicit JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "sizeRef")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "sizeSetTags")

  private val nullableSellerPrivateInfoJsonAdapter: JsonAdapter<SellerPrivateInfoJson?> =
      moshi.adapter(SellerPrivateInfoJson::class.java, emptySet(), "sellerPrivateInfo")

  private val sizeItemJsonAdapter: JsonAdapter<SizeItemJson> = moshi.adapter(SizeItemJson::class.java,
      emptySet(), "sizeItem")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SizeQuantityJson").append(')') }

  override fun fromJson(reader: JsonReader): SizeQuantityJson {
    reader.beginObject()
    var quantityAvailable: Int? = null
    var quantityReserved: Int? = null
    var quantitySold: Int? = null
    var sizeRef: Int? = null
    var sizeSetTags: List<String>? = null
    var sellerPrivateInfo: SellerPrivateInfoJson? = null
    var sizeItem: SizeItemJson? = null
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, which falls through to the skip branch.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required field fails here with unexpectedNull, while a key
          // that never appears fails later with missingProperty.
          quantityAvailable = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantityAvailable",
              "quantity_available", reader)
        }
        1 -> {
          quantityReserved = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantityReserved",
              "quantity_reserved", reader)
        }
        2 -> {
          quantitySold = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantitySold",
              "quantity_sold", reader)
        }
        // Both an explicit null and a missing key leave sizeRef null, so the two cases can't be
        // told apart afterwards.
        3 -> sizeRef = nullableIntAdapter.fromJson(reader)
        4 -> sizeSetTags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sizeSetTags",
              "size_set_tags", reader)
        5 -> sellerPrivateInfo = nullableSellerPrivateInfoJsonAdapter.fromJson(reader)
        6 -> sizeItem = sizeItemJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sizeItem",
              "size_obj", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its whole value are consumed so that parsing can go on; an extra key such
          // as "id" holding a nested object is dropped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required locals that are still null mean their key never appeared, so missingProperty is
    // thrown; sizeRef and sellerPrivateInfo may stay null.
    return SizeQuantityJson(
        quantityAvailable = quantityAvailable ?: throw Util.missingProperty("quantityAvailable",
            "quantity_available", reader),
        quantityReserved = quantityReserved ?: throw Util.missingProperty("quantityReserved",
            "quantity_reserved", reader),
        quantitySold = quantitySold ?: throw Util.missingProperty("quantitySold", "quantity_sold",
            reader),
        sizeRef = sizeRef,
        sizeSetTags = sizeSetTags ?: throw Util.missingProperty("sizeSetTags", "size_set_tags",
            reader),
        sellerPrivateInfo = sellerPrivateInfo,
        sizeItem = sizeItem ?: throw Util.missingProperty("sizeItem", "size_obj", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SizeQuantityJson?) {
    if (value_ == null) {
      // A null top-level value is rejected; callers that need nulls must wrap this adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name is written just before its value, in the same order as the options list.
    writer.name("quantity_available")
    intAdapter.toJson(writer, value_.quantityAvailable)
    writer.name("quantity_reserved")
    intAdapter.toJson(writer, value_.quantityReserved)
    writer.name("quantity_sold")
    intAdapter.toJson(writer, value_.quantitySold)
    writer.name("size_ref")
    nullableIntAdapter.toJson(writer, value_.sizeRef)
    writer.name("size_set_tags")
    listOfStringAdapter.toJson(writer, value_.sizeSetTags)
    writer.name("seller_inventory_private_info")
    nullableSellerPrivateInfoJsonAdapter.toJson(writer, value_.sellerPrivateInfo)
    writer.name("size_obj")
    sizeItemJsonAdapter.toJson(writer, value_.sizeItem)
    writer.endObject()
  }
}
