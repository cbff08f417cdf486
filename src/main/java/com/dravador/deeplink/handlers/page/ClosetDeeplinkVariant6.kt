/*
 * Opens a user's closet for a closet/:closetId/posts/retail link, on its retail tab. The link's
 * query goes along as it is, and its request JSON filters the listings.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.Closet
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

@Deeplink("closet/:closetId/posts/retail")
@ContributesMultibinding(AppComponent::class)
class ClosetDeeplinkVariant6 @Inject constructor(): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        return DeeplinkResult.PageData(
            Closet(
                closetId = pathValues.getValue("closetId"),
                deeplinkTab = "retail",
                queryParams = uri.query,
                requestJson = uri.getQueryParameter("request"),
                from = from,
            )
        )
    }
}
