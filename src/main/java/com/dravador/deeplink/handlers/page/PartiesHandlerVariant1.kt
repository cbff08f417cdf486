/*
 * Opens the list of parties for a parties link.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.AllPartiesPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * PartiesHandlerVariant2 builds this same page for the "events" path, so the two links open the
 * same list.
 */
@Deeplink("parties")
@ContributesMultibinding(AppComponent::class)
class PartiesHandlerVariant1 @Inject constructor(): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // Nothing from the uri or pathValues is read. Every parties link, whatever its query
        // string, gives an AllPartiesPageData that carries only from.
        return DeeplinkResult.PageData(
            AllPartiesPageData(from = from)
        )
    }
}
