/*
 * Maps a my_contacts deeplink straight to the contacts page without reading the URI, the path
 * values or any session state, and carries over only the from id. Anvil contributes it to the
 * AppComponent set of DeeplinkHandler.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.MyContactsPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

@Deeplink("my_contacts")
@ContributesMultibinding(AppComponent::class)
class MyContactsHandler @Inject constructor(): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        return DeeplinkResult.PageData(
            MyContactsPageData(from = from)
        )
    }
}
