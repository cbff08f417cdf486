/*
 * One external service that an account can be linked to: connect starts its sign-in flow, the
 * host hands an activity result to process once canHandle claims it, and disconnect unlinks it.
 */
package com.dravador.ui.fragments.social.connections.connectors

import android.content.Intent
import com.dravador.ui.fragments.social.connections.manager.ConnectorInfo
import com.dravador.ui.fragments.social.connections.manager.ExternalProcessResult
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId

interface ServiceConnector<T : ConnectorInfo> {
    val serviceId: ExternalServiceId

    suspend fun connect(connectorInfo: T)

    suspend fun process(requestCode: Int, resultCode: Int, data: Intent): ExternalProcessResult

    suspend fun disconnect()

    fun canHandle(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
