/*
 * Moshi adapter for GooglePayJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.network.json.v2.checkout.CheckoutAddressJson
import com.dravador.network.json.v2.payment.provider.ProviderTypeJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GooglePayJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GooglePayJson>() {
  /**
   * The seven names get indexes 0 to 6 in this order, and the when branches in fromJson depend on
   * exactly these indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payment_method", "payment_provider", "state", "billing_address", "payment_info_id", "payment_token", "payment_meta")

  private val methodTypeJsonAdapter: JsonAdapter<MethodTypeJson> = moshi.adapter(MethodTypeJson::class.java, emptySet(),
      "methodType")

  private val providerTypeJsonAdapter: JsonAdapter<ProviderTypeJson> = moshi.adapter(ProviderTypeJson::class.java, emptySet(),
      "providerType")

  /**
   * The declared nullable type lets a JSON null through for state; the non-null delegates instead
   * make fromJson throw on null.
   */
  private val nullableStatusJsonAdapter: JsonAdapter<StatusJson?> = moshi.adapter(StatusJson::class.java, emptySet(),
      "status")

  private val nullableCheckoutAddressJsonAdapter: JsonAdapter<CheckoutAddressJson?> = moshi.adapter(CheckoutAddressJson::class.java, emptySet(),
      "billingAddress")

  /**
   * stringAdapter and nullableStringAdapter come from the same String lookup; only their declared
   * type differs, which decides whether a null result is checked in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentInfoId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "paymentToken")

  private val googlePayMetaJsonAdapter: JsonAdapter<GooglePayMetaJson> = moshi.adapter(GooglePayMetaJson::class.java, emptySet(),
      "meta")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("GooglePayJson").append(')') }

  /**
   * All seven locals start null so that, after the loop, the required keys that never appeared can
   * be found.
   */
  public override fun fromJson(reader: JsonReader): GooglePayJson {
    var methodType_: MethodTypeJson? = null
    var providerType_: ProviderTypeJson? = null
    var status_: StatusJson? = null
    var billingAddress_: CheckoutAddressJson? = null
    var paymentInfoId_: String? = null
    var paymentToken_: String? = null
    var meta_: GooglePayMetaJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> methodType_ = methodTypeJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("methodType", "payment_method", reader)
        1 -> providerType_ = providerTypeJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("providerType", "payment_provider", reader)
        // An absent and a null state both leave status_ null here, and GooglePayAdapter later
        // treats both as Active.
        2 -> status_ = nullableStatusJsonAdapter.fromJson(reader)
        3 -> billingAddress_ = nullableCheckoutAddressJsonAdapter.fromJson(reader)
        // A null payment_info_id fails right away, although the missing-key check would also catch
        // it if the key were absent.
        4 -> paymentInfoId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentInfoId", "payment_info_id", reader)
        5 -> paymentToken_ = nullableStringAdapter.fromJson(reader)
        // payment_meta is required; both a null and a missing value end in an exception.
        6 -> meta_ = googlePayMetaJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "payment_meta", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The key and its whole value are dropped, so unknown server fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Four required fields are checked here, while state, billing_address and payment_token may
    // stay null; for example an object with only payment_method, payment_provider, payment_info_id
    // and payment_meta parses with those three set to null.
    return GooglePayJson(
        methodType = methodType_ ?: throw Util.missingProperty("methodType", "payment_method", reader),
        providerType = providerType_ ?: throw Util.missingProperty("providerType", "payment_provider", reader),
        status = status_,
        billingAddress = billingAddress_,
        paymentInfoId = paymentInfoId_ ?: throw Util.missingProperty("paymentInfoId", "payment_info_id", reader),
        paymentToken = paymentToken_,
        meta = meta_ ?: throw Util.missingProperty("meta", "payment_meta", reader)
    )
  }

  /**
   * Writes all seven keys in the fixed order of the options list.
   */
  public override fun toJson(writer: JsonWriter, value_: GooglePayJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_method")
    methodTypeJsonAdapter.toJson(writer, value_.methodType)
    writer.name("payment_provider")
    providerTypeJsonAdapter.toJson(writer, value_.providerType)
    // For null state, billing_address or payment_token, whether the key is written with null or
    // left out depends on the writer's serializeNulls setting.
    writer.name("state")
    nullableStatusJsonAdapter.toJson(writer, value_.status)
    writer.name("billing_address")
    nullableCheckoutAddressJsonAdapter.toJson(writer, value_.billingAddress)
    writer.name("payment_info_id")
    stringAdapter.toJson(writer, value_.paymentInfoId)
    writer.name("payment_token")
    nullableStringAdapter.toJson(writer, value_.paymentToken)
    writer.name("payment_meta")
    googlePayMetaJsonAdapter.toJson(writer, value_.meta)
    // Closes the object that beginObject opened, leaving the writer ready for whatever encloses
    // this value.
    writer.endObject()
  }
}
