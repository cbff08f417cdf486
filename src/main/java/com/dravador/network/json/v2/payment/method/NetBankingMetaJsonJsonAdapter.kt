/*
 * Moshi adapter for NetBankingMetaJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.v2.payment.method

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetBankingMetaJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetBankingMetaJson>() {
  /**
   * Each name's position is the number selectName returns in fromJson (0 is img_url, 1 bank_id, 2
   * bank_name), so reordering this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("img_url", "bank_id", "bank_name")

  /**
   * One non-null String adapter serves all three keys, though the property name given to the
   * lookup is only that of the first.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  /**
   * The capacity of 40 is the exact length: 21 characters of prefix, 18 of the class name and 1
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NetBankingMetaJson").append(')') }

  public override fun fromJson(reader: JsonReader): NetBankingMetaJson {
    // Each field starts as null so that, after the loop, a key that never appeared can be told
    // apart from one that did.
    var imageUrl_: String? = null
    var bankId_: String? = null
    var bankName_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once with unexpectedNull; if a key repeats, the
        // later value overwrites the earlier.
        0 -> imageUrl_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "img_url", reader)
        1 -> bankId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankId", "bank_id", reader)
        2 -> bankName_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankName", "bank_name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so an unknown key leaves the reader
          // at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key absent from the object fails here with missingProperty, naming both the Kotlin
    // property and its JSON key.
    return NetBankingMetaJson(
        imageUrl = imageUrl_ ?: throw Util.missingProperty("imageUrl", "img_url", reader),
        bankId = bankId_ ?: throw Util.missingProperty("bankId", "bank_id", reader),
        bankName = bankName_ ?: throw Util.missingProperty("bankName", "bank_name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetBankingMetaJson?): Unit {
    // Writing a null object is refused rather than emitting JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are written in a fixed order: img_url, bank_id, then bank_name.
    writer.beginObject()
    writer.name("img_url")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("bank_id")
    stringAdapter.toJson(writer, value_.bankId)
    writer.name("bank_name")
    stringAdapter.toJson(writer, value_.bankName)
    writer.endObject()
  }
}
