/*
 * Connects a user's Pinterest account through an OAuth authorization-code flow. connect builds the
 * authorization URL on the dispatcher, then opens ExternalAuthFragment in a new activity with
 * request code 199. canHandle claims results by that same code. process then reads the returned
 * redirect URL, links the account through the repository, and saves the linked info in the session
 * store.
 */
package com.dravador.ui.fragments.social.connections.connectors

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.dravador.application.PMApplicationSession
import com.dravador.data.models.toPinterestInfo
import com.dravador.environment.PinterestConfig
import com.dravador.local.data.store.session.SessionStore
import com.dravador.repository.external.ExternalRepository
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.oauth.ExternalAuthFragment
import com.dravador.ui.fragments.social.connections.manager.ConnectorInfo
import com.dravador.ui.fragments.social.connections.manager.ExternalProcessResult
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId
import com.dravador.ui.fragments.social.connections.oauth.verifiers.OauthResponseParser
import com.dravador.utils.FeatureManager

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PinterestConnector(
    private val activity: PMActivity,
    private val pinterestConfig: PinterestConfig,
    private val externalRepository: ExternalRepository,
    private val externalRepositoryV2: com.dravador.repository.v2.external.ExternalRepository,
    private val session: PMApplicationSession,
    private val sessionStore: SessionStore,
    override val serviceId: ExternalServiceId,
    private val featureManager: FeatureManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ServiceConnector<ConnectorInfo.PinterestConnectorInfo> {

    override suspend fun connect(connectorInfo: ConnectorInfo.PinterestConnectorInfo) {
        // Build the Pinterest OAuth authorization URL and open it in the external auth screen
        val args = withContext(dispatcher) {
            // encodedQuery takes the string as written, so the builder does not percent-encode the
            // redirect URL or the client id. Each call gets a fresh state value from
            // OauthResponseParser.newState.
            val url = Uri.parse(pinterestConfig.baseUrl).buildUpon()
                .encodedQuery(
                    "$KEY_SCOPE=boards:read,pins:read,user_accounts:read,boards:write,pins:write&$KEY_CLIENT_ID=${pinterestConfig.clientId}&" +
                            "$KEY_RESPONSE_TYPE=$CODE&state=${OauthResponseParser.newState()}&$KEY_REDIRECT_URL=${connectorInfo.redirectUrl}"
                )
                .build()
                .toString()
            // ShareAuthMode carries both the URL to load and the redirect URL.
            val uiMode = ExternalAuthFragment.ShareAuthMode(url, connectorInfo.redirectUrl)
            Bundle().apply {
                putParcelable("EXTERNAL_AUTH_LOAD_MODE", uiMode)
            }
        }

        // The launch runs on the caller's context, outside withContext, using the bundle built on
        // the dispatcher. Request code 199 must stay equal to the value checked in canHandle.
        activity.launchFragmentInNewActivityForResult(
            args,
            ExternalAuthFragment::class.java,
            activity,
            199
        )
    }

    override suspend fun process(
        requestCode: Int,
        resultCode: Int,
        data: Intent
    ): ExternalProcessResult {
        // If the Intent has no extras, oauthUrl becomes null and parseV2 receives null.
        val bundleData = data.extras

        return withContext(dispatcher) {
            val oauthUrl = bundleData?.getString("OAUTH_RESPONSE_URL")
            val resultData = OauthResponseParser.parseV2(oauthUrl)
            // An empty parse result throws IllegalStateException, so no link call is made and
            // nothing is stored.
            if (resultData.isEmpty()) {
                throw IllegalStateException("Impartial Data on Results for Pinterest")
            }

            // Linking runs on the dispatcher, which is Dispatchers.IO by default.
            val serviceInfo = externalRepository.pinterestLink(
                session.requireUserId(),
                resultData,
                serviceId.id
            )

            // The store is updated only after a successful link. The same serviceInfo is then
            // returned to the caller.
            sessionStore.updatePinterestInfo(serviceInfo.toPinterestInfo())

            ExternalProcessResult.ServiceInfo(serviceInfo)
        }
    }

    override suspend fun disconnect() {
        TODO("yet to handle disconnect on pinterest")
    }

    override fun canHandle(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // resultCode and data are not checked, so any result with request code 199 is claimed by
        // this connector.
        return requestCode == 199
    }

    companion object {
        private const val KEY_SCOPE = "scope"
        private const val KEY_CLIENT_ID = "client_id"
        private const val KEY_RESPONSE_TYPE = "response_type"
        private const val KEY_REDIRECT_URL = "redirect_uri"
        private const val CODE = "code"
    }
}
