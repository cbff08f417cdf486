/*
 * Dagger factory for UserSessionInfoSerializer: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.local.data.store.adapters.session;

import com.dravador.crypto.Encryptor;
import com.dravador.local.data.store.adapters.session.mappers.UserInfoMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Pairs each new UserSessionInfoSerializer with an Encryptor and a UserInfoMapper taken from
 * providers; it holds no serializer itself.
 */
public final class UserSessionInfoSerializer_Factory implements Factory<UserSessionInfoSerializer> {
  /**
   * Held as a provider rather than an instance, so the encryptor is fetched only when a serializer
   * is built.
   */
  private final Provider<Encryptor> encryptorProvider;

  private final Provider<UserInfoMapper> userInfoMapperProvider;

  public UserSessionInfoSerializer_Factory(Provider<Encryptor> encryptorProvider, Provider<UserInfoMapper> userInfoMapperProvider) {
    this.encryptorProvider = encryptorProvider;
    this.userInfoMapperProvider = userInfoMapperProvider;
  }

  @Override
  public UserSessionInfoSerializer get() {
    // The encryptor provider is called before the mapper provider, once each per get(), matching
    // the serializer's constructor order.
    return newInstance(encryptorProvider.get(), userInfoMapperProvider.get());
  }

  /**
   * Stores the two providers without calling them.
   */
  public static UserSessionInfoSerializer_Factory create(Provider<Encryptor> encryptorProvider, Provider<UserInfoMapper> userInfoMapperProvider) {
    return new UserSessionInfoSerializer_Factory(encryptorProvider, userInfoMapperProvider);
  }

  /**
   * Builds straight from the given encryptor and mapper, with no providers involved.
   */
  public static UserSessionInfoSerializer newInstance(Encryptor encryptor, UserInfoMapper userInfoMapper) {
    return new UserSessionInfoSerializer(encryptor, userInfoMapper);
  }
}
