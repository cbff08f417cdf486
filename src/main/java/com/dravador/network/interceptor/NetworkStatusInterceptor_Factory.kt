/*
 * Dagger factory for NetworkStatusInterceptor: resolves the connection manager on every get().
 */
package com.dravador.network.interceptor

import com.dravador.network.connectivity.ConnectionManager
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Keeps a Provider of ConnectionManager, so the manager is looked up only when an interceptor is
 * built.
 */
public class NetworkStatusInterceptor_Factory(
  private val connectionManager: Provider<ConnectionManager>,
) : Factory<NetworkStatusInterceptor> {
  /**
   * Each call builds a new NetworkStatusInterceptor around the manager the provider returns at
   * that moment.
   */
  override fun `get`(): NetworkStatusInterceptor = newInstance(connectionManager.get())

  public companion object {
    @JvmStatic
    public fun create(connectionManager: Provider<ConnectionManager>): NetworkStatusInterceptor_Factory =
        NetworkStatusInterceptor_Factory(connectionManager)

    // Calls the constructor directly, so no null check is needed here.
    @JvmStatic
    public fun newInstance(connectionManager: ConnectionManager): NetworkStatusInterceptor =
        NetworkStatusInterceptor(connectionManager)
  }
}
