/*
 * Reads and writes UpiAppsJson as a JSON object with the single key "android", whose value goes
 * through a Moshi list adapter for UpiAppJson. fromJson scans every name in the object and keeps
 * the last "android" value it sees. It skips any other key and throws if "android" was absent or
 * held null. toJson always writes exactly that one key.
 */
package com.dravador.network.json.v2.payment.method.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UpiAppsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UpiAppsJson>() {

    /**
     * Index 0 of these options maps to "android", and selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("android")

    private val listOfUpiAppJsonAdapter: JsonAdapter<List<UpiAppJson>> =
            moshi.adapter<List<UpiAppJson>>(Types.newParameterizedType(List::class.java,
            UpiAppJson::class.java), emptySet(), "android")

    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("UpiAppsJson").append(')')}

    public override fun fromJson(reader: JsonReader): UpiAppsJson {
        var android: List<UpiAppJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> android = listOfUpiAppJsonAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("android", "android", reader)
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpiAppsJson(
                android = android ?: throw Util.missingProperty("android", "android", reader
                        )
                )
    }

    public override fun toJson(writer: JsonWriter, value_: UpiAppsJson?) {
        // A null value needs the nullSafe wrapper, and this adapter itself never writes JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android")
        listOfUpiAppJsonAdapter.toJson(writer, value_.android)
        writer.endObject()
    }
}
