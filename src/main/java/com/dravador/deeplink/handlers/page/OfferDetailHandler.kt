/*
 * Opens an offer's details for an offers/:offerId link.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.OfferDetailsPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * The ":offerId" segment is what fills pathValues under the key "offerId", so this pattern and the
 * key read below must stay spelled alike.
 */
@Deeplink("offers/:offerId")
@ContributesMultibinding(AppComponent::class)
class OfferDetailHandler @Inject constructor(): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // getValue throws if "offerId" is absent, rather than passing null. The uri and its query
        // string are not read, so only the path id and the caller's from reach the page.
        return DeeplinkResult.PageData(
            OfferDetailsPageData(offerId = pathValues.getValue("offerId"), from = from)
        )
    }
}
