/*
 * Maps Catalog.Entry to and from EntryJson for Moshi. toJson and fromJson pass the same fields in
 * the same positional order, so a round trip rebuilds an entry of the same shape. Child entries,
 * categories and category features recurse into this same adapter. Sizes and size sets go to the
 * injected SizeJsonAdapter and SizeSetJsonAdapter.
 */
package com.dravador.local.data.store.catalog.adapter

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.catalog.json.EntryJson
import com.dravador.local.data.store.catalog.json.SizeJson
import com.dravador.local.data.store.catalog.json.SizeSetJson
import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.models.catalog.Catalog
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@LocalDataScope
class EntryJsonAdapter
@Inject
constructor(
    private val sizeSetJsonAdapter: SizeSetJsonAdapter,
    private val sizeJsonAdapter: SizeJsonAdapter,
) : JsonAdapterMarker {
    // Each nullable list stays null when it is absent rather than becoming empty. The recursion
    // depth follows the nesting of child entries and categories, so a deeply nested tree makes a
    // deep call stack.
    @ToJson
    fun toJson(entry: Catalog.Entry): EntryJson =
        EntryJson(
            entry.id,
            entry.display,
            entry.isListingFlowEnabled,
            entry.useSizesForMySize,
            entry.childEntries?.map { toJson(it) },
            entry.categories?.map { toJson(it) },
            entry.categoryFeatures?.map { toJson(it) },
            entry.sizes?.map { sizeJsonAdapter.toJson(it) },
            entry.sizeSets?.map { sizeSetJsonAdapter.toJson(it) },
        )

    @FromJson
    fun fromJson(entryJson: EntryJson): Catalog.Entry =
        Catalog.Entry(
            entryJson.id,
            entryJson.display,
            entryJson.isListingFlowEnabled,
            entryJson.useSizesForMySize,
            entryJson.childEntries?.map { fromJson(it) },
            entryJson.categories?.map { fromJson(it) },
            entryJson.categoryFeatures?.map { fromJson(it) },
            entryJson.sizes?.map { sizeJsonAdapter.fromJson(it) },
            entryJson.sizeSets?.map { sizeSetJsonAdapter.fromJson(it) },
        )
}
