/*
 * Opens the user's purchases for a users/:userId/orders/purchases link.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.MyPurchasesPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * A link must carry a userId segment to match this pattern, but the handler never reads it, so
 * whichever userId the link names, the same purchases page opens.
 */
@Deeplink("users/:userId/orders/purchases")
@ContributesMultibinding(AppComponent::class)
class OrderPurchasesHandler @Inject constructor(): DeeplinkHandler {

    /**
     * uri and pathValues both go unused here.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // The page data gets only from, so the result is the same for every matching link from the
        // same origin.
        return DeeplinkResult.PageData(
            MyPurchasesPageData(from = from)
        )
    }
}
