/*
 * Opens the drafts for a listings/drafts link; a draft picked there is opened for editing.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.DraftsPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * Anvil adds this stateless handler to the AppComponent's DeeplinkHandler set, so listings/drafts
 * links are routed here.
 */
@Deeplink("listings/drafts")
@ContributesMultibinding(AppComponent::class)
class DraftsHandler @Inject constructor(): DeeplinkHandler {

    /**
     * Ignores uri and pathValues, so every listings/drafts link gives the same result apart from
     * from.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // Always passes FlowType.FORWARD, so a link cannot choose another drafts flow.
        return DeeplinkResult.PageData(
            DraftsPageData(flowType = DraftsPageData.FlowType.FORWARD, from = from)
        )
    }
}
