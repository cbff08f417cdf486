/*
 * Signs in with Google only for a signed-out session: connect launches the Google sign-in intent
 * under request code 218, canHandle claims results carrying that same code, and process pulls the
 * token and account bundle out of the returned data for login.
 */
package com.dravador.ui.fragments.social.connections.connectors

import android.content.Intent
import com.dravador.application.PMApplicationSession
import com.dravador.fb_tmblr_twitter.GoogleHelper
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.social.connections.manager.ConnectorInfo
import com.dravador.ui.fragments.social.connections.manager.ExternalProcessResult
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId
import com.dravador.ui.fragments.social.connections.manager.LoginInfo

class GoogleConnector(
    private val activity: PMActivity,
    private val session: PMApplicationSession,
    override val serviceId: ExternalServiceId,
) : ServiceConnector<ConnectorInfo.GoogleConnectorInfo> {

    override suspend fun connect(connectorInfo: ConnectorInfo.GoogleConnectorInfo) {
        GoogleHelper.getGoogleClient(activity, true)
            .run { signInIntent }
            .run { activity.startActivityForResult(this, 218) }
    }

    override suspend fun process(requestCode: Int, resultCode: Int, data: Intent): ExternalProcessResult {
        // Linking Google to an existing account is not supported, so a signed-in session always
        // fails here.
        if (session.isLoggedIn()) {
            throw UnsupportedOperationException("We cannot share on google")
        }
        val bundle = GoogleHelper.processGoogleLogin(data)
        // A bundle without a "TOKEN" string fails with IllegalArgumentException rather than
        // returning login info without a token.
        val token = bundle.getString("TOKEN")
        return LoginInfo.GoogleInfo(
            token = token ?: throw IllegalArgumentException("String for \"TOKEN\" not found."),
            args = bundle
        )
    }

    override suspend fun disconnect() {
        // Always throws, so callers cannot disconnect through this connector.
        throw UnsupportedOperationException("We don't have a way to disconnect google")
    }

    override fun canHandle(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return requestCode == 218
    }
}
