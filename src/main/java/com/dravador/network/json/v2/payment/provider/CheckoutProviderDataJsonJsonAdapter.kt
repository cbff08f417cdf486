/*
 * Moshi adapter for CheckoutProviderDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.v2.payment.provider

import com.dravador.network.json.v2.payment.method.MethodTypeJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes the checkout data object, whose four required keys (order id, customer id,
 * provider label and method label) each map to one CheckoutProviderDataJson property.
 */
public class CheckoutProviderDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckoutProviderDataJson>() {
  /**
   * The indices 0 to 3 follow this order: "provider_order_id", "provider_customer_id",
   * "payment_provider", "payment_method". Any change here must be matched by the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("provider_order_id", "provider_customer_id", "payment_provider", "payment_method")

  /**
   * One string adapter serves both orderId and customerId; "orderId" is only the name Moshi uses
   * in a lookup error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  private val providerTypeJsonAdapter: JsonAdapter<ProviderTypeJson> = moshi.adapter(ProviderTypeJson::class.java, emptySet(),
      "providerType")

  private val methodTypeJsonAdapter: JsonAdapter<MethodTypeJson> = moshi.adapter(MethodTypeJson::class.java, emptySet(),
      "methodType")

  /**
   * 46 = 21 for "GeneratedJsonAdapter(" + 24 for "CheckoutProviderDataJson" + 1 for ")".
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CheckoutProviderDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): CheckoutProviderDataJson {
    // Each slot stays null until its key is read, so a null slot after the loop means that key was
    // absent.
    var orderId_: String? = null
    var customerId_: String? = null
    var providerType_: ProviderTypeJson? = null
    var methodType_: MethodTypeJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the string adapter returns null, the read stops at once with an error naming orderId
        // and provider_order_id, without reading to the end of the object.
        0 -> orderId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId", "provider_order_id", reader)
        1 -> customerId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerId", "provider_customer_id", reader)
        2 -> providerType_ = providerTypeJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("providerType", "payment_provider", reader)
        3 -> methodType_ = methodTypeJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("methodType", "payment_method", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any key other than the four is dropped together with its value.
          reader.skipValue()
        }
      }
    }
    // Presence is checked only after the closing brace; an object holding just "provider_order_id"
    // and "provider_customer_id" fails on providerType, the first missing value in argument order.
    reader.endObject()
    return CheckoutProviderDataJson(
        orderId = orderId_ ?: throw Util.missingProperty("orderId", "provider_order_id", reader),
        customerId = customerId_ ?: throw Util.missingProperty("customerId", "provider_customer_id", reader),
        providerType = providerType_ ?: throw Util.missingProperty("providerType", "payment_provider", reader),
        methodType = methodType_ ?: throw Util.missingProperty("methodType", "payment_method", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckoutProviderDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output always holds all four keys in options order, so a value read and written back
    // keeps its four values but drops unknown keys and any other key order.
    writer.beginObject()
    writer.name("provider_order_id")
    stringAdapter.toJson(writer, value_.orderId)
    writer.name("provider_customer_id")
    stringAdapter.toJson(writer, value_.customerId)
    writer.name("payment_provider")
    providerTypeJsonAdapter.toJson(writer, value_.providerType)
    writer.name("payment_method")
    methodTypeJsonAdapter.toJson(writer, value_.methodType)
    writer.endObject()
  }
}
