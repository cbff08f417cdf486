/*
 * Opens story creation for a create-story link.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.CreateStoryPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * Anvil adds this stateless handler to the AppComponent's DeeplinkHandler set, so create-story
 * links are routed here.
 */
@Deeplink("create-story")
@ContributesMultibinding(AppComponent::class)
class CreateStoryHandler @Inject constructor(): DeeplinkHandler {

    /**
     * Ignores uri and pathValues, because the pattern has no placeholders and no query value is
     * read.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // Only the from id reaches the page data, so any query on the link has no effect on the
        // page.
        return DeeplinkResult.PageData(
            CreateStoryPageData(from = from)
        )
    }
}
