/*
 * Reads and writes SearchResultJson as a JSON object, sending each key to a per-property adapter
 * taken from the Moshi instance at construction. fromJson gathers values into locals and records
 * in mask0 which of the defaulted properties appeared. It then builds the object in one of two
 * ways: through the plain constructor, or through a reflective default-argument constructor that
 * is looked up once and cached in constructorRef. toJson writes every property back under its JSON
 * key. The names in options, the when branches and the mask bits must stay aligned, or values land
 * in the wrong property.
 */
package com.dravador.network.json.search

import com.dravador.network.json.listing.summary.ListingSummaryJsonImpl
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.util.Objects

class SearchResultJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchResultJson>() {
    /**
     * The index of each name here must match the when branches in fromJson: 0 data, 1 more, 2
     * raw_total, 3 suggested_filters, 4 presentation, 5 search_saved, 6 search_hash_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data", "more", "raw_total", "suggested_filters",
        "presentation", "search_saved", "search_hash_id"
    )

    private val listOfListingSummaryJsonImplAdapter: JsonAdapter<List<ListingSummaryJsonImpl>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ListingSummaryJsonImpl::class.java),
            emptySet(), "data")

    private val nullableNextPageIdInfoJsonAdapter: JsonAdapter<NextPageIdInfoJson?> =
        moshi.adapter(NextPageIdInfoJson::class.java, emptySet(), "more")

    /**
     * javaObjectType asks for the boxed Integer adapter so the value may be null; Moshi's
     * primitive int adapter rejects a JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "rawTotalCount")

    private val nullableGuidedSearchFiltersDataJsonAdapter:
            JsonAdapter<GuidedSearchFiltersDataJson?> = moshi.adapter(GuidedSearchFiltersDataJson::class.java,
            emptySet(), "suggestedFilters")

    private val nullableUserSearchDataJsonAdapter: JsonAdapter<UserSearchDataJson?> =
        moshi.adapter(UserSearchDataJson::class.java, emptySet(), "userSearchData")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "searchSaved")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "searchHashId")

    @Volatile
    private var constructorRef: Constructor<SearchResultJson>? = null

    /**
     * The capacity of 38 is exactly the length of GeneratedJsonAdapter(SearchResultJson): 21 + 16
     * + 1 characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SearchResultJson").append(')')
    }

    /**
     * Throws if data is missing or null; every other key may be absent or null. When a key appears
     * twice, the later value wins because each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): SearchResultJson {
        var dataValue: List<ListingSummaryJsonImpl>? =
            null
        var moreValue: NextPageIdInfoJson? = null
        var rawTotalValue: Int? = null
        var suggestedFiltersValue: GuidedSearchFiltersDataJson? = null
        var userSearchDataValue: UserSearchDataJson? = null
        var searchSavedValue: Boolean? = null
        var searchHashIdValue: String? = null
        // All bits start set. Bit 2 (0x4) still set at the end means raw_total was never read, so
        // rawTotalCount needs its default; bits 5 and 6 do the same for search_saved and
        // search_hash_id.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the key in options, or -1 for a name not listed
            // there.
            when (reader.selectName(options)) {
                0 -> {
                    // data_ has non-null constructor property without a default value so we should be strict
                    dataValue =
                        listOfListingSummaryJsonImplAdapter.fromJson(
                            reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                1 -> {
                    moreValue =
                        nullableNextPageIdInfoJsonAdapter.fromJson(reader)
                }
                // The bit is cleared even when the value is JSON null, so "raw_total": null gives
                // rawTotalCount null rather than the default 0.
                2 -> {
                    rawTotalValue = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    suggestedFiltersValue = nullableGuidedSearchFiltersDataJsonAdapter.fromJson(
                            reader)
                }
                4 -> {
                    userSearchDataValue = nullableUserSearchDataJsonAdapter.fromJson(reader)
                }
                // Same pattern as raw_total: "search_saved": null leaves searchSaved null instead
                // of false.
                5 -> {
                    searchSavedValue = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    searchHashIdValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the caller's reader is left positioned just after this
        // object.
        reader.endObject()
        // rawTotalCount, searchSaved and searchHashId have defaults, so this value means all three
        // were read and the plain constructor is enough.
        if (mask0 == 0xffffff9b.toInt()) {
            // Worked value: 0x4 | 0x20 | 0x40 = 0x64, and its bitwise inverse is 0xffffff9b. Bits
            // 0, 1, 3 and 4 are never cleared, but the synthetic constructor only consults the
            // bits of parameters that have defaults.
            @Suppress("UNCHECKED_CAST")
            return SearchResultJson(
                    data = dataValue ?: throw Util.missingProperty("data_", "data", reader),
                    more = moreValue,
                    rawTotalCount = rawTotalValue,
                    suggestedFilters = suggestedFiltersValue,
                    userSearchData = userSearchDataValue,
                    searchSaved = searchSavedValue,
                    searchHashId = searchHashIdValue
            )
        } else {
            // Otherwise the default-argument constructor receives the mask, and bit 2 makes it use
            // 0 for rawTotalCount (bits 5 and 6: false and null).
            val localConstructor: Constructor<SearchResultJson> =
                this.constructorRef ?:
                        SearchResultJson::class.java.getDeclaredConstructor(List::class.java,
                            NextPageIdInfoJson::class.java, Int::class.javaObjectType,
                            GuidedSearchFiltersDataJson::class.java,
                            UserSearchDataJson::class.java, Boolean::class.javaObjectType,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: if only data is present, mask0 stays -1 with bits 2, 5 and 6 set, so the
            // result gets rawTotalCount 0, searchSaved false and searchHashId null. The parameter
            // list looked up above must match the property order, followed by the int mask and the
            // marker class, and the trailing null fills the marker slot.
            return localConstructor.newInstance(
                    dataValue ?: throw Util.missingProperty("data_", "data", reader),
                    moreValue,
                    rawTotalValue,
                    suggestedFiltersValue,
                    userSearchDataValue,
                    searchSavedValue,
                    searchHashIdValue,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes all seven keys in a fixed order. Whether keys with null values appear depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: SearchResultJson?) {
        // A null value throws NullPointerException with this message before anything is written.
        @Suppress("NAME_SHADOWING") val value = Objects.requireNonNull<SearchResultJson>(value,
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys go out in the same order as options. fromJson accepts them in any order, so
        // changing this order does not affect reading.
        writer.name("data")
        listOfListingSummaryJsonImplAdapter.toJson(writer, value.data)
        writer.name("more")
        nullableNextPageIdInfoJsonAdapter.toJson(writer, value.more)
        writer.name("raw_total")
        // With serializeNulls off, a null rawTotalCount drops the key, so reading it back yields
        // the default 0. With serializeNulls on, the key is read back as null.
        nullableIntAdapter.toJson(writer, value.rawTotalCount)
        writer.name("suggested_filters")
        nullableGuidedSearchFiltersDataJsonAdapter.toJson(writer, value.suggestedFilters)
        writer.name("presentation")
        nullableUserSearchDataJsonAdapter.toJson(writer, value.userSearchData)
        writer.name("search_saved")
        nullableBooleanAdapter.toJson(writer, value.searchSaved)
        writer.name("search_hash_id")
        nullableStringAdapter.toJson(writer, value.searchHashId)
        writer.endObject()
    }
}
