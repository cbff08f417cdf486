/*
 * Opens the active offers feed for a users/:userId/offers/feed link; the feed is always the
 * signed-in user's, so the path id is not read.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.ActiveOffersPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

@Deeplink("users/:userId/offers/feed")
@ContributesMultibinding(AppComponent::class)
class ActiveOffersHandler @Inject constructor(): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        return DeeplinkResult.PageData(
            ActiveOffersPageData(from = from)
        )
    }
}
