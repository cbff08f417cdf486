/*
 * Holds a saved search parsed from JSON with Gson (facets, filters, query, sort, context and
 * type), with JSON keys remapped by the SerializedName annotations.
 */
package com.dravador.search.searchfragment.models

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.dravador.network.payload.search.SearchContext

/**
 * serverSearchId is read from the client_search_key key; rawJson is mutable and stays null unless
 * set after parsing or present as a rawJson key.
 */
data class SavedSearchFilterModel(val facets: List<String>, val filters: SavedSearchFilters, val query: String?,
                             @SerializedName("sort_by") val sortBy: String?,
                             @SerializedName("client_search_key") val serverSearchId: String,
                             @SerializedName("query_and_facet_filters") val queryAndFacetFilters: SavedSearchFilters?,
                             val searchContext: SearchContext?,
                             val type: String?, var rawJson: String? = null) {
    companion object {
        @JvmStatic
        fun getModelFromJson(json: String): SavedSearchFilterModel {
            return GsonBuilder().create().fromJson(json, SavedSearchFilterModel::class.java)
        }
    }
}
