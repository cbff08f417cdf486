/*
 * Reads and writes VenmoSummaryJson on a streaming reader and writer, using nested adapters
 * obtained from Moshi at construction. fromJson collects the two fields in any key order into
 * nullable locals, then builds the object. toJson writes both keys in a fixed order.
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

public class VenmoSummaryJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VenmoSummaryJson>() {
  /**
   * selectName returns these indices (0 for payment_method, 1 for payment_providers), and the when
   * branches switch on them, so reordering this list breaks parsing.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payment_method",
      "payment_providers")

  private val methodTypeJsonAdapter: JsonAdapter<MethodTypeJson> =
      moshi.adapter(MethodTypeJson::class.java, emptySet(), "methodType")

  /**
   * The parameterized type keeps the element type, so Moshi supplies an adapter for
   * List<ProviderTypeJson> rather than a raw List.
   */
  private val listOfProviderTypeJsonAdapter: JsonAdapter<List<ProviderTypeJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProviderTypeJson::class.java),
      emptySet(), "providerTypes")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("VenmoSummaryJson").append(')') }

  public override fun fromJson(reader: JsonReader): VenmoSummaryJson {
    var methodType: MethodTypeJson? = null
    var providerTypes: List<ProviderTypeJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once. A repeated key overwrites the earlier value.
        0 -> methodType = methodTypeJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("methodType", "payment_method", reader)
        1 -> providerTypes = listOfProviderTypeJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("providerTypes", "payment_providers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops a nested object or array whole, so extra server fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves its local null and fails here. For example, an object holding only
    // payment_method throws missingProperty for providerTypes.
    return VenmoSummaryJson(
        methodType = methodType ?: throw Util.missingProperty("methodType", "payment_method",
            reader),
        providerTypes = providerTypes ?: throw Util.missingProperty("providerTypes",
            "payment_providers", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VenmoSummaryJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, and an empty provider list comes out as [].
    writer.beginObject()
    writer.name("payment_method")
    methodTypeJsonAdapter.toJson(writer, value_.methodType)
    writer.name("payment_providers")
    listOfProviderTypeJsonAdapter.toJson(writer, value_.providerTypes)
    writer.endObject()
  }
}
