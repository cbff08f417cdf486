/*
 * Answers a news link by switching the main screen to its news tab.
 */
package com.dravador.deeplink.handlers.action

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkAction
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * "news" is a literal segment, so the trie tries it before any ":name" or "*" pattern at the first
 * segment and picks it when several could match.
 */
@Deeplink("news")
@ContributesMultibinding(AppComponent::class)
class NewsHandler @Inject constructor(): DeeplinkHandler {

    /**
     * This never reads the link and never throws, so every "news" link gives the same result.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // The container receives an Action carrying the NEWS tab index and switches to that tab.
        return DeeplinkResult.Action(DeeplinkAction.TabSwitch(DeeplinkAction.TabSwitchIndex.NEWS))
    }
}
