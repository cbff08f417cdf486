/*
 * Maps the FacetsJson container to the Facets model and back by sending each facet slot through
 * the injected FacetAdapter. Category and department go straight to the conversion. The other six
 * slots are nullable and pass null through without calling FacetAdapter. The two directions use
 * the same slot-for-slot pairing of fields.
 */
package com.dravador.network.json.facets

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.facets.Facets
import com.dravador.network.di.NetworkScope
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@NetworkScope
class FacetsAdapter @Inject constructor(
    private val facetAdapter: FacetAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: FacetsJson): Facets = with(json) {
        return Facets(
            category = facetAdapter.fromJson(categoryFacets),
            department = facetAdapter.fromJson(departmentFacets),
            brand = brandFacets?.let { facetAdapter.fromJson(it) },
            size = sizeFacets?.let { facetAdapter.fromJson(it) },
            condition = conditionFacets?.let { facetAdapter.fromJson(it) },
            availability = availabilityFacets?.let { facetAdapter.fromJson(it) },
            color = colorFacets?.let { facetAdapter.fromJson(it) },
            subCategory = subCategoryFacets?.let { facetAdapter.fromJson(it) }
        )
    }

    @ToJson
    fun toJson(facets: Facets): FacetsJson = with(facets) {
        return FacetsJson(
            categoryFacets = facetAdapter.toJson(category),
            departmentFacets = facetAdapter.toJson(department),
            brandFacets = brand?.let { facetAdapter.toJson(it) },
            sizeFacets = size?.let { facetAdapter.toJson(it) },
            conditionFacets = condition?.let { facetAdapter.toJson(it) },
            availabilityFacets = availability?.let { facetAdapter.toJson(it) },
            colorFacets = color?.let { facetAdapter.toJson(it) },
            subCategoryFacets = subCategory?.let { facetAdapter.toJson(it) }
        )
    }
}
