/*
 * Reads and writes a PayPal summary object, delegating "payment_method" to the MethodTypeJson
 * adapter and "payment_providers" to a ProviderTypeJson list adapter, both looked up once at
 * construction. fromJson collects both values in one pass and builds PayPalSummaryJson only after
 * the object closes, so both keys are required and neither may be null.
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

internal class PayPalSummaryJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PayPalSummaryJson>() {
    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "payment_method", 
        "payment_providers"
    )
    private val methodTypeJsonAdapter: JsonAdapter<MethodTypeJson> =
        moshi.adapter(MethodTypeJson::class.java, emptySet(), "methodType")

    private val listOfProviderTypeJsonAdapter: JsonAdapter<List<ProviderTypeJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ProviderTypeJson::class.java), emptySet(), "providerTypes")


    /**
     * 39 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 17 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PayPalSummaryJson").append(')')
    }

    override fun fromJson(reader: JsonReader): PayPalSummaryJson {
        reader.beginObject()
        var methodType: MethodTypeJson? = null
        var providerTypes: List<ProviderTypeJson>? = null
        // Keys may come in any order, and a repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, and the error names both the property
                // and its JSON key.
                0 -> methodType = methodTypeJsonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("methodType", "payment_method", reader)
                1 -> providerTypes = listOfProviderTypeJsonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("providerTypes", "payment_providers", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its slot null, and that is reported here as a missing
        // property instead.
        return PayPalSummaryJson(
            methodType = methodType ?: throw Util.missingProperty("methodType", "payment_method",
                reader),
            providerTypes = providerTypes ?: throw Util.missingProperty("providerTypes",
                "payment_providers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PayPalSummaryJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_method")
        methodTypeJsonAdapter.toJson(writer, value.methodType)
        writer.name("payment_providers")
        listOfProviderTypeJsonAdapter.toJson(writer, value.providerTypes)
        writer.endObject()
    }
}
