/*
 * Answers a boutiques link by switching to the shop tab, where the boutiques are.
 */
package com.dravador.deeplink.handlers.page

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
 * This is a separate literal pattern whose outcome matches ShopHandler's.
 */
@Deeplink("boutiques")
@ContributesMultibinding(AppComponent::class)
class BoutiquesHandler @Inject constructor(): DeeplinkHandler {

    /**
     * Nothing from the link is read, so every "boutiques" link gives the same result.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // Although this handler sits in the page package, it returns an Action that switches tabs
        // rather than PageData.
        return DeeplinkResult.Action(DeeplinkAction.TabSwitch(DeeplinkAction.TabSwitchIndex.SHOP))
    }
}
