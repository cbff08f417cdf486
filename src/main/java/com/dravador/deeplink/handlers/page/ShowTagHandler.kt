/*
 * Opens the live shows of a show tag for a showtag/:tagId/shows link, with the link's request JSON
 * as the show filter.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.ShowTagPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

@Deeplink("showtag/:tagId/shows")
@ContributesMultibinding(AppComponent::class)
class ShowTagHandler @Inject constructor(): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        return DeeplinkResult.PageData(
            ShowTagPageData(
                tagId = pathValues.getValue("tagId"),
                requestQueryParam = uri.getQueryParameter("request"),
                from = from,
            )
        )
    }
}
