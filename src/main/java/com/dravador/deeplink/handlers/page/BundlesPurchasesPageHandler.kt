/*
 * Opens the bundles screen on the buyer tab for a users/:userId/bundles/purchases link; bundles
 * are always the signed-in user's.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.BundleContainerPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * The userId placeholder is captured by the pattern but never read, so any user id in the link
 * opens the same screen.
 */
@Deeplink("users/:userId/bundles/purchases")
@ContributesMultibinding(AppComponent::class)
class BundlesPurchasesPageHandler @Inject constructor(): DeeplinkHandler {

    /**
     * Ignores both pathValues and uri; unlike the bundles handler, a tab query parameter here does
     * not change the tab.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // Tab is fixed at BUYER on every call; the only varying input is from.
        return DeeplinkResult.PageData(
            BundleContainerPageData(tab = BundleContainerPageData.Tab.BUYER, from = from)
        )
    }
}
