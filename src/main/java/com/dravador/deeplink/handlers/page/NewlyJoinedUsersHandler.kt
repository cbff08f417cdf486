/*
 * Opens a filtered list of newly joined users. The session decides sessionInfoUserId, and the
 * URI's request query parameter fills userId. The list runs in FILTER_MODE with the
 * NEW_PEOPLE_NEWLY_JOINED trigger, and guests are accepted here instead of causing an error.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.user.session.GuestInfo
import com.dravador.models.user.session.UserSessionInfo
import com.dravador.navigation.pages.SearchTriggerMode
import com.dravador.navigation.pages.UserListFragmentPageData
import com.dravador.navigation.pages.UserListMode
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.first
import java.util.UUID
import javax.inject.Inject

@Deeplink("newly_joined/users")
@ContributesMultibinding(AppComponent::class)
class NewlyJoinedUsersHandler @Inject constructor(
    private val sessionStore: SessionStore
): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {

        // Guests are identified by their visitor id, signed-in users by their user id
        val userId = when(val sessionInfo = sessionStore.sessionInfo.first()){
            is GuestInfo -> sessionInfo.visitorId
            is UserSessionInfo -> sessionInfo.id
        }

        return DeeplinkResult.PageData(
            UserListFragmentPageData(
                userListMode = UserListMode.FILTER_MODE,
                requestQueryParam = uri.getQueryParameter("request"),
                from = from,
                peopleFilterSearchTriggerMode = SearchTriggerMode.NEW_PEOPLE_NEWLY_JOINED,
                userId = userId
            )
        )
    }
}
