/*
 * Dagger factory for SignupValidationResponseAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.signup;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no instance of its own, so each get() call returns a new SignupValidationResponseAdapter
 * unless something around this factory caches it.
 */
public final class SignupValidationResponseAdapter_Factory implements Factory<SignupValidationResponseAdapter> {
  /**
   * The provider is held rather than its result, so the error adapter is fetched only when get()
   * runs.
   */
  private final Provider<SignupValidationErrorAdapter> signupValidationErrorAdapterProvider;

  public SignupValidationResponseAdapter_Factory(Provider<SignupValidationErrorAdapter> signupValidationErrorAdapterProvider) {
    this.signupValidationErrorAdapterProvider = signupValidationErrorAdapterProvider;
  }

  @Override
  public SignupValidationResponseAdapter get() {
    return newInstance(signupValidationErrorAdapterProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get() is called.
   */
  public static SignupValidationResponseAdapter_Factory create(Provider<SignupValidationErrorAdapter> signupValidationErrorAdapterProvider) {
    return new SignupValidationResponseAdapter_Factory(signupValidationErrorAdapterProvider);
  }

  /**
   * Builds the adapter from a given error adapter directly, with no provider involved. The
   * generated get() also goes through this method.
   */
  public static SignupValidationResponseAdapter newInstance(SignupValidationErrorAdapter signupValidationErrorAdapter) {
    return new SignupValidationResponseAdapter(signupValidationErrorAdapter);
  }
}
