/*
 * Converts NetBankingDatumJson to and from a JSON object with the keys bank_id, bank_name,
 * img_url, label and popular_bank. fromJson reads the keys in any order into locals and records in
 * a bit mask which of the two optional keys appeared. It then builds the object through the
 * primary constructor, or through a reflectively found defaults constructor that fills in
 * whichever optional properties were left out. toJson writes all five keys in a fixed order. The
 * reflective constructor is looked up once and cached in constructorRef.
 */
package com.dravador.network.json.order.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetBankingDatumJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetBankingDatumJson>() {
    /**
     * selectName returns the index of the matched name in this list, so this order fixes the
     * branch numbers 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bank_id",
            "bank_name", "img_url", "label", "popular_bank")

    /**
     * Shared by the three required fields bank_id, bank_name and img_url.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "bankId")

    /**
     * Used for label; it yields null for a JSON null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "bankLabel")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isPopular")

    @Volatile
    private var constructorRef: Constructor<NetBankingDatumJson>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("NetBankingDatumJson").append(')')
    }

    override fun fromJson(reader: JsonReader): NetBankingDatumJson {
        var bankId: String? = null
        var bankName: String? = null
        var bankLogo: String? = null
        var bankLabel: String? = null
        var isPopular: Boolean? = null
        // Starts with all 32 bits set. Bit 3 is cleared when label is read and bit 4 when
        // popular_bank is read, and a bit still set tells the defaults constructor to use that
        // property's default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped, name and value together, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bankId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here, while an absent key
                    // is only caught after endObject.
                    if (bankId == null) {
                        throw Util.unexpectedNull("bankId", "bank_id", reader)
                    }
                }
                1 -> {
                    bankName = stringAdapter.fromJson(reader)
                    if (bankName == null) {
                        throw Util.unexpectedNull("bankName", "bank_name", reader)
                    }
                }
                2 -> {
                    bankLogo = stringAdapter.fromJson(reader)
                    if (bankLogo == null) {
                        throw Util.unexpectedNull("bankLogo", "img_url", reader)
                    }
                }
                3 -> {
                    bankLabel = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // replaces the default instead of triggering it.
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    isPopular = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
            }
        }
        reader.endObject()
        // Both defaulted properties were read, so the primary constructor can be used directly
        if (mask == 0xffffffe7.toInt()) {
            return NetBankingDatumJson(
                bankId ?: throw Util.missingProperty("bankId", "bank_id", reader),
                bankName ?: throw Util.missingProperty("bankName", "bank_name", reader),
                bankLogo ?: throw Util.missingProperty("bankLogo", "img_url", reader),
                bankLabel,
                isPopular
            )
        }
        // The synthetic constructor takes the five values, then the mask, then a marker argument
        // for which null is passed.
        val localConstructor: Constructor<NetBankingDatumJson> = constructorRef ?:
                NetBankingDatumJson::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        val result: NetBankingDatumJson =
                localConstructor.newInstance(bankId ?: throw Util.missingProperty("bankId", "bank_id",
                reader), bankName ?: throw Util.missingProperty("bankName", "bank_name", reader),
                bankLogo ?: throw Util.missingProperty("bankLogo", "img_url", reader), bankLabel,
                isPopular, mask, null)
        return result
    }

    /**
     * Every key is written on each call, with nulls for label and popular_bank handed to the
     * nullable adapters. A null value itself is rejected unless this adapter is wrapped with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: NetBankingDatumJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bank_id")
        stringAdapter.toJson(writer, value_.bankId)
        writer.name("bank_name")
        stringAdapter.toJson(writer, value_.bankName)
        writer.name("img_url")
        stringAdapter.toJson(writer, value_.bankLogo)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.bankLabel)
        writer.name("popular_bank")
        nullableBooleanAdapter.toJson(writer, value_.isPopular)
        writer.endObject()
    }
}
