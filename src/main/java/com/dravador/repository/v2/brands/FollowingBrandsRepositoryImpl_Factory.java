/*
 * Dagger factory for FollowingBrandsRepositoryImpl, in the shape of the generated factories beside it.
 */
package com.dravador.repository.v2.brands;

import com.dravador.local.data.store.brands.FollowingBrandsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds FollowingBrandsRepositoryImpl from its constructor arguments.
 */
public final class FollowingBrandsRepositoryImpl_Factory implements Factory<FollowingBrandsRepositoryImpl> {
  /**
   * Provider of the DAO; it is not called until get().
   */
  private final Provider<FollowingBrandsDao> followingBrandsDaoProvider;

  /**
   * Only stores the provider, so building the factory resolves nothing.
   */
  public FollowingBrandsRepositoryImpl_Factory(Provider<FollowingBrandsDao> followingBrandsDaoProvider) {
    this.followingBrandsDaoProvider = followingBrandsDaoProvider;
  }

  @Override
  public FollowingBrandsRepositoryImpl get() {
    // Reads the provider on each call, so each repository gets the DAO the provider returns at
    // that moment.
    return newInstance(followingBrandsDaoProvider.get());
  }

  public static FollowingBrandsRepositoryImpl_Factory create(Provider<FollowingBrandsDao> followingBrandsDaoProvider) {
    // Static equivalent of the constructor.
    return new FollowingBrandsRepositoryImpl_Factory(followingBrandsDaoProvider);
  }

  public static FollowingBrandsRepositoryImpl newInstance(FollowingBrandsDao followingBrandsDao) {
    // Builds the repository from an already resolved DAO, without going through the provider.
    return new FollowingBrandsRepositoryImpl(followingBrandsDao);
  }
}
