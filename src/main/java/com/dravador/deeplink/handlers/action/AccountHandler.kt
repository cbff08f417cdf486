/*
 * Answers a account link by switching the main screen to its account tab.
 */
package com.dravador.deeplink.handlers.action

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkAction
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * Matches only the one-segment path "account", for example a link in the app's own scheme whose
 * host is "account" and whose path is empty.
 */
@Deeplink("account")
@ContributesMultibinding(AppComponent::class)
class AccountHandler @Inject constructor(): DeeplinkHandler {

    /**
     * The pattern has no ":name" segment, so pathValues is always empty here, and uri and from go
     * unread.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // An Action rather than PageData, so no page is opened for this link.
        return DeeplinkResult.Action(DeeplinkAction.TabSwitch(DeeplinkAction.TabSwitchIndex.ACCOUNT))
    }
}
