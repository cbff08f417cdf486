/*
 * Answers an action/switch_base_market link: when the market query parameter names a market the
 * app knows and the signed-in user is not already in it, the container switches to that market
 * and reloads, then opens the destination link if one is given.
 */
package com.dravador.deeplink.handlers.action

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkAction
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.session.MarketsStore
import com.dravador.local.data.store.session.SessionStore
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

@Deeplink("action/switch_base_market")
@ContributesMultibinding(AppComponent::class)
class SwitchBaseMarketHandler @Inject constructor(
    private val session: SessionStore,
    private val marketsStore: MarketsStore,
): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        val marketId = uri.getQueryParameter("market") ?: return DeeplinkResult.NoOp
        val knownMarkets = marketsStore.marketsContainer.value?.data.orEmpty() + MarketsStore.ALL
        if (knownMarkets.none { it.id == marketId } ||
            session.userSettings.value.globalMarket.id == marketId
        ) {
            return DeeplinkResult.NoOp
        }
        return DeeplinkResult.Action(
            DeeplinkAction.Refresh(
                marketId = marketId,
                destinationUrl = uri.getQueryParameter("destination"),
            )
        )
    }
}
