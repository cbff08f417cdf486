/*
 * Streams a CardSummaryJson to and from a JSON object with the keys payment_method and
 * payment_providers, using sub-adapters taken from the Moshi instance at construction. fromJson
 * gathers both values in local nullable variables and builds the object only after the closing
 * brace. toJson always writes the two keys in a fixed order, but the reader accepts them in any
 * order.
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

class CardSummaryJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CardSummaryJson>() {
  /**
   * The order of names fixes what selectName returns: 0 for payment_method, 1 for
   * payment_providers, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payment_method",
      "payment_providers")

  private val methodTypeJsonAdapter: JsonAdapter<MethodTypeJson> =
      moshi.adapter(MethodTypeJson::class.java, emptySet(), "methodType")

  private val listOfProviderTypeJsonAdapter: JsonAdapter<List<ProviderTypeJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProviderTypeJson::class.java),
      emptySet(), "providerTypes")

  /**
   * The capacity of 37 is the exact length of the output: 21 characters of prefix, 15 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CardSummaryJson").append(')') }

  override fun fromJson(reader: JsonReader): CardSummaryJson {
    var methodType: MethodTypeJson? = null
    var providerTypes: List<ProviderTypeJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null fails at once here. A key that appears twice keeps the value read
        // last.
        0 -> methodType = this.methodTypeJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("methodType", "payment_method", reader)
        1 -> providerTypes = this.listOfProviderTypeJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("providerTypes", "payment_providers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so it fails here with a missing-property
    // error rather than an unexpected-null error.
    return CardSummaryJson(
        methodType = methodType ?: throw Util.missingProperty("methodType", "payment_method",
            reader),
        providerTypes = providerTypes ?: throw Util.missingProperty("providerTypes",
            "payment_providers", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CardSummaryJson?) {
    if (value_ == null) {
      // Nullable values must go through a nullSafe() wrapper, which writes the null itself instead
      // of calling this method.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_method")
    this.methodTypeJsonAdapter.toJson(writer, value_.methodType)
    writer.name("payment_providers")
    this.listOfProviderTypeJsonAdapter.toJson(writer, value_.providerTypes)
    writer.endObject()
  }
}
