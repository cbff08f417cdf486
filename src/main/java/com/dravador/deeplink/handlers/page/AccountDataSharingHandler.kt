/*
 * Opens the data sharing (do not sell) settings for an account/data-sharing link.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.AccountDataSharingPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * This pattern passes through the same "account" trie node as AccountHandler, so a path that stops
 * at "account" goes to AccountHandler instead of here.
 */
@Deeplink("account/data-sharing")
@ContributesMultibinding(AppComponent::class)
class AccountDataSharingHandler @Inject constructor(): DeeplinkHandler {

    /**
     * Only from is used; the pattern has no ":name" segment, so pathValues is empty.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // PageData opens a page, and from tells that page where its results go back to.
        return DeeplinkResult.PageData(
            AccountDataSharingPageData(from = from)
        )
    }
}
