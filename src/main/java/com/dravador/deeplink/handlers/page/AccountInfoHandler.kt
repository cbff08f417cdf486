/*
 * Opens the account info screen for a profile/info/edit link.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.AccountInfoPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * All three segments are literal, so neither "profile/info" nor "profile/info/edit/x" matches this
 * pattern.
 */
@Deeplink("profile/info/edit")
@ContributesMultibinding(AppComponent::class)
class AccountInfoHandler @Inject constructor(): DeeplinkHandler {

    /**
     * pathValues is always empty, and the link's query is not read.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // The page receives only from, the page that its results go back to.
        return DeeplinkResult.PageData(
            AccountInfoPageData(from = from)
        )
    }
}
