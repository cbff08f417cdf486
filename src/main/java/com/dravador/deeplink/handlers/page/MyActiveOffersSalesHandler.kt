/*
 * Opens the user's offers as a seller for a users/:userId/offers/sales/feed link.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.MyOffersPageData
import com.dravador.ui.fragments.offers.OfferMode
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * Anvil adds this handler to AppComponent's DeeplinkHandler set. MyActiveOffersPurchasesHandler
 * matches the sibling offers/purchases/feed route and differs only in the mode it passes.
 */
@Deeplink("users/:userId/offers/sales/feed")
@ContributesMultibinding(AppComponent::class)
class MyActiveOffersSalesHandler @Inject constructor(): DeeplinkHandler {

    /**
     * Only from varies between calls, so every link matching the route opens the same offers page.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // The mode is the constant SALES, and from is passed through unchanged so the page can be
        // tied to where the link was opened.
        return DeeplinkResult.PageData(
            MyOffersPageData(mode = OfferMode.SALES, from = from)
        )
    }
}
