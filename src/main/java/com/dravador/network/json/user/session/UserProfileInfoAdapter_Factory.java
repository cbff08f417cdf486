/*
 * Dagger factory for UserProfileInfoAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.user.session;

import com.dravador.network.json.user.summary.CollegeInfoAdapter;
import com.dravador.network.json.user.summary.LocationInfoAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Resolves the college and location adapters only when get() runs, through the two providers kept
 * below.
 */
public final class UserProfileInfoAdapter_Factory implements Factory<UserProfileInfoAdapter> {
  private final Provider<CollegeInfoAdapter> collegeInfoAdapterProvider;

  private final Provider<LocationInfoAdapter> locationInfoAdapterProvider;

  /**
   * Stores the providers as given, without calling them.
   */
  public UserProfileInfoAdapter_Factory(Provider<CollegeInfoAdapter> collegeInfoAdapterProvider, Provider<LocationInfoAdapter> locationInfoAdapterProvider) {
    this.collegeInfoAdapterProvider = collegeInfoAdapterProvider;
    this.locationInfoAdapterProvider = locationInfoAdapterProvider;
  }

  @Override
  public UserProfileInfoAdapter get() {
    // College provider first, then location; every call yields a new UserProfileInfoAdapter.
    return newInstance(collegeInfoAdapterProvider.get(), locationInfoAdapterProvider.get());
  }

  /**
   * Makes a new factory per call that keeps the two given providers.
   */
  public static UserProfileInfoAdapter_Factory create(Provider<CollegeInfoAdapter> collegeInfoAdapterProvider, Provider<LocationInfoAdapter> locationInfoAdapterProvider) {
    return new UserProfileInfoAdapter_Factory(collegeInfoAdapterProvider, locationInfoAdapterProvider);
  }

  /**
   * Builds from ready adapters directly, with no provider involved; get() routes through here, so
   * both paths construct the same way.
   */
  public static UserProfileInfoAdapter newInstance(CollegeInfoAdapter collegeInfoAdapter, LocationInfoAdapter locationInfoAdapter) {
    return new UserProfileInfoAdapter(collegeInfoAdapter, locationInfoAdapter);
  }
}
