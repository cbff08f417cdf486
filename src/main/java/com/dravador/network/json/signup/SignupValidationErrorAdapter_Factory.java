/*
 * Dagger factory for SignupValidationErrorAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.signup;

import com.dravador.network.json.error.ErrorTypeAdapter;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * No instance is cached here, so the same factory hands out a fresh adapter on each get(). Any
 * single-instance scoping has to come from whatever wraps this factory.
 */
public final class SignupValidationErrorAdapter_Factory implements Factory<SignupValidationErrorAdapter> {
  /**
   * The provider itself is kept, not its value, so the ErrorTypeAdapter is looked up when get()
   * runs rather than when the factory is built.
   */
  private final Provider<ErrorTypeAdapter> errorTypeAdapterProvider;

  public SignupValidationErrorAdapter_Factory(Provider<ErrorTypeAdapter> errorTypeAdapterProvider) {
    this.errorTypeAdapterProvider = errorTypeAdapterProvider;
  }

  @Override
  public SignupValidationErrorAdapter get() {
    return newInstance(errorTypeAdapterProvider.get());
  }

  /**
   * Wraps the given provider without calling it.
   */
  public static SignupValidationErrorAdapter_Factory create(Provider<ErrorTypeAdapter> errorTypeAdapterProvider) {
    return new SignupValidationErrorAdapter_Factory(errorTypeAdapterProvider);
  }

  /**
   * Builds an adapter straight from a ready ErrorTypeAdapter, bypassing any provider.
   */
  public static SignupValidationErrorAdapter newInstance(ErrorTypeAdapter errorTypeAdapter) {
    return new SignupValidationErrorAdapter(errorTypeAdapter);
  }
}
