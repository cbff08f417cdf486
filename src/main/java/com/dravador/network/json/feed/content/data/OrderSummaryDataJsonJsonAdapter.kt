/*
 * Moshi adapter for OrderSummaryDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.models.target.Target
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrderSummaryDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderSummaryDataJson>() {
  /**
   * All six keys are required, and their positions 0 to 5 are the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "picture_url", "total_price_amount", "display_status", "target")

  /**
   * This one String adapter serves four fields: id, title, picture_url and display_status.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The nested money object is read and written as a whole by this adapter. The label is the
   * property name, while the wire key is "total_price_amount".
   */
  private val moneyJsonAdapter: JsonAdapter<MoneyJson> = moshi.adapter(MoneyJson::class.java, emptySet(),
      "totalPriceAmount")

  private val targetAdapter: JsonAdapter<Target> = moshi.adapter(Target::class.java, emptySet(),
      "target")

  /**
   * The capacity 42 is 21 characters of "GeneratedJsonAdapter(" plus 20 of "OrderSummaryDataJson"
   * plus 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("OrderSummaryDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): OrderSummaryDataJson {
    var id_: String? = null
    var title_: String? = null
    var pictureUrl_: String? = null
    var totalPriceAmount_: MoneyJson? = null
    var displayStatus_: String? = null
    var target_: Target? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // No field here is nullable, so every branch throws on an explicit null. For example,
      // {"title": null} fails with unexpectedNull for title.
      when (reader.selectName(options)) {
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        // picture_url is taken as a plain string with no further checks.
        2 -> pictureUrl_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pictureUrl", "picture_url", reader)
        // The whole money object is consumed here before the loop moves on to the next name.
        3 -> totalPriceAmount_ = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPriceAmount", "total_price_amount", reader)
        4 -> displayStatus_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayStatus", "display_status", reader)
        5 -> target_ = targetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "target", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole value is skipped, including nested objects or arrays under an unknown key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required value is checked in the order written. For example, input holding only "id"
    // and "title" fails first on pictureUrl, under the key "picture_url".
    return OrderSummaryDataJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        title = title_ ?: throw Util.missingProperty("title", "title", reader),
        pictureUrl = pictureUrl_ ?: throw Util.missingProperty("pictureUrl", "picture_url", reader),
        totalPriceAmount = totalPriceAmount_ ?: throw Util.missingProperty("totalPriceAmount", "total_price_amount", reader),
        displayStatus = displayStatus_ ?: throw Util.missingProperty("displayStatus", "display_status", reader),
        target = target_ ?: throw Util.missingProperty("target", "target", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrderSummaryDataJson?): Unit {
    // A null top-level value is rejected instead of being written as a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the fixed order id, title, picture_url, total_price_amount,
    // display_status, target, the same keys that fromJson accepts.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("picture_url")
    stringAdapter.toJson(writer, value_.pictureUrl)
    writer.name("total_price_amount")
    moneyJsonAdapter.toJson(writer, value_.totalPriceAmount)
    writer.name("display_status")
    stringAdapter.toJson(writer, value_.displayStatus)
    writer.name("target")
    targetAdapter.toJson(writer, value_.target)
    writer.endObject()
  }
}
