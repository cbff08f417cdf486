/*
 * Converts InventoryJson to and from a JSON object by handing each field's value to a per-type
 * adapter that is fetched from the Moshi instance once, at construction. While reading, each key
 * is matched against a fixed name table by position, and unknown keys are skipped. The five
 * required fields throw on an explicit null, and they throw again after the object closes if any
 * of them never appeared. Writing emits all eight names in a fixed order and passes optional
 * values to their adapters even when they are null.
 */
package com.dravador.network.json.listing.inventory

import com.dravador.network.json.listing.size.SizeQuantityJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * @see InventoryJson
 */
class InventoryJsonJsonAdapter(moshi: Moshi) : JsonAdapter<InventoryJson>() {
    /**
     * selectName returns a position in this list, so the case numbers 0 to 7 in fromJson depend on
     * this order, and inserting or reordering a name would shift every case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
        "status_changed_at", "size_quantity_revision", "multi_item", "size_quantities",
        "selected_size_quantity", "last_unit_reserved_at", "caller_has_reserved")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "status")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(), "statusChangedAt")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "sizeQuantityRevision")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "multiItem")

    private val listOfSizeQuantityJsonAdapter: JsonAdapter<List<SizeQuantityJson>> =
        moshi.adapter<List<SizeQuantityJson>>(Types.newParameterizedType(List::class.java,
                SizeQuantityJson::class.java), emptySet(), "sizeQuantities")

    /**
     * This asks for the same SizeQuantityJson class as the list elements use, since Kotlin
     * nullability is not part of the Java type, and the field may simply stay null.
     */
    private val nullableSizeQuantityJsonAdapter: JsonAdapter<SizeQuantityJson?> =
        moshi.adapter<SizeQuantityJson?>(SizeQuantityJson::class.java, emptySet(),
            "selectedSizeQuantity")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "lastUnitReservedAt")

    /**
     * javaObjectType asks for the boxed Boolean so a null value can be represented, whereas
     * multiItem above uses the primitive type and cannot be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "callerHasReserved")

    /**
     * The capacity is the exact length of the result: 21 for the prefix, 13 for the name and 1 for
     * the closing parenthesis, making 35.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("InventoryJson").append(')')
    }

    override fun fromJson(reader: JsonReader): InventoryJson {
        // Every local starts null, so after the loop a null required field means its key never
        // appeared, because an explicit JSON null would already have thrown.
        var status: String? = null
        var statusChangedAt: ZonedDateTime? = null
        var sizeQuantityRevision: Int? = null
        var multiItem: Boolean? = null
        var sizeQuantities: List<SizeQuantityJson>? = null
        var selectedSizeQuantity: SizeQuantityJson? = null
        var lastUnitReservedAt: ZonedDateTime? = null
        var callerHasReserved: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one, since each case simply
            // reassigns its local.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, which leaves the reader
                    // on the next name.
                    reader.skipValue()
                }
                0 -> {
                    // The error carries both the Kotlin property name and the JSON key, so the
                    // message points at the field in the payload.
                    status = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                }
                1 -> {
                    statusChangedAt = this.zonedDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("statusChangedAt", "status_changed_at", reader)
                }
                2 -> {
                    sizeQuantityRevision = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sizeQuantityRevision", "size_quantity_revision",
                            reader)
                }
                3 -> {
                    multiItem = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("multiItem", "multi_item", reader)
                }
                4 -> {
                    sizeQuantities = this.listOfSizeQuantityJsonAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sizeQuantities", "size_quantities", reader)
                }
                5 -> {
                    // For optional fields, an absent key and an explicit null both end as null and
                    // cannot be told apart afterward.
                    selectedSizeQuantity = this.nullableSizeQuantityJsonAdapter.fromJson(reader)
                }
                6 -> {
                    lastUnitReservedAt = this.nullableZonedDateTimeAdapter.fromJson(reader)
                }
                7 -> {
                    callerHasReserved = this.nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // sanity checks for required fields
        if (status == null) {
            // For example, {"status":"x"} passes this check but fails at status_changed_at, so
            // only the first missing field in this order is reported.
            throw Util.missingProperty("status", "status", reader)
        }
        if (statusChangedAt == null) {
            throw Util.missingProperty("statusChangedAt", "status_changed_at", reader)
        }
        if (sizeQuantityRevision == null) {
            throw Util.missingProperty("sizeQuantityRevision", "size_quantity_revision", reader)
        }
        if (multiItem == null) {
            throw Util.missingProperty("multiItem", "multi_item", reader)
        }
        if (sizeQuantities == null) {
            throw Util.missingProperty("sizeQuantities", "size_quantities", reader)
        }
        // Arguments are passed by position, so they must follow InventoryJson's constructor order.
        return InventoryJson(status, statusChangedAt, sizeQuantityRevision, multiItem,
            sizeQuantities, selectedSizeQuantity, lastUnitReservedAt, callerHasReserved)
    }

    override fun toJson(writer: JsonWriter, value_: InventoryJson?) {
        if (value_ == null) {
            // A null instance throws instead of writing JSON null, so callers that need null
            // output must use the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        this.stringAdapter.toJson(writer, value_.status)
        writer.name("status_changed_at")
        this.zonedDateTimeAdapter.toJson(writer, value_.statusChangedAt)
        writer.name("size_quantity_revision")
        this.intAdapter.toJson(writer, value_.sizeQuantityRevision)
        writer.name("multi_item")
        this.booleanAdapter.toJson(writer, value_.multiItem)
        writer.name("size_quantities")
        this.listOfSizeQuantityJsonAdapter.toJson(writer, value_.sizeQuantities)
        writer.name("selected_size_quantity")
        // Whether a null optional value leaves its name in the output depends on the writer's
        // serializeNulls setting.
        this.nullableSizeQuantityJsonAdapter.toJson(writer, value_.selectedSizeQuantity)
        writer.name("last_unit_reserved_at")
        this.nullableZonedDateTimeAdapter.toJson(writer, value_.lastUnitReservedAt)
        writer.name("caller_has_reserved")
        this.nullableBooleanAdapter.toJson(writer, value_.callerHasReserved)
        writer.endObject()
    }
}
