/*
 * Opens the search entry screen for an action/search_listings link, in its default mode.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.SearchListings
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * Anvil adds this handler to the AppComponent set of DeeplinkHandler bindings; it has no
 * dependencies.
 */
@Deeplink("action/search_listings")
@ContributesMultibinding(AppComponent::class)
class SearchListingsHandler @Inject constructor(): DeeplinkHandler {

    /**
     * Ignores uri and pathValues, so any query parameters on the link have no effect.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // from is handed to the page unchanged.
        return DeeplinkResult.PageData(SearchListings(mode = null, from = from))
    }
}
