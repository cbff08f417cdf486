/*
 * Builds CollegesAdapter objects whose single dependency, a CollegeAdapter, is pulled from the
 * stored provider on each get() call, so whether inner adapters are shared depends on how that
 * provider was bound.
 */
package com.dravador.network.json.college;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollegesAdapter_Factory implements Factory<CollegesAdapter> {
  private final Provider<CollegeAdapter> collegeAdapterProvider;

  public CollegesAdapter_Factory(Provider<CollegeAdapter> collegeAdapterProvider) {
    this.collegeAdapterProvider = collegeAdapterProvider;
  }

  @Override
  public CollegesAdapter get() {
    // Each call asks the provider again and constructs a new CollegesAdapter around the result.
    return newInstance(collegeAdapterProvider.get());
  }

  public static CollegesAdapter_Factory create(Provider<CollegeAdapter> collegeAdapterProvider) {
    return new CollegesAdapter_Factory(collegeAdapterProvider);
  }

  public static CollegesAdapter newInstance(CollegeAdapter collegeAdapter) {
    return new CollegesAdapter(collegeAdapter);
  }
}
