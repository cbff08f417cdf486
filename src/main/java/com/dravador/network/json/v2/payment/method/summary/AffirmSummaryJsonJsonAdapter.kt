/*
 * Moshi adapter for AffirmSummaryJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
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

/**
 * Reads and writes the two-key AffirmSummaryJson object by handing each value to an adapter that
 * is looked up once, from the Moshi passed in, when this adapter is built.
 */
public class AffirmSummaryJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AffirmSummaryJson>() {
  /**
   * selectName gives 0 for payment_method, 1 for payment_providers and -1 for any other key, so
   * the when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payment_method", "payment_providers")

  private val methodTypeJsonAdapter: JsonAdapter<MethodTypeJson> = moshi.adapter(MethodTypeJson::class.java, emptySet(),
      "methodType")

  private val listOfProviderTypeJsonAdapter: JsonAdapter<List<ProviderTypeJson>> = moshi.adapter(Types.newParameterizedType(List::class.java, ProviderTypeJson::class.java), emptySet(),
      "providerTypes")

  /**
   * 39 is the exact length: 21 for the opening text, 17 for the class name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AffirmSummaryJson").append(')') }

  public override fun fromJson(reader: JsonReader): AffirmSummaryJson {
    var methodType_: MethodTypeJson? = null
    var providerTypes_: List<ProviderTypeJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key is read again and the later value wins. An explicit null fails here
        // rather than at the missing-key check.
        0 -> methodType_ = methodTypeJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("methodType", "payment_method", reader)
        1 -> providerTypes_ = listOfProviderTypeJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("providerTypes", "payment_providers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"payment_providers": [], "x": 1} skips x and keeps an empty list. It then fails
    // here because payment_method never arrived.
    return AffirmSummaryJson(
        methodType = methodType_ ?: throw Util.missingProperty("methodType", "payment_method", reader),
        providerTypes = providerTypes_ ?: throw Util.missingProperty("providerTypes", "payment_providers", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AffirmSummaryJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys always come out in the same order, payment_method first. An empty provider list is
    // written as [] rather than left out.
    writer.beginObject()
    writer.name("payment_method")
    methodTypeJsonAdapter.toJson(writer, value_.methodType)
    writer.name("payment_providers")
    listOfProviderTypeJsonAdapter.toJson(writer, value_.providerTypes)
    writer.endObject()
  }
}
