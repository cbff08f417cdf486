/*
 * Builds the page for a my_city deeplink from the current session. It reads one session snapshot,
 * requires a signed-in user, and hands that user's profile location to the city page. Anvil
 * contributes the handler to the AppComponent multibound set of DeeplinkHandler.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.user.session.UserSessionInfo
import com.dravador.navigation.pages.MyCityPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.first
import java.util.UUID
import javax.inject.Inject

@Deeplink("my_city")
@ContributesMultibinding(AppComponent::class)
class MyCityHandler @Inject constructor(
    private val sessionStore: SessionStore
): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {

        val userSessionInfo = sessionStore.sessionInfo.first()
        // A guest or any other non-user session throws IllegalStateException here instead of
        // returning NoOp.
        if(userSessionInfo !is UserSessionInfo) error("User should be logged In")

        return DeeplinkResult.PageData(
            MyCityPageData(
                locationInfo = userSessionInfo.profileInfo.location,
                from = from
            )
        )
    }
}
