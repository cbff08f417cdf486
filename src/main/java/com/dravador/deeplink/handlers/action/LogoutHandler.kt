/*
 * Answers an action/logout link by asking the container activity to log the user out. Production
 * builds never log out from a link; there the link does nothing.
 */
package com.dravador.deeplink.handlers.action

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkAction
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.environment.Environment
import com.dravador.environment.Production
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

@Deeplink("action/logout")
@ContributesMultibinding(AppComponent::class)
class LogoutHandler @Inject constructor(
    private val environment: Environment,
) : DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        if (environment is Production) return DeeplinkResult.NoOp
        return DeeplinkResult.Action(DeeplinkAction.Logout)
    }
}
