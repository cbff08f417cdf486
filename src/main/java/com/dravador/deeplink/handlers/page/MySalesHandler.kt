/*
 * Answers a my-sales deeplink with the sales page and passes only the from id, positionally. Its
 * key uses a hyphen where most of these handlers use an underscore. The URI and path values are
 * ignored, and Anvil contributes it to the AppComponent set of DeeplinkHandler.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.MySalesPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

@Deeplink("my-sales")
@ContributesMultibinding(AppComponent::class)
class MySalesHandler @Inject constructor(): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        return DeeplinkResult.PageData(
            MySalesPageData(from)
        )
    }
}
