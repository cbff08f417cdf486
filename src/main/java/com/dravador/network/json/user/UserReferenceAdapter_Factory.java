/*
 * Hands out UserReferenceAdapter objects: get and newInstance each build a fresh adapter with no
 * arguments, and create reuses one factory.
 */
package com.dravador.network.json.user;

import dagger.internal.Factory;

public final class UserReferenceAdapter_Factory implements Factory<UserReferenceAdapter> {
  @Override
  public UserReferenceAdapter get() {
    return newInstance();
  }

  public static UserReferenceAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserReferenceAdapter newInstance() {
    return new UserReferenceAdapter();
  }

  /**
   * INSTANCE is built once, when create first touches this class.
   */
  private static final class InstanceHolder {
    private static final UserReferenceAdapter_Factory INSTANCE = new UserReferenceAdapter_Factory();
  }
}
