/*
 * Reruns the user's latest search for a recently_searched link: its saved filters when it has
 * them, else its keyword across the brand facet. With no search yet, the search entry screen
 * opens.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.controllers.GlobalDbController
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.SearchListings
import com.dravador.utils.FeatureManager
import com.dravador.utils.SearchFilterModel
import com.dravador.utils.StringUtils
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

@Deeplink("recently_searched")
@ContributesMultibinding(AppComponent::class)
class RecentlySearchedHandler @Inject constructor(
    private val featureManager: FeatureManager,
    private val globalDbController: GlobalDbController,
) : DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        val latest = globalDbController.getSavedSearches(1, null).firstOrNull()
            ?: return DeeplinkResult.PageData(SearchListings(mode = null, from = from))
        val filterModel = latest.filterJson?.let { StringUtils.fromJson(it, SearchFilterModel::class.java) }
            ?: SearchFilterModel().apply {
                if (latest.isBrand) {
                    setBrand(latest.kw)
                } else {
                    queryText = latest.kw
                    setFacet("brand")
                }
                // The same trigger as a search picked from the recent list.
                searchTrigger = "sl"
            }
        // "hst": the keyword comes from the search history.
        return searchResultsResult(filterModel, from, featureManager, keywordSource = "hst")
    }
}
