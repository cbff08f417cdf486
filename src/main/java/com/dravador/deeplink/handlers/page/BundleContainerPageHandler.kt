/*
 * Opens the bundles screen for a bundles link, on the tab its tab query parameter names (buyer or
 * seller), or the screen's own choice without one.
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

@Deeplink("bundles")
@ContributesMultibinding(AppComponent::class)
class BundleContainerPageHandler @Inject constructor(): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        val tab = when (uri.getQueryParameter("tab")?.lowercase()) {
            "buyer" -> BundleContainerPageData.Tab.BUYER
            "seller" -> BundleContainerPageData.Tab.SELLER
            else -> BundleContainerPageData.Tab.UNKNOWN
        }
        return DeeplinkResult.PageData(
            BundleContainerPageData(tab = tab, from = from)
        )
    }
}
