/*
 * Runs an authorization link flow for an Instagram account. connect builds an authorization URL on
 * the dispatcher and opens ExternalAuthFragment in a new activity with request code 200. canHandle
 * matches results on that code, and process parses a code from the returned URL, links the account
 * through the repository and stores the returned info in the session store. disconnect unlinks on
 * the server, then clears the stored info.
 */
package com.dravador.ui.fragments.social.connections.connectors

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.dravador.application.PMApplicationSession
import com.dravador.data_model.models.toInstagramInfo
import com.dravador.environment.InstagramConfig
import com.dravador.local.data.store.session.SessionStore
import com.dravador.repository.external.ExternalRepository
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.oauth.ExternalAuthFragment
import com.dravador.ui.fragments.social.connections.manager.ConnectorInfo
import com.dravador.ui.fragments.social.connections.manager.ExternalProcessResult
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId
import com.dravador.ui.fragments.social.connections.oauth.verifiers.OauthResponseParser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstagramConnector(
    private val activity: PMActivity,
    private val instagramConfig: InstagramConfig,
    private val externalRepository: ExternalRepository,
    private val externalRepositoryV2: com.dravador.repository.v2.external.ExternalRepository,
    private val session: PMApplicationSession,
    private val sessionStore: SessionStore,
    override val serviceId: ExternalServiceId,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ServiceConnector<ConnectorInfo.InstagramConnectorInfo> {

    override suspend fun connect(connectorInfo: ConnectorInfo.InstagramConnectorInfo) {
        val args = withContext(dispatcher) {
            val url = Uri.parse(instagramConfig.baseUrl)
            // The query carries the client id, response type code, scope user_profile, a new state
            // value and the redirect URL. The redirect is also given to the fragment with the full
            // URL.
            val auth = url.buildUpon()
                .appendQueryParameter(KEY_CLIENT_ID, instagramConfig.clientId)
                .appendQueryParameter(KEY_RESPONSE_TYPE, CODE)
                .appendQueryParameter(KEY_SCOPE, USER_PROFILE)
                .appendQueryParameter(OauthResponseParser.STATE_KEY, OauthResponseParser.newState())
                .appendQueryParameter(KEY_REDIRECT_URL, connectorInfo.redirectUrl)
                .build()
            ExternalAuthFragment.ShareAuthMode(auth.toString(), connectorInfo.redirectUrl).let {
                Bundle().apply { putParcelable("EXTERNAL_AUTH_LOAD_MODE", it) }
            }
        }
        // Request code 200 must equal the value checked in canHandle, or the result is not matched
        // to this connector.
        activity.launchFragmentInNewActivityForResult(args, ExternalAuthFragment::class.java, activity, 200)
    }

    override suspend fun process(requestCode: Int, resultCode: Int, data: Intent): ExternalProcessResult {
        val extras = data.extras
        return withContext(dispatcher) {
            // A missing extras bundle or key gives a null url, which is passed to parseV2
            // unchanged.
            val url = extras?.getString("OAUTH_RESPONSE_URL")
            var code = OauthResponseParser.parseV2(url)
            // An empty parsed code throws before any repository call, so nothing is linked or
            // stored.
            if(code.isEmpty()){
                throw IllegalStateException("Impartial Data on Results for Pinterest")
            } else{
                // The linked user result feeds both the session store and the returned
                // ServiceInfo.
                val userId = session.requireUserId()
                val user = externalRepository.instagramLink(userId, code, serviceId.id)
                sessionStore.updateInstagramInfo(user.toInstagramInfo())
                ExternalProcessResult.ServiceInfo(user)
            }
        }
    }

    override suspend fun disconnect() {
        // Unlinking runs first, so if it throws, the locally stored Instagram info is kept.
        externalRepositoryV2.unlinkExternalService(session.requireUserId(), serviceId.id)
        sessionStore.clearInstagramInfo()
    }

    override fun canHandle(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Only the request code is compared; resultCode and data are not checked.
        return requestCode == 200
    }

    companion object {
        private const val KEY_CLIENT_ID = "client_id"
        private const val KEY_RESPONSE_TYPE = "response_type"
        private const val CODE = "code"
        private const val KEY_SCOPE = "scope"
        private const val USER_PROFILE = "user_profile"
        private const val KEY_REDIRECT_URL = "redirect_uri"
    }
}
