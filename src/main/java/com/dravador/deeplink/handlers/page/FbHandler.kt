/*
 * Opens find people for a connections/fb link.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.FindPeoplePageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * Registered for connections/fb through the AppComponent handler multibinding; the handler holds
 * no state.
 */
@Deeplink("connections/fb")
@ContributesMultibinding(AppComponent::class)
class FbHandler @Inject constructor(): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // The link's contents are ignored and only from is kept; the result matches what the
        // connections, find_people and screens/find_people handlers build.
        return DeeplinkResult.PageData(
            FindPeoplePageData(from = from)
        )
    }
}
