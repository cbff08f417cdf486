/*
 * Opens a server-rendered page for a mapp/... link: a link of the web site is the page's URL itself,
 * a link in the app's own scheme opens the same path and query on the environment's web site.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.environment.Environment
import com.dravador.navigation.pages.MappPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

@Deeplink("mapp/*")
@ContributesMultibinding(AppComponent::class)
class MappPageHandler @Inject constructor(
    private val environment: Environment,
) : DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        return DeeplinkResult.PageData(
            MappPageData(url = webUrl(uri), from = from)
        )
    }

    private fun webUrl(uri: Uri): String {
        if (!uri.scheme.equals(environment.deepLinkScheme, ignoreCase = true)) return uri.toString()
        val query = uri.encodedQuery?.let { "?$it" }.orEmpty()
        return environment.baseUrls.web.trimEnd('/') + "/" + uri.host + uri.encodedPath.orEmpty() + query
    }
}
