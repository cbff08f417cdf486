/*
 * Links and unlinks a Twitter account through OAuth 1.0a with the signpost library. connect
 * fetches a request token off the main thread, then opens the auth fragment in a new activity for
 * a result. canHandle picks out that result, and process trades the returned verifier for an
 * access token, links it on the server and saves the info locally. The shared provider and
 * consumer keep the token state, so process only works after connect ran on the same instance.
 */
package com.dravador.ui.fragments.social.connections.connectors

import android.content.Intent
import android.os.Bundle
import com.dravador.application.PMApplicationSession
import com.dravador.data_model.models.toTwitterInfo
import com.dravador.environment.TwitterConfig
import com.dravador.local.data.store.session.SessionStore
import com.dravador.repository.external.ExternalRepository
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.oauth.ExternalAuthFragment
import com.dravador.ui.fragments.social.connections.manager.ConnectorInfo
import com.dravador.ui.fragments.social.connections.manager.ExternalProcessResult
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId
import com.dravador.ui.fragments.social.connections.oauth.verifiers.OauthResponseParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer
import oauth.signpost.commonshttp.CommonsHttpOAuthProvider

class TwitterConnector(
    private val activity: PMActivity,
    twitterConfig: TwitterConfig,
    private val externalRepository: ExternalRepository,
    private val externalRepositoryV2: com.dravador.repository.v2.external.ExternalRepository,
    private val session: PMApplicationSession,
    private val sessionStore: SessionStore,
    override val serviceId: ExternalServiceId,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ServiceConnector<ConnectorInfo.TwitterConnectorInfo> {
    /**
     * Holds the request-token state between connect and process; keeping one instance per
     * connector is what lets the later access-token call succeed.
     */
    private val provider = CommonsHttpOAuthProvider(
        twitterConfig.requestUrl,
        twitterConfig.accessTokenUrl,
        twitterConfig.authorizeUrl
    )
    private val consumer = CommonsHttpOAuthConsumer(twitterConfig.key, twitterConfig.secret)

    override suspend fun connect(connectorInfo: ConnectorInfo.TwitterConnectorInfo) {
        // The request-token call is network work, so it runs on the dispatcher, which is IO by
        // default.
        val shareAuthorizeBundle = withContext(dispatcher) {
            val reqToken = provider.retrieveRequestToken(consumer, connectorInfo.redirectUrl)
            val mode = ExternalAuthFragment.ShareAuthMode(reqToken, connectorInfo.redirectUrl)
            Bundle().apply {
                putParcelable("EXTERNAL_AUTH_LOAD_MODE", mode)
            }
        }
        // 197 is the request code used to recognise the Twitter auth result
        activity.launchFragmentInNewActivityForResult(shareAuthorizeBundle, ExternalAuthFragment::class.java, activity, 197)
    }

    override fun canHandle(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Only the request code is checked; resultCode and data are not looked at.
        return requestCode == 197
    }

    override suspend fun process(requestCode: Int, resultCode: Int, data: Intent): ExternalProcessResult {
        // The extras are read on the caller's thread before the switch to the dispatcher.
        val responseExtras = data.extras
        return withContext(dispatcher) {
            val responseUrl = responseExtras?.getString("OAUTH_RESPONSE_URL")
            val oauthVerifier = OauthResponseParser.parseV1(responseUrl)
            // An empty verifier throws, so the caller gets an exception instead of a result.
            if (oauthVerifier.isEmpty()) {
                throw IllegalStateException("Impartial Twitter data")
            }
            // After this call, consumer.token and tokenSecret hold the access credentials passed
            // to twitterLink.
            provider.retrieveAccessToken(consumer, oauthVerifier)
            val userId = provider.responseParameters.getFirst(OAUTH_USER_ID)
            val response = externalRepository.twitterLink(
                session.requireUserId(),
                consumer.token,
                consumer.tokenSecret,
                serviceId.id,
                userId
            )
            sessionStore.updateTwitterInfo(response.toTwitterInfo())
            ExternalProcessResult.ServiceInfo(response)
        }
    }

    override suspend fun disconnect() {
        // This runs on the caller's context. If the server unlink throws, the local share flag and
        // Twitter info are left unchanged.
        externalRepositoryV2.unlinkExternalService(session.requireUserId(), serviceId.id)
        session.setTwitterShareDialogDiplayedStatus(false)
        sessionStore.clearTwitterInfo()
    }

    companion object {
        private const val OAUTH_USER_ID = "user_id"
    }
}
