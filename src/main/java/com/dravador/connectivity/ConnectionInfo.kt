package com.dravador.connectivity

/**
 * @param downStreamBitrateKbps Estimated speed of the network in Kbps used for downloading
 * content.
 * @param upStreamBitrateKbps Estimated speed of the network in Kbps used for uploading content.
 * @param networkType The active [NetworkType].
 * @param isOnline `true` if the system is connected to the internet, `false` otherwise.
 */
data class ConnectionInfo(
    val downStreamBitrateKbps: Int = 0,
    val upStreamBitrateKbps: Int = 0,
    val networkType: NetworkType = NetworkType.UNKNOWN,
    val isOnline: Boolean = false,
)
