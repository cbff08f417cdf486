/*
 * Opens the brand screen for a my_brands link, browsing the brands the user follows.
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
 * Anvil contributes this handler to AppComponent's DeeplinkHandler set, and the my_brands route
 * has no placeholders.
 */
@Deeplink("my_brands")
@ContributesMultibinding(AppComponent::class)
class MyBrandsHandler @Inject constructor(): DeeplinkHandler {

    /**
     * Builds the same page data on every call apart from from, and no query parameter changes the
     * mode.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // BrandSearchFilterLaunchMode takes its two values positionally, BRAND_BROWSE first and
        // then FORWARD_CHANNEL. Changing either one changes how the brand screen opens for every
        // my_brands link.
        return DeeplinkResult.PageData(
            BrandSearchPageData(
                mode = BrandSearchFilterLaunchMode(BrandSearchMode.BRAND_BROWSE, TransitionMode.FORWARD_CHANNEL),
                from = from,
            )
        )
    }
}
