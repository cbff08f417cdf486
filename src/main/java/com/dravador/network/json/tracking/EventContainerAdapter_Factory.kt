/*
 * Builds EventContainerAdapter instances for Dagger from four providers, one each for the device,
 * app, request and event adapters. create stores the providers, and each get call reads every
 * provider and passes the values to newInstance, which calls the constructor directly.
 */
package com.dravador.network.json.tracking

import dagger.internal.Factory
import javax.inject.Provider

public class EventContainerAdapter_Factory(
  private val deviceAdapter: Provider<DeviceAdapter>,
  private val appAdapter: Provider<AppAdapter>,
  private val requestAdapter: Provider<RequestAdapter>,
  private val eventAdapter: Provider<EventAdapter>,
) : Factory<EventContainerAdapter> {
  /**
   * Providers are read in constructor-argument order on every call, so whether two results share
   * adapters depends on how each provider is scoped, not on this class.
   */
  override fun `get`(): EventContainerAdapter = newInstance(deviceAdapter.get(), appAdapter.get(),
      requestAdapter.get(), eventAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(
      deviceAdapter: Provider<DeviceAdapter>,
      appAdapter: Provider<AppAdapter>,
      requestAdapter: Provider<RequestAdapter>,
      eventAdapter: Provider<EventAdapter>,
    ): EventContainerAdapter_Factory = EventContainerAdapter_Factory(deviceAdapter, appAdapter,
        requestAdapter, eventAdapter)

    // Skips the providers entirely, so a caller that already holds the four adapters can build one
    // without Dagger.
    @JvmStatic
    public fun newInstance(
      deviceAdapter: DeviceAdapter,
      appAdapter: AppAdapter,
      requestAdapter: RequestAdapter,
      eventAdapter: EventAdapter,
    ): EventContainerAdapter = EventContainerAdapter(deviceAdapter, appAdapter, requestAdapter,
        eventAdapter)
  }
}
