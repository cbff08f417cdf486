/*
 * Maps a single sales insight entry between JSON and SalesInsightsJson with Moshi. Six descriptive
 * fields (department, category, color, size, condition and category feature) are optional and go
 * through nullable adapters, while three money amounts and the sold-item count are required.
 * fromJson stores each value in a local as its key appears and skips unknown keys. Only after the
 * object closes does it check that every required value was seen. toJson writes all ten keys in a
 * fixed order.
 */
package com.dravador.network.json.closetmetrics.sales.listings

import com.dravador.network.json.closetmetrics.inventory.listings.CategoryFeatureJson
import com.dravador.network.json.listing.catalog.CategoryJson
import com.dravador.network.json.listing.catalog.DepartmentJson
import com.dravador.network.json.listing.color.ListingColorJson
import com.dravador.network.json.listing.size.SizeItemJson
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.NullPointerException

public class SalesInsightsJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SalesInsightsJson>() {
  /**
   * A key's position in this list is the index selectName returns, so reordering or inserting a
   * key shifts every branch in fromJson; for example, "orders_gmv" is index 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("department_obj", "category_v2",
      "color_obj", "size_obj", "condition", "category_feature_obj", "orders_gmv", "seller_earnings",
      "sales_price_average", "items_sold")

  private val nullableDepartmentJsonAdapter: JsonAdapter<DepartmentJson?> =
      moshi.adapter(DepartmentJson::class.java, emptySet(), "departmentObject")

  private val nullableCategoryJsonAdapter: JsonAdapter<CategoryJson?> =
      moshi.adapter(CategoryJson::class.java, emptySet(), "categoryObject")

  private val nullableListingColorJsonAdapter: JsonAdapter<ListingColorJson?> =
      moshi.adapter(ListingColorJson::class.java, emptySet(), "colorObject")

  private val nullableSizeItemJsonAdapter: JsonAdapter<SizeItemJson?> =
      moshi.adapter(SizeItemJson::class.java, emptySet(), "sizeObject")

  /**
   * Condition is read as a bare string rather than a nested object, even though its property is
   * named conditionObject.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "conditionObject")

  private val nullableCategoryFeatureJsonAdapter: JsonAdapter<CategoryFeatureJson?> =
      moshi.adapter(CategoryFeatureJson::class.java, emptySet(), "categoryFeatureObject")

  /**
   * One money adapter serves all three amounts: orders_gmv, seller_earnings and
   * sales_price_average.
   */
  private val moneyJsonAdapter: JsonAdapter<MoneyJson> = moshi.adapter(MoneyJson::class.java,
      emptySet(), "ordersGMV")

  /**
   * items_sold is read as an Int, so a fractional or out-of-range number fails instead of being
   * truncated.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "itemsSold")

  public override fun toString(): String = "GeneratedJsonAdapter(SalesInsightsJson)"

  public override fun fromJson(reader: JsonReader): SalesInsightsJson {
    var departmentObject: DepartmentJson? = null
    var categoryObject: CategoryJson? = null
    var colorObject: ListingColorJson? = null
    var sizeObject: SizeItemJson? = null
    var conditionObject: String? = null
    var categoryFeatureObject: CategoryFeatureJson? = null
    var ordersGMV: MoneyJson? = null
    var sellerEarnings: MoneyJson? = null
    var salesPriceAverage: MoneyJson? = null
    // Every local starts as null, so after the loop null means the key never appeared. The
    // required ones are nullable here only to allow that check.
    var itemsSold: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The optional fields keep whatever the nested adapter returns, including null for an
        // explicit JSON null.
        0 -> departmentObject = nullableDepartmentJsonAdapter.fromJson(reader)
        1 -> categoryObject = nullableCategoryJsonAdapter.fromJson(reader)
        2 -> colorObject = nullableListingColorJsonAdapter.fromJson(reader)
        3 -> sizeObject = nullableSizeItemJsonAdapter.fromJson(reader)
        4 -> conditionObject = nullableStringAdapter.fromJson(reader)
        5 -> categoryFeatureObject = nullableCategoryFeatureJsonAdapter.fromJson(reader)
        // For a required money field, an explicit null fails right away with an unexpected-null
        // error that names both the property and the JSON key.
        6 -> ordersGMV = moneyJsonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ordersGMV", "orders_gmv", reader)
        7 -> sellerEarnings = moneyJsonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sellerEarnings", "seller_earnings", reader)
        8 -> salesPriceAverage = moneyJsonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("salesPriceAverage", "sales_price_average", reader)
        9 -> itemsSold = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("itemsSold", "items_sold", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is consumed together with its whole value, nested or not, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are reported here one at a time, in argument order: a body lacking
    // both orders_gmv and items_sold fails on orders_gmv first. Absent optional keys simply stay
    // null.
    return SalesInsightsJson(
        departmentObject = departmentObject,
        categoryObject = categoryObject,
        colorObject = colorObject,
        sizeObject = sizeObject,
        conditionObject = conditionObject,
        categoryFeatureObject = categoryFeatureObject,
        ordersGMV = ordersGMV ?: throw Util.missingProperty("ordersGMV", "orders_gmv", reader),
        sellerEarnings = sellerEarnings ?: throw Util.missingProperty("sellerEarnings",
            "seller_earnings", reader),
        salesPriceAverage = salesPriceAverage ?: throw Util.missingProperty("salesPriceAverage",
            "sales_price_average", reader),
        itemsSold = itemsSold ?: throw Util.missingProperty("itemsSold", "items_sold", reader)
        )
  }

  /**
   * Every key is named, and null optional values are passed to their nullable adapters. Whether
   * those nulls appear in the output depends on the writer's null-serialization setting.
   */
  public override fun toJson(writer: JsonWriter, value_: SalesInsightsJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("department_obj")
    nullableDepartmentJsonAdapter.toJson(writer, value_.departmentObject)
    writer.name("category_v2")
    nullableCategoryJsonAdapter.toJson(writer, value_.categoryObject)
    writer.name("color_obj")
    nullableListingColorJsonAdapter.toJson(writer, value_.colorObject)
    writer.name("size_obj")
    nullableSizeItemJsonAdapter.toJson(writer, value_.sizeObject)
    writer.name("condition")
    nullableStringAdapter.toJson(writer, value_.conditionObject)
    writer.name("category_feature_obj")
    nullableCategoryFeatureJsonAdapter.toJson(writer, value_.categoryFeatureObject)
    writer.name("orders_gmv")
    moneyJsonAdapter.toJson(writer, value_.ordersGMV)
    writer.name("seller_earnings")
    moneyJsonAdapter.toJson(writer, value_.sellerEarnings)
    writer.name("sales_price_average")
    moneyJsonAdapter.toJson(writer, value_.salesPriceAverage)
    writer.name("items_sold")
    intAdapter.toJson(writer, value_.itemsSold)
    writer.endObject()
  }
}
