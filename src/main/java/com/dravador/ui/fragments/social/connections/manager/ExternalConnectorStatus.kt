/*
 * Models the stages of linking an external service: in progress, failed, succeeded with a result,
 * or cancelled.
 */
package com.dravador.ui.fragments.social.connections.manager

import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.raltetia.roktsdk.R

sealed class ExternalConnectorStatus {
    /**
     * Unless a caller supplies a format, the message is the loading string resource.
     */
    data class Connecting(val format: Format = StringResOnly(R.string.loading)) : ExternalConnectorStatus()
    data class Error(val serviceId: ExternalServiceId, val exception: Exception) : ExternalConnectorStatus()
    data class Success(val processResult: ExternalProcessResult, val serviceId: ExternalServiceId) : ExternalConnectorStatus()
    /**
     * Cancelled carries no data, so one shared object serves every case.
     */
    object Cancelled : ExternalConnectorStatus()
}
