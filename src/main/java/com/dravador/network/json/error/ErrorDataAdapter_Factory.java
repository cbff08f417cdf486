/*
 * Dagger factory for ErrorDataAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.error;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorDataAdapter_Factory implements Factory<ErrorDataAdapter> {
  private final Provider<ErrorBodyAdapter> errorBodyAdapterProvider;

  public ErrorDataAdapter_Factory(Provider<ErrorBodyAdapter> errorBodyAdapterProvider) {
    this.errorBodyAdapterProvider = errorBodyAdapterProvider;
  }

  @Override
  public ErrorDataAdapter get() {
    return newInstance(errorBodyAdapterProvider.get());
  }

  public static ErrorDataAdapter_Factory create(Provider<ErrorBodyAdapter> errorBodyAdapterProvider) {
    return new ErrorDataAdapter_Factory(errorBodyAdapterProvider);
  }

  public static ErrorDataAdapter newInstance(ErrorBodyAdapter errorBodyAdapter) {
    return new ErrorDataAdapter(errorBodyAdapter);
  }
}
