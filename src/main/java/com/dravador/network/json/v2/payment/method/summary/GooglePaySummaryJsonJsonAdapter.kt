/*
 * Converts a GooglePaySummaryJson to and from a JSON object keyed by payment_method and
 * payment_providers. The method-type adapter and the list-of-provider-types adapter are resolved
 * once from Moshi and reused on every call. Reading keeps each value in a nullable local until the
 * whole object has been consumed, and only then checks that both keys were seen. Writing emits
 * both keys in a fixed order.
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

class GooglePaySummaryJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GooglePaySummaryJson>() {
  /**
   * selectName returns the position in this list, 0 or 1, or -1 when no name matches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payment_method",
      "payment_providers")

  private val methodTypeJsonAdapter: JsonAdapter<MethodTypeJson> =
      moshi.adapter(MethodTypeJson::class.java, emptySet(), "methodType")

  private val listOfProviderTypeJsonAdapter: JsonAdapter<List<ProviderTypeJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProviderTypeJson::class.java),
      emptySet(), "providerTypes")

  /**
   * 42 is the exact length: the 21-character prefix, the 20-character class name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("GooglePaySummaryJson").append(')') }

  override fun fromJson(reader: JsonReader): GooglePaySummaryJson {
    var methodType: MethodTypeJson? = null
    var providerTypes: List<ProviderTypeJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A present key whose value is null fails here. If a key is repeated, the later value
        // overwrites the earlier one.
        0 -> methodType = this.methodTypeJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("methodType", "payment_method", reader)
        1 -> providerTypes = this.listOfProviderTypeJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("providerTypes", "payment_providers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value must both be skipped so that the reader lands on the next key
          // or the end of the object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fails when either key was absent, because its local is still null.
    return GooglePaySummaryJson(
        methodType = methodType ?: throw Util.missingProperty("methodType", "payment_method",
            reader),
        providerTypes = providerTypes ?: throw Util.missingProperty("providerTypes",
            "payment_providers", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GooglePaySummaryJson?) {
    if (value_ == null) {
      // A null argument is rejected outright. Callers that need to write null must wrap the
      // adapter with nullSafe().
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
