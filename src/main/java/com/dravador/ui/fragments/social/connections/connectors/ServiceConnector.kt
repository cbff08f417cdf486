/*
 * One external service that an account can be linked to: connect starts its sign-in flow, the
 * host hands an activity result to process once canHandle claims it, and disconnect unlinks it.
 * A connector that links the account from the result may override link instead of process.
 */
package com.dravador.ui.fragments.social.connections.connectors

import android.content.Intent
import com.dravador.data_model.models.ExternalServiceInfo
import com.dravador.ui.fragments.social.connections.manager.ConnectorInfo
import com.dravador.ui.fragments.social.connections.manager.ExternalProcessResult
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId

interface ServiceConnector<T : ConnectorInfo> {
    val serviceId: ExternalServiceId

    suspend fun connect(connectorInfo: T)

    suspend fun process(requestCode: Int, resultCode: Int, data: Intent): ExternalProcessResult =
        ExternalProcessResult.ServiceInfo(link(requestCode, resultCode, data))

    suspend fun link(requestCode: Int, resultCode: Int, data: Intent?): ExternalServiceInfo =
        throw UnsupportedOperationException("$serviceId does not link from a result")

    suspend fun disconnect()

    fun canHandle(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
