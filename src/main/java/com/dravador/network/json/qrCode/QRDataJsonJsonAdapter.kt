/*
 * Moshi adapter for QRDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.qrCode

import com.dravador.network.json.qrCode.QRImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes QRDataJson as a JSON object with the keys user_id and qr_code_image, and hands
 * the nested image object to the QRImageJson adapter obtained from the same Moshi. Both child
 * adapters are looked up once, when this adapter is built, so that Moshi must already be able to
 * supply them. fromJson fills one local slot per key and builds the data class only after the
 * closing brace.
 */
public class QRDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QRDataJson>() {
  /**
   * selectName returns the position of the matched key in this list, so the order here must match
   * the 0 and 1 branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "qr_code_image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val qRImageJsonAdapter: JsonAdapter<QRImageJson> = moshi.adapter(QRImageJson::class.java, emptySet(),
      "qrCodeImage")

  /**
   * The capacity of 32 fits the result exactly: 21 characters of prefix, 10 for the class name and
   * 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("QRDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): QRDataJson {
    var userId_: String? = null
    var qrCodeImage_: QRImageJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one.
        0 -> userId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
        1 -> qrCodeImage_ = qRImageJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qrCodeImage", "qr_code_image", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so skipName reads it first and
          // skipValue then drops the whole value that follows, including a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QRDataJson(
        userId = userId_ ?: throw Util.missingProperty("userId", "user_id", reader),
        qrCodeImage = qrCodeImage_ ?: throw Util.missingProperty("qrCodeImage", "qr_code_image", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: QRDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("qr_code_image")
    qRImageJsonAdapter.toJson(writer, value_.qrCodeImage)
    writer.endObject()
  }
}
