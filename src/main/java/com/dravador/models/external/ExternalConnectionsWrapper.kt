/*
 * The server's answer about outside networks: the connected accounts and the sharing settings.
 */
package com.dravador.models.external

data class ExternalConnectionsWrapper(
    val data: ExternalConnectionDetails,
    val settings: ExternalSettings
)
