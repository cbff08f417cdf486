/*
 * Converts UpiJson to and from JSON with Moshi's streaming reader and writer, without reflection.
 * The constructor gets one delegate adapter per property type from the shared Moshi instance.
 * fromJson matches each key against a fixed options table, stores the decoded value in a local and
 * enforces nullability at the end. toJson writes all seven keys in a fixed order.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.network.json.v2.checkout.CheckoutAddressJson
import com.dravador.network.json.v2.payment.provider.ProviderTypeJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpiJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpiJson>() {
  /**
   * The position of each name here is the index selectName returns, and the when branches in
   * fromJson depend on those indices, so the names must stay in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payment_method",
      "payment_provider", "state", "billing_address", "payment_info_id", "payment_token",
      "payment_meta")

  /**
   * The last argument is the property name, which only labels a failed adapter lookup.
   */
  private val methodTypeJsonAdapter: JsonAdapter<MethodTypeJson> =
      moshi.adapter(MethodTypeJson::class.java, emptySet(), "methodType")

  private val providerTypeJsonAdapter: JsonAdapter<ProviderTypeJson> =
      moshi.adapter(ProviderTypeJson::class.java, emptySet(), "providerType")

  private val nullableStatusJsonAdapter: JsonAdapter<StatusJson?> =
      moshi.adapter(StatusJson::class.java, emptySet(), "status")

  private val nullableCheckoutAddressJsonAdapter: JsonAdapter<CheckoutAddressJson?> =
      moshi.adapter(CheckoutAddressJson::class.java, emptySet(), "billingAddress")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "paymentInfoId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "paymentToken")

  private val upiMetaJsonAdapter: JsonAdapter<UpiMetaJson> =
      moshi.adapter(UpiMetaJson::class.java, emptySet(), "meta")

  /**
   * A capacity of 29 is exactly the length of "GeneratedJsonAdapter(UpiJson)": 21 + 7 + 1
   * characters.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("UpiJson").append(')') }

  /**
   * If a key appears twice, the later value overwrites the earlier one. An explicit null for a
   * required key fails at once with unexpectedNull. A required key that never appears fails only
   * after the object is closed, with missingProperty. For example, an object without
   * "payment_meta" throws missingProperty("meta", "payment_meta").
   */
  public override fun fromJson(reader: JsonReader): UpiJson {
    var methodType: MethodTypeJson? = null
    var providerType: ProviderTypeJson? = null
    var status: StatusJson? = null
    var billingAddress: CheckoutAddressJson? = null
    var paymentInfoId: String? = null
    var paymentToken: String? = null
    var meta: UpiMetaJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The nullable fields (state, billing_address, payment_token) accept JSON null and stay null
      // when they are absent.
      when (reader.selectName(options)) {
        0 -> methodType = methodTypeJsonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("methodType", "payment_method", reader)
        1 -> providerType = providerTypeJsonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("providerType", "payment_provider", reader)
        2 -> status = nullableStatusJsonAdapter.fromJson(reader)
        3 -> billingAddress = nullableCheckoutAddressJsonAdapter.fromJson(reader)
        4 -> paymentInfoId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("paymentInfoId", "payment_info_id", reader)
        5 -> paymentToken = nullableStringAdapter.fromJson(reader)
        6 -> meta = upiMetaJsonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("meta", "payment_meta", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole value of an unknown key is skipped, including nested objects, so the reader
          // stays on the next name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before the required values are checked, so error paths point past
    // the object.
    reader.endObject()
    return UpiJson(
        methodType = methodType ?: throw Util.missingProperty("methodType", "payment_method",
            reader),
        providerType = providerType ?: throw Util.missingProperty("providerType",
            "payment_provider", reader),
        status = status,
        billingAddress = billingAddress,
        paymentInfoId = paymentInfoId ?: throw Util.missingProperty("paymentInfoId",
            "payment_info_id", reader),
        paymentToken = paymentToken,
        meta = meta ?: throw Util.missingProperty("meta", "payment_meta", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpiJson?): Unit {
    if (value_ == null) {
      // A null UpiJson cannot be written as an object, so callers must wrap the adapter in
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_method")
    methodTypeJsonAdapter.toJson(writer, value_.methodType)
    writer.name("payment_provider")
    providerTypeJsonAdapter.toJson(writer, value_.providerType)
    writer.name("state")
    // Null values are still written under their names, and the JsonWriter's serializeNulls setting
    // decides whether those null pairs appear in the output.
    nullableStatusJsonAdapter.toJson(writer, value_.status)
    writer.name("billing_address")
    nullableCheckoutAddressJsonAdapter.toJson(writer, value_.billingAddress)
    writer.name("payment_info_id")
    stringAdapter.toJson(writer, value_.paymentInfoId)
    writer.name("payment_token")
    nullableStringAdapter.toJson(writer, value_.paymentToken)
    writer.name("payment_meta")
    upiMetaJsonAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }
}
