/*
 * Opens the grid of listings picked for the user for a just_picked link.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.listing.generic.ListingGridMode
import com.dravador.navigation.pages.ListingGridPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * Second pattern for the same grid as SuggestedPostsHandlerVariant1; both use
 * ListingGridMode.JustPicked.
 */
@Deeplink("just_picked")
@ContributesMultibinding(AppComponent::class)
class SuggestedPostsHandlerVariant2 @Inject constructor(): DeeplinkHandler {

    /**
     * The result depends only on from; neither the path nor any query parameter is consulted.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // Changing the mode here without changing SuggestedPostsHandlerVariant1 would make the two
        // links open different grids.
        return DeeplinkResult.PageData(
            ListingGridPageData(mode = ListingGridMode.JustPicked, from = from)
        )
    }
}
