/*
 * Reads and writes ProviderDataJson as a JSON object with four required string keys. fromJson
 * collects the values into nullable locals in any order and skips unknown keys. Only after the
 * object closes does it check that each key was present, so an explicit null and a missing key
 * raise different errors. toJson writes the four keys in a fixed order. No defaults constructor or
 * mask is used because every property is required.
 */
package com.dravador.network.json.order.providers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProviderDataJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProviderDataJson>() {
    /**
     * The index in this list is the branch number selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("provider_order_id",
            "provider_customer_id", "payment_provider", "payment_method")

    /**
     * One String adapter serves all four fields since they share a type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "providerOrderId")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ProviderDataJson").append(')')
    }

    override fun fromJson(reader: JsonReader): ProviderDataJson {
        // Null here means the key has not been seen yet, and a duplicate key overwrites the
        // earlier value.
        var providerOrderId: String? = null
        var providerCustomerId: String? = null
        var paymentProvider: String? = null
        var paymentMethod: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value, instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    providerOrderId = stringAdapter.fromJson(reader)
                    // A JSON null for provider_order_id fails at once with unexpectedNull, which
                    // names both the property and the key.
                    if (providerOrderId == null) {
                        throw Util.unexpectedNull("providerOrderId", "provider_order_id", reader)
                    }
                }
                1 -> {
                    providerCustomerId = stringAdapter.fromJson(reader)
                    if (providerCustomerId == null) {
                        throw Util.unexpectedNull("providerCustomerId", "provider_customer_id",
                                reader)
                    }
                }
                2 -> {
                    paymentProvider = stringAdapter.fromJson(reader)
                    if (paymentProvider == null) {
                        throw Util.unexpectedNull("paymentProvider", "payment_provider", reader)
                    }
                }
                3 -> {
                    paymentMethod = stringAdapter.fromJson(reader)
                    if (paymentMethod == null) {
                        throw Util.unexpectedNull("paymentMethod", "payment_method", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Any key absent from the object fails here with missingProperty. For example, an object
        // lacking payment_method throws only after the other three values were read.
        return ProviderDataJson(
            providerOrderId = providerOrderId ?: throw Util.missingProperty("providerOrderId",
                    "provider_order_id", reader),
            providerCustomerId = providerCustomerId ?: throw Util.missingProperty("providerCustomerId",
                    "provider_customer_id", reader),
            paymentProvider = paymentProvider ?: throw Util.missingProperty("paymentProvider",
                    "payment_provider", reader),
            paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod",
                    "payment_method", reader)
        )
    }

    /**
     * A null value throws here, so callers needing null must wrap the adapter with nullSafe. All
     * four keys are always written.
     */
    override fun toJson(writer: JsonWriter, value_: ProviderDataJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("provider_order_id")
        stringAdapter.toJson(writer, value_.providerOrderId)
        writer.name("provider_customer_id")
        stringAdapter.toJson(writer, value_.providerCustomerId)
        writer.name("payment_provider")
        stringAdapter.toJson(writer, value_.paymentProvider)
        writer.name("payment_method")
        stringAdapter.toJson(writer, value_.paymentMethod)
        writer.endObject()
    }
}
