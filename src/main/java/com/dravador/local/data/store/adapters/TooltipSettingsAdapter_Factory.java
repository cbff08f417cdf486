/*
 * Dagger factory for TooltipSettingsAdapter: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.local.data.store.adapters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TooltipSettingsAdapter_Factory implements Factory<TooltipSettingsAdapter> {
  private final Provider<TooltipAdapter> tooltipAdapterProvider;

  public TooltipSettingsAdapter_Factory(Provider<TooltipAdapter> tooltipAdapterProvider) {
    this.tooltipAdapterProvider = tooltipAdapterProvider;
  }

  @Override
  public TooltipSettingsAdapter get() {
    return newInstance(tooltipAdapterProvider.get());
  }

  public static TooltipSettingsAdapter_Factory create(Provider<TooltipAdapter> tooltipAdapterProvider) {
    return new TooltipSettingsAdapter_Factory(tooltipAdapterProvider);
  }

  public static TooltipSettingsAdapter newInstance(TooltipAdapter tooltipAdapter) {
    return new TooltipSettingsAdapter(tooltipAdapter);
  }
}
