/*
 * What the search, search_listings, posts and recently_searched links open: the listing search
 * results for a filter model, with the app's default sort and the keyword recorded among the
 * user's recent searches, or the search entry screen when the link brings no search.
 */
package com.dravador.deeplink.handlers.page

import com.dravador.controllers.GlobalDbController
import com.dravador.data_model.models.ListingsSuggestedSearchItem
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.navigation.pages.SearchListings
import com.dravador.navigation.pages.SearchResultsPageData
import com.dravador.search.results.ui.SearchResultsFragment
import com.dravador.utils.FeatureManager
import com.dravador.utils.SearchFilterModel
import com.dravador.utils.StringUtils
import java.util.UUID

/**
 * The link's request JSON becomes the filter model; a link without one (or with JSON that holds no
 * model) opens the search entry screen in its default mode.
 */
internal fun searchRequestResult(
    requestQueryParam: String?,
    from: UUID,
    featureManager: FeatureManager,
    globalDbController: GlobalDbController,
): DeeplinkResult {
    val filterModel = requestQueryParam?.takeIf { it.isNotBlank() }
        ?.let { StringUtils.fromJson(it, SearchFilterModel::class.java) }
        ?: return DeeplinkResult.PageData(SearchListings(mode = null, from = from))
    // A keyword search from a link counts as a search the user ran, like one typed in the app.
    filterModel.queryText?.takeIf { it.isNotBlank() }?.let { keyword ->
        globalDbController.addNewSearchToSavedSearches(
            ListingsSuggestedSearchItem().apply { kw = keyword },
            null,
            filterModel.department
        )
    }
    return searchResultsResult(filterModel, from, featureManager, keywordSource = null)
}

internal fun searchResultsResult(
    filterModel: SearchFilterModel,
    from: UUID,
    featureManager: FeatureManager,
    keywordSource: String?,
): DeeplinkResult = DeeplinkResult.PageData(
    SearchResultsPageData(
        // A link that names no trigger runs as a listing search ("sl"), as the app's own searches do.
        searchLaunchMode = SearchResultsFragment.addSearchAndFacetPayloadsToBundle(
            filterModel.apply { if (searchTrigger == null) searchTrigger = "sl" },
            featureManager.appListingDefaultSort,
            keywordSource
        ),
        from = from,
    )
)
