/*
 * Reads and writes MyAddressDataJson as a JSON object with the keys addresses,
 * default_shipping_address_id and default_return_address_id. fromJson matches each key by its
 * index in options and hands the value to either the list adapter or the nullable string adapter.
 * It skips unknown keys. toJson emits all three keys in a fixed order.
 */
package com.dravador.network.json.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MyAddressDataJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MyAddressDataJson>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is addresses, 1 is the
     * shipping id and 2 is the return id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addresses",
            "default_shipping_address_id", "default_return_address_id")

    /**
     * Built once per adapter instance from the Moshi instance, so each element is decoded by
     * whatever adapter Moshi provides for AddressJson.
     */
    private val listOfAddressJsonAdapter: JsonAdapter<List<AddressJson>> =
            moshi.adapter<List<AddressJson>>(Types.newParameterizedType(List::class.java, AddressJson::class.java), emptySet(), "addresses")

    /**
     * Both default id fields use this adapter, since either one may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "defaultShippingAddressId")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MyAddressDataJson").append(')')
    }

    override fun fromJson(reader: JsonReader): MyAddressDataJson {
        reader.beginObject()
        var addresses: List<AddressJson>? = null
        var defaultShippingAddressId: String? = null
        var defaultReturnAddressId: String? = null
        // Each branch only reassigns its variable, so if a key appears twice, the last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for addresses fails here at once, whereas an absent key fails only
                // after the whole object has been read.
                0 -> addresses = listOfAddressJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addresses",
                        "addresses", reader)
                1 -> defaultShippingAddressId = nullableStringAdapter.fromJson(reader)
                2 -> defaultReturnAddressId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and the value must both be consumed so that the reader stays
                    // positioned at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Check for missing values
        if (addresses == null) {
            // A missing addresses key is an error, while missing id keys just leave those fields
            // null.
            throw Util.missingProperty("addresses", "addresses", reader)
        }

        return MyAddressDataJson(
                addresses = addresses,
                defaultShippingAddressId = defaultShippingAddressId,
                defaultReturnAddressId = defaultReturnAddressId
        )
    }

    override fun toJson(writer: JsonWriter, value_: MyAddressDataJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addresses")
        listOfAddressJsonAdapter.toJson(writer, value_.addresses)
        writer.name("default_shipping_address_id")
        nullableStringAdapter.toJson(writer, value_.defaultShippingAddressId)
        writer.name("default_return_address_id")
        nullableStringAdapter.toJson(writer, value_.defaultReturnAddressId)
        writer.endObject()
    }
}
