/*
 * Opens the dressing rooms for a dressing_rooms link, on the tab its tab query parameter names.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.DressingRoomsPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * Anvil adds this handler to the DeeplinkHandler multibinding of AppComponent, and the annotation
 * ties it to the dressing_rooms path.
 */
@Deeplink("dressing_rooms")
@ContributesMultibinding(AppComponent::class)
class DressingRoomsHandler @Inject constructor(): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // The tab value is passed on as given, with no check against known tabs; getQueryParameter
        // returns null when the link has no tab parameter, so DressingRoomsPageData then receives
        // null.
        return DeeplinkResult.PageData(
            DressingRoomsPageData(tab = uri.getQueryParameter("tab"), from = from)
        )
    }
}
