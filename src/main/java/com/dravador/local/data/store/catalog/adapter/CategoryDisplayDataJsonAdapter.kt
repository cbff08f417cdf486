/*
 * Wraps and unwraps the single categoryDomainDisplay field of CategoryDisplayData and leaves the
 * real work to CategoryDisplayJsonAdapter. CatalogDisplayJsonAdapter uses it as the step applied
 * to each map value.
 */
package com.dravador.local.data.store.catalog.adapter

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.catalog.json.CategoryDisplayDataJson
import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.models.catalog.CategoryDisplayData
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * Moshi adapter for the [CategoryDisplayData] object.
 */
@LocalDataScope
class CategoryDisplayDataJsonAdapter @Inject constructor(
    private val categoryDisplayJsonAdapter: CategoryDisplayJsonAdapter,
) : JsonAdapterMarker {

    /**
     * Reads only categoryDomainDisplay. The nested list of display orders is handled two adapters
     * further down.
     */
    @ToJson
    fun toJson(categoryDisplay: CategoryDisplayData): CategoryDisplayDataJson =
        CategoryDisplayDataJson(categoryDisplayJsonAdapter.toJson(categoryDisplay.categoryDomainDisplay))

    @FromJson
    fun fromJson(categoryDisplayJson: CategoryDisplayDataJson): CategoryDisplayData =
        CategoryDisplayData(categoryDisplayJsonAdapter.fromJson(categoryDisplayJson.categoryDomainDisplay))
}
