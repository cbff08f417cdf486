/*
 * Dagger factory for UserInfoMapper: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.local.data.store.adapters.session.mappers;

import com.dravador.local.data.store.domains.DomainsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds each UserInfoMapper from a profile mapper, a tags mapper and the domains store, all taken
 * from providers.
 */
public final class UserInfoMapper_Factory implements Factory<UserInfoMapper> {
  private final Provider<UserProfileInfoMapper> profileInfoMapperProvider;

  private final Provider<TagsMapper> tagsMapperProvider;

  /**
   * DomainsStore is also a dependency of UserSettingsAdapter; whether both receive one store
   * depends on the provider passed in.
   */
  private final Provider<DomainsStore> domainsStoreProvider;

  public UserInfoMapper_Factory(Provider<UserProfileInfoMapper> profileInfoMapperProvider, Provider<TagsMapper> tagsMapperProvider, Provider<DomainsStore> domainsStoreProvider) {
    this.profileInfoMapperProvider = profileInfoMapperProvider;
    this.tagsMapperProvider = tagsMapperProvider;
    this.domainsStoreProvider = domainsStoreProvider;
  }

  @Override
  public UserInfoMapper get() {
    // Calls the providers once each, in constructor order: profile mapper, tags mapper, domains
    // store.
    return newInstance(profileInfoMapperProvider.get(), tagsMapperProvider.get(), domainsStoreProvider.get());
  }

  /**
   * Stores the providers only; no mapper is built here.
   */
  public static UserInfoMapper_Factory create(Provider<UserProfileInfoMapper> profileInfoMapperProvider, Provider<TagsMapper> tagsMapperProvider, Provider<DomainsStore> domainsStoreProvider) {
    return new UserInfoMapper_Factory(profileInfoMapperProvider, tagsMapperProvider, domainsStoreProvider);
  }

  /**
   * Direct construction from ready instances, skipping the providers.
   */
  public static UserInfoMapper newInstance(UserProfileInfoMapper profileInfoMapper, TagsMapper tagsMapper, DomainsStore domainsStore) {
    return new UserInfoMapper(profileInfoMapper, tagsMapper, domainsStore);
  }
}
