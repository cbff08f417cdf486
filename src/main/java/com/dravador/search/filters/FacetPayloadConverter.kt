/*
 * Turns a search request into the facet request for the same search: the given facet names with
 * the search's filters, query, facet filters and sort order.
 */
package com.dravador.search.filters

import com.dravador.models.payload.facets.FacetPayload
import com.dravador.models.payload.search.SearchPayload

fun SearchPayload.toFacetPayload(facets: List<String>): FacetPayload = FacetPayload(
    facets = facets,
    filtersPayload = filtersPayload,
    query = query,
    queryAndFacetFiltersPayload = queryAndFacetFiltersPayload,
    sortBy = sortBy
)
