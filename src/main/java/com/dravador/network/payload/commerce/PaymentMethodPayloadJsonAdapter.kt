/*
 * Moshi adapter for PaymentMethodPayload, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.payload.commerce

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only while the adapter is built, to look up the Boolean adapter, so
 * fromJson and toJson keep their working values in locals rather than in fields.
 */
public class PaymentMethodPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentMethodPayload>() {
  /**
   * Each name's position is the number selectName returns, so "is_google_pay_available" gives 0
   * and "is_venmo_installed" gives 1; reordering this list would swap the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_google_pay_available", "is_venmo_installed")

  /**
   * One Boolean adapter serves both keys, because both properties have the same type.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isGooglePayAvailable")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PaymentMethodPayload").append(')') }

  public override fun fromJson(reader: JsonReader): PaymentMethodPayload {
    // Null here means the key has not been seen yet, because the branches below reject a JSON null
    // outright.
    var isGooglePayAvailable_: Boolean? = null
    var isVenmoInstalled_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so
        // {"is_google_pay_available":true,"is_google_pay_available":false} yields false.
        0 -> isGooglePayAvailable_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGooglePayAvailable", "is_google_pay_available", reader)
        1 -> isVenmoInstalled_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVenmoInstalled", "is_venmo_installed", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed: skipping only the name would leave the reader on the unknown
          // value, and the next selectName would fail.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, and the error names both the property
    // and its JSON key.
    return PaymentMethodPayload(
        isGooglePayAvailable = isGooglePayAvailable_ ?: throw Util.missingProperty("isGooglePayAvailable", "is_google_pay_available", reader),
        isVenmoInstalled = isVenmoInstalled_ ?: throw Util.missingProperty("isVenmoInstalled", "is_venmo_installed", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentMethodPayload?): Unit {
    if (value_ == null) {
      // Nullable payloads must go through nullSafe(), which writes a JSON null before this method
      // runs.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are always written in this fixed order, whatever order they were read in.
    writer.name("is_google_pay_available")
    booleanAdapter.toJson(writer, value_.isGooglePayAvailable)
    writer.name("is_venmo_installed")
    booleanAdapter.toJson(writer, value_.isVenmoInstalled)
    writer.endObject()
  }
}
