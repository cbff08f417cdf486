/*
 * Opens the outside page named by the url query parameter of an external link; in_app=true shows
 * it in a custom tab. A link without a url does nothing.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.ExternalPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

@Deeplink("external")
@ContributesMultibinding(AppComponent::class)
class ExternalDeeplinkHandler @Inject constructor(): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        val url = uri.getQueryParameter("url") ?: return DeeplinkResult.NoOp
        return DeeplinkResult.PageData(
            ExternalPageData(
                externalUrl = url,
                openInApp = uri.getBooleanQueryParameter("in_app", false),
                from = from,
            )
        )
    }
}
