/*
 * Links a YouTube account through Google Sign-In with a read-only YouTube scope and an offline
 * server auth code, then sends that code to the backend. connect launches the sign-in screen with
 * request code 201. The host sends the activity result to canHandle, which matches that code, and
 * then to link, which reads the account, exchanges the auth code through the repository and stores
 * the returned info in the session. connect must run first, because link parses the Intent that
 * this sign-in screen returns.
 */
package com.dravador.ui.fragments.social.connections.connectors

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.dravador.application.PMApplicationSession
import com.dravador.data_model.models.ExternalServiceInfo
import com.dravador.repository.external.ExternalRepository
import com.dravador.ui.fragments.social.connections.manager.ConnectorInfo
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId

class YoutubeConnector(
    private val activity: Activity,
    private val googleSignUpKey: String,
    private val externalRepository: ExternalRepository,
    private val session: PMApplicationSession,
    override val serviceId: ExternalServiceId
) : ServiceConnector<ConnectorInfo.YoutubeConnectorInfo> {

    override suspend fun connect(connectorInfo: ConnectorInfo.YoutubeConnectorInfo) {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestId()
            .requestEmail()
            .requestProfile()
            .requestScopes(Scope(YOUTUBE_SCOPE))
            .requestServerAuthCode(googleSignUpKey, true)
            .build()

        val mGoogleSignInClient = GoogleSignIn.getClient(activity, gso)
        // signOut returns a Task that is not awaited, so the sign-in intent is built without
        // waiting for it to finish.
        mGoogleSignInClient.signOut()
        val signInIntent = mGoogleSignInClient.signInIntent
        activity.startActivityForResult(signInIntent, 201)
    }

    override suspend fun link(requestCode: Int, resultCode: Int, data: Intent?): ExternalServiceInfo {
        // getResult throws ApiException when sign-in failed or was cancelled, and the exception
        // propagates out of link.
        val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
        // A null account or missing auth code throws IllegalStateException, so no repository call
        // is made.
        val authCode = checkNotNull(account?.serverAuthCode) { "Impartial Youtube Sign in Data" }
        return externalRepository.youtubeLink(
            session.requireUserId(),
            authCode,
            serviceId.id
        ).also { session.updateYoutubeData(it) }
    }

    override suspend fun disconnect() {
        TODO("Not yet implemented")
    }

    /**
     * resultCode is ignored, so a cancelled sign-in still reaches link, where getResult throws.
     */
    override fun canHandle(requestCode: Int, resultCode: Int, data: Intent?): Boolean = requestCode == 201

    companion object {
        private const val YOUTUBE_SCOPE = "https://www.googleapis.com/auth/youtube.readonly"
    }
}
