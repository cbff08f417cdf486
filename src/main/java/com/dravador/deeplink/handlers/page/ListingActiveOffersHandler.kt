/*
 * Opens the active offers on a listing for a posts/:id/active_offers link.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.ListingActiveOffersPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * The :id segment of posts/:id/active_offers names the listing; the handler is added to the
 * AppComponent multibinding.
 */
@Deeplink("posts/:id/active_offers")
@ContributesMultibinding(AppComponent::class)
class ListingActiveOffersHandler @Inject constructor(): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // getValue throws NoSuchElementException if pathValues has no id entry, so this relies on
        // the matched :id segment being supplied under that key; the id string is passed on
        // unchecked.
        return DeeplinkResult.PageData(
            ListingActiveOffersPageData(listingId = pathValues.getValue("id"), from = from)
        )
    }
}
