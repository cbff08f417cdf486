/*
 * Moshi adapter for OtpRequestResponseJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.user.otp.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OtpRequestResponseJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OtpRequestResponseJson>() {
  /**
   * selectName returns the index of the matched name, 0 for "data" and 1 for "meta", and -1 for
   * any other key. Reordering these names means renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

  /**
   * Both nested adapters are looked up once, from the Moshi given to the constructor. The last
   * argument is the field name that Moshi reports in its errors.
   */
  private val otpRequestResponseDataJsonAdapter: JsonAdapter<OtpRequestResponseDataJson> = moshi.adapter(OtpRequestResponseDataJson::class.java, emptySet(),
      "data")

  private val otpRequestResponseMetaJsonAdapter: JsonAdapter<OtpRequestResponseMetaJson> = moshi.adapter(OtpRequestResponseMetaJson::class.java, emptySet(),
      "meta")

  /**
   * 44 is the exact length: 21 characters for "GeneratedJsonAdapter(", 22 for
   * "OtpRequestResponseJson" and 1 for ")".
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("OtpRequestResponseJson").append(')') }

  public override fun fromJson(reader: JsonReader): OtpRequestResponseJson {
    // Null here means "not seen yet". If a key appears twice, the later value overwrites the
    // earlier one.
    var data_: OtpRequestResponseDataJson? = null
    var meta_: OtpRequestResponseMetaJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null under "data" fails at this point with unexpectedNull. A key that
        // is absent fails only later, with missingProperty.
        0 -> data_ = otpRequestResponseDataJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        1 -> meta_ = otpRequestResponseMetaJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName did not consume the unmatched name, so the name is skipped first and then
          // its value, of whatever shape.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required checks run after endObject, data first, so a body missing both keys reports
    // "data".
    return OtpRequestResponseJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader),
        meta = meta_ ?: throw Util.missingProperty("meta", "meta", reader)
    )
  }

  /**
   * Both keys are always written, "data" before "meta", each by its nested adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: OtpRequestResponseJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    otpRequestResponseDataJsonAdapter.toJson(writer, value_.data)
    writer.name("meta")
    otpRequestResponseMetaJsonAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }
}
