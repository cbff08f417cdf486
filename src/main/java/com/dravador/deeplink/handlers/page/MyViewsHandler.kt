/*
 * Builds the views page for a my-views deeplink from one session snapshot. It requires a signed-in
 * user and passes that user's id in the page's listingId field, along with the from id.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.user.session.UserSessionInfo
import com.dravador.navigation.pages.MyViewsPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.first
import java.util.UUID
import javax.inject.Inject

@Deeplink("my-views")
@ContributesMultibinding(AppComponent::class)
class MyViewsHandler @Inject constructor(
    private val sessionStore: SessionStore
): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {

        val userSessionInfo = sessionStore.sessionInfo.first()
        // A guest or other non-user session throws IllegalStateException through error(), so
        // callers see a failure rather than NoOp.
        if(userSessionInfo !is UserSessionInfo) error("User should be logged In")

        return DeeplinkResult.PageData(
            MyViewsPageData(userId = userSessionInfo.id, from = from)
        )
    }
}
