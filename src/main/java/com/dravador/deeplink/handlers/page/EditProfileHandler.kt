/*
 * Opens the profile editor for a profile/edit link.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.EditProfilePageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * Registered for profile/edit through the AppComponent handler multibinding; the handler holds no
 * state and needs no injected dependencies.
 */
@Deeplink("profile/edit")
@ContributesMultibinding(AppComponent::class)
class EditProfileHandler @Inject constructor(): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // Nothing from the uri or pathValues is used: only from reaches EditProfilePageData, so
        // every profile/edit link gives the same result apart from from.
        return DeeplinkResult.PageData(
            EditProfilePageData(from = from)
        )
    }
}
