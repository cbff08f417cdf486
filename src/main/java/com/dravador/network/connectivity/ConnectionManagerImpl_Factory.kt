/*
 * Dagger factory for ConnectionManagerImpl: builds a new manager from the Application provider on
 * every get().
 */
package com.dravador.network.connectivity

import android.app.Application
import dagger.internal.Factory
import javax.inject.Provider

public class ConnectionManagerImpl_Factory(
  private val application: Provider<Application>,
) : Factory<ConnectionManagerImpl> {
  override fun `get`(): ConnectionManagerImpl = newInstance(application.get())

  public companion object {
    @JvmStatic
    public fun create(application: Provider<Application>): ConnectionManagerImpl_Factory =
        ConnectionManagerImpl_Factory(application)

    @JvmStatic
    public fun newInstance(application: Application): ConnectionManagerImpl =
        ConnectionManagerImpl(application)
  }
}
