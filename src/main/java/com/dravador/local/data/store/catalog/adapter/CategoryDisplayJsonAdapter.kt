/*
 * Converts a CategoryDisplay to and from JSON. It copies type and domain directly and passes each
 * displayOrder element through CategoryDisplayOrderJsonAdapter, which also converts nested child
 * orders.
 */
package com.dravador.local.data.store.catalog.adapter

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.catalog.json.CategoryDisplayJson
import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.models.catalog.CategoryDisplay
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@LocalDataScope
class CategoryDisplayJsonAdapter @Inject constructor(
    private val categoryDisplayOrderAdapter: CategoryDisplayOrderJsonAdapter,
) : JsonAdapterMarker {

    /**
     * displayOrder is mapped with no null check, so it must be a non-null list. The order of its
     * elements is kept, so the display sequence is preserved.
     */
    @ToJson
    fun toJson(categoryDisplay: CategoryDisplay): CategoryDisplayJson =
        CategoryDisplayJson(
            type = categoryDisplay.type,
            domain = categoryDisplay.domain,
            displayOrder = categoryDisplay.displayOrder.map(categoryDisplayOrderAdapter::toJson),
        )

    /**
     * Mirrors toJson, so an empty displayOrder list stays empty.
     */
    @FromJson
    fun fromJson(categoryDisplayJson: CategoryDisplayJson): CategoryDisplay =
        CategoryDisplay(
            type = categoryDisplayJson.type,
            domain = categoryDisplayJson.domain,
            displayOrder = categoryDisplayJson.displayOrder.map(categoryDisplayOrderAdapter::fromJson),
        )
}
