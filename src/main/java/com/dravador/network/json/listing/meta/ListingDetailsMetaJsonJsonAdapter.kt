/*
 * Reads and writes ListingDetailsMetaJson as a two-key JSON object, matching keys by position in a
 * fixed name table and skipping any other keys. offer_shipping_discount_type is required, so it
 * throws when null or absent, while earnings_amount is optional and stays null in either case.
 * ListingDetailsMetaAdapter converts the instance this produces into ListingDetailsMeta and builds
 * one from ListingDetailsMeta for writing.
 */
package com.dravador.network.json.listing.meta

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see ListingDetailsMetaJson
 * @see ListingDetailsMetaAdapter
 */
class ListingDetailsMetaJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ListingDetailsMetaJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("offer_shipping_discount_type", "earnings_amount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "offerShippingDiscountType")
    private val nullableMoneyJsonAdapter: JsonAdapter<MoneyJson?> = moshi.adapter(MoneyJson::class.java, emptySet(), "earningsAmount")

    /**
     * The capacity is 21 for the prefix, 22 for the name and 1 for the parenthesis, which is 44.
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(").append("ListingDetailsMetaJson").append(')') }

    override fun fromJson(reader: JsonReader): ListingDetailsMetaJson {
        var offerShippingDiscountType: String? = null
        var earningsAmount: MoneyJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null throws here, before the loop ends.
                    offerShippingDiscountType = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerShippingDiscountType", "offer_shipping_discount_type", reader)
                }
                1 -> {
                    // An absent key and an explicit null both leave this field null.
                    earningsAmount = this.nullableMoneyJsonAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
// sanity checks for required fields
        if (offerShippingDiscountType == null) {
            // This is reached only when the key never appeared, because a null value already threw
            // inside the loop.
            throw Util.missingProperty("offerShippingDiscountType", "offer_shipping_discount_type", reader)
        }
        return ListingDetailsMetaJson(offerShippingDiscountType, earningsAmount)
    }

    override fun toJson(writer: JsonWriter, value_: ListingDetailsMetaJson?) {
        if (value_ == null) {
            // Writing a null instance needs the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offer_shipping_discount_type")
        this.stringAdapter.toJson(writer, value_.offerShippingDiscountType)
        writer.name("earnings_amount")
        // A null amount is handed to the adapter, so whether the name is kept depends on
        // serializeNulls.
        this.nullableMoneyJsonAdapter.toJson(writer, value_.earningsAmount)
        writer.endObject()
    }
}
