/*
 * Reads and writes the JSON object for a saved card payment method, mapping its snake_case keys to
 * CardJson properties. Every value is handed to a child adapter that is looked up once from Moshi
 * at construction, so nested types use whatever adapters that Moshi has registered. fromJson
 * gathers fields into local nullables in any key order and builds CardJson only after the object
 * closes. toJson writes the same seven keys in a fixed order.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.network.json.v2.checkout.CheckoutAddressJson
import com.dravador.network.json.v2.payment.provider.ProviderTypeJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardJson>() {
  /**
   * selectName returns a key's position in this list, so this order must match the branch numbers
   * in fromJson. For example, "state" is at index 2 and lands in the status branch, and any key
   * not in the list returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payment_method",
      "payment_provider", "state", "billing_address", "payment_info_id", "payment_token",
      "payment_meta")

  private val methodTypeJsonAdapter: JsonAdapter<MethodTypeJson> =
      moshi.adapter(MethodTypeJson::class.java, emptySet(), "methodType")

  private val providerTypeJsonAdapter: JsonAdapter<ProviderTypeJson> =
      moshi.adapter(ProviderTypeJson::class.java, emptySet(), "providerType")

  private val nullableStatusJsonAdapter: JsonAdapter<StatusJson?> =
      moshi.adapter(StatusJson::class.java, emptySet(), "status")

  private val nullableCheckoutAddressJsonAdapter: JsonAdapter<CheckoutAddressJson?> =
      moshi.adapter(CheckoutAddressJson::class.java, emptySet(), "billingAddress")

  /**
   * Required versus optional is enforced by the null checks in fromJson, not by which String
   * adapter is used.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentInfoId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "paymentToken")

  private val cardMetaJsonAdapter: JsonAdapter<CardMetaJson> =
      moshi.adapter(CardMetaJson::class.java, emptySet(), "meta")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("CardJson").append(')')
    }

  /**
   * If a key repeats, the later value wins, because each branch simply reassigns its local.
   */
  override fun fromJson(reader: JsonReader): CardJson? {
    reader.beginObject()
    var methodType: MethodTypeJson? = null
    var providerType: ProviderTypeJson? = null
    var status: StatusJson? = null
    var billingAddress: CheckoutAddressJson? = null
    var paymentInfoId: String? = null
    var paymentToken: String? = null
    var meta: CardMetaJson? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For required fields, an explicit JSON null fails at once with unexpectedNull, naming
        // both the property and the JSON key.
        0 -> methodType = methodTypeJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "methodType", "payment_method", reader)
        1 -> providerType = providerTypeJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "providerType", "payment_provider", reader)
        // Optional fields accept JSON null, and they stay null when their key is absent.
        2 -> status = nullableStatusJsonAdapter.fromJson(reader)
        3 -> billingAddress = nullableCheckoutAddressJsonAdapter.fromJson(reader)
        4 -> paymentInfoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "paymentInfoId", "payment_info_id", reader)
        5 -> paymentToken = nullableStringAdapter.fromJson(reader)
        6 -> meta = cardMetaJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta",
            "payment_meta", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the unknown key and skipValue consumes its
          // whole value, nested objects included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared leaves its local null and fails here with
    // missingProperty. For example, an object without payment_meta throws even if every other key
    // is valid.
    return CardJson(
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
   * A null CardJson is rejected rather than written as JSON null; callers who need that must wrap
   * this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: CardJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_method")
    methodTypeJsonAdapter.toJson(writer, value_.methodType)
    writer.name("payment_provider")
    providerTypeJsonAdapter.toJson(writer, value_.providerType)
    // Nulls go straight to their adapters, and the writer's serializeNulls setting decides whether
    // the key is written or dropped.
    writer.name("state")
    nullableStatusJsonAdapter.toJson(writer, value_.status)
    writer.name("billing_address")
    nullableCheckoutAddressJsonAdapter.toJson(writer, value_.billingAddress)
    writer.name("payment_info_id")
    stringAdapter.toJson(writer, value_.paymentInfoId)
    writer.name("payment_token")
    nullableStringAdapter.toJson(writer, value_.paymentToken)
    writer.name("payment_meta")
    cardMetaJsonAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }
}
