/*
 * Opens the bundle between a buyer and a seller for a bundles/buyers/:buyerId/sellers/:sellerId
 * link.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.BundlePageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * Both ids come from named placeholders, so the order of segments in the path does not matter to
 * BundlePageData.
 */
@Deeplink("bundles/buyers/:buyerId/sellers/:sellerId")
@ContributesMultibinding(AppComponent::class)
class BundlePageHandler1 @Inject constructor(): DeeplinkHandler {

    /**
     * Requires both buyerId and sellerId in pathValues, since getValue throws on either missing;
     * query parameters are ignored.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // For example, bundles/buyers/3/sellers/8 gives buyerId "3" and sellerId "8", the same
        // data the dressing_room handler builds for closet/8/dressing_room/3.
        return DeeplinkResult.PageData(
            BundlePageData(
                buyerId = pathValues.getValue("buyerId"),
                sellerId = pathValues.getValue("sellerId"),
                from = from,
            )
        )
    }
}
