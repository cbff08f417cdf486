/*
 * Opens the seller's offer-to-likers screen for a listing/:id/offer_to_likers link; the screen loads
 * the listing from its id.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.MakeSellerOfferPageData
import com.dravador.offer.seller.SellerOfferMode
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * Contributed through Anvil to AppComponent's DeeplinkHandler set. ListingOfferToLikersVariant2
 * has the same body for posts/:id/offer_to_likers, so a change here belongs there too.
 */
@Deeplink("listing/:id/offer_to_likers")
@ContributesMultibinding(AppComponent::class)
class ListingOfferToLikersVariant1 @Inject constructor(): DeeplinkHandler {

    /**
     * Only the "id" path value is read, and getValue throws NoSuchElementException if it is
     * missing.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // DeepLinkListing carries just the id, so listing/42/offer_to_likers yields a mode holding
        // "42" whatever the query string holds.
        return DeeplinkResult.PageData(
            MakeSellerOfferPageData(
                mode = SellerOfferMode.DeepLinkListing(pathValues.getValue("id")),
                from = from,
            )
        )
    }
}
