/*
 * Converts between a JSON object and MarketJson using Moshi's streaming reader and writer. Three
 * shared delegate adapters, for strings, booleans and string lists, handle each value. The options
 * table maps wire keys to the index that fromJson switches on. fromJson collects each field into a
 * nullable local and builds MarketJson only after the whole object is consumed, so a null value or
 * a missing key fails with a named error. toJson writes all ten keys in a fixed order and rejects
 * a null MarketJson.
 */
package com.dravador.local.data.store.json.markets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Delegate adapters are fetched once from the given Moshi at construction and reused on every read
 * and write.
 */
class MarketJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MarketJson>() {
    /**
     * Key position is the contract: selectName returns the index of a matched key, so 0 is
     * short_name and 9 is supported_domains, and each when branch below must keep the same
     * numbering.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "short_name",
            "enabled",
            "display_name",
            "possessive_display_name",
            "short_display_name",
            "img_url_small",
            "img_url_large",
            "applicable_department_ids",
            "caller_authorized",
            "supported_domains",
        )

    /**
     * One adapter serves all six string properties; the last argument is only the property name
     * Moshi puts in its error message if no adapter can be found.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Shared by enabled and isAuthorized.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "enabled",
        )

    /**
     * Builds the List<String> type at runtime, since a generic type cannot be passed as a plain
     * class; shared by depts and supportedDomains.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java,
            ),
            emptySet(),
            "depts",
        )

    /**
     * Keys may come in any order, and if a key repeats, the later value replaces the earlier one
     * because each branch only reassigns its local.
     */
    override fun fromJson(reader: JsonReader): MarketJson {
        // Null here means the key has not been seen yet; a JSON null is rejected in the branches
        // below, so the two cases give different errors.
        var id: String? = null
        var enabled: Boolean? = null
        var displayName: String? = null
        var loadingName: String? = null
        var shortDisplayName: String? = null
        var imgUrlSmall: String? = null
        var imgUrlLarge: String? = null
        var depts: List<String>? = null
        var isAuthorized: Boolean? = null
        var supportedDomains: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"short_name":"a","extra":1} gives 0 for short_name, then -1 for extra,
            // which is skipped.
            when (reader.selectName(this.options)) {
                // A present key with a JSON null value throws at once, naming both the Kotlin
                // property and the wire key.
                0 ->
                    id =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "short_name",
                            reader,
                        )
                1 ->
                    enabled =
                        this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "enabled",
                            "enabled",
                            reader,
                        )

                2 ->
                    displayName =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "displayName",
                            "display_name",
                            reader,
                        )

                3 ->
                    loadingName =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "loadingName",
                            "possessive_display_name",
                            reader,
                        )

                4 ->
                    shortDisplayName =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "shortDisplayName",
                            "short_display_name",
                            reader,
                        )

                5 ->
                    imgUrlSmall =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "imgUrlSmall",
                            "img_url_small",
                            reader,
                        )

                6 ->
                    imgUrlLarge =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "imgUrlLarge",
                            "img_url_large",
                            reader,
                        )

                // An empty array is accepted and yields an empty list; only a JSON null is
                // rejected here.
                7 ->
                    depts =
                        this.listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "depts",
                            "applicable_department_ids",
                            reader,
                        )

                8 ->
                    isAuthorized =
                        this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isAuthorized",
                            "caller_authorized",
                            reader,
                        )

                9 ->
                    supportedDomains =
                        this.listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "supportedDomains",
                            "supported_domains",
                            reader,
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name is skipped first;
                    // skipValue then discards the whole value, including nested objects or arrays,
                    // and unknown keys never reach MarketJson.
                    reader.skipValue()
                }
            }
        }
        // Missing keys are reported only after the object is fully consumed, so every present key
        // has been read first.
        reader.endObject()
        // Arguments are checked in declaration order, so if both short_name and enabled are
        // absent, the error names short_name.
        return MarketJson(
            id =
                id ?: throw Util.missingProperty(
                    "id",
                    "short_name",
                    reader,
                ),
            enabled =
                enabled ?: throw Util.missingProperty(
                    "enabled",
                    "enabled",
                    reader,
                ),
            displayName =
                displayName ?: throw Util.missingProperty(
                    "displayName",
                    "display_name",
                    reader,
                ),
            loadingName =
                loadingName ?: throw Util.missingProperty(
                    "loadingName",
                    "possessive_display_name",
                    reader,
                ),
            shortDisplayName =
                shortDisplayName ?: throw Util.missingProperty(
                    "shortDisplayName",
                    "short_display_name",
                    reader,
                ),
            imgUrlSmall =
                imgUrlSmall ?: throw Util.missingProperty(
                    "imgUrlSmall",
                    "img_url_small",
                    reader,
                ),
            imgUrlLarge =
                imgUrlLarge ?: throw Util.missingProperty(
                    "imgUrlLarge",
                    "img_url_large",
                    reader,
                ),
            depts =
                depts ?: throw Util.missingProperty(
                    "depts",
                    "applicable_department_ids",
                    reader,
                ),
            isAuthorized =
                isAuthorized ?: throw Util.missingProperty(
                    "isAuthorized",
                    "caller_authorized",
                    reader,
                ),
            supportedDomains =
                supportedDomains ?: throw Util.missingProperty(
                    "supportedDomains",
                    "supported_domains",
                    reader,
                ),
        )
    }

    /**
     * Writes keys in the same order as the options table, whatever order the source JSON had;
     * unknown keys dropped on read are not written back.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: MarketJson?,
    ) {
        // A null MarketJson is rejected rather than written as JSON null; callers that need null
        // support must use the nullSafe() wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name call is followed by exactly one value write, which JsonWriter needs to keep
        // the object well formed.
        writer.name("short_name")
        this.stringAdapter.toJson(
            writer,
            value_.id,
        )
        writer.name("enabled")
        this.booleanAdapter.toJson(
            writer,
            value_.enabled,
        )
        writer.name("display_name")
        this.stringAdapter.toJson(
            writer,
            value_.displayName,
        )
        writer.name("possessive_display_name")
        this.stringAdapter.toJson(
            writer,
            value_.loadingName,
        )
        writer.name("short_display_name")
        this.stringAdapter.toJson(
            writer,
            value_.shortDisplayName,
        )
        writer.name("img_url_small")
        this.stringAdapter.toJson(
            writer,
            value_.imgUrlSmall,
        )
        writer.name("img_url_large")
        this.stringAdapter.toJson(
            writer,
            value_.imgUrlLarge,
        )
        writer.name("applicable_department_ids")
        this.listOfStringAdapter.toJson(
            writer,
            value_.depts,
        )
        writer.name("caller_authorized")
        this.booleanAdapter.toJson(
            writer,
            value_.isAuthorized,
        )
        writer.name("supported_domains")
        this.listOfStringAdapter.toJson(
            writer,
            value_.supportedDomains,
        )
        writer.endObject()
    }

    /**
     * Capacity 32 matches the result exactly: 21 characters for GeneratedJsonAdapter(, 10 for
     * MarketJson and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(capacity = 32) {
            append("GeneratedJsonAdapter(").append("MarketJson").append(')')
        }
}
