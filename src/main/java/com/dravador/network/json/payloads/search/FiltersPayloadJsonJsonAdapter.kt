/*
 * Moshi adapter for FiltersPayloadJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.payloads.search

import com.dravador.network.converter.SerializeNulls
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FiltersPayloadJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FiltersPayloadJson>() {
  /**
   * Ten names whose positions 0 to 9 are the branch numbers in fromJson. "category_feature" fills
   * subCategory and "category_v2" fills category, so these wire names do not follow the property
   * names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand", "category_feature", "category_v2", "color", "condition", "department", "price_amount_range", "shipping_discount_type", "inventory_status", "size")

  /**
   * One adapter covers all eight List<String>? fields because Moshi picks adapters by type;
   * "brand" is only the field name used in Moshi's error messages.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "brand")

  /**
   * For the price ranges, an absent key or a JSON null gives null and an empty array gives an
   * empty list, and the two cases stay distinct after parsing.
   */
  private val nullableListOfPriceSuggestionRangePayloadJsonAdapter: JsonAdapter<List<PriceSuggestionRangePayloadJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PriceSuggestionRangePayloadJson::class.java), emptySet(),
      "priceAmountRangePayload")

  /**
   * This is the only adapter whose result is null-checked, because size is the one non-nullable
   * field; it is required even when every filter list is null.
   */
  private val sizeFilterPayloadJsonAdapter: JsonAdapter<SizeFilterPayloadJson> = moshi.adapter(SizeFilterPayloadJson::class.java, emptySet(),
      "sizePayload")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("FiltersPayloadJson").append(')') }

  /**
   * Nine of the ten locals are passed straight through, so an absent key and an explicit null both
   * give a null list; only sizePayload_ can make parsing fail. For example, {"size": {...}} alone
   * parses with every list null, while {"brand": ["x"]} without "size" throws missingProperty
   * after endObject.
   */
  public override fun fromJson(reader: JsonReader): FiltersPayloadJson {
    var brand_: List<String>? = null
    var subCategory_: List<String>? = null
    var category_: List<String>? = null
    var color_: List<String>? = null
    var condition_: List<String>? = null
    var department_: List<String>? = null
    var priceAmountRangePayload_: List<PriceSuggestionRangePayloadJson>? = null
    var shippingDiscountType_: List<String>? = null
    var inventoryStatus_: List<String>? = null
    var sizePayload_: SizeFilterPayloadJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> brand_ = nullableListOfStringAdapter.fromJson(reader)
        1 -> subCategory_ = nullableListOfStringAdapter.fromJson(reader)
        2 -> category_ = nullableListOfStringAdapter.fromJson(reader)
        3 -> color_ = nullableListOfStringAdapter.fromJson(reader)
        4 -> condition_ = nullableListOfStringAdapter.fromJson(reader)
        5 -> department_ = nullableListOfStringAdapter.fromJson(reader)
        6 -> priceAmountRangePayload_ = nullableListOfPriceSuggestionRangePayloadJsonAdapter.fromJson(reader)
        7 -> shippingDiscountType_ = nullableListOfStringAdapter.fromJson(reader)
        8 -> inventoryStatus_ = nullableListOfStringAdapter.fromJson(reader)
        9 -> sizePayload_ = sizeFilterPayloadJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sizePayload", "size", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the value keeps the reader aligned for hasNext. An unrecognised key is
          // dropped silently, so it will not come back out of toJson.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FiltersPayloadJson(
        brand = brand_,
        subCategory = subCategory_,
        category = category_,
        color = color_,
        condition = condition_,
        department = department_,
        priceAmountRangePayload = priceAmountRangePayload_,
        shippingDiscountType = shippingDiscountType_,
        inventoryStatus = inventoryStatus_,
        sizePayload = sizePayload_ ?: throw Util.missingProperty("sizePayload", "size", reader)
    )
  }

  /**
   * Names are written in the fixed order of options, not in read order. With a writer whose
   * serializeNulls is off, each null list also loses its name, so only the non-null filters and
   * "size" reach the output.
   */
  public override fun toJson(writer: JsonWriter, value_: FiltersPayloadJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand")
    nullableListOfStringAdapter.toJson(writer, value_.brand)
    writer.name("category_feature")
    nullableListOfStringAdapter.toJson(writer, value_.subCategory)
    writer.name("category_v2")
    nullableListOfStringAdapter.toJson(writer, value_.category)
    writer.name("color")
    nullableListOfStringAdapter.toJson(writer, value_.color)
    writer.name("condition")
    nullableListOfStringAdapter.toJson(writer, value_.condition)
    writer.name("department")
    nullableListOfStringAdapter.toJson(writer, value_.department)
    writer.name("price_amount_range")
    nullableListOfPriceSuggestionRangePayloadJsonAdapter.toJson(writer, value_.priceAmountRangePayload)
    writer.name("shipping_discount_type")
    nullableListOfStringAdapter.toJson(writer, value_.shippingDiscountType)
    writer.name("inventory_status")
    nullableListOfStringAdapter.toJson(writer, value_.inventoryStatus)
    writer.name("size")
    sizeFilterPayloadJsonAdapter.toJson(writer, value_.sizePayload)
    writer.endObject()
  }
}
