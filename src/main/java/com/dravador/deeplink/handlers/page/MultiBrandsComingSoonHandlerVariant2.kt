/*
 * Opens the dropping-soon listings of several brands for a posts/coming_soon link: brands lists
 * them, comma-separated, and request is the listing filter.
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
 * Contributed to AppComponent's DeeplinkHandler set via Anvil.
 * MultiBrandsComingSoonHandlerVariant1 builds the same page for brands/coming-soon, so keep both
 * in step.
 */
@Deeplink("posts/coming_soon")
@ContributesMultibinding(AppComponent::class)
class MultiBrandsComingSoonHandlerVariant2 @Inject constructor(): DeeplinkHandler {

    /**
     * The route has no placeholders, so every input that shapes the page comes from the query
     * string.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // A missing request falls back to the string "{}". The brands value is split on commas and
        // blank pieces are dropped without trimming, so brands=a,,b, gives ["a", "b"], brands= or
        // no brands gives an empty list, and " a" stays " a".
        return DeeplinkResult.PageData(
            ListingGridPageData(
                mode = ListingGridMode.MultiBrandDroppingSoon(filterModel = uri.getQueryParameter("request") ?: "{}", brandList = uri.getQueryParameter("brands")?.split(",")?.filter { it.isNotBlank() } ?: emptyList()),
                from = from,
            )
        )
    }
}
