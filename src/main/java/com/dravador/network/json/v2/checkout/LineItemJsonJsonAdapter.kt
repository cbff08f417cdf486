/*
 * Converts between snake_case JSON objects and LineItemJson. The constructor gets one delegate
 * adapter from Moshi per field type. fromJson reads keys in any order into local variables and
 * then builds the object, while toJson writes all thirteen keys in a fixed order. Only brand_obj,
 * id and inventory_unit_id may be null or absent. Any other key fails with unexpectedNull when its
 * value is null, or with missingProperty when it never appears. Unrecognised keys are skipped.
 */
package com.dravador.network.json.v2.checkout

import com.dravador.network.json.listing.brand.ListingBrandJson
import com.dravador.network.json.listing.catalog.CategoryJson
import com.dravador.network.json.listing.size.SizeItemJson
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class LineItemJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LineItemJson>() {
  /**
   * The position of each name is the index that selectName returns, and the when branches in
   * fromJson rely on it. For example, "id" is index 3 and "title" is 12. If this list is reordered
   * without also renumbering those branches, values will be stored in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand_obj", "category_obj",
      "category_features_obj", "id", "inventory_unit_id", "picture_url", "price_amount",
      "product_id", "product_url", "seller_id", "seller_name", "size_obj", "title")

  /**
   * This is the only object-typed delegate whose result may be null, so a brand_obj of null is
   * stored as is instead of being rejected.
   */
  private val nullableListingBrandJsonAdapter: JsonAdapter<ListingBrandJson?> =
      moshi.adapter(ListingBrandJson::class.java, emptySet(), "brand")

  private val categoryJsonAdapter: JsonAdapter<CategoryJson> =
      moshi.adapter(CategoryJson::class.java, emptySet(), "category")

  private val listOfCategoryJsonAdapter: JsonAdapter<List<CategoryJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryJson::class.java),
      emptySet(), "categoryFeatures")

  /**
   * The id and inventory_unit_id fields share this adapter, even though it was requested under the
   * field name "id".
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Six required string fields share this adapter. Each caller in fromJson turns a null result
   * into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pictureUrl")

  private val moneyJsonAdapter: JsonAdapter<MoneyJson> = moshi.adapter(MoneyJson::class.java,
      emptySet(), "priceAmount")

  private val sizeItemJsonAdapter: JsonAdapter<SizeItemJson> = moshi.adapter(SizeItemJson::class.java,
      emptySet(), "sizeItem")

  /**
   * The capacity of 34 equals the length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 12 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LineItemJson").append(')') }

  public override fun fromJson(reader: JsonReader): LineItemJson {
    // Every local starts as null. For the three nullable fields, this means an absent key and an
    // explicit JSON null give the same result.
    var brand: ListingBrandJson? = null
    var category: CategoryJson? = null
    var categoryFeatures: List<CategoryJson>? = null
    var id: String? = null
    var inventoryUnitId: String? = null
    var pictureUrl: String? = null
    var priceAmount: MoneyJson? = null
    var productId: String? = null
    var productUrl: String? = null
    var sellerId: String? = null
    var sellerName: String? = null
    var sizeItem: SizeItemJson? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // When the name is unrecognised, selectName returns -1 without consuming it. That branch
      // must therefore skip both the name and its value to keep the reader aligned.
      when (reader.selectName(options)) {
        0 -> brand = nullableListingBrandJsonAdapter.fromJson(reader)
        // A required field with an explicit null value fails here, in the middle of the object,
        // and reports both the Kotlin name and the JSON name.
        1 -> category = categoryJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category_obj", reader)
        // Only a null list is rejected here. Whether the list's elements may be null is decided by
        // the delegate list adapter.
        2 -> categoryFeatures = listOfCategoryJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryFeatures",
            "category_features_obj", reader)
        3 -> id = nullableStringAdapter.fromJson(reader)
        4 -> inventoryUnitId = nullableStringAdapter.fromJson(reader)
        5 -> pictureUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pictureUrl",
            "picture_url", reader)
        6 -> priceAmount = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceAmount",
            "price_amount", reader)
        7 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
            "product_id", reader)
        8 -> productUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productUrl",
            "product_url", reader)
        9 -> sellerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sellerId",
            "seller_id", reader)
        10 -> sellerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sellerName",
            "seller_name", reader)
        11 -> sizeItem = sizeItemJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sizeItem",
            "size_obj", reader)
        12 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the caller's reader is positioned after this object.
    reader.endObject()
    // Missing required keys are only detected here, after the whole object has been read. If a key
    // appears more than once, the later value overwrites the earlier one, so the last occurrence
    // wins.
    return LineItemJson(
        brand = brand,
        category = category ?: throw Util.missingProperty("category", "category_obj", reader),
        categoryFeatures = categoryFeatures ?: throw Util.missingProperty("categoryFeatures",
            "category_features_obj", reader),
        id = id,
        inventoryUnitId = inventoryUnitId,
        pictureUrl = pictureUrl ?: throw Util.missingProperty("pictureUrl", "picture_url", reader),
        priceAmount = priceAmount ?: throw Util.missingProperty("priceAmount", "price_amount", reader),
        productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
        productUrl = productUrl ?: throw Util.missingProperty("productUrl", "product_url", reader),
        sellerId = sellerId ?: throw Util.missingProperty("sellerId", "seller_id", reader),
        sellerName = sellerName ?: throw Util.missingProperty("sellerName", "seller_name", reader),
        sizeItem = sizeItem ?: throw Util.missingProperty("sizeItem", "size_obj", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  /**
   * Each call writes exactly one object. A null value throws, so nullable output needs nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: LineItemJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including those whose value is null. Standard Moshi writers drop null
    // values unless serializeNulls is enabled.
    writer.beginObject()
    writer.name("brand_obj")
    nullableListingBrandJsonAdapter.toJson(writer, value_.brand)
    writer.name("category_obj")
    categoryJsonAdapter.toJson(writer, value_.category)
    writer.name("category_features_obj")
    listOfCategoryJsonAdapter.toJson(writer, value_.categoryFeatures)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("inventory_unit_id")
    nullableStringAdapter.toJson(writer, value_.inventoryUnitId)
    writer.name("picture_url")
    stringAdapter.toJson(writer, value_.pictureUrl)
    writer.name("price_amount")
    moneyJsonAdapter.toJson(writer, value_.priceAmount)
    writer.name("product_id")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("product_url")
    stringAdapter.toJson(writer, value_.productUrl)
    writer.name("seller_id")
    stringAdapter.toJson(writer, value_.sellerId)
    writer.name("seller_name")
    stringAdapter.toJson(writer, value_.sellerName)
    writer.name("size_obj")
    sizeItemJsonAdapter.toJson(writer, value_.sizeItem)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
