/*
 * Dagger factory for IdentityVerificationInfoStateAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.identity.verification;

import dagger.internal.Factory;

public final class IdentityVerificationInfoStateAdapter_Factory implements Factory<IdentityVerificationInfoStateAdapter> {
  @Override
  public IdentityVerificationInfoStateAdapter get() {
    return newInstance();
  }

  public static IdentityVerificationInfoStateAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IdentityVerificationInfoStateAdapter newInstance() {
    return new IdentityVerificationInfoStateAdapter();
  }

  private static final class InstanceHolder {
    private static final IdentityVerificationInfoStateAdapter_Factory INSTANCE = new IdentityVerificationInfoStateAdapter_Factory();
  }
}
