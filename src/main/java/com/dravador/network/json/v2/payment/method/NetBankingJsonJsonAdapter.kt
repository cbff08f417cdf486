/*
 * Reads and writes NetBankingJson. It uses one streaming pass over the object and hands each field
 * to a child adapter that Moshi resolves once, at construction. fromJson keeps every field in a
 * local nullable until the object ends, and only then checks the required ones. toJson always
 * writes all seven keys in a fixed order.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.network.json.v2.checkout.CheckoutAddressJson
import com.dravador.network.json.v2.payment.provider.ProviderTypeJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetBankingJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetBankingJson>() {
  /**
   * The index of each name here is the number that selectName returns, so the order must match the
   * when branches in fromJson: "state" is 2 and "payment_meta" is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payment_method",
      "payment_provider", "state", "billing_address", "payment_info_id", "payment_token",
      "payment_meta")

  private val methodTypeJsonAdapter: JsonAdapter<MethodTypeJson> =
      moshi.adapter(MethodTypeJson::class.java, emptySet(), "methodType")

  private val providerTypeJsonAdapter: JsonAdapter<ProviderTypeJson> =
      moshi.adapter(ProviderTypeJson::class.java, emptySet(), "providerType")

  /**
   * The nullable property type lets an explicit JSON null pass through as null instead of failing.
   */
  private val nullableStatusJsonAdapter: JsonAdapter<StatusJson?> =
      moshi.adapter(StatusJson::class.java, emptySet(), "status")

  private val nullableCheckoutAddressJsonAdapter: JsonAdapter<CheckoutAddressJson?> =
      moshi.adapter(CheckoutAddressJson::class.java, emptySet(), "billingAddress")

  /**
   * The same String adapter serves both string fields; the last argument only names the property
   * in error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentInfoId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "paymentToken")

  private val netBankingMetaJsonAdapter: JsonAdapter<NetBankingMetaJson> =
      moshi.adapter(NetBankingMetaJson::class.java, emptySet(), "meta")

  /**
   * The capacity of 36 fits "GeneratedJsonAdapter(NetBankingJson)" exactly: 21 + 14 + 1
   * characters.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NetBankingJson").append(')') }

  override fun fromJson(reader: JsonReader): NetBankingJson {
    reader.beginObject()
    // The locals start as null, so after the loop null means either the key never appeared or, for
    // optional fields, that it held JSON null.
    var methodType: MethodTypeJson? = null
    var providerType: ProviderTypeJson? = null
    var status: StatusJson? = null
    var billingAddress: CheckoutAddressJson? = null
    var paymentInfoId: String? = null
    var paymentToken: String? = null
    var meta: NetBankingMetaJson? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Required fields reject an explicit null right away with unexpectedNull, which differs
          // from the missingProperty error raised after the loop when the key is absent.
          methodType = methodTypeJsonAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("methodType", "payment_method", reader)
        }
        1 -> {
          providerType = providerTypeJsonAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("providerType", "payment_provider", reader)
        }
        // If a key repeats, each branch just overwrites its local, so the last value wins.
        2 -> status = nullableStatusJsonAdapter.fromJson(reader)
        3 -> billingAddress = nullableCheckoutAddressJsonAdapter.fromJson(reader)
        4 -> {
          paymentInfoId = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("paymentInfoId", "payment_info_id", reader)
        }
        5 -> paymentToken = nullableStringAdapter.fromJson(reader)
        6 -> {
          meta = netBankingMetaJsonAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("meta", "payment_meta", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject must come before building the result, so that a malformed object fails first and
    // the reader sits past the closing brace.
    reader.endObject()
    // For example, a payload without "payment_meta" parses every other field and then throws
    // missingProperty for meta here.
    return NetBankingJson(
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

  /**
   * A null top-level value is refused; callers that need null must wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: NetBankingJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_method")
    methodTypeJsonAdapter.toJson(writer, value_.methodType)
    writer.name("payment_provider")
    providerTypeJsonAdapter.toJson(writer, value_.providerType)
    writer.name("state")
    // With Moshi's default writer settings, a null status drops the "state" key entirely unless
    // serializeNulls is on.
    nullableStatusJsonAdapter.toJson(writer, value_.status)
    writer.name("billing_address")
    nullableCheckoutAddressJsonAdapter.toJson(writer, value_.billingAddress)
    writer.name("payment_info_id")
    stringAdapter.toJson(writer, value_.paymentInfoId)
    writer.name("payment_token")
    nullableStringAdapter.toJson(writer, value_.paymentToken)
    writer.name("payment_meta")
    netBankingMetaJsonAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }
}
