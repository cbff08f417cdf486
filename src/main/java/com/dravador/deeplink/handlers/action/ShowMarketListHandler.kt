/*
 * Answers an action/show_market_list link by opening the market list drawer.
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
 * The pattern is made of two literal segments and shares the "action" node with the login, logout
 * and switch_base_market patterns.
 */
@Deeplink("action/show_market_list")
@ContributesMultibinding(AppComponent::class)
class ShowMarketListHandler @Inject constructor(): DeeplinkHandler {

    /**
     * Unlike LoginHandler and SwitchBaseMarketHandler, this handler reads no query parameter, so
     * anything in the query is ignored.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // The action takes no arguments; the link only triggers opening the drawer.
        return DeeplinkResult.Action(DeeplinkAction.ShowMarketList)
    }
}
