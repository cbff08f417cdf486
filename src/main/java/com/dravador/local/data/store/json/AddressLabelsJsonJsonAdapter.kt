/*
 * Converts AddressLabelsJson to and from a JSON object, using Moshi's streaming reader and writer. fromJson
 * reads the keys in any order, skipping unknown ones; every field is an optional string. toJson
 * writes all the keys in a fixed order, nulls included.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Works field by field with no reflection. All eight properties are nullable, so no key is
 * required and a missing or null value never throws.
 */
class AddressLabelsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<AddressLabelsJson>() {
    /**
     * The position of each name here is the index that selectName returns, so the branches in
     * fromJson must keep this exact order: "name" is 0 and "phone" is 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "street1", "street2", "city", "state", "zip", "country", "phone")

    /**
     * One adapter serves all eight fields because they share the type String?. The last argument
     * only labels the field in Moshi's messages if the lookup fails.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The capacity 39 is the exact length of the result: 21 characters for the prefix, 17 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AddressLabelsJson").append(')')
    }

    override fun fromJson(reader: JsonReader): AddressLabelsJson {
        var name: String? = null
        var street1: String? = null
        var street2: String? = null
        var city: String? = null
        var state: String? = null
        var zip: String? = null
        var country: String? = null
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If the object repeats a key, the later value overwrites the earlier one, so the last
            // occurrence wins.
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> street1 = nullableStringAdapter.fromJson(reader)
                2 -> street2 = nullableStringAdapter.fromJson(reader)
                3 -> city = nullableStringAdapter.fromJson(reader)
                4 -> state = nullableStringAdapter.fromJson(reader)
                5 -> zip = nullableStringAdapter.fromJson(reader)
                6 -> country = nullableStringAdapter.fromJson(reader)
                7 -> phone = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched key makes selectName return -1 without consuming the name. Both
                    // the name and its value must therefore be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys never seen stay null, so an empty object {} gives labels that are all null.
        return AddressLabelsJson(
            name = name,
            street1 = street1,
            street2 = street2,
            city = city,
            state = state,
            zip = zip,
            country = country,
            phone = phone
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddressLabelsJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null. Whether those null pairs reach the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("street1")
        nullableStringAdapter.toJson(writer, value_.street1)
        writer.name("street2")
        nullableStringAdapter.toJson(writer, value_.street2)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("zip")
        nullableStringAdapter.toJson(writer, value_.zip)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }
}
