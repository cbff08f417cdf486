/*
 * Reads and writes PopularBankJson objects using one String adapter from Moshi for all four keys.
 * bank_id, bank_name and img_url must be present and non-null, while label may be null or absent,
 * and then it stays null. Unknown keys are skipped, and the object is built only after the closing
 * brace so that absent required keys can be reported.
 */
package com.dravador.network.json.v2.payment.method.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PopularBankJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PopularBankJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bank_id", 
        "label", 
        "bank_name", 
        "img_url"
    )

    /**
     * Shared by bankId, bankName and imageUrl; a null read through it is rejected by the calling
     * branch, not by the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "bankId")

    /**
     * Same String type, but label's branch keeps a null result instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "label")

    /**
     * 37 is 21 for "GeneratedJsonAdapter(", plus 15 for "PopularBankJson", plus 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PopularBankJson").append(')')
    }

    override fun fromJson(reader: JsonReader): PopularBankJson {
        reader.beginObject()
        var bankId: String? = null
        var label: String? = null
        var bankName: String? = null
        var imageUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bankId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankId",
                        "bank_id", reader)
                // There is no null check, so a JSON null, or a later repeat of the key, simply
                // replaces label.
                1 -> label = nullableStringAdapter.fromJson(reader)
                2 -> bankName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("bankName", "bank_name", reader)
                3 -> imageUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("imageUrl", "img_url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PopularBankJson(
            bankId = bankId ?: throw Util.missingProperty("bankId", "bank_id", reader),
            label = label,
            bankName = bankName ?: throw Util.missingProperty("bankName", "bank_name", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "img_url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PopularBankJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bank_id")
        stringAdapter.toJson(writer, value.bankId)
        // The name is always written, and whether a null label shows up in the output depends on
        // the writer's serializeNulls setting.
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("bank_name")
        stringAdapter.toJson(writer, value.bankName)
        writer.name("img_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }
}
