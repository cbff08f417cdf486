/*
 * Opens the listing search results for a posts link's request JSON, or the search entry screen
 * when the link has none.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.controllers.GlobalDbController
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.utils.FeatureManager
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

@Deeplink("posts")
@ContributesMultibinding(AppComponent::class)
class SearchHandlerVariant3 @Inject constructor(
    private val featureManager: FeatureManager,
    private val globalDbController: GlobalDbController,
) : DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult =
        searchRequestResult(uri.getQueryParameter("request"), from, featureManager, globalDbController)
}
