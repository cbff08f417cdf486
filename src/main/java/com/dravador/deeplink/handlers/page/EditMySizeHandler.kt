/*
 * Opens the my-size editor for an edit_my_size link.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.EditMySizePageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * Registered for edit_my_size through the AppComponent handler multibinding; the handler holds no
 * state, so any instance serves any call.
 */
@Deeplink("edit_my_size")
@ContributesMultibinding(AppComponent::class)
class EditMySizeHandler @Inject constructor(): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // The link's query and path values are ignored: only the from id is carried into the page
        // data, so every edit_my_size link gives the same result apart from from.
        return DeeplinkResult.PageData(
            EditMySizePageData(from = from)
        )
    }
}
