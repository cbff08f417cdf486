/*
 * Answers a my_interactions deeplink with the interactions page and ignores the URI and path
 * values, so every call with the same from id yields an equal result. Anvil contributes it to the
 * AppComponent set of DeeplinkHandler.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.MyInteractionsPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

@Deeplink("my_interactions")
@ContributesMultibinding(AppComponent::class)
class MyInteractionsHandler @Inject constructor(): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        return DeeplinkResult.PageData(
            MyInteractionsPageData(from = from)
        )
    }
}
