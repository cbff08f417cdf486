/*
 * Supplies OverlayAdapter objects through Dagger's Factory interface, each built from a size
 * adapter and a center adapter. get() pulls one value from each stored provider per call and hands
 * both to newInstance, the one place the constructor is called.
 */
package com.dravador.network.json.media.overlay;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverlayAdapter_Factory implements Factory<OverlayAdapter> {
  private final Provider<OverlaySizeAdapter> overlaySizeAdapterProvider;

  private final Provider<OverlayCenterAdapter> overlayCenterAdapterProvider;

  public OverlayAdapter_Factory(
      Provider<OverlaySizeAdapter> overlaySizeAdapterProvider,
      Provider<OverlayCenterAdapter> overlayCenterAdapterProvider) {
    this.overlaySizeAdapterProvider = overlaySizeAdapterProvider;
    this.overlayCenterAdapterProvider = overlayCenterAdapterProvider;
  }

  @Override
  public OverlayAdapter get() {
    // Providers are read on every call, size first and then center, so both must be non-null; how
    // many distinct adapters result depends on what those providers return.
    return newInstance(overlaySizeAdapterProvider.get(), overlayCenterAdapterProvider.get());
  }

  public static OverlayAdapter_Factory create(Provider<OverlaySizeAdapter> overlaySizeAdapterProvider,
      Provider<OverlayCenterAdapter> overlayCenterAdapterProvider) {
    return new OverlayAdapter_Factory(overlaySizeAdapterProvider, overlayCenterAdapterProvider);
  }

  public static OverlayAdapter newInstance(OverlaySizeAdapter overlaySizeAdapter,
      OverlayCenterAdapter overlayCenterAdapter) {
    return new OverlayAdapter(overlaySizeAdapter, overlayCenterAdapter);
  }
}
