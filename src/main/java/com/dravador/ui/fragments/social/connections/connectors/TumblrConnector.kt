/*
 * Links a Tumblr account through OAuth 1.0a using the signpost library. connect fetches a request
 * token and opens ExternalAuthFragment for a result under request code 198. canHandle matches that
 * code so the returned Intent is sent to process. process turns the callback URL into an access
 * token using the same provider and consumer, which keep token state between the two calls, then
 * links the account and caches it in sessionStore. disconnect unlinks the account and clears the
 * local Tumblr state.
 */
package com.dravador.ui.fragments.social.connections.connectors

import android.content.Intent
import android.os.Bundle
import com.dravador.application.PMApplicationSession
import com.dravador.data_model.models.toTumblrInfo
import com.dravador.environment.TumblrConfig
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
import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer
import oauth.signpost.commonshttp.CommonsHttpOAuthProvider

class TumblrConnector(
    private val activity: PMActivity,
    tumblrConfig: TumblrConfig,
    val externalRepository: ExternalRepository,
    private val externalRepositoryV2: com.dravador.repository.v2.external.ExternalRepository,
    val session: PMApplicationSession,
    val sessionStore: SessionStore,
    override val serviceId: ExternalServiceId,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ServiceConnector<ConnectorInfo.TumblrConnectorInfo> {

    /**
     * Built once per connector, so connect and process must run on the same instance for the
     * request token to still be held when the callback arrives.
     */
    val provider = CommonsHttpOAuthProvider(
        tumblrConfig.requestUrl,
        tumblrConfig.accessTokenUrl,
        tumblrConfig.authorizeUrl
    )
    val consumer = CommonsHttpOAuthConsumer(tumblrConfig.key, tumblrConfig.secret)

    override suspend fun connect(connectorInfo: ConnectorInfo.TumblrConnectorInfo) {
        // Request code that canHandle() listens for
        val requestCode: Int = 198

        // retrieveRequestToken makes blocking HTTP calls, so it runs on the dispatcher, which is
        // IO by default.
        val authUrl = withContext(dispatcher) {
            val url = provider.retrieveRequestToken(consumer, connectorInfo.redirectUrl)
            ExternalAuthFragment.ShareAuthMode(
                url,
                connectorInfo.redirectUrl
            )
        }


        // Launch authorization and set the result code to listen for this value,
        activity.launchFragmentInNewActivityForResult(
            Bundle().apply {
                putParcelable("EXTERNAL_AUTH_LOAD_MODE", authUrl)
            },
            ExternalAuthFragment::class.java,
            activity,
            requestCode
        )
    }

    override suspend fun process(
        requestCode: Int,
        resultCode: Int,
        data: Intent
    ): ExternalProcessResult {
        val userId = data.extras
        return withContext(dispatcher) {
            val result: String? = userId?.getString("OAUTH_RESPONSE_URL")
            // An empty callback URL means no usable response and leads to the exception below.
            val callbackUrl = OauthResponseParser.parseV1(result)

            val externalInfo = when {
                callbackUrl.isNotEmpty() -> {
                    // On success, the access token and secret are stored on consumer and read back
                    // in the link call. Extra response fields such as user_id land in
                    // responseParameters.
                    provider.retrieveAccessToken(consumer, callbackUrl);
                    val userId = provider.responseParameters.getFirst(OAUTH_USER_ID)
                    externalRepository.tumblrLink(
                        session.requireUserId(), consumer.token, consumer.tokenSecret, serviceId.id, userId
                    )
                }
                else -> throw IllegalStateException("Impartial Data on Results for Tumblr")
            }

            // Runs only after tumblrLink returns, so a failed link leaves the cached info
            // unchanged and the exception reaches the caller.
            sessionStore.updateTumblrInfo(externalInfo.toTumblrInfo())
            ExternalProcessResult.ServiceInfo(externalInfo)
        }
    }

    override suspend fun disconnect() {
        externalRepositoryV2.unlinkExternalService(session.requireUserId(), serviceId.id)
        session.setTumblrShareDialogDiplayedStatus(false)
        sessionStore.clearTumblrInfo()
    }

    /**
     * Only the request code is checked, and it must stay equal to the value used in connect.
     */
    override fun canHandle(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return requestCode == 198
    }

    companion object {
        private const val OAUTH_USER_ID = "user_id"
    }


}
