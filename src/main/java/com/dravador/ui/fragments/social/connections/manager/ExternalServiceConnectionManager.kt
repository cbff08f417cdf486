/*
 * Routes connect and disconnect requests to the matching service connector, and turns activity
 * results into status events. handleResults asks each connector in a fixed order whether it owns
 * the result. The first match gets a Connecting status at once, then a Success, Error or Cancelled
 * status from a coroutine tied to the activity lifecycle. Every status goes into one buffered
 * channel, which collectors read through serviceInfo.
 */
package com.dravador.ui.fragments.social.connections.manager

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.social.connections.connectors.FacebookConnector
import com.dravador.ui.fragments.social.connections.connectors.GoogleConnector
import com.dravador.ui.fragments.social.connections.connectors.InstagramConnector
import com.dravador.ui.fragments.social.connections.connectors.PinterestConnector
import com.dravador.ui.fragments.social.connections.connectors.ServiceConnector
import com.dravador.ui.fragments.social.connections.connectors.TumblrConnector
import com.dravador.ui.fragments.social.connections.connectors.TwitterConnector
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ExternalServiceConnectionManager(
    private val activity: PMActivity,
    private val twitterConnector: TwitterConnector,
    private val tumblrConnector: TumblrConnector,
    private val pinterestConnector: PinterestConnector,
    private val instagramConnector: InstagramConnector,
    private val facebookConnector: FacebookConnector,
    private val googleConnector: GoogleConnector
) {

    /**
     * Sends the request to the connector that matches the ConnectorInfo subtype, and suspends
     * until that connector's connect returns.
     */
    suspend fun connect(connectorInfo: ConnectorInfo) {
        when(connectorInfo) {
            is ConnectorInfo.TwitterConnectorInfo -> twitterConnector.connect(connectorInfo)

            is ConnectorInfo.TumblrConnectorInfo -> tumblrConnector.connect(connectorInfo)

            is ConnectorInfo.FacebookConnectorInfo -> facebookConnector.connect(connectorInfo)

            is ConnectorInfo.PinterestConnectorInfo -> pinterestConnector.connect(connectorInfo)

            is ConnectorInfo.InstagramConnectorInfo -> instagramConnector.connect(connectorInfo)

            is ConnectorInfo.GoogleConnectorInfo -> googleConnector.connect(connectorInfo)

            else -> throw IllegalStateException("${connectorInfo.serviceId}, no connector for it here")
        }
    }

    /**
     * SNAPCHAT, CONTACTS and OTHER have no connector here, so they reach the else branch and
     * throw.
     */
    suspend fun disconnect(serviceId: ExternalServiceId) {
        when (serviceId) {
            ExternalServiceId.TWITTER -> twitterConnector.disconnect()
            ExternalServiceId.TUMBLR -> tumblrConnector.disconnect()
            ExternalServiceId.FACEBOOK -> facebookConnector.disconnect()
            ExternalServiceId.PINTEREST -> pinterestConnector.disconnect()
            ExternalServiceId.INSTAGRAM -> instagramConnector.disconnect()
            ExternalServiceId.GOOGLE -> googleConnector.disconnect()
            else -> {
                throw IllegalStateException("$serviceId, Unknown Service ID")
            }
        }
    }

    /**
     * Holds at most 10 statuses, so trySend never fails on a full buffer. With no collector
     * running, an 11th status pushes out the oldest one.
     */
    private val _serviceInfo: Channel<ExternalConnectorStatus> =
        Channel(capacity = 10, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Built with receiveAsFlow, so each status reaches only one collector even when several
     * collect.
     */
    val serviceInfo: Flow<ExternalConnectorStatus> = _serviceInfo.receiveAsFlow()

    /**
     * Returns true when a connector claimed the result, so the caller can skip its own handling.
     * Processing then finishes later in the coroutine, not before this returns.
     */
    fun handleResults(requestCode: Int, resultCode: Int, data: Intent?): Boolean {

        // The first connector whose canHandle is true wins, so the order of these checks decides
        // any overlap between them.
        val result: ServiceConnector<out ConnectorInfo>? = when {
            twitterConnector.canHandle(requestCode, resultCode, data) -> twitterConnector
            facebookConnector.canHandle(requestCode, resultCode, data) -> facebookConnector
            tumblrConnector.canHandle(requestCode, resultCode, data) -> tumblrConnector
            pinterestConnector.canHandle(requestCode, resultCode, data) -> pinterestConnector
            instagramConnector.canHandle(requestCode, resultCode, data) -> instagramConnector
            googleConnector.canHandle(requestCode, resultCode, data) -> googleConnector
            else -> null
        }

        if (result != null) {
            // Sent before the coroutine starts, so a collector sees Connecting before the outcome.
            _serviceInfo.trySend(ExternalConnectorStatus.Connecting())
            activity.lifecycleScope.launch {
                // Any other result code, such as RESULT_CANCELED (0), gives Cancelled without
                // calling process.
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // A null data throws IllegalArgumentException from requireNotNull, and the
                        // catch below reports it as an Error.
                        val processResult = result.process(requestCode, resultCode, requireNotNull(data))
                        _serviceInfo.trySend(
                            ExternalConnectorStatus.Success(
                                processResult,
                                result.serviceId
                            )
                        )
                    } catch (e: Exception) {
                        // Any failure from process is reported with the connector's service id,
                        // and the exception is not rethrown.
                        _serviceInfo.trySend(
                            ExternalConnectorStatus.Error(result.serviceId, e)
                        )
                    }
                } else {
                    _serviceInfo.trySend(ExternalConnectorStatus.Cancelled)
                }
            }
            return true
        }
        return false
    }

}
