/*
 * Opens a server-rendered page for a mapp/... link. The processor hands handlers the web form of
 * every link, so the page's URL is the link itself.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.MappPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

@Deeplink("mapp/*")
@ContributesMultibinding(AppComponent::class)
class MappPageHandler @Inject constructor(): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        return DeeplinkResult.PageData(
            MappPageData(url = uri.toString(), from = from)
        )
    }
}
