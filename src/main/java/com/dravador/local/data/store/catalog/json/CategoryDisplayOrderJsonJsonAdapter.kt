/*
 * Reads and writes CategoryDisplayOrderJson nodes, recursing into children through a list adapter
 * for the same node type. fromJson records which optional keys appeared in a bit mask. When id,
 * display and children were all present it calls the primary constructor; otherwise it calls
 * Kotlin's defaults constructor through reflection and caches that Constructor across calls. Only
 * type is mandatory, and only type rejects an explicit JSON null.
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryDisplayOrderJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryDisplayOrderJson>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "id", "display", "children")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableListOfCategoryDisplayOrderJsonAdapter:
            JsonAdapter<List<CategoryDisplayOrderJson>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        CategoryDisplayOrderJson::class.java), emptySet(), "childDisplayOrder")

    @Volatile
    private var constructorRef: Constructor<CategoryDisplayOrderJson>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CategoryDisplayOrderJson").append(')')
    }

    override fun fromJson(reader: JsonReader): CategoryDisplayOrderJson {
        var type: String? = null
        var id: String? = null
        var display: String? = null
        var childDisplayOrder: List<CategoryDisplayOrderJson>? = null
        // Starts with all bits set; reading id, display or children clears bit 1, 2 or 3, so any
        // bit still set marks a parameter left to its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    display = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    childDisplayOrder = nullableListOfCategoryDisplayOrderJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all three optional keys read, the mask is -1 with bits 1 to 3 cleared, which is
        // 0xfffffff1, so every argument is known. For example, reading only type and id leaves
        // 0xfffffffd, which takes the reflective path.
        if (mask0 == 0xfffffff1.toInt()) {
            return CategoryDisplayOrderJson(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                id = id,
                display = display,
                childDisplayOrder = childDisplayOrder
            )
        }
        // The parameter list mirrors the defaults constructor: the four properties, then the int
        // mask, then the marker, which is passed as null.
        val localConstructor = this.constructorRef ?:
            CategoryDisplayOrderJson::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            type ?: throw Util.missingProperty("type", "type", reader),
            id,
            display,
            childDisplayOrder,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CategoryDisplayOrderJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All four keys are always written; whether a null id, display or children appears depends
        // on the writer's serializeNulls setting.
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("display")
        nullableStringAdapter.toJson(writer, value_.display)
        writer.name("children")
        nullableListOfCategoryDisplayOrderJsonAdapter.toJson(writer, value_.childDisplayOrder)
        writer.endObject()
    }
}
