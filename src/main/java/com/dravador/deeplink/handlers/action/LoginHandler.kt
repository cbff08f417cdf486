/*
 * Answers an action/login link: the container logs in with the username and password query
 * parameters (test environments only), or opens the destination link once a user is signed in.
 */
package com.dravador.deeplink.handlers.action

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkAction
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

@Deeplink("action/login")
@ContributesMultibinding(AppComponent::class)
class LoginHandler @Inject constructor(): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        return DeeplinkResult.Action(
            DeeplinkAction.Login(
                destinationUrl = uri.getQueryParameter("destination"),
                userName = uri.getQueryParameter("username"),
                password = uri.getQueryParameter("password"),
            )
        )
    }
}
