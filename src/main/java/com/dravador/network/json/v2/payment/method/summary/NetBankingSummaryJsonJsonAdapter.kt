/*
 * Reads and writes NetBankingSummaryJson with Moshi's streaming reader and writer. fromJson
 * matches each key against a fixed options table and hands the value to a per-field adapter taken
 * from Moshi at construction. It builds the object only after the closing brace. toJson writes the
 * three keys in a fixed order.
 */
package com.dravador.network.json.v2.payment.method.summary

import com.dravador.network.json.v2.payment.method.MethodTypeJson
import com.dravador.network.json.v2.payment.provider.ProviderTypeJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class NetBankingSummaryJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetBankingSummaryJson>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is payment_method, 1 is
   * payment_providers and 2 is popular_banks.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payment_method",
      "payment_providers", "popular_banks")

  private val methodTypeJsonAdapter: JsonAdapter<MethodTypeJson> =
      moshi.adapter(MethodTypeJson::class.java, emptySet(), "methodType")

  /**
   * The list is requested as a parameterized List type so Moshi supplies an element adapter for
   * ProviderTypeJson. The last argument names the property in error messages.
   */
  private val listOfProviderTypeJsonAdapter: JsonAdapter<List<ProviderTypeJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProviderTypeJson::class.java),
      emptySet(), "providerTypes")

  private val listOfPopularBankJsonAdapter: JsonAdapter<List<PopularBankJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PopularBankJson::class.java),
      emptySet(), "popularBanks")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("NetBankingSummaryJson").append(')') }

  public override fun fromJson(reader: JsonReader): NetBankingSummaryJson {
    var methodType: MethodTypeJson? = null
    var providerTypes: List<ProviderTypeJson>? = null
    var popularBanks: List<PopularBankJson>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for an unlisted key. An explicit JSON
      // null under a known key throws at once rather than being stored.
      when (reader.selectName(options)) {
        0 -> methodType = methodTypeJsonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("methodType", "payment_method", reader)
        1 -> providerTypes = listOfProviderTypeJsonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("providerTypes", "payment_providers", reader)
        2 -> popularBanks = listOfPopularBankJsonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("popularBanks", "popular_banks", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so construction throws a missing-property
    // error. For example, an object holding only payment_method fails on payment_providers. If a
    // key appears twice, the last value wins.
    return NetBankingSummaryJson(
        methodType = methodType ?: throw Util.missingProperty("methodType", "payment_method",
            reader),
        providerTypes = providerTypes ?: throw Util.missingProperty("providerTypes",
            "payment_providers", reader),
        popularBanks = popularBanks ?: throw Util.missingProperty("popularBanks", "popular_banks",
            reader)
    )
  }

  /**
   * Accepts non-null values only. Callers that must write null wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: NetBankingSummaryJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("payment_method")
    methodTypeJsonAdapter.toJson(writer, value_.methodType)
    writer.name("payment_providers")
    listOfProviderTypeJsonAdapter.toJson(writer, value_.providerTypes)
    writer.name("popular_banks")
    listOfPopularBankJsonAdapter.toJson(writer, value_.popularBanks)
    writer.endObject()
  }
}
