/*
 * Dagger factory that builds a UpiAppsAdapter from a provider of UpiAppAdapter, resolving the
 * provider inside get() and passing the result to newInstance.
 */
package com.dravador.network.json.v2.payment.method.summary

import dagger.internal.Factory
import javax.inject.Provider

public class UpiAppsAdapter_Factory(
  private val appsAdapter: Provider<UpiAppAdapter>,
) : Factory<UpiAppsAdapter> {

  override fun get(): UpiAppsAdapter {
    // Every call returns a new UpiAppsAdapter, because newInstance calls the constructor directly.
    return newInstance(appsAdapter.get())
  }

  public companion object {
    @JvmStatic
    public fun create(appsAdapter: Provider<UpiAppAdapter>): UpiAppsAdapter_Factory {
      return UpiAppsAdapter_Factory(appsAdapter)
    }

    @JvmStatic
    public fun newInstance(appsAdapter: UpiAppAdapter): UpiAppsAdapter {
      return UpiAppsAdapter(appsAdapter)
    }
  }
}
