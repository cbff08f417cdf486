/*
 * Reads and writes one SalesSummaryJson object with five required keys. The field adapters are
 * resolved from Moshi once and then reused. fromJson collects each value into a nullable local
 * while it scans the keys, skips unknown ones, and only checks for missing keys after endObject.
 * toJson writes all five keys in a fixed order.
 */
package com.dravador.network.json.closetmetrics.sales.summary

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.time.ZonedDateTime

class SalesSummaryJsonJsonAdapter(moshi: Moshi) : JsonAdapter<SalesSummaryJson>() {
    /**
     * The position of each key in this table is the index that the when branches in fromJson match
     * on. Reordering the table without updating those branches would store values in the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "timestamp",
        "orders_gmv",
        "seller_earnings",
        "items_sold",
        "orders_sold"
    )

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(
            ZonedDateTime::class.java,
            emptySet(),
            "timestamp"
        )

    /**
     * One adapter serves both money fields, and "ordersGMV" appears only in error paths.
     */
    private val moneyJsonAdapter: JsonAdapter<MoneyJson> =
        moshi.adapter(
            MoneyJson::class.java,
            emptySet(),
            "ordersGMV"
        )

    /**
     * Int::class.java is the primitive int type, and Moshi's built-in int adapter rejects a JSON
     * null. The same adapter serves both counts.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "itemsSold"
        )

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SalesSummaryJson").append(')')
    }

    override fun fromJson(reader: JsonReader): SalesSummaryJson {
        // These locals stay null until their key is read, which is how the code later tells a
        // missing key from a present one.
        var timestamp: ZonedDateTime? = null
        var ordersGMV: MoneyJson? = null
        var sellerEarnings: MoneyJson? = null
        var itemsSold: Int? = null
        var ordersSold: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order. A repeated key overwrites the earlier value, so
            // {"items_sold":2,"items_sold":5} yields itemsSold = 5.
            when (reader.selectName(options)) {
                // A JSON null for any required field throws here, naming both the property and the
                // JSON key.
                0 -> timestamp = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "timestamp",
                    "timestamp",
                    reader
                )

                1 -> ordersGMV = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ordersGMV",
                    "orders_gmv",
                    reader
                )

                2 -> sellerEarnings = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sellerEarnings",
                    "seller_earnings",
                    reader
                )

                3 -> itemsSold = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "itemsSold",
                    "items_sold",
                    reader
                )

                4 -> ordersSold = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ordersSold",
                    "orders_sold",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each check runs in declaration order, so the first missing key in that order is the one
        // reported. For example, an object holding only "items_sold" reports "timestamp".
        return SalesSummaryJson(
            timestamp = timestamp ?: throw Util.missingProperty(
                "timestamp",
                "timestamp",
                reader
            ),
            ordersGMV = ordersGMV ?: throw Util.missingProperty(
                "ordersGMV",
                "orders_gmv",
                reader
            ),
            sellerEarnings = sellerEarnings ?: throw Util.missingProperty(
                "sellerEarnings",
                "seller_earnings",
                reader
            ),
            itemsSold = itemsSold ?: throw Util.missingProperty("itemsSold", "items_sold", reader),
            ordersSold = ordersSold ?: throw Util.missingProperty("ordersSold", "orders_sold", reader),
        )
    }

    /**
     * A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SalesSummaryJson?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are always written in this order with every field present, so the output carries
        // all five keys that fromJson requires.
        writer.beginObject()
        writer.name("timestamp")
        zonedDateTimeAdapter.toJson(writer, value_.timestamp)
        writer.name("orders_gmv")
        moneyJsonAdapter.toJson(writer, value_.ordersGMV)
        writer.name("seller_earnings")
        moneyJsonAdapter.toJson(writer, value_.sellerEarnings)
        writer.name("items_sold")
        intAdapter.toJson(writer, value_.itemsSold)
        writer.name("orders_sold")
        intAdapter.toJson(writer, value_.ordersSold)
        writer.endObject()
    }
}
