/*
 * Opens a brand's channel for a brand/:brandId link, with the link's request JSON as the listing
 * filter.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.BrandPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * Matches the singular brand/:brandId path yet builds exactly the same BrandPageData as the
 * brands/:brandId and brands/:brandId/posts handlers; the multibinding adds it to AppComponent's
 * DeeplinkHandler set.
 */
@Deeplink("brand/:brandId")
@ContributesMultibinding(AppComponent::class)
class BrandHandlerVariant1 @Inject constructor(): DeeplinkHandler {

    /**
     * pathValues must contain brandId, since getValue throws NoSuchElementException rather than
     * returning null.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // requestQueryParam is the decoded request value, or null when absent, and is handed on as
        // a raw string without being parsed here.
        return DeeplinkResult.PageData(
            BrandPageData(
                brandId = pathValues.getValue("brandId"),
                requestQueryParam = uri.getQueryParameter("request"),
                from = from,
            )
        )
    }
}
