/*
 * Reads and writes the card meta JSON object field by field. fromJson matches keys against a fixed
 * list, collects values into local nullables and builds CardMetaJson after the object ends. It
 * requires cc_type and last_4 and leaves the other five optional. toJson writes all seven keys in
 * the same fixed order.
 */
package com.dravador.network.json.v2.payment.method

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardMetaJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardMetaJson>() {
  /**
   * Indices here must line up with the branches in fromJson, so "last_4" at index 5 fills last4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("img_url", "cc_type", "cc_bin",
      "expiration_month", "expiration_year", "last_4", "cc_name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  private val cardTypeJsonAdapter: JsonAdapter<CardTypeJson> =
      moshi.adapter(CardTypeJson::class.java, emptySet(), "type")

  /**
   * The boxed Integer type lets an explicit JSON null read as null rather than failing, and both
   * expiration fields share this adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "month")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "last4")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CardMetaJson").append(')')
    }

  /**
   * A null cc_type or last_4 throws unexpectedNull on the spot, unknown keys are skipped with
   * their whole value, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): CardMetaJson? {
    reader.beginObject()
    var imageUrl: String? = null
    var type: CardTypeJson? = null
    var bin: String? = null
    var month: Int? = null
    var year: Int? = null
    var last4: String? = null
    var name: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> imageUrl = nullableStringAdapter.fromJson(reader)
        1 -> type = cardTypeJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "cc_type", reader)
        2 -> bin = nullableStringAdapter.fromJson(reader)
        3 -> month = nullableIntAdapter.fromJson(reader)
        4 -> year = nullableIntAdapter.fromJson(reader)
        5 -> last4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last4",
            "last_4", reader)
        6 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent cc_type or last_4 only surfaces here, as missingProperty, after the whole object
    // has been read.
    return CardMetaJson(
        imageUrl = imageUrl,
        type = type ?: throw Util.missingProperty("type", "cc_type", reader),
        bin = bin,
        month = month,
        year = year,
        last4 = last4 ?: throw Util.missingProperty("last4", "last_4", reader),
        name = name
    )
  }

  /**
   * Passing a null CardMetaJson throws instead of writing JSON null; wrap this adapter with
   * nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: CardMetaJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("img_url")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("cc_type")
    cardTypeJsonAdapter.toJson(writer, value_.type)
    writer.name("cc_bin")
    nullableStringAdapter.toJson(writer, value_.bin)
    writer.name("expiration_month")
    nullableIntAdapter.toJson(writer, value_.month)
    writer.name("expiration_year")
    nullableIntAdapter.toJson(writer, value_.year)
    writer.name("last_4")
    stringAdapter.toJson(writer, value_.last4)
    writer.name("cc_name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
