/*
 * Reads a saved-search JSON object and moves the brand, department, category_v2 and
 * category_feature arrays out of query_and_facet_filters into filters before both are parsed as
 * SavedSearchFilters. The remaining scalar fields are read through the Gson context. The incoming
 * JsonObject is changed in place, so the fullResponse string holds the new layout rather than the
 * received one.
 */
package com.dravador.utils.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.reflect.TypeToken
import com.google.gson.JsonElement
import com.dravador.search.searchfragment.models.SavedSearchFilterModel
import com.dravador.search.searchfragment.models.SavedSearchFilters
import com.dravador.network.payload.search.SearchContext
import java.lang.reflect.Type

/**
 * Converts old json to new filter model json.
 */
object SavedSearchFilterModelDeserializer : JsonDeserializer<SavedSearchFilterModel> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): SavedSearchFilterModel {
        // Input that is not a JSON object throws here, and nothing in this method catches it.
        val jsonObject = json.asJsonObject

        // A missing key gives a null element, which the context turns into null, so each of these
        // fields may be null.
        val facets = context.deserialize<List<String>>(
            jsonObject.get("facets"),
            object : TypeToken<List<String>>() {}.type
        )

        val query = context.deserialize<String>(
            jsonObject.get("query"),
            String::class.java
        )

        val sortBy = context.deserialize<String>(
            jsonObject.get("sort_by"),
            String::class.java
        )

        val clientSearchKey = context.deserialize<String>(
            jsonObject.get("client_search_key"),
            String::class.java
        )

        val searchContext = context.deserialize<SearchContext>(
            jsonObject.get("searchContext"),
            SearchContext::class.java
        )

        /*
           The queryAndFacetFilters json object contains a bunch of string's of query params as the keys.
           We are trying to separate them into their respective bins.
           For example brand, category etc..

           filterObject is the new target json object
         */
        val queryAndFacetFilters = jsonObject.getAsJsonObject("query_and_facet_filters")
        // Whenever query_and_facet_filters holds one of the moved keys, "filters" must be an
        // object, because add is called on it directly.
        val filterObject = jsonObject.getAsJsonObject("filters")
        if (queryAndFacetFilters != null) {
            // getAsJsonArray throws if the value is not an array. For example, filters
            // {"brand":["a"]} and query_and_facet_filters {"brand":["b"],"size":["m"]} become
            // filters {"brand":["b"]} and query_and_facet_filters {"size":["m"]}, because add
            // replaces an existing key.
            val brands = queryAndFacetFilters.getAsJsonArray("brand")
            if (brands != null) {
                filterObject.add("brand", brands)
                queryAndFacetFilters.remove("brand")
            }
            val dept = queryAndFacetFilters.getAsJsonArray("department")
            if (dept != null) {
                filterObject.add("department", dept)
                queryAndFacetFilters.remove("department")
            }
            val category = queryAndFacetFilters.getAsJsonArray("category_v2")
            if (category != null) {
                filterObject.add("category_v2", category)
                queryAndFacetFilters.remove("category_v2")
            }
            val catFeature = queryAndFacetFilters.getAsJsonArray("category_feature")
            if (catFeature != null) {
                filterObject.add("category_feature", catFeature)
                queryAndFacetFilters.remove("category_feature")
            }
        }

        val type = context.deserialize<String>(
            jsonObject.get("type"),
            String::class.java
        )

        // update the filters with the new filter object.
        jsonObject.add("filters", filterObject)
        // update the query_and_facet_filters to reflect the changes. (removed items that were placed in filtersObject).
        jsonObject.add("query_and_facet_filters", queryAndFacetFilters)

        // This reads the changed object, so the filter model includes the moved arrays. If either
        // object was absent, the add above stored JsonNull and the result here is null.
        val filters = context.deserialize<SavedSearchFilters>(
            jsonObject.get("filters"),
            SavedSearchFilters::class.java
        )

        // This is parsed into the same SavedSearchFilters type but without the moved keys.
        val queryAndFacetFiltersModel = context.deserialize<SavedSearchFilters>(
            jsonObject.get("query_and_facet_filters"),
            SavedSearchFilters::class.java
        )

        // The string is serialized after the move, so it contains the rewritten filters.
        val fullResponse = jsonObject.toString()

        // The arguments are positional and must follow the constructor's parameter order.
        return SavedSearchFilterModel(
            facets, filters, query, sortBy, clientSearchKey, queryAndFacetFiltersModel,
            searchContext, type, fullResponse
        )
    }
}
