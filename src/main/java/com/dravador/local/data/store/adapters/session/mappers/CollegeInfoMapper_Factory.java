/*
 * Dagger factory for CollegeInfoMapper: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.local.data.store.adapters.session.mappers;

import dagger.internal.Factory;

public final class CollegeInfoMapper_Factory implements Factory<CollegeInfoMapper> {
  @Override
  public CollegeInfoMapper get() {
    return newInstance();
  }

  public static CollegeInfoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CollegeInfoMapper newInstance() {
    return new CollegeInfoMapper();
  }

  private static final class InstanceHolder {
    private static final CollegeInfoMapper_Factory INSTANCE = new CollegeInfoMapper_Factory();
  }
}
