/*
 * Dagger factory for IdentityVerificationFlowHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class IdentityVerificationFlowHandler_Factory implements Factory<IdentityVerificationFlowHandler> {
  @Override
  public IdentityVerificationFlowHandler get() {
    return newInstance();
  }

  public static IdentityVerificationFlowHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IdentityVerificationFlowHandler newInstance() {
    return new IdentityVerificationFlowHandler();
  }

  private static final class InstanceHolder {
    private static final IdentityVerificationFlowHandler_Factory INSTANCE = new IdentityVerificationFlowHandler_Factory();
  }
}
