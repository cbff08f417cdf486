/*
 * Tracks the device's internet-capable networks through a ConnectivityManager callback registered
 * once during construction, and publishes one ConnectionInfo through a state flow. Each capability
 * change stores a snapshot for that network in a map keyed by Network, and each loss removes its
 * entry. After either event the published value is recomputed from the map by currentInfo.
 * isOnline reads the flow's current value without querying the system.
 */
package com.dravador.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import androidx.core.content.ContextCompat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import timber.log.Timber

class ConnectionManagerImpl(
    context: Context,
) : ConnectionManager {
    private val _info = MutableStateFlow(ConnectionInfo())
    override val info: Flow<ConnectionInfo> = _info.asStateFlow()

    /**
     * Insertion order matters here: "last" in currentInfo means the most recently added network,
     * and reassigning an existing key does not move it to the end.
     */
    private val networks = LinkedHashMap<Network, ConnectionInfo>()

    init {
        val connectivityManager =
            requireNotNull(ContextCompat.getSystemService(context, ConnectivityManager::class.java))
        val request =
            NetworkRequest.Builder().run {
                // We want to make sure all our requests are always internet
                // facing. We ignore all networks that do not have
                // the internet capability matching our request.
                addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                // Transport types in one request are alternatives, so a network carrying any one
                // of these transports matches, provided it also has the internet capability.
                addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                build()
            }

        /**
         * Internal util function to start listening to connectivity changes.
         */
        @Suppress("TooGenericExceptionCaught")
        fun registerNetworkCallbackReliably() {
            val networkCallback =
                object : ConnectivityManager.NetworkCallback() {
                    override fun onLost(network: Network) {
                        // Losing a network drops its state; when no matching network remains,
                        // everything resets to the offline defaults rather than keeping the last
                        // bitrates or type.
                        networks.remove(network)
                        _info.value = currentInfo()
                    }

                    // Publishes the all-default ConnectionInfo, which reports offline with zero
                    // bitrates and UNKNOWN type.
                    override fun onUnavailable() {
                        _info.value = ConnectionInfo()
                    }

                    override fun onCapabilitiesChanged(
                        network: Network,
                        networkCapabilities: NetworkCapabilities,
                    ) {
                        val downStreamBitrate = networkCapabilities.linkDownstreamBandwidthKbps
                        val upStreamBitrate = networkCapabilities.linkUpstreamBandwidthKbps
                        // Ethernet is reported as WIFI, and a network with both wifi and cellular
                        // transports resolves to WIFI because that branch is checked first.
                        val networkType =
                            when {
                                networkCapabilities.hasTransport(
                                    NetworkCapabilities.TRANSPORT_WIFI,
                                ) ||
                                    networkCapabilities.hasTransport(
                                        NetworkCapabilities.TRANSPORT_ETHERNET,
                                    )
                                -> NetworkType.WIFI

                                networkCapabilities.hasTransport(
                                    NetworkCapabilities.TRANSPORT_CELLULAR,
                                )
                                -> NetworkType.CELLULAR

                                else -> NetworkType.UNKNOWN
                            }
                        // Validation is required as well, so a network that has the internet
                        // capability but has not passed the system's connectivity check is stored
                        // with isOnline false.
                        val isOnline =
                            networkCapabilities.hasCapability(
                                NetworkCapabilities.NET_CAPABILITY_INTERNET,
                            ) &&
                                networkCapabilities.hasCapability(
                                    NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                                )
                        networks[network] = ConnectionInfo(downStreamBitrate, upStreamBitrate, networkType, isOnline)
                        _info.value = currentInfo()
                    }
                }

            // A registration failure is logged and the published state stays at the offline
            // defaults, so construction does not throw from this call.
            try {
                connectivityManager.registerNetworkCallback(request, networkCallback)
            } catch (e: RuntimeException) {
                Timber.e(e, "Unable to register network callback")
                _info.value = ConnectionInfo()
            }
        }

        registerNetworkCallbackReliably()
    }

    /**
     * Returns false until a callback has stored a validated network.
     */
    override fun isOnline(): Boolean = _info.value.isOnline

    /**
     * Prefers the last online network in map order, then the last network of any state, then the
     * defaults; for example, wifi online followed by cellular offline yields wifi, cellular
     * offline alone yields cellular with isOnline false, and an empty map yields ConnectionInfo().
     */
    private fun currentInfo(): ConnectionInfo =
        networks.values.lastOrNull { it.isOnline } ?: networks.values.lastOrNull() ?: ConnectionInfo()
}
