/*
 * Declares the Retrofit endpoints for search: fetching results and facets from the same posts
 * endpoint, and saving, listing and deleting a user's explicit searches. Every call is a suspend
 * function, so callers run it in a coroutine and get either the parsed body or an exception.
 */
package com.dravador.network.search

import com.dravador.models.closetmetrics.inventory.Meta
import com.dravador.models.payload.facets.FacetPayload
import com.dravador.models.payload.search.SearchPayload
import com.dravador.models.search.explicit.ExplicitSearchesWithSearchPayloadAsString
import com.dravador.models.search.result.SearchResults
import com.dravador.network.converter.AsJson
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SearchService {

  /**
   * The payload goes through the converter tied to AsJson to form the request query value.
   * Retrofit leaves null optional flags out of the URL, and type defaults to kw.
   */
  @GET("posts")
  suspend fun getSearchResults(
    @Query("suggested_filters_count") suggestedFilters: Int? = null,
    @Query("summarize") summarize: Boolean,
    @Query("request") @AsJson searchString: SearchPayload,
    @Query("nm") searchTrigger: String,
    @Query("src") keywordSource: String?,
    @Query("max_id") nextPageValue: String?,
    @Query("save_search") saveSearch: Boolean?,
    @Query("end_of_search") endOfSearch: Boolean? = null,
    @Query("disable_fallback") disableFallback: Boolean? = null,
    @Query("type") type: String = "kw"
  ): SearchResults

  /**
   * Uses the same endpoint as getSearchResults, but sends a facet payload, omits end_of_search and
   * disable_fallback, and parses the response as Meta.
   */
  @GET("posts")
  suspend fun getSearchFacets(
    @Query("suggested_filters_count") suggestedFilters: Int? = null,
    @Query("summarize") summarize: Boolean,
    @Query("request") @AsJson searchString: FacetPayload,
    @Query("nm") searchTrigger: String,
    @Query("src") keywordSource: String,
    @Query("max_id") nextPageValue: String?,
    @Query("save_search") saveSearch: Boolean?,
    @Query("type") type: String = "kw"
  ): Meta

  /**
   * Retrofit rejects a null value for a path segment, so callers need a non-null userId despite
   * the nullable type.
   */
  @POST("users/{userId}/searches/explicit")
  suspend fun saveExplicitSearch(
    @Path("userId") userId: String?,
    @Query("request") @AsJson searchString: SearchPayload
  )

  @GET("users/{userId}/searches/explicit")
  suspend fun getExplicitSearches(@Path("userId") userId: String?): ExplicitSearchesWithSearchPayloadAsString

  /**
   * hashId fills the search_id path segment, and userId must be non-null for the same reason as
   * when saving.
   */
  @DELETE("users/{userId}/searches/explicit/{search_id}")
  suspend fun deleteExplicitSearch(
    @Path("userId") userId: String?,
    @Path("search_id") hashId: String
  )

}
