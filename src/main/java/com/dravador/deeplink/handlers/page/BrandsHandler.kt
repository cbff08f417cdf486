/*
 * Opens the brand screen for a brands link, browsing all brands, with a follow button on each.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.BrandSearchPageData
import com.dravador.search.filters.ui.brand.BrandSearchFilterLaunchMode
import com.dravador.search.filters.ui.brand.BrandSearchMode
import com.dravador.search.filters.ui.brand.TransitionMode
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * Matches the bare brands path with no placeholders, so pathValues is expected to be empty and is
 * never read.
 */
@Deeplink("brands")
@ContributesMultibinding(AppComponent::class)
class BrandsHandler @Inject constructor(): DeeplinkHandler {

    /**
     * Neither uri nor pathValues is consulted, so query parameters on a brands link have no
     * effect, and the only input that varies the result is from.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // The launch mode is fixed: BRAND_BROWSE_FOLLOW paired with TransitionMode.FORWARD_CHANNEL
        // on every call.
        return DeeplinkResult.PageData(
            BrandSearchPageData(
                mode = BrandSearchFilterLaunchMode(BrandSearchMode.BRAND_BROWSE_FOLLOW, TransitionMode.FORWARD_CHANNEL),
                from = from,
            )
        )
    }
}
