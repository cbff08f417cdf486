/*
 * Opens the bundle (dressing room) of a buyer in a seller's closet for a
 * closet/:sellerId/dressing_room/:buyerId link.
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
 * Here the seller comes first in the path, unlike the bundles/buyers handler, but the lookups by
 * key still give the same BundlePageData.
 */
@Deeplink("closet/:sellerId/dressing_room/:buyerId")
@ContributesMultibinding(AppComponent::class)
class BundlePageHandler2 @Inject constructor(): DeeplinkHandler {

    /**
     * Throws NoSuchElementException if either sellerId or buyerId is absent from pathValues; uri
     * is never read.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // For example, closet/5/dressing_room/9 gives sellerId "5" and buyerId "9"; the argument
        // order below does not follow the path order.
        return DeeplinkResult.PageData(
            BundlePageData(
                buyerId = pathValues.getValue("buyerId"),
                sellerId = pathValues.getValue("sellerId"),
                from = from,
            )
        )
    }
}
