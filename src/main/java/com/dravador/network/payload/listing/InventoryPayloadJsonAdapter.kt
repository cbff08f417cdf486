/*
 * Converts InventoryPayload to and from a JSON object with the keys status, multi_item,
 * size_quantities and size_quantity_revision. Each value goes through a delegate adapter taken
 * from the Moshi instance at construction. fromJson walks the object once, holds matched values in
 * locals and builds the payload only after the object ends, so absent required keys are reported
 * then. toJson writes the same four keys in a fixed order through the same delegates.
 */
package com.dravador.network.payload.listing

import com.dravador.models.listing.size.SizeQuantity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InventoryPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<InventoryPayload>() {

    /**
     * selectName returns a key's position in this list, and the index branches in fromJson depend
     * on that order; reordering one without the other silently assigns values to the wrong
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "multi_item",
        "size_quantities",
        "size_quantity_revision"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isMultiItem")
    private val nullableListOfSizeQuantityAdapter: JsonAdapter<List<SizeQuantity>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SizeQuantity::class.java),
        emptySet(), "sizeQuantities"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "revision")

    override fun fromJson(reader: JsonReader): InventoryPayload {
        reader.beginObject()
        var status: String? = null
        var isMultiItem: Boolean? = null
        var sizeQuantities: List<SizeQuantity>? = null
        var revision: Int? = null
        // Keys may come in any order, and a repeated key overwrites the earlier value. An explicit
        // JSON null for status, multi_item or size_quantity_revision fails at once via
        // unexpectedNull, while size_quantities may be null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = stringAdapter.fromJson(reader)
                   ?: throw Util.unexpectedNull("status", "status", reader)

                1 -> isMultiItem = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isMultiItem", "multi_item", reader)

                2 -> sizeQuantities = nullableListOfSizeQuantityAdapter.fromJson(reader)

                3 -> revision = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("revision", "size_quantity_revision", reader)

            }
        }
        reader.endObject()

        // A required key missing from the object throws missingProperty here, checked in argument
        // order: an object with status and multi_item but no size_quantity_revision fails on
        // revision.
        return InventoryPayload(
            status ?: throw Util.missingProperty("status", "status", reader),
            isMultiItem
                ?: throw Util.missingProperty("isMultiItem", "multi_item", reader),
            sizeQuantities,
            revision
                ?: throw Util.missingProperty(
                    "revision",
                    "size_quantity_revision",
                    reader
                )

        )
    }

    override fun toJson(writer: JsonWriter, updatedInventory: InventoryPayload?) {
        if (updatedInventory == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, updatedInventory.status)
        writer.name("multi_item")
        booleanAdapter.toJson(writer, updatedInventory.isMultiItem)
        writer.name("size_quantities")
        nullableListOfSizeQuantityAdapter.toJson(writer, updatedInventory.sizeQuantities)
        writer.name("size_quantity_revision")
        intAdapter.toJson(writer, updatedInventory.revision)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InventoryPayload)"
    }
}
