/*
 * Opens the share flow of a listing for a posts/:id/share link.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.ShareListingWithId
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * Registered with AppComponent's DeeplinkHandler set via Anvil. ListingShareHandlerVariant1 maps
 * listing/:id/share to the same page data, so keep the two in step.
 */
@Deeplink("posts/:id/share")
@ContributesMultibinding(AppComponent::class)
class ListingShareHandlerVariant2 @Inject constructor(): DeeplinkHandler {

    /**
     * getValue throws NoSuchElementException when the "id" entry is absent.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // posts/42/share gives ShareListingWithId with listingId "42" and the caller's from, and
        // query parameters do not change the result.
        return DeeplinkResult.PageData(
            ShareListingWithId(listingId = pathValues.getValue("id"), from = from)
        )
    }
}
