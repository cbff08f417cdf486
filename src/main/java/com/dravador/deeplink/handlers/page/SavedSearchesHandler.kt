/*
 * Opens the saved searches for a saved_searches link, loading them as it opens.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.ExplicitSavedSearchPageData
import com.dravador.presearch.explicit.ExplicitSearchLaunchData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * The pattern has no path segments, so pathValues is empty for every match.
 */
@Deeplink("saved_searches")
@ContributesMultibinding(AppComponent::class)
class SavedSearchesHandler @Inject constructor(): DeeplinkHandler {

    /**
     * uri and pathValues both go unused, so query parameters on a saved_searches link are dropped.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // prefetchData is true for every link, and ExplicitSearchLaunchData gets no other field
        // here. Only from varies between results.
        return DeeplinkResult.PageData(
            ExplicitSavedSearchPageData(
                launchData = ExplicitSearchLaunchData(prefetchData = true),
                from = from,
            )
        )
    }
}
