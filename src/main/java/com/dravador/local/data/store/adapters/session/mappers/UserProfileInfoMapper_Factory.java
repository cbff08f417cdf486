/*
 * Dagger factory for UserProfileInfoMapper: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.local.data.store.adapters.session.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies each UserProfileInfoMapper with a college mapper and a location mapper on every get().
 */
public final class UserProfileInfoMapper_Factory implements Factory<UserProfileInfoMapper> {
  /**
   * Held as providers, so the college and location mappers are built only when a profile mapper
   * is.
   */
  private final Provider<CollegeInfoMapper> collegeInfoMapperProvider;

  private final Provider<LocationInfoMapper> locationInfoMapperProvider;

  public UserProfileInfoMapper_Factory(Provider<CollegeInfoMapper> collegeInfoMapperProvider, Provider<LocationInfoMapper> locationInfoMapperProvider) {
    this.collegeInfoMapperProvider = collegeInfoMapperProvider;
    this.locationInfoMapperProvider = locationInfoMapperProvider;
  }

  @Override
  public UserProfileInfoMapper get() {
    // Calls the college provider first, then the location provider, once each per get(), the order
    // of UserProfileInfoMapper's constructor.
    return newInstance(collegeInfoMapperProvider.get(), locationInfoMapperProvider.get());
  }

  /**
   * Only stores the providers.
   */
  public static UserProfileInfoMapper_Factory create(Provider<CollegeInfoMapper> collegeInfoMapperProvider, Provider<LocationInfoMapper> locationInfoMapperProvider) {
    return new UserProfileInfoMapper_Factory(collegeInfoMapperProvider, locationInfoMapperProvider);
  }

  /**
   * Builds from instances the caller already has.
   */
  public static UserProfileInfoMapper newInstance(CollegeInfoMapper collegeInfoMapper, LocationInfoMapper locationInfoMapper) {
    return new UserProfileInfoMapper(collegeInfoMapper, locationInfoMapper);
  }
}
