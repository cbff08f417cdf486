/*
 * The older screens' way to link an external account, answering through ExtServiceConnectInterface:
 * Twitter and Tumblr (OAuth 1) go through the screen's ExternalServiceConnectionManager, as the
 * newer share settings do, and the caller hears its first outcome; Instagram and Pinterest (OAuth
 * 2.0) go through OAuth2Helper's sign-in page.
 */
package com.dravador.fb_tmblr_twitter

import androidx.lifecycle.lifecycleScope
import com.dravador.data_model.models.PMErrorType
import com.dravador.http.api.PMApiError
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.social.connections.manager.ConnectorInfo
import com.dravador.ui.fragments.social.connections.manager.ExternalConnectorStatus
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ExtServiceConnectManager private constructor() {
    /**
     * Built on the first Instagram or Pinterest link only; Twitter and Tumblr never touch it.
     */
    private val oAuth2Helper by lazy { OAuth2Helper() }

    fun twitterLink(caller: PMFragment, callback: ExtServiceConnectInterface) =
        connect(caller, ConnectorInfo.TwitterConnectorInfo(caller.fragmentComponent.environment), callback)

    fun tumblrLink(caller: PMFragment, callback: ExtServiceConnectInterface) =
        connect(caller, ConnectorInfo.TumblrConnectorInfo(caller.fragmentComponent.environment), callback)

    fun instagramLink(caller: Any, callback: ExtServiceConnectInterface) = oAuth2Helper.linkToInsta(caller, callback)

    fun pinterestLink(caller: Any, callback: ExtServiceConnectInterface) = oAuth2Helper.linkToPinterest(caller, callback)

    internal fun connect(caller: PMFragment, info: ConnectorInfo, callback: ExtServiceConnectInterface) {
        val manager = caller.fragmentComponent.externalConnectionsManager
        // Tied to the fragment's lifecycle: if the fragment is destroyed first, the wait is
        // cancelled and the callback never fires.
        caller.lifecycleScope.launch {
            // UNDISPATCHED runs the collector up to its first suspension right away, so it is
            // already subscribed to serviceInfo before connect starts; it then waits for the first
            // status that is not Connecting.
            val outcome = async(start = CoroutineStart.UNDISPATCHED) {
                manager.serviceInfo.first { it !is ExternalConnectorStatus.Connecting }
            }
            try {
                manager.connect(info)
            } catch (e: Exception) {
                // A throwing connect leaves nothing to wait for; without cancelling, the launched
                // coroutine would stay active waiting for its child, and the caller would get
                // nothing in place of this UNKNOWN_ERROR.
                outcome.cancel()
                callback.error(PMApiError(null, e, 0, PMErrorType.UNKNOWN_ERROR))
                return@launch
            }
            // Success becomes success(0, null), Error becomes error with its exception, and any
            // other non-Connecting status becomes cancel.
            when (val status = outcome.await()) {
                is ExternalConnectorStatus.Success -> callback.success(0, null)
                is ExternalConnectorStatus.Error -> callback.error(PMApiError(null, status.exception, 0, PMErrorType.UNKNOWN_ERROR))
                else -> callback.cancel()
            }
        }
    }

    companion object {
        /**
         * One instance per process, shared by all callers through getGlobalConnectManager.
         */
        private val manager = ExtServiceConnectManager()

        @JvmStatic
        fun getGlobalConnectManager(): ExtServiceConnectManager = manager
    }
}
