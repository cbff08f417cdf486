/*
 * Dagger factory for SignupValidationsAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.signup;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Nothing here caches the SignupValidationsAdapter, so each get() builds another one from whatever
 * its provider returns at that moment.
 */
public final class SignupValidationsAdapter_Factory implements Factory<SignupValidationsAdapter> {
  /**
   * Holding the provider defers resolving the response adapter, and through it the error adapter
   * chain, until get() is called.
   */
  private final Provider<SignupValidationResponseAdapter> signupValidationResponseAdapterProvider;

  public SignupValidationsAdapter_Factory(Provider<SignupValidationResponseAdapter> signupValidationResponseAdapterProvider) {
    this.signupValidationResponseAdapterProvider = signupValidationResponseAdapterProvider;
  }

  @Override
  public SignupValidationsAdapter get() {
    return newInstance(signupValidationResponseAdapterProvider.get());
  }

  /**
   * Stores the provider without calling it.
   */
  public static SignupValidationsAdapter_Factory create(Provider<SignupValidationResponseAdapter> signupValidationResponseAdapterProvider) {
    return new SignupValidationsAdapter_Factory(signupValidationResponseAdapterProvider);
  }

  /**
   * Constructs the adapter directly from a ready response adapter. Both get() and outside callers
   * can use it without any provider.
   */
  public static SignupValidationsAdapter newInstance(SignupValidationResponseAdapter signupValidationResponseAdapter) {
    return new SignupValidationsAdapter(signupValidationResponseAdapter);
  }
}
