/*
 * Reads and writes ListingDetailsContainerJson as a JSON object with the keys data, presentation
 * and meta, handing each value to a Moshi adapter fetched once in the constructor. fromJson fills
 * three local slots while scanning keys in any order and then builds the object, while toJson
 * always writes all three keys in a fixed order.
 */
package com.dravador.network.json.listing.details

import com.dravador.network.json.listing.meta.ListingDetailsMetaJson
import com.dravador.network.json.listing.presentation.ListingDetailsPresentationJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ListingDetailsContainerJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ListingDetailsContainerJson>() {
    /**
     * The key order here fixes the indices selectName returns: 0 for data, 1 for presentation, 2
     * for meta, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "presentation", "meta")

    /**
     * Typed non-null, so a JSON null under data is rejected in fromJson rather than stored.
     */
    private val listingDetailsJsonImplAdapter: JsonAdapter<ListingDetailsJsonImpl> =
        moshi.adapter(ListingDetailsJsonImpl::class.java, emptySet(), "data")

    private val nullableListingDetailsPresentationJsonAdapter: JsonAdapter<ListingDetailsPresentationJson?> =
        moshi.adapter(ListingDetailsPresentationJson::class.java, emptySet(), "presentation")

    private val nullableListingDetailsMetaJsonAdapter: JsonAdapter<ListingDetailsMetaJson?> =
        moshi.adapter(ListingDetailsMetaJson::class.java, emptySet(), "meta")

    override fun toString(): String = ("GeneratedJsonAdapter(ListingDetailsContainerJson)")

    override fun fromJson(reader: JsonReader): ListingDetailsContainerJson {
        var listingDetailsJsonImpl: ListingDetailsJsonImpl? = null
        var listingDetailsPresentationJson: ListingDetailsPresentationJson? = null
        var listingDetailsMetaJson: ListingDetailsMetaJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null value fails at once, while an absent key is caught later by
                // missingProperty; a repeated key overwrites the earlier value.
                0 -> listingDetailsJsonImpl = listingDetailsJsonImplAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "data_",
                        "data", reader
                    )

                // A null or absent presentation or meta is kept as null rather than treated as an
                // error.
                1 -> listingDetailsPresentationJson = nullableListingDetailsPresentationJsonAdapter.fromJson(reader)
                2 -> listingDetailsMetaJson = nullableListingDetailsMetaJsonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped so the reader lands on the next
                    // key; skipping only the name would leave the value to be read as a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The check on data runs only after the whole object is read, so for example {"meta":{}}
        // throws here with a missing-property error.
        return ListingDetailsContainerJson(
            data = listingDetailsJsonImpl ?: throw Util.missingProperty("data_", "data", reader),
            presentation = listingDetailsPresentationJson,
            meta = listingDetailsMetaJson
        )
    }

    override fun toJson(writer: JsonWriter, value_: ListingDetailsContainerJson?) {
        if (value_ == null) {
            // Only non-null top-level values are accepted; null handling belongs to a nullSafe()
            // wrapper around this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listingDetailsJsonImplAdapter.toJson(writer, value_.data)
        writer.name("presentation")
        // The presentation key is written even when the value is null, leaving the nested adapter
        // to decide how that null is emitted.
        nullableListingDetailsPresentationJsonAdapter.toJson(writer, value_.presentation)
        writer.name("meta")
        nullableListingDetailsMetaJsonAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }
}
