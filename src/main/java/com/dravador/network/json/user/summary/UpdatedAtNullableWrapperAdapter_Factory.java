/*
 * Dagger factory for UpdatedAtNullableWrapperAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.user.summary;

import dagger.internal.Factory;

public final class UpdatedAtNullableWrapperAdapter_Factory implements Factory<UpdatedAtNullableWrapperAdapter> {
  @Override
  public UpdatedAtNullableWrapperAdapter get() {
    return newInstance();
  }

  public static UpdatedAtNullableWrapperAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdatedAtNullableWrapperAdapter newInstance() {
    return new UpdatedAtNullableWrapperAdapter();
  }

  private static final class InstanceHolder {
    private static final UpdatedAtNullableWrapperAdapter_Factory INSTANCE = new UpdatedAtNullableWrapperAdapter_Factory();
  }
}
