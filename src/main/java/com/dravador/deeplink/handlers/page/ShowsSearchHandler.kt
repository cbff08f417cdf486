/*
 * Opens the live show search results for a shows/search link's request JSON.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.ShowsSearchPageData
import com.dravador.utils.FeatureManager
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * The graph builds it with the FeatureManager; the shows search page itself is opened for every
 * such link, the search payload being read from the request JSON when the page launches.
 */
@Deeplink("shows/search")
@ContributesMultibinding(AppComponent::class)
class ShowsSearchHandler @Inject constructor(
    @Suppress("unused") private val featureManager: FeatureManager,
) : DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        return DeeplinkResult.PageData(
            ShowsSearchPageData(
                requestQueryParam = uri.getQueryParameter("request"),
                from = from,
            )
        )
    }
}
