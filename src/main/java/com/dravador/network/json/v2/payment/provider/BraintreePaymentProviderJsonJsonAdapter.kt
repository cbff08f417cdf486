/*
 * Moshi adapter for BraintreePaymentProviderJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.v2.payment.provider

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Converts a Braintree provider object with "payment_provider" and "provider_data" keys into
 * BraintreePaymentProviderJson and back, through two nested adapters that are looked up once when
 * this adapter is built.
 */
public class BraintreePaymentProviderJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BraintreePaymentProviderJson>() {
  /**
   * The branches of fromJson rely on the indices from this order, so a new key needs a matching
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payment_provider", "provider_data")

  private val providerTypeJsonAdapter: JsonAdapter<ProviderTypeJson> = moshi.adapter(ProviderTypeJson::class.java, emptySet(),
      "type")

  private val braintreeProviderDataJsonAdapter: JsonAdapter<BraintreeProviderDataJson> = moshi.adapter(BraintreeProviderDataJson::class.java, emptySet(),
      "data")

  /**
   * 50 = 21 for "GeneratedJsonAdapter(" + 28 for "BraintreePaymentProviderJson" + 1 for ")".
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("BraintreePaymentProviderJson").append(')') }

  public override fun fromJson(reader: JsonReader): BraintreePaymentProviderJson {
    var type_: ProviderTypeJson? = null
    var data_: BraintreeProviderDataJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null result under a known key fails at once; the error names both the property "type"
        // and the key "payment_provider".
        0 -> type_ = providerTypeJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "payment_provider", reader)
        1 -> data_ = braintreeProviderDataJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "provider_data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the unknown key's whole value, including any nested objects, so extra fields
          // do not stop the read.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before the presence checks; an empty object {} gets this far and
    // then fails on "type", the first argument checked.
    reader.endObject()
    return BraintreePaymentProviderJson(
        type = type_ ?: throw Util.missingProperty("type", "payment_provider", reader),
        data = data_ ?: throw Util.missingProperty("data", "provider_data", reader)
    )
  }

  /**
   * The output has both keys in a fixed order, whatever order fromJson read them in.
   */
  public override fun toJson(writer: JsonWriter, value_: BraintreePaymentProviderJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_provider")
    providerTypeJsonAdapter.toJson(writer, value_.type)
    writer.name("provider_data")
    braintreeProviderDataJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
