/*
 * Builds the page for a my_college deeplink. It takes the first session value, requires a
 * signed-in user, and passes that user's profile college along with the caller's from id. Anvil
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
import com.dravador.navigation.pages.MyCollegePageData
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.first
import java.util.UUID
import javax.inject.Inject

@Deeplink("my_college")
@ContributesMultibinding(AppComponent::class)
class MyCollegeHandler @Inject constructor(
    private val sessionStore: SessionStore
): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {

        // first() waits for one emission only, so the page gets the college as it stood at that
        // moment; later session updates do not reach this result.
        val userSessionInfo = sessionStore.sessionInfo.first()
        if(userSessionInfo !is UserSessionInfo) error("User should be logged In")

        return DeeplinkResult.PageData(
            MyCollegePageData(
                collegeInfo = userSessionInfo.profileInfo.college,
                from = from
            )
        )
    }
}
