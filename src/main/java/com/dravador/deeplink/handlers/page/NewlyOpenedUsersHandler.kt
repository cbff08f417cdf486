/*
 * Opens a filtered list of the users whose closets opened lately, for a newly_opened/users link.
 * Guests are identified by their visitor id and signed-in users by their user id; the link's
 * request query parameter goes to the list as its request.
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

@Deeplink("newly_opened/users")
@ContributesMultibinding(AppComponent::class)
class NewlyOpenedUsersHandler @Inject constructor(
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
                peopleFilterSearchTriggerMode = SearchTriggerMode.NEW_PEOPLE_FRESH_CLOSETS,
                userId = userId
            )
        )
    }
}
