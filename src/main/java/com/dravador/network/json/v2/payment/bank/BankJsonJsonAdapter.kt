/*
 * Moshi-generated adapter for BankJson. It reads one JSON object field by field into nullable
 * locals, checks the required fields only after the object ends, and writes the five keys back in
 * a fixed order. The three required strings share one non-null String adapter, and label and the
 * popular flag use nullable adapters so that null passes through.
 */
package com.dravador.network.json.v2.payment.bank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BankJsonJsonAdapter(moshi: Moshi) : JsonAdapter<BankJson>() {
  /**
   * The order here fixes the indices in the when below: 0 bank_id, 1 bank_name, 2 img_url, 3
   * label, 4 popular_bank.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bank_id", "bank_name", "img_url",
      "label", "popular_bank")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "label")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPopular")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("BankJson").append(')') }

  override fun fromJson(reader: JsonReader): BankJson {
    var id: String? = null
    var name: String? = null
    var imageUrl: String? = null
    var label: String? = null
    var isPopular: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required key fails at once and names that key; an absent key
        // fails only when the object is built.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "bank_id",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "bank_name",
            reader)
        2 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "img_url", reader)
        3 -> label = nullableStringAdapter.fromJson(reader)
        // A null and a missing popular_bank both leave isPopular null, and BankAdapter later turns
        // that into false.
        4 -> isPopular = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in order, so an object with only bank_id and img_url throws missingProperty
    // for bank_name.
    return BankJson(
        id = id ?: throw Util.missingProperty("id", "bank_id", reader),
        name = name ?: throw Util.missingProperty("name", "bank_name", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "img_url", reader),
        label = label,
        isPopular = isPopular
    )
  }

  override fun toJson(writer: JsonWriter, value_: BankJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bank_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("bank_name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("img_url")
    stringAdapter.toJson(writer, value_.imageUrl)
    // A null label or flag is written through the nullable adapter, so whether its key appears
    // depends on the writer's serializeNulls setting.
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("popular_bank")
    nullableBooleanAdapter.toJson(writer, value_.isPopular)
    writer.endObject()
  }
}
