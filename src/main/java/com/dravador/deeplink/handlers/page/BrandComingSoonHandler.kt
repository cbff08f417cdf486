/*
 * Opens a brand's dropping-soon listings for a brands/:brandId/posts/coming_soon link, in the
 * department its department_id query parameter names.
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
 * Stateless and built with no arguments; the multibinding adds it to AppComponent's set of
 * DeeplinkHandler, and the brandId placeholder in the pattern is the key read below.
 */
@Deeplink("brands/:brandId/posts/coming_soon")
@ContributesMultibinding(AppComponent::class)
class BrandComingSoonHandler @Inject constructor(): DeeplinkHandler {

    /**
     * Never suspends in practice and reads only one query parameter; pathValues must hold brandId,
     * because getValue throws NoSuchElementException when the key is missing.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // departmentId is null when the link has no department_id; for example,
        // brands/12/posts/coming_soon?department_id=7 with brandId=12 in pathValues gives
        // BrandDroppingSoon("12", "7").
        return DeeplinkResult.PageData(
            ListingGridPageData(
                mode = ListingGridMode.BrandDroppingSoon(brandId = pathValues.getValue("brandId"), departmentId = uri.getQueryParameter("department_id")),
                from = from,
            )
        )
    }
}
