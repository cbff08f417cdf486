/*
 * Opens a bundle by id for a bundles/:bundleId link.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.BundlePageDataVariant2
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * Builds BundlePageDataVariant2, a different page type from the buyer and seller BundlePageData,
 * keyed by a single bundle id.
 */
@Deeplink("bundles/:bundleId")
@ContributesMultibinding(AppComponent::class)
class BundlePageHandlerVariant2 @Inject constructor(): DeeplinkHandler {

    /**
     * Only bundleId is read, and getValue throws if it is missing; query parameters have no
     * effect.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // bundleId is passed on as the raw path string, with no parsing or validation.
        return DeeplinkResult.PageData(
            BundlePageDataVariant2(bundleId = pathValues.getValue("bundleId"), from = from)
        )
    }
}
