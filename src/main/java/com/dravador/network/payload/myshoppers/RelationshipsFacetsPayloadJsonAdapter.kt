/*
 * Converts RelationshipsFacetsPayload to and from JSON, passing the nested filters object to its
 * own adapter and facets to a list-of-strings adapter. fromJson rejects a JSON null for any key at
 * once. After the object ends, it rejects a missing filters or facets key on either construction
 * path. Only count has a default, so the mask tracks only its presence and chooses between the
 * plain constructor and the cached reflective one.
 */
package com.dravador.network.payload.myshoppers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelationshipsFacetsPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<RelationshipsFacetsPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("filters", "facets", "count")

    private val filtersPayloadAdapter: JsonAdapter<FiltersPayload> =
            moshi.adapter(FiltersPayload::class.java, emptySet(), "filtersPayload")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "facets")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    @Volatile
    private var constructorRef: Constructor<RelationshipsFacetsPayload>? = null

    override fun toString(): String =
            buildString(48) {
                append("GeneratedJsonAdapter(").append("RelationshipsFacetsPayload").append(')')
            }

    override fun fromJson(reader: JsonReader): RelationshipsFacetsPayload {
        var filtersPayload: FiltersPayload? = null
        var facets: List<String>? = null
        // This is only a placeholder: when count is absent, the constructor ignores this 0 and
        // applies the declared default.
        var count: Int = 0
        // Each bit still set marks a defaulted property that was absent from the JSON
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // No mask bit is cleared here, because filters and facets have no default;
                    // their presence is checked by the null tests at construction instead.
                    filtersPayload = filtersPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filtersPayload",
                            "filters", reader)
                }
                1 -> {
                    facets = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("facets",
                            "facets", reader)
                }
                2 -> {
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                            "count", reader)
                    // count is the third parameter, so its bit is 4. {"count":5} plus the required
                    // keys leaves the mask at -1 and ~4 = 0xfffffffb.
                    mask = mask and (4).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Bits 0 and 1 are never cleared, so this equality holds exactly when count was read. For
        // example, {"filters":{},"facets":[]} keeps the mask at -1 and goes to the reflective path
        // with count 0.
        if (mask == 0xfffffffb.toInt()) {
            return RelationshipsFacetsPayload(
                if (filtersPayload == null) throw Util.missingProperty("filtersPayload", "filters",
                        reader) else filtersPayload, if (facets == null) throw Util.missingProperty("facets", "facets", reader) else facets , count)
        }

        // Some properties are missing: let the synthetic constructor apply their defaults
        val localConstructor: Constructor<RelationshipsFacetsPayload> = this.constructorRef ?: RelationshipsFacetsPayload::class.java.getDeclaredConstructor(
                FiltersPayload::class.java, List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it }
        // The missing-property checks repeat here because the fast path above was skipped. The set
        // bits 0 and 1 have no effect, since those parameters have no defaults.
        return localConstructor.newInstance(
            if (filtersPayload == null) throw Util.missingProperty("filtersPayload", "filters", reader) else filtersPayload, if (facets == null) throw Util.missingProperty("facets", "facets", reader) else facets, count, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: RelationshipsFacetsPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filters")
        filtersPayloadAdapter.toJson(writer, value.filtersPayload)
        writer.name("facets")
        listOfStringAdapter.toJson(writer, value.facets)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.endObject()
    }
}
