/*
 * Fails a request at once with NetworkNotAvailableException when the device is offline, so callers
 * show the offline dialog instead of waiting for a socket timeout.
 */
package com.dravador.network.interceptor

import com.dravador.network.connectivity.ConnectionManager
import com.dravador.network.error.NetworkNotAvailableException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class NetworkStatusInterceptor @Inject constructor(
    private val connectionManager: ConnectionManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!connectionManager.isOnline()) {
            throw NetworkNotAvailableException()
        }
        return chain.proceed(chain.request())
    }
}
