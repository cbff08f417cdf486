/*
 * Opens the listings a user shared for a users/:userId/shared_posts link.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.UserSharesPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * Anvil registers this handler into the app-wide set of deep link handlers. Only the userId path
 * value and the caller's from id reach the page, and the query string is never read.
 */
@Deeplink("users/:userId/shared_posts")
@ContributesMultibinding(AppComponent::class)
class UserSharesHandler @Inject constructor(): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // getValue throws NoSuchElementException if pathValues lacks userId, so callers must fill
        // it from the pattern's :userId segment.
        return DeeplinkResult.PageData(
            UserSharesPageData(userId = pathValues.getValue("userId"), from = from)
        )
    }
}
