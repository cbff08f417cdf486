/*
 * Opens closet insights for a closet_insights link.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.ClosetInsightsPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * Anvil adds this stateless handler to the AppComponent's DeeplinkHandler set, so links matching
 * the closet_insights pattern are routed here.
 */
@Deeplink("closet_insights")
@ContributesMultibinding(AppComponent::class)
class ClosetInsightsHandler @Inject constructor(): DeeplinkHandler {

    /**
     * Ignores uri and pathValues, because the pattern has no placeholders and no query value is
     * read.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // Only the from id is carried into the page data, so every matching link opens the same
        // page.
        return DeeplinkResult.PageData(
            ClosetInsightsPageData(from = from)
        )
    }
}
