/*
 * Converts Catalog.Size to and from SizeJson for Moshi, copying all nine constructor arguments in
 * the same positional order each way. It has no dependencies of its own. EntryJsonAdapter and
 * SizesAndSystemJsonAdapter receive it by injection and call it directly for each size in their
 * lists.
 */
package com.dravador.local.data.store.catalog.adapter

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.catalog.json.SizeJson
import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.models.catalog.Catalog
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@LocalDataScope
class SizeJsonAdapter
@Inject
constructor() : JsonAdapterMarker {
    // Arguments are matched by position, so adding or reordering a field in Catalog.Size or
    // SizeJson must be mirrored in both methods to keep each value in its slot.
    @ToJson
    fun toJson(size: Catalog.Size): SizeJson =
        SizeJson(
            size.id,
            size.shortName,
            size.longName,
            size.displayWithSizeSet,
            size.display,
            size.displayWithSystem,
            size.displayWithSetAndSystem,
            size.equivalentSizes,
            size.sizeSystem,
        )

    @FromJson
    fun fromJson(sizeJson: SizeJson): Catalog.Size =
        Catalog.Size(
            sizeJson.id,
            sizeJson.shortName,
            sizeJson.longName,
            sizeJson.displayWithSizeSet,
            sizeJson.display,
            sizeJson.displayWithSystem,
            sizeJson.displayWithSetAndSystem,
            sizeJson.equivalentSizes,
            sizeJson.sizeSystem,
        )
}
