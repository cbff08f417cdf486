/*
 * Opens the college editor for a profile/college/edit link, filled with the signed-in user's college.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.user.session.UserSessionInfo
import com.dravador.navigation.pages.EditCollegePageData
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.first
import java.util.UUID
import javax.inject.Inject

/**
 * Tied to profile/college/edit and added to the AppComponent handler multibinding; the injected
 * SessionStore supplies the signed-in user.
 */
@Deeplink("profile/college/edit")
@ContributesMultibinding(AppComponent::class)
class EditCollegeHandler @Inject constructor(
    private val sessionStore: SessionStore
): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {

        // first() suspends until sessionInfo emits, takes that one value and stops collecting, so
        // the editor is filled from the session as it stands when the link is handled.
        val userSessionInfo = sessionStore.sessionInfo.first()
        // A session that is not a UserSessionInfo makes error() throw IllegalStateException, so no
        // result is returned; the check also smart-casts, letting profileInfo be read below.
        if(userSessionInfo !is UserSessionInfo) error("User should be logged In")

        // The college comes only from the stored profile; nothing in the link's query or path
        // values is read.
        return DeeplinkResult.PageData(
            EditCollegePageData(collegeInfo = userSessionInfo.profileInfo.college, from = from)
        )
    }
}
