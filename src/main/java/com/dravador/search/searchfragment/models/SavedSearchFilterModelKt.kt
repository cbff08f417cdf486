/*
 * Turns a parsed saved search into a SearchFilterModel for running the search, or a SavedSearch
 * row for storage. The first copies every field, adjusts sizes, then drops MySize when the session
 * lacks it; the second derives brand, label and department.
 */
@file:JvmName("SavedSearchFilterModelKt")

package com.dravador.search.searchfragment.models

import com.dravador.db.saved_search.model.SavedSearch
import com.dravador.utils.SearchFilterModel

fun SavedSearchFilterModel.toSearchFilterModel(isMySizeAvailableInSession: Boolean): SearchFilterModel {
    return SearchFilterModel().apply {
        this@toSearchFilterModel.facets.forEach { setFacet(it) }
        setFilters(this@toSearchFilterModel.filters.toSearchFilters())
        this@toSearchFilterModel.queryAndFacetFilters?.let {
            setQueryAndFacetFilters(it.toPrimaryFilters())
        }
        setQueryText(this@toSearchFilterModel.query)
        setSortBy(this@toSearchFilterModel.sortBy)
        setSearchContext(this@toSearchFilterModel.searchContext)
        updateSizesFromModel()

        // nullify MySize Toggle if available in saved search model but not available in session
        if (filters.size != null && filters.size!!.mySizeFlag && !isMySizeAvailableInSession) {
            filters.enableMySize(false)
            filters.size!!.enableMySize(false)
        }
    }
}

fun SavedSearchFilterModel.toSavedSearch(insertDtm: String): SavedSearch {
    // Brand searches take the first brand filter's name; a null name throws IllegalStateException.
    val brand = if (type == "brand") {
        checkNotNull(filters.brand?.get(0)?.canonicalName) {
            "If query is null brand object should be preset under query and facet filters."
        }
    } else {
        query ?: checkNotNull(filters.brand?.get(0)?.canonicalName) {
            "If type is kw - query should be present else brand should be present"
        }
    }

    // A null type is stored as kw.
    val brandLabel = type ?: "kw"
    // Exactly one department gives its id; none or several, such as men and women, gives ALL.
    val department = filters.department?.takeIf { dept -> dept.size == 1 }?.getOrNull(0)?.id ?: "ALL"
    return SavedSearch(query, brand, brandLabel, department, serverSearchId, rawJson, insertDtm)

}
