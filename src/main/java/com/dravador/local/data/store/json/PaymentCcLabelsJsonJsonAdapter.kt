/*
 * Converts PaymentCcLabelsJson to and from a JSON object with optional string keys, using Moshi's
 * streaming reader and writer.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes the card-label object; no key is required, so fromJson throws nothing for a
 * missing or null key, and {} yields labels that are all null.
 */
class PaymentCcLabelsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentCcLabelsJson>() {
    /**
     * Each name's index is its case below: 0 cc_name, 1 cc_number, 2 expiration, 3 cvv.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cc_name", "cc_number", "expiration", "cvv")

    /**
     * A single nullable String adapter serves all four labels; "ccName" only labels Moshi's lookup
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "ccName")

    /**
     * 41 is the exact length of the result: 21 characters for the prefix, 19 for
     * PaymentCcLabelsJson and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PaymentCcLabelsJson").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentCcLabelsJson {
        var ccName: String? = null
        var ccNumber: String? = null
        var expiration: String? = null
        var cvv: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null comes through as null, the same as an absent key; a repeated key
                // overwrites with its last value.
                0 -> ccName = nullableStringAdapter.fromJson(reader)
                1 -> ccNumber = nullableStringAdapter.fromJson(reader)
                2 -> expiration = nullableStringAdapter.fromJson(reader)
                3 -> cvv = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned for the next
                    // hasNext check.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There are no missing-key checks here, so any label that was not seen stays null.
        return PaymentCcLabelsJson(
            ccName = ccName,
            ccNumber = ccNumber,
            expiration = expiration,
            cvv = cvv
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentCcLabelsJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are written even when their values are null; the writer's serializeNulls
        // setting decides whether those nulls appear.
        writer.beginObject()
        writer.name("cc_name")
        nullableStringAdapter.toJson(writer, value_.ccName)
        writer.name("cc_number")
        nullableStringAdapter.toJson(writer, value_.ccNumber)
        writer.name("expiration")
        nullableStringAdapter.toJson(writer, value_.expiration)
        writer.name("cvv")
        nullableStringAdapter.toJson(writer, value_.cvv)
        writer.endObject()
    }
}
