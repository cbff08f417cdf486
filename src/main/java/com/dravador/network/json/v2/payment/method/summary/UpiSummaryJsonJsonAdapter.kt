/*
 * Moshi adapter that streams UpiSummaryJson to and from a JSON object with keys "payment_method",
 * "payment_providers" and "apps". Each value goes to a nested adapter that is obtained from Moshi
 * once, at construction. fromJson fills three nullable locals as names arrive in any order and
 * builds the object only after all three were seen. toJson writes the keys in a fixed order.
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

public class UpiSummaryJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UpiSummaryJson>() {

    /**
     * Option indices 0, 1 and 2 match the when branches below, so reordering these names must be
     * mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payment_method",
            "payment_providers", "apps")

    /**
     * The last argument is the Kotlin property name, which Moshi uses in its error messages for
     * this field.
     */
    private val methodTypeJsonAdapter: JsonAdapter<MethodTypeJson> =
            moshi.adapter<MethodTypeJson>(MethodTypeJson::class.java, emptySet(), "methodType")

    private val listOfProviderTypeJsonAdapter: JsonAdapter<List<ProviderTypeJson>> =
            moshi.adapter<List<ProviderTypeJson>>(Types.newParameterizedType(List::class.java,
            ProviderTypeJson::class.java), emptySet(), "providerTypes")

    private val upiAppsJsonAdapter: JsonAdapter<UpiAppsJson> =
            moshi.adapter<UpiAppsJson>(UpiAppsJson::class.java, emptySet(), "apps")

    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("UpiSummaryJson").append(')')}

    public override fun fromJson(reader: JsonReader): UpiSummaryJson {
        var methodType: MethodTypeJson? = null
        var providerTypes: List<ProviderTypeJson>? = null
        var apps: UpiAppsJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key whose value is JSON null fails at once with unexpectedNull, naming
                // both the property and the JSON key. A repeated key overwrites the earlier value.
                0 -> methodType = methodTypeJsonAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("methodType", "payment_method", reader)
                1 -> providerTypes = listOfProviderTypeJsonAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("providerTypes", "payment_providers",
                                reader)
                2 -> apps = upiAppsJsonAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("apps", "apps", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing-key checks run after endObject. For example, an object holding only
        // payment_method and apps reaches this point with providerTypes still null and throws
        // missingProperty for "payment_providers".
        return UpiSummaryJson(
                methodType = methodType ?: throw Util.missingProperty("methodType",
                        "payment_method", reader),
                providerTypes = providerTypes ?: throw Util.missingProperty("providerTypes",
                        "payment_providers", reader),
                apps = apps ?: throw Util.missingProperty("apps", "apps", reader)
                )
    }

    public override fun toJson(writer: JsonWriter, value_: UpiSummaryJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this order, whatever order they were read in.
        writer.beginObject()
        writer.name("payment_method")
        methodTypeJsonAdapter.toJson(writer, value_.methodType)
        writer.name("payment_providers")
        listOfProviderTypeJsonAdapter.toJson(writer, value_.providerTypes)
        writer.name("apps")
        upiAppsJsonAdapter.toJson(writer, value_.apps)
        writer.endObject()
    }
}
