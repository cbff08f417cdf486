/*
 * Opens the live shows matching the link's request JSON for a shows/filtered link.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.ShowsFilteredPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * Fixed path with no placeholders; all filtering input comes from the query string.
 */
@Deeplink("shows/filtered")
@ContributesMultibinding(AppComponent::class)
class ShowsFilteredHandler @Inject constructor(): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // getQueryParameter returns the decoded value of request, or null when the link has none,
        // and that null is passed on as requestQueryParam; the JSON is not parsed here.
        return DeeplinkResult.PageData(
            ShowsFilteredPageData(
                requestQueryParam = uri.getQueryParameter("request"),
                from = from,
            )
        )
    }
}
