/*
 * Dagger factory for CheckoutProviderDataAdapter: get() builds a new one from the current values
 * of its providers on every call.
 */
package com.dravador.network.json.v2.payment.provider;

import com.dravador.network.json.v2.payment.method.MethodTypeAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CheckoutProviderDataAdapter for Dagger from two providers: one for the provider-label
 * adapter and one for the method-label adapter.
 */
public final class CheckoutProviderDataAdapter_Factory implements Factory<CheckoutProviderDataAdapter> {
  private final Provider<ProviderTypeAdapter> providerTypeAdapterProvider;

  private final Provider<MethodTypeAdapter> methodTypeAdapterProvider;

  /**
   * The two Provider parameters have different type arguments, so passing them in the wrong order
   * will not compile.
   */
  public CheckoutProviderDataAdapter_Factory(Provider<ProviderTypeAdapter> providerTypeAdapterProvider, Provider<MethodTypeAdapter> methodTypeAdapterProvider) {
    this.providerTypeAdapterProvider = providerTypeAdapterProvider;
    this.methodTypeAdapterProvider = methodTypeAdapterProvider;
  }

  @Override
  public CheckoutProviderDataAdapter get() {
    // Both providers are asked on every call, in constructor order, so each new adapter gets the
    // values they return at that moment.
    return newInstance(providerTypeAdapterProvider.get(), methodTypeAdapterProvider.get());
  }

  public static CheckoutProviderDataAdapter_Factory create(Provider<ProviderTypeAdapter> providerTypeAdapterProvider, Provider<MethodTypeAdapter> methodTypeAdapterProvider) {
    // Returns a new factory on every call, holding the two providers it was given.
    return new CheckoutProviderDataAdapter_Factory(providerTypeAdapterProvider, methodTypeAdapterProvider);
  }

  public static CheckoutProviderDataAdapter newInstance(ProviderTypeAdapter providerTypeAdapter, MethodTypeAdapter methodTypeAdapter) {
    // Wires the two given adapters in directly and skips the providers.
    return new CheckoutProviderDataAdapter(providerTypeAdapter, methodTypeAdapter);
  }
}
