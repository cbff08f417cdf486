/*
 * Opens a listing's details for a listing/:id link; the referrer options, scroll target and banner
 * come from the query.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.ListingDetails
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * Matches listing/:id and is added to the AppComponent handler multibinding; the handler holds no
 * state.
 */
@Deeplink("listing/:id")
@ContributesMultibinding(AppComponent::class)
class ListingDetailHandlerVariant1 @Inject constructor(): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // Only id is required, and getValue throws NoSuchElementException without it;
        // referrer_opts, scroll_to and banner each become null when absent and are passed on as
        // raw strings, with the banner text handed to bannerJson unparsed.
        return DeeplinkResult.PageData(
            ListingDetails(
                listingId = pathValues.getValue("id"),
                referrerOpts = uri.getQueryParameter("referrer_opts"),
                scrollTo = uri.getQueryParameter("scroll_to"),
                bannerJson = uri.getQueryParameter("banner"),
                from = from,
            )
        )
    }
}
