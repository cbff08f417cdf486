/*
 * Wraps what a finished connection produces; its only case carries an ExternalServiceInfo.
 */
package com.dravador.ui.fragments.social.connections.manager

import com.dravador.data_model.models.ExternalServiceInfo

sealed interface ExternalProcessResult {
    data class ServiceInfo(val externalServiceInfo: ExternalServiceInfo) : ExternalProcessResult
}
