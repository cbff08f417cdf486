/*
 * Dagger factory for UserInfoPresentationAdapter: get() reads each provider and builds a new one from them.
 */
package com.dravador.network.json.user.profile;

import com.dravador.network.json.presentation.banner.HeaderBannerAdapter;
import com.dravador.network.json.presentation.banner.PromoBannerAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Holds providers rather than adapters, so nothing is resolved until get() runs, and unlike the
 * no-argument factories it is not kept as a shared instance.
 */
public final class UserInfoPresentationAdapter_Factory implements Factory<UserInfoPresentationAdapter> {
  private final Provider<PromoBannerAdapter> promoBannerAdapterProvider;
  private final Provider<HeaderBannerAdapter> headerBannerAdapterProvider;

  public UserInfoPresentationAdapter_Factory(Provider<PromoBannerAdapter> promoBannerAdapterProvider, Provider<HeaderBannerAdapter> headerBannerAdapterProvider) {
    this.promoBannerAdapterProvider = promoBannerAdapterProvider;
    this.headerBannerAdapterProvider = headerBannerAdapterProvider;
  }

  @Override
  public UserInfoPresentationAdapter get() {
    // Calls the promo provider, then the header provider, on every get(); whether they return the
    // same banner adapters each time depends on their own bindings.
    return newInstance(promoBannerAdapterProvider.get(), headerBannerAdapterProvider.get());
  }

  /**
   * Each call makes a new factory around the given providers.
   */
  public static UserInfoPresentationAdapter_Factory create(Provider<PromoBannerAdapter> promoBannerAdapterProvider, Provider<HeaderBannerAdapter> headerBannerAdapterProvider) {
    return new UserInfoPresentationAdapter_Factory(promoBannerAdapterProvider, headerBannerAdapterProvider);
  }

  /**
   * Builds the adapter straight from ready instances, with no provider involved.
   */
  public static UserInfoPresentationAdapter newInstance(PromoBannerAdapter promoBannerAdapter, HeaderBannerAdapter headerBannerAdapter) {
    return new UserInfoPresentationAdapter(promoBannerAdapter, headerBannerAdapter);
  }
}
